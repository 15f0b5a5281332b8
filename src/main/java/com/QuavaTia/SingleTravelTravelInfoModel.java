package com.QuavaTia;

/**
* 单次行程基本行驶信息: SingleTravelModel.TravelInfo (Gson); nothing reads a field of it yet.
*/
public class SingleTravelTravelInfoModel {

}
