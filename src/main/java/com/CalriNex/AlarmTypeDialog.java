/*
 * Shows a checklist of alarm types and saves the user's selection when the dialog closes. onCreate
 * builds a Gson instance and loads the previously saved model from SharedPreferences. initTypes
 * then builds one item per entry of the alarm_types string array, copying each saved check state
 * by type number. That same model is handed to the list adapter and later read by getExclude.
 * dismiss is also reached through cancel and outside touches. It stores the whole model as JSON
 * plus a comma-joined list of checked types; the confirm button additionally sends a broadcast
 * before closing.
 */
package com.CalriNex;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.SybeLia.ExceptionTypeListAdapter;
import com.QuavaTia.ExcdeptionTypeModel;
import com.QuavaTia.ExceptionTypeModel;
import com.QuavaTia.ReturnExceptionTypeModel;
import com.RalveTra.ResolveData;
import com.RalveTra.SharedPreferencesUtils;
import com.meldatia.ixvino.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ixvino.utils.HGUtils;

import java.lang.reflect.Type;
import java.sql.Date;
import java.text.DateFormat;

public class AlarmTypeDialog extends Dialog {
    private Context context;
    private TextView confirmTv;
    private DialogOnClick mDialogOnClick;

    private ExcdeptionTypeModel excdeptionTypeModel;
    private ExceptionTypeListAdapter exceptionTypeListAdapter;

    private ListView exceptiontype_ListView;

    private ReturnExceptionTypeModel returnExceptionTypeModel;
    private ReturnExceptionTypeModel saveReturnExceptionTypeModel;

    private Gson gson;

    public void setOnClick(DialogOnClick dialogOnClick) {
        this.mDialogOnClick = dialogOnClick;
    }
    public AlarmTypeDialog(Context context) {
        super(context);
        this.context = context;
    }

    public AlarmTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected AlarmTypeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alarm_type);
        setCanceledOnTouchOutside(true);
        exceptiontype_ListView=findViewById(R.id.alarm_listview);

        excdeptionTypeModel=new ExcdeptionTypeModel();
        // java.sql.Date values are written through SQLDateSerializer; other date types use the
        // LONG date style.
        gson =new GsonBuilder().registerTypeAdapter(Date.class, new SQLDateSerializer()).setDateFormat(DateFormat.LONG).create();
        excdeptionTypeModel.Token= HGUtils.getCurLoginSid();

        returnExceptionTypeModel =new ReturnExceptionTypeModel();
        // initTypes treats a null result here as having no saved selection.
        saveReturnExceptionTypeModel= new ResolveData().returnReturnExceptionTypeModel(SharedPreferencesUtils.getReturnExceptionTypeModel(context));
        // initTypes must run before initView so the adapter is created over an already filled
        // list.
        initTypes();
        initView();
    }
    //报警类型列表，勾选取自保存的选择
    private void initTypes(){
        // Each entry is expected as "number,name"; an entry "4,X" gives Type 4 and Name "X". An
        // entry without a comma, or with a non-numeric first part, throws here.
        for (String item : context.getResources().getStringArray(R.array.alarm_types)) {
            String[] spl = item.split(",");
            ExceptionTypeModel type = new ExceptionTypeModel();
            type.Type = Integer.parseInt(spl[0]);
            type.Name = spl[1];
            if (saveReturnExceptionTypeModel != null) {
                // Saved items are matched by Type, not by position, so reordering the array keeps
                // selections. If several saved items share a Type, the last one wins; types
                // missing from the saved list keep the model's default flag.
                for (ExceptionTypeModel saved : saveReturnExceptionTypeModel.Items) {
                    if (saved.Type == type.Type) {
                        type.IsCheck = saved.IsCheck;
                    }
                }
            }
            returnExceptionTypeModel.Items.add(type);
        }
    }
    private void initView(){
        confirmTv = findViewById(R.id.confirm_tv);
        confirmTv.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             // The confirm button only announces the change by
                                             // broadcast; the saving itself happens in dismiss.
                                             Intent intent = new Intent("cn.watret.zhichexing.intent.action.device_alarm_message");
                                             context.sendBroadcast(intent);
                                             dismiss();
                                         }
                                     }
        );
        exceptionTypeListAdapter=new ExceptionTypeListAdapter(context, returnExceptionTypeModel);
        exceptiontype_ListView.setAdapter(exceptionTypeListAdapter);
    }
    //异常类型
    private String getExclude(){
        // Joins the Type of each checked item with commas, in list order; checked types 2 and 5
        // give "2,5".
        String exclude="";
        Boolean isCheck=false;
        for(int i=0;i<returnExceptionTypeModel.Items.size();i++){
            if (returnExceptionTypeModel.Items.get(i).IsCheck) {
                isCheck=true;
                if("".equals(exclude)){
                    exclude=exclude+returnExceptionTypeModel.Items.get(i).Type;
                }else{
                    exclude=exclude+ "," +returnExceptionTypeModel.Items.get(i).Type;
                }
            }
        }
        // With nothing checked the result is "-1" rather than an empty string.
        if(!isCheck){
            return "-1";
        }
        return exclude;
    }


    /**
     * Registered for java.sql.Date in onCreate; it writes the date's toString value as a JSON
     * string.
     */
    public class SQLDateSerializer implements JsonSerializer<Date> {
        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.toString());
        }
    }

    @Override
    public void dismiss() {
        // Saving can follow super.dismiss because the selection lives in the model fields, not
        // only in the views.
        super.dismiss();
    //异常类型
        String exclude=getExclude();
        // On every dismissal, both the full model JSON (read back in onCreate) and the derived
        // exclusion string are written.
        SharedPreferencesUtils.saveReturnExceptionTypeModel(context,gson.toJson(returnExceptionTypeModel));
        SharedPreferencesUtils.saveExclude(context,exclude);
    }

    public interface DialogOnClick {
        void onDialogClick();
    }
}
