/*
 * A one-button panel that sends a command carrying only a key, with no parameters, through the
 * shared TCP proxy. The key defaults to "BP62". The two-argument constructor can supply another
 * key, which replaces the default on every click. The result toast comes from the inherited
 * HGBaseLinearLayout callbacks.
 */
package com.NorroRen.CommandView;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.meldatia.ixvino.R;
import com.ixvino.model.CommandModel;
import com.ixvino.proxy.HGTcpProxy;

public class FactoryDefaultLinearLayout extends HGBaseLinearLayout implements View.OnClickListener{
	private Activity mActivity;
	private View mView;
	private CommandModel mCommandModel;
	private Button bt;
	
	private String mCmdType;
	
	public FactoryDefaultLinearLayout(Context context) {
		super(context);
		mActivity = (Activity) context;
		init();
	}
public FactoryDefaultLinearLayout(Context context, String mCmdType) {
    super(context);
    mActivity = (Activity) context;
    // mCmdType is read only in onClick, so setting it before or after init() makes no difference;
    // the other constructors leave it null.
    this.mCmdType = mCmdType;
    init();
    }

	public FactoryDefaultLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mActivity = (Activity) context;
		init();
	}
	
	public FactoryDefaultLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mActivity = (Activity) context;
		init();
	}
	
	private void init(){
		LayoutInflater mInflater = (LayoutInflater) mActivity
				.getSystemService(mActivity.LAYOUT_INFLATER_SERVICE);
		mView = mInflater.inflate(R.layout.facotry_default, this, true);
		bt = mView.findViewById(R.id.save);
		bt.setOnClickListener(this);	
	}
	
	@Override
	public void onClick(View v) {
		if(v == bt){
			mCommandModel = new CommandModel();
			mCommandModel.CmdKey = "BP62";
            	// A null mCmdType keeps "BP62"; any non-null value, even an empty string, is sent
            	// instead.
            	if(mCmdType!=null){
                mCommandModel.CmdKey = mCmdType;
                }
			HGTcpProxy.getInstance().appSendCmd(mCommandModel, this);
		}
	}

}
