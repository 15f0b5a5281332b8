/* Stand-in for Baidu's panorama SDK (a renderer and a server, not served): the events of a
 * PanoramaView. Only the members that the app implements. */
package com.baidu.lbsapi.panoramaview;

public interface PanoramaViewListener {
    void onLoadPanoramaBegin();

    void onLoadPanoramaEnd(String description);

    void onLoadPanoramaError(String error);

    void onDescriptionLoadEnd(String description);

    void onMoveStart();

    void onMoveEnd();

    void onCustomMarkerClick(String key);

    void onMessage(String message, int code);
}
