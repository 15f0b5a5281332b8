/*
 * A Parcelable that carries a single int Status, used as the return value of IMonitorService
 * across Binder.
 */
package com.galneRex;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackingReturnModel implements Parcelable {

    public int Status;

    /**
     * Reads the one int that writeToParcel writes, so the two methods must stay in step.
     */
    protected TrackingReturnModel(Parcel in) {
        Status = in.readInt();
    }

    public static final Creator<TrackingReturnModel> CREATOR = new Creator<TrackingReturnModel>() {
        @Override
        public TrackingReturnModel createFromParcel(Parcel in) {
            return new TrackingReturnModel(in);
        }

        @Override
        public TrackingReturnModel[] newArray(int size) {
            return new TrackingReturnModel[size];
        }
    };

    @Override
    public String toString() {
        // Produces text such as TrackingReturnModel{Status=1}.
        return "TrackingReturnModel{"
                + "Status=" + Status
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only value written; its layout must match the parcel constructor.
        dest.writeInt(Status);
    }
}
