/* Stand-in for the AMap map SDK (a renderer, not served): a change of the camera, made by
   CameraUpdateFactory and applied by AMap.moveCamera / animateCamera. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    CameraUpdate() {
    }

    /** The camera after this change, or null while it needs the view's size and has none yet. */
    abstract CameraPosition apply(CameraPosition current, int width, int height, float density);
}
