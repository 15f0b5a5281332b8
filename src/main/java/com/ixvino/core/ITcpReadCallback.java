/*
 * Receives the outcome of one queued request: parsed reply or failure.
 */
package com.ixvino.core;

import com.ixvino.model.RBaseModel;

public interface ITcpReadCallback {

    public void onTcpReadSuccess(RBaseModel resData);

    public void onTcpReadFailed();

}
