/*
 * A Parcelable record of a device's alarm and position that can be passed through Binder or
 * Intents. The constructor reads the fields in exactly the order writeToParcel writes them. Any
 * field added, removed or retyped must change in the same position in both methods, or every later
 * read is misaligned.
 */
package com.galneRex;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackingModel implements Parcelable {
    public String DeviceNumber;
    public String OrgName;
    public int AlarmType;
    public String AlarmText;
    public String AlarmTime;
    public String DeviceName;
    public double Lng;
    public double Lat;
    public String ReceiveTime;

    /**
     * Read order must match writeToParcel: the strings, the int AlarmType, more strings, Lng then
     * Lat as doubles, and finally ReceiveTime.
     */
    protected TrackingModel(Parcel in) {
        this.DeviceNumber = in.readString();
        this.OrgName = in.readString();
        this.AlarmType = in.readInt();
        this.AlarmText = in.readString();
        this.AlarmTime = in.readString();
        this.DeviceName = in.readString();
        this.Lng = in.readDouble();
        this.Lat = in.readDouble();
        this.ReceiveTime = in.readString();
    }

    /**
     * Parcel readers look this field up by name, so it must stay public, static and named CREATOR.
     */
    public static final Creator<TrackingModel> CREATOR = new Creator<TrackingModel>() {
        @Override
        public TrackingModel createFromParcel(Parcel in) {
            return new TrackingModel(in);
        }

        @Override
        public TrackingModel[] newArray(int size) {
            return new TrackingModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.DeviceNumber);
        dest.writeString(this.OrgName);
        dest.writeInt(this.AlarmType);
        dest.writeString(this.AlarmText);
        dest.writeString(this.AlarmTime);
        dest.writeString(this.DeviceName);
        dest.writeDouble(this.Lng);
        dest.writeDouble(this.Lat);
        dest.writeString(this.ReceiveTime);
    }
}
