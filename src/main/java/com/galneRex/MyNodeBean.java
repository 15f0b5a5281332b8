/*
 * An entry of the list that AccountService hands out through IAccountService; it crosses Binder
 * as a typed list (writeTypedList / createTypedArrayList with CREATOR). It carries no fields yet:
 * nothing fills or reads one.
 */
package com.galneRex;

import android.os.Parcel;
import android.os.Parcelable;

public class MyNodeBean implements Parcelable {

    public MyNodeBean() {
    }

    protected MyNodeBean(Parcel in) {
    }

    public static final Creator<MyNodeBean> CREATOR = new Creator<MyNodeBean>() {
        @Override
        public MyNodeBean createFromParcel(Parcel in) {
            return new MyNodeBean(in);
        }

        @Override
        public MyNodeBean[] newArray(int size) {
            return new MyNodeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
