/*
 * Sends JSON requests over one TcpConnection, one at a time, and hands each reply to the callback
 * of the request that caused it. sendData puts requests in mMsgQueue; while disconnected it starts
 * a connect, and if the queue was empty and the request is not a login, it first queues a login
 * built from the stored credentials. The queue head stays in place while its reply is awaited;
 * onReceiveData parses the buffered reply, saves session data from a login reply, notifies the
 * head's callback, removes it and writes the next. mSendState chooses the path in sendData, and a
 * 10-second timer fails every queued callback and disconnects when a connect or reply does not
 * arrive.
 */
package com.ixvino.core;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.ixvino.HGBC;
import com.ixvino.model.RBaseModel;
import com.ixvino.proxy.HGTcpProxy;
import com.ixvino.utils.HGUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

import mellow.util.LogSwitch;

public class HGTcpHelper implements TcpConnection.TCPCallback {

    private TcpConnection mTcpConn;

    private ArrayList<ITcpReadCallback> mReadListeners;

    /**
     * The head is the request on the wire; it is removed only after its reply, so peek() always
     * names the request being answered.
     */
    private ConcurrentLinkedQueue<HGQueueData> mMsgQueue;

    /**
     * Collects reply text across onReceiveData calls; replaced before each write so one reply may
     * arrive in several chunks.
     */
    private StringBuffer mRecvDataBuffer;
    private int mSendState;
    /**
     * Timer tasks run on the Timer's own thread, not the caller's; timeOutTask keeps the latest
     * task so endConnectTimeOut can cancel it.
     */
    private Timer timeOutHandler = new Timer();
    TimerTask timeOutTask;

    public HGTcpHelper(){
        mTcpConn = new TcpConnection(this);
        mReadListeners = new ArrayList();
        mMsgQueue = new ConcurrentLinkedQueue();
        mSendState = HGBC.STATE_SEND.STATE_SEND_DISCONNECT;
    }

    private void startConnectTimeOut() {
        Log.e(HGBC.TAG, "startConnectTimeOut");

        // On expiry the state returns to DISCONNECT so the next sendData reconnects, each queued
        // callback gets onTcpReadFailed (null ones skipped), and the queue is emptied.
        timeOutTask = new TimerTask() {
            @Override
            public void run() {
                Log.e(HGBC.TAG, "10s超时");
                mSendState = HGBC.STATE_SEND.STATE_SEND_DISCONNECT;
                for (HGQueueData queued : mMsgQueue) {
                    distributeListenerWithFail(queued.mReadCallback);
                }

                mMsgQueue.clear();
                mTcpConn.disconnect();
            }
        };
        timeOutHandler.schedule(timeOutTask,10000);
    }

    private void endConnectTimeOut() {
        Log.e(HGBC.TAG, "endConnectTimeOut");
        if (timeOutTask != null) {
            timeOutTask.cancel();
        }

    }


    private HGQueueData makeLoginData(){

        //构建数据
        Gson gson = new Gson();

        String cmdStr = String.format("%02x", HGBC.CMD.CMD_TYPE_LOGIN);

        // LinkedHashMap keeps "cmd" ahead of "data", giving {"cmd":"02","data":{...}} with
        // UserName and Pwd inside data.
        Map<String, Object> org = new LinkedHashMap();

        org.put("cmd", cmdStr);

        Map<String,String> data = new HashMap();
        data.put("UserName",HGUtils.getCurLoginName());
        data.put("Pwd",HGUtils.getCurLoginPwd());

        org.put("data",data);

        String json = gson.toJson(org);

        // No callback: the reply to this automatic login only saves session data and notifies no
        // caller.
        return new HGQueueData(HGBC.CMD.CMD_TYPE_LOGIN, json, null);
    }

