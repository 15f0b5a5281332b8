package com.QuavaTia;

/**
* 子用户实体: an entry of ReturnSubUsersModel.Result (Gson); nothing reads a field of it yet.
*/

public class SubUsersModel {

}
