/*
 * Base class for the command panels. It stores the context and implements the TCP read callback
 * that each panel passes to the proxy when sending. A successful read takes the "Err" entry from
 * the reply's data map. It shows a success toast when that entry equals "0" and shows the raw
 * value otherwise. A failed read shows a failure toast. Both paths move to the Android main thread
 * through RxJava before making a toast, whichever thread delivers the callback.
 */
package com.NorroRen.CommandView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.meldatia.ixvino.R;
import com.ixvino.core.ITcpReadCallback;
import com.ixvino.model.RBaseModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;

public class HGBaseLinearLayout extends LinearLayout implements ITcpReadCallback{
	/**
	 * Private, so subclasses keep their own context fields.
	 */
	private Context mContext;
	
	public HGBaseLinearLayout(Context context) {
		super(context);
		mContext = context;
	}
	
	public HGBaseLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public HGBaseLinearLayout(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		mContext = context;
	}

	@Override
	public void onTcpReadSuccess(RBaseModel rBaseModel) {
		Log.e("qob", "HGBaseLinearLayout "+rBaseModel.data);
		Observable.just(rBaseModel.data)
		   	      .map(new Function<HashMap, String>() {
			    		@Override
			    		public String apply(HashMap data) throws Exception {
			    			// A missing "Err" key yields null, which RxJava 2 rejects as a map
			    			// result. That routes to the error consumer and its failure toast, and
			    			// a non-String value throws ClassCastException with the same effect.
			    			String tErr = (String) data.get("Err");
			    			Log.e("qob", "tRetErr "+tErr);
			    			return tErr;
			    		 }
			    		 })
		          .observeOn(AndroidSchedulers.mainThread())
		          .subscribe(new Consumer<String>() {
			             @Override
			             public void accept(String s) throws Exception {
			            	 // TextUtils.equals tolerates null. Any other code, for example "3",
			            	 // becomes the toast text itself.
			            	 if(TextUtils.equals(s, "0")){
								Toast.makeText(mContext, mContext.getResources().getString(R.string.settings_success), Toast.LENGTH_LONG).show();
							}else{
								Toast.makeText(mContext, s, Toast.LENGTH_LONG).show();
							}
			             }
		          }, new Consumer<Throwable>() {
			             @Override
			             public void accept(Throwable throwable) throws Exception {
			            	 Log.e("qob", "throwable "+throwable);
			            	 // The reply map's error text is not shown here, only the generic
			            	 // failure string.
			            	 Toast.makeText(mContext, mContext.getResources().getString(R.string.settings_fail), Toast.LENGTH_LONG).show();
			             }
		          });
	}

	@Override
	public void onTcpReadFailed() {
		Log.e("qob", "HGBaseLinearLayout onTcpReadFailed");
		// The value 0 is not used; just(0) only carries the toast onto the main thread.
		Observable.just(0)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Integer>() {
               @Override
               public void accept(Integer integer) throws Exception {
              	 Toast.makeText(mContext, mContext.getResources().getString(R.string.settings_fail), Toast.LENGTH_LONG).show();
               }
        });
	}

}
