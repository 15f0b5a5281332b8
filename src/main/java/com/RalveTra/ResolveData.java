/*
 * Turns server response strings into values the app uses. A group of methods parse the string with
 * org.json and read one field, falling back to a default (false, -1, 0 or an empty string) when
 * the field is absent or the text is not valid JSON. The other methods hand the whole string to
 * one shared Gson instance and return a model object, or null when parsing fails, so callers must
 * check for null. Two travel methods also rewrite coordinates in place when the app language is
 * "zh", passing each point through DataAnalyzeUtils.convert before returning the model.
 */
package com.RalveTra;

import android.content.Context;
import android.util.Log;

import com.QuavaTia.CarListForGroupReturnModel;
import com.QuavaTia.CmdListReturnModel;
import com.QuavaTia.DeviceListForGroupReturnModel;
import com.QuavaTia.DeviceListReturnModel;
import com.QuavaTia.ExcdeptionListWhitoutCodeReturnModel;
import com.QuavaTia.GeofenceListReturnModel;
import com.QuavaTia.GetDeviceInfoReturnModel;
import com.QuavaTia.LoginDeviceInfoModel;
import com.QuavaTia.LoginUserInfoModel;
import com.QuavaTia.ObdTravelListModel;
import com.QuavaTia.ObdTravelListResultModel;
import com.QuavaTia.RefreshAlarmReturnModel;
import com.QuavaTia.RegisterUserModel;
import com.QuavaTia.ResendReturnAllModel;
import com.QuavaTia.ReturnExceptionTypeModel;
import com.QuavaTia.ReturnHistoryListModel;
import com.QuavaTia.ReturnSavePushSettingModel;
import com.QuavaTia.ReturnSubUsersModel;
import com.QuavaTia.ServiceProviderModel;
import com.QuavaTia.SingleTravelModel;
import com.QuavaTia.TravelTrackModel;
import com.QuavaTia.UserInfoReturnModel;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.galneRex.TrackingReturnModel;

import java.lang.reflect.Type;
import java.sql.Date;
import java.text.DateFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析服务器返回的数据
 */
public class ResolveData
{

    /**
     * Set by each single-field method to the object it just parsed, then read straight away; each
     * call replaces it, so no result depends on its value between calls.
     */
    private JSONObject jsonObject;
    /**
     * Shared by every model-returning method, so all responses are mapped with the same date
     * settings built in the constructor.
     */
    private Gson gson;
    private JSONObject jsonObjectTemp;

    public ResolveData()
    {

        // The registered adapter only handles writing java.sql.Date values.
        // setDateFormat(DateFormat.LONG) selects the locale's long date style for Gson's built-in
        // date handling of other date fields.
        gson = new GsonBuilder().registerTypeAdapter(Date.class, new SQLDateSerializer()).setDateFormat(DateFormat.LONG).create();
    }

    /**
     * Writes a java.sql.Date as a JSON string of its toString form, which follows the yyyy-mm-dd
     * pattern. As an inner class, each instance is tied to a ResolveData instance.
     */
    public class SQLDateSerializer implements JsonSerializer<Date>
    {
        @Override
        public JsonElement serialize(Date dt, Type type, JsonSerializationContext context)
        {
            return new JsonPrimitive(dt.toString());
        }
    }

