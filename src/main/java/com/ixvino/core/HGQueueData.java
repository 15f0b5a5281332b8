/*
 * Holds one request waiting in HGTcpHelper's queue: its command code, the JSON text to write, and
 * the callback told of its reply.
 */
package com.ixvino.core;

public class HGQueueData implements Comparable{

    public int mCmdType;
    public String mOriginJsonData;
    public ITcpReadCallback mReadCallback;



    public HGQueueData(int cmdType, String originData, ITcpReadCallback readCallback){
        mCmdType = cmdType;
        mOriginJsonData = originData;
        mReadCallback = readCallback;
    }

    @Override
    public int compareTo(Object another) {
        return 0;
    }
}
