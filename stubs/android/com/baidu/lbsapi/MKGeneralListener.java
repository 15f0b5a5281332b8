/* Stand-in for Baidu's panorama SDK (a renderer and a server, not served): the answer of
 * BMapManager.init. Only the members that the app calls. */
package com.baidu.lbsapi;

public interface MKGeneralListener {
    /** iError is 0 when the SDK may be used. */
    void onGetPermissionState(int iError);
}
