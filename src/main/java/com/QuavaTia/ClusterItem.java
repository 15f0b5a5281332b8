/*
 * Contract for a map cluster item: position, marker bitmap and index.
 */
package com.QuavaTia;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;

/**
* 聚合物体
*/

public interface ClusterItem {
	public LatLng getPosition();

	public BitmapDescriptor getBitmapDescriptor();

	public int getIndex();
}
