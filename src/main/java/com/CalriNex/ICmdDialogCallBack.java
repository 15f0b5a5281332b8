/*
 * Callback that delivers a confirmed value together with its separate display text.
 */
package com.CalriNex;

/**
 * 定义接口，点击确定按钮时使用
 */
public interface ICmdDialogCallBack {
    void onConfirmClick(String value,String shownValue);
}
