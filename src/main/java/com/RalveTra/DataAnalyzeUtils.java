package com.RalveTra;

import android.content.Context;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;

/**
 * 坐标转换: a position of another frame into the map's frame.
 */
public class DataAnalyzeUtils
{
    public static LatLng convert(Context context, LatLng sourceLatLng, CoordinateConverter.CoordType coordType)
    {
        CoordinateConverter converter = new CoordinateConverter(context);
        converter.from(coordType);
        converter.coord(sourceLatLng);
        return converter.convert();
    }
}