    public void sendData(HGQueueData msgObj){
        if (mSendState == HGBC.STATE_SEND.STATE_SEND_DISCONNECT){//未连接
            // A login goes ahead only when the queue is empty; e.g. a device-list request (7) sent
            // while disconnected yields the queue [login, device list], while a non-empty queue
            // just gets the request appended.
            if (mMsgQueue.size() < 1 && msgObj.mCmdType != HGBC.CMD.CMD_TYPE_LOGIN){
                HGQueueData loginMsg = makeLoginData();   //登录命令
                mMsgQueue.add(loginMsg);    //先发送登录，再发送本来的命令
                mMsgQueue.add(msgObj);//其他队列
            }else{
                mMsgQueue.add(msgObj);//其他队列
            }
            // Setting CONNECTING before connect makes later sendData calls only queue; the timer
            // fails the queue if onConnected does not come within 10 seconds.
            mSendState = HGBC.STATE_SEND.STATE_SEND_CONNECTING;
            startConnectTimeOut();
            mTcpConn.connect();
        }else if (mSendState == HGBC.STATE_SEND.STATE_SEND_IDLE){//空闲
            mMsgQueue.add(msgObj);

            sendByteOriginData(mMsgQueue.peek().mOriginJsonData);
        }else{//其他， 例：连接，发送中，都只加入队列
            mMsgQueue.add(msgObj);//其他队列
        }

    }

    /**
     * Queued requests stay and are still sent and dequeued; only their callback is cleared so no
     * one is notified.
     */
    public void removeReadListener(ITcpReadCallback listener){
        Log.e(HGBC.TAG, "removeReadListener " + (listener != null ? listener.getClass().toString() + " " + listener.toString() : "null"));
        if (listener != null){
            Iterator it = mMsgQueue.iterator();
            while(it.hasNext()){
                HGQueueData msgObj = (HGQueueData) it.next();
                if (msgObj.mReadCallback == listener){
                    msgObj.mReadCallback = null;
                }
            }
        }
    }

    //注销
    public void logout(){
        if (mTcpConn != null){
            mTcpConn.disconnect();
        }
        mMsgQueue.clear();
    }

    private void distributeListenerWithFail(ITcpReadCallback readCallback){
        if (readCallback != null){
            readCallback.onTcpReadFailed();
        }
    }

    private void distributeListenerWithOK(RBaseModel responseData, ITcpReadCallback readCallback){
        readCallback.onTcpReadSuccess(responseData);
    }

    private void sendByteOriginData(String originData){
        // SENDING makes sendData only queue until the reply; a fresh buffer and a new 10-second
        // timer are set for this request.
        mSendState = HGBC.STATE_SEND.STATE_SEND_SENDING;
        try {
            // Payload may contain the login password, so only its length is logged
            LogSwitch.e(HGBC.TAG, "sendByteOriginData length="+originData.length());

            startConnectTimeOut();
            mRecvDataBuffer = new StringBuffer();
            mTcpConn.write(originData.getBytes("utf-8"));
        } catch(Exception e){
            e.printStackTrace();
        }
    }



    //回调
    @Override
    public void onDisconnected(TcpConnection tcpConn){
        // Queued requests are kept; the next sendData reconnects and onConnected writes from the
        // head again.
        endConnectTimeOut();
        mSendState = HGBC.STATE_SEND.STATE_SEND_DISCONNECT;

    }

    @Override
    public void onConnected(TcpConnection tcpConn) {
        endConnectTimeOut();

        mSendState = HGBC.STATE_SEND.STATE_SEND_CONNECTED;

        // The head is the login whenever sendData queued one, so it is written before the caller's
        // request.
        if (mMsgQueue.size() > 0){
            sendByteOriginData(mMsgQueue.peek().mOriginJsonData);
        }

    }