    /**
     * Reads the "Result" flag with optBoolean, which gives false when the key is missing or holds
     * anything other than true or "true". Invalid JSON also ends in false, so a false result does
     * not tell a parse failure apart from a negative answer. The primitive is autoboxed, so the
     * Boolean is never null.
     */
    public Boolean returnResult(String json)
    {
        boolean result = false;
        try
        {
            jsonObject = new JSONObject(json);

            result = jsonObject.optBoolean("Result");

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * -1 comes back only when the text cannot be parsed. A valid object without "Status" yields
     * optInt's default 0, and a numeric string such as "3" is coerced to 3.
     */
    public int returnState(String json)
    {
        int state = -1;
        try
        {
            jsonObject = new JSONObject(json);

            state = jsonObject.optInt("Status");
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return state;
    }

    /**
     * Returns an empty string both when "ErrorMessage" is absent and when parsing fails.
     */
    public String returnMessage(String json)
    {
        String message = "";
        try
        {
            jsonObject = new JSONObject(json);

            message = jsonObject.optString("ErrorMessage");
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return message;
    }

    /**
     * Reads "Result" as text. optString converts non-string values, so a numeric Result of 42
     * returns "42", and a missing key returns "".
     */
    public String returnFenceId(String json)
    {
        String message = "";
        try
        {
            jsonObject = new JSONObject(json);

            message = jsonObject.optString("Result");

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return message;
    }

    /**
     * Uses getString rather than optString, so a missing "AccessToken" throws a JSONException that
     * the catch turns into the empty default.
     */
    public String returnAccessToken(String json)
    {
        String value = "";
        try
        {
            jsonObject = new JSONObject(json);

            value = jsonObject.getString("AccessToken");

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * As with returnState, -1 means the JSON could not be parsed, while a parsed object lacking
     * "ImeiUserId" gives 0.
     */
    public int returnImeiUserId(String json)
    {
        int value = -1;
        try
        {
            jsonObject = new JSONObject(json);

            value = jsonObject.optInt("ImeiUserId");

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * A missing "UserId" gives 0 and invalid JSON gives -1, so callers checking only for -1 will
     * accept 0.
     */
    public int returnUserId(String json)
    {
        int value = -1;
        try
        {
            jsonObject = new JSONObject(json);

            value = jsonObject.optInt("UserId");

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * getInt is strict: a missing or non-numeric "DataType" throws and leaves -1. Only
     * JSONException is caught, so other runtime exceptions reach the caller.
     */
    public int returnDataType(String json)
    {
        int result = -1;
        try
        {
            jsonObject = new JSONObject(json);

            result = jsonObject.getInt("DataType");
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Gson maps the response onto the model by field name. The result is null when an exception is
     * caught, and also when json is null or empty, because Gson returns null for those inputs.
     */
    public LoginUserInfoModel returnLoginUserInfoModel(String json)
    {
        LoginUserInfoModel loginUserInfoModel = null;
        try
        {
            loginUserInfoModel = gson.fromJson(json, LoginUserInfoModel.class);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return loginUserInfoModel;
    }

    public LoginDeviceInfoModel returnLoginDeviceInfoModel(String json)
    {
        LoginDeviceInfoModel loginDeviceInfoModel = null;
        try
        {
            loginDeviceInfoModel = gson.fromJson(json, LoginDeviceInfoModel.class);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return loginDeviceInfoModel;
    }

    public UserInfoReturnModel returnUserInfoReturnModel(String json)
    {
        UserInfoReturnModel userInfoReturnModel = null;
        try
        {
            userInfoReturnModel = gson.fromJson(json, UserInfoReturnModel.class);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return userInfoReturnModel;
    }

    public RegisterUserModel returnRegisterUserModel(String json)
    {
        RegisterUserModel registerUserModel = null;
        try
        {
            registerUserModel = gson.fromJson(json, RegisterUserModel.class);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return registerUserModel;
    }

    public DeviceListReturnModel returnDeviceListReturnModel(String json)
    {
        DeviceListReturnModel deviceListReturnModel = null;
        try
        {

            deviceListReturnModel = gson.fromJson(json, DeviceListReturnModel.class);

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return deviceListReturnModel;
    }

    public DeviceListForGroupReturnModel returnDeviceListForGroupReturnModel(String json)
    {
        DeviceListForGroupReturnModel deviceListForGroupReturnModel = null;

        try
        {
            deviceListForGroupReturnModel = gson.fromJson(json, DeviceListForGroupReturnModel.class);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return deviceListForGroupReturnModel;
    }

    /**
     * A response without "Address" makes getString throw, and the caught exception leaves the
     * empty default.
     */
    public String returnAddressString(String json)
    {
        String address = "";
        try
        {
            jsonObject = new JSONObject(json);
            address = jsonObject.getString("Address");
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        return address;
    }

    /**
     * Unlike the methods that catch Exception, this one catches only JsonSyntaxException, so other
     * Gson failures propagate to the caller. The same holds for the next four Context-taking
     * methods.
     */
    public GeofenceListReturnModel returnGeofenceListReturnModel(Context context, String json)
    {
        GeofenceListReturnModel geofenceListReturnModel = null;
        try
        {
            geofenceListReturnModel = gson.fromJson(json, GeofenceListReturnModel.class);

        } catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }

        return geofenceListReturnModel;
    }

    public CarListForGroupReturnModel returnCarListForGroupReturnModel(String json)
    {
        CarListForGroupReturnModel carListForGroupReturnModel = null;

        try
        {
            carListForGroupReturnModel = gson.fromJson(json, CarListForGroupReturnModel.class);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return carListForGroupReturnModel;
    }

    public ExcdeptionListWhitoutCodeReturnModel returnExcdeptionListWhitoutCodeReturnModel(Context context, String json)
    {
        ExcdeptionListWhitoutCodeReturnModel excdeptionListWhitoutCodeReturnModel = null;
        try
        {
            excdeptionListWhitoutCodeReturnModel = gson.fromJson(json, ExcdeptionListWhitoutCodeReturnModel.class);

        } catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }

        return excdeptionListWhitoutCodeReturnModel;
    }

    public ReturnHistoryListModel returnReturnHistoryListModel(Context context, String json)
    {
        ReturnHistoryListModel returnHistoryListModel = null;
        try
        {
            returnHistoryListModel = gson.fromJson(json, ReturnHistoryListModel.class);
        } catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }

        return returnHistoryListModel;
    }

    public TrackingReturnModel returnTrackingReturnModel(Context context, String json)
    {
        TrackingReturnModel trackingReturnModel = null;
        try
        {
            trackingReturnModel = gson.fromJson(json, TrackingReturnModel.class);
        } catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }

        return trackingReturnModel;
    }

    public RefreshAlarmReturnModel returnRefreshAlarmReturnModel(Context context, String json)
    {
        RefreshAlarmReturnModel refreshAlarmReturnModel = null;
        try
        {
            refreshAlarmReturnModel = gson.fromJson(json, RefreshAlarmReturnModel.class);
        } catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }

        return refreshAlarmReturnModel;
    }

    public GetDeviceInfoReturnModel returnGetDeviceInfoReturnModel(String json)
    {
        GetDeviceInfoReturnModel getDeviceInfoReturnModel = null;
        try
        {
            getDeviceInfoReturnModel = gson.fromJson(json, GetDeviceInfoReturnModel.class);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return getDeviceInfoReturnModel;
    }

    public ResendReturnAllModel returnResendReturnAllModel(String json)
    {
        ResendReturnAllModel resendReturnAllModel = null;
        try
        {
            resendReturnAllModel = gson.fromJson(json, ResendReturnAllModel.class);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return resendReturnAllModel;
    }

    public CmdListReturnModel returnCmdListReturnModel(String json)
    {
        CmdListReturnModel cmdListReturnModel = null;
        // Logs the raw response at info level under the tag "CommandListActivity" before parsing,
        // so the full payload appears in logcat.
        Log.i("CommandListActivity", "json:" + json);
        try
        {
            cmdListReturnModel = gson.fromJson(json, CmdListReturnModel.class);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return cmdListReturnModel;
    }

    public ObdTravelListResultModel returnObdTravelListResultModel(Context context, String json)
    {
        ObdTravelListResultModel obdTravelListResultModel = null;
        try
        {
            obdTravelListResultModel = gson.fromJson(json, ObdTravelListResultModel.class);
        } catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }

        // Runs even when parsing failed, and the null checks below then return null untouched.
        // Only the language code "zh" triggers conversion; for any other language the start
        // coordinates are returned exactly as the server sent them.
        if (ToolsClass.getLanguage().equals("zh"))
        {
            if (obdTravelListResultModel != null && obdTravelListResultModel.Items != null)
            {
                for (ObdTravelListModel obdTravelListModel : obdTravelListResultModel.Items)
                {
                    // Items convert only when both start latitude and longitude are non-empty;
                    // others keep their original strings. The latitude is trimmed for this check
                    // but the longitude is not. Both are parsed with Double.parseDouble outside
                    // the try, so a non-numeric value throws NumberFormatException to the caller.
                    if (obdTravelListModel.StartLat != null && !obdTravelListModel.StartLat.trim().equals("") && obdTravelListModel.StartLng != null
                            && !obdTravelListModel.StartLng.equals(""))
                    {
                        // Convert the original point once so both coordinates come from the same conversion
                        LatLng converted = DataAnalyzeUtils.convert(context, new LatLng(Double.parseDouble(obdTravelListModel.StartLat), Double.parseDouble(obdTravelListModel.StartLng)), CoordinateConverter.CoordType.BAIDU);
                        // Stored back through String.valueOf, so the model is changed in place.
                        // The strings now hold the output of DataAnalyzeUtils.convert for the
                        // BAIDU coordinate type rather than the server's text.
                        obdTravelListModel.StartLat = String.valueOf(converted.latitude);
                        obdTravelListModel.StartLng = String.valueOf(converted.longitude);
                    }
                }
            }
        }

        return obdTravelListResultModel;
    }

    public SingleTravelModel returnSingleTravelModel(Context context, String json)
    {
        SingleTravelModel singleTravelModel = null;
        try
        {
            singleTravelModel = gson.fromJson(json, SingleTravelModel.class);
        } catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }

        // Same language rule as the OBD list: only "zh" converts, and a null model from a failed
        // parse passes through the null checks below unchanged.
        if (ToolsClass.getLanguage().equals("zh"))
        {
            // Each level is checked, since the model, its TravelTrack or the Items list may be
            // missing in a response.
            if (singleTravelModel != null && singleTravelModel.TravelTrack != null && singleTravelModel.TravelTrack.Items != null)
            {
                for (TravelTrackModel travelTrackModel : singleTravelModel.TravelTrack.Items)
                {
                    // Points with a missing or empty coordinate are left as sent. Whitespace-only
                    // latitude counts as empty because of trim, but longitude is compared without
                    // trimming.
                    if (travelTrackModel.Lat != null && !travelTrackModel.Lat.trim().equals("") && travelTrackModel.Lng != null && !travelTrackModel.Lng.equals(""))
                    {
                        // Convert the original point once so both coordinates come from the same conversion
                        LatLng converted = DataAnalyzeUtils.convert(context, new LatLng(Double.parseDouble(travelTrackModel.Lat), Double.parseDouble(travelTrackModel.Lng)), CoordinateConverter.CoordType.BAIDU);
                        // Each track point is overwritten in place, so the returned model holds
                        // converted strings for every point that passed the check above.
                        travelTrackModel.Lat = String.valueOf(converted.latitude);
                        travelTrackModel.Lng = String.valueOf(converted.longitude);
                    }
                }
            }
        }

        return singleTravelModel;
    }

    /**
     * Catches every Exception, so any failure while mapping the push-setting reply returns null.
     */
    public ReturnSavePushSettingModel returnSavePushSettingModel(String json)
    {
        ReturnSavePushSettingModel returnSavePushSettingModel = null;
        try
        {
            returnSavePushSettingModel = gson.fromJson(json, ReturnSavePushSettingModel.class);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return returnSavePushSettingModel;
    }

    /**
     * Follows the same null-on-failure rule as the other model methods that catch Exception.
     */
    public ReturnExceptionTypeModel returnReturnExceptionTypeModel(String json)
    {
        ReturnExceptionTypeModel returnExceptionTypeModel = null;
        try
        {
            returnExceptionTypeModel = gson.fromJson(json, ReturnExceptionTypeModel.class);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return returnExceptionTypeModel;
    }

    /**
     * Any exception during parsing returns null instead of reaching the caller.
     */
    public ServiceProviderModel returnServiceProviderModel(String json)
    {
        ServiceProviderModel serviceProviderModel = null;
        try
        {
            serviceProviderModel = gson.fromJson(json, ServiceProviderModel.class);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return serviceProviderModel;
    }

    /**
     * Catches every Exception, so a malformed sub-user list returns null rather than throwing, and
     * callers must test for null before using the list.
     */
    public ReturnSubUsersModel returnReturnSubUsersModel(String json)
    {
        ReturnSubUsersModel returnSubUsersModel = null;

        try
        {
            returnSubUsersModel = gson.fromJson(json, ReturnSubUsersModel.class);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return returnSubUsersModel;
    }
}
