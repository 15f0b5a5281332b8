/*
 * A plain holder of one device's position and status values, with only public mutable fields and
 * no behaviour.
 */
package com.galneRex;

public class DeviceListModel {
    public String PosTime;
    public String SignalTime;
    public long StopTime;
    public int AccState;
    public int Direct;
    public int EquState;
    public int Online;
    public int IsAlarm;
    public int Power;
    public int PosType;
    public int TimeCount;
    public double Lati;
    public double Long;
    public float Speed;
}