    @Override
    public void onReceiveData(TcpConnection tcpConn, byte[] data) {

        Log.e(HGBC.TAG, "onReceiveData "+data.length);

        String rec = null;

        try {
            rec = new String(data, "UTF-8");
        }catch (UnsupportedEncodingException e){
            LogSwitch.e(HGTcpHelper.this.getClass().getSimpleName(),e);
            return;
        }
        mRecvDataBuffer.append(rec);
        // The timer is cancelled on any data; if the text does not yet parse, it is restarted
        // below while waiting for more.
        endConnectTimeOut();

        Log.e("qob", "recv " + mRecvDataBuffer.toString());

            RBaseModel base;

            Gson gson = new Gson();


        try{
            base = gson.fromJson(mRecvDataBuffer.toString(), RBaseModel.class);
        }catch (Exception e){
            // Normalize a response Gson could not map, then parse it again
            JSONObject jsonObject;
            try {
                // fastjson accepts text Gson rejected; if it also fails, the text is taken as an
                // incomplete reply.
                jsonObject = JSON.parseObject(mRecvDataBuffer.toString());
            } catch (Exception e1) {
                // not a whole reply: wait for the rest, or fail the request at the time-out
                startConnectTimeOut();
                return;
            }
            // errCode is forced to OK, then set to FAILED for cmd "70" with empty data (given a
            // message and empty data) and for cmd "10" with non-empty data, which moves to
            // "content": {"cmd":"10","data":"x"} becomes errCode 1 with content "x".
            jsonObject.remove("errCode");
            jsonObject.put("errCode",HGBC.ERRCODE.ERRCODE_OK);
            if ("70".equals(jsonObject.getString("cmd"))){
                if (TextUtils.isEmpty(jsonObject.getString("data"))){
                    jsonObject.put("errCode",HGBC.ERRCODE.ERRCODE_FAILED);
                    jsonObject.put("msg","该设备没有安装单信息");
                    jsonObject.put("data",new JSONObject());
                }
            }else if ("10".equals(jsonObject.getString("cmd"))){
                if (!TextUtils.isEmpty(jsonObject.getString("data"))){
                    jsonObject.put("errCode",HGBC.ERRCODE.ERRCODE_FAILED);
                    jsonObject.put("content", jsonObject.getString("data"));
                    jsonObject.remove("data");
                }
            }

            // A plain "success" string becomes an empty object so it can map to the data map.
            if ("success".equals(jsonObject.getString("data"))) {
                jsonObject.put("data", new JSONObject());
            }

            base = gson.fromJson(JSON.toJSONString(jsonObject), RBaseModel.class);
        }





        HGQueueData headMsg = mMsgQueue.peek();

        RBaseModel resData = base;
        if (resData != null && resData.errCode == HGBC.ERRCODE.ERRCODE_OK){
            if (resData.cmd.equals("02")){  //登录命令
                HashMap orgMap = resData.data;
                String sid = orgMap.get("sid").toString();
                // Gson reads untyped JSON numbers as Double, so group_id 12 arrives as 12.0 and is
                // stored as int 12; org id and name are saved only while the stored org id is 0.
                double curOrgId = (Double) orgMap.get("group_id");
                String curOrgName = (String) orgMap.get("username");

                HGUtils.saveCurLoginSid(sid);

                if (HGUtils.getCurOrgId() == 0){
                    HGUtils.saveCurOrgId((int) curOrgId);
                    HGUtils.saveCurOrgName(curOrgName);
                }

                HGTcpProxy.gGroupMap = orgMap;
            }
        }


        // The reply goes to the head's callback, the request written last.
        if (headMsg != null && headMsg.mReadCallback != null) {
            distributeListenerWithOK(resData, headMsg.mReadCallback);
        }

        // After removing the answered head, the next one is written, which sets SENDING again; an
        // empty queue leaves IDLE for sendData to write directly.
        mSendState = HGBC.STATE_SEND.STATE_SEND_IDLE;
        mMsgQueue.poll();
        Log.e(HGBC.TAG,"消息出队列,剩余消息数: "+mMsgQueue.size());
        if (mMsgQueue.size() > 0){//待发送队列,
            headMsg = mMsgQueue.peek();
            sendByteOriginData(headMsg.mOriginJsonData);
        }
    }



    /**
     * Write failures are only logged; the pending timer decides the request's outcome.
     */
    @Override
    public void onWriteFailed(TcpConnection tcpConn) {
        Log.e(HGBC.TAG, "onWriteFailed");
    }

    @Override
    public void onWriteSuccess(TcpConnection tcpConn) {
        Log.e(HGBC.TAG, "onWriteSuccess");
    }
}
