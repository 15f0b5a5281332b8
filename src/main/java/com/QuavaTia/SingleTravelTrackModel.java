package com.QuavaTia;

import java.util.ArrayList;
import java.util.List;

/**
* 单次行程轨迹
*/

public class SingleTravelTrackModel 
{
	/** 轨迹点列表 */
	public List<TravelTrackModel> Items = new ArrayList<TravelTrackModel>();
}
