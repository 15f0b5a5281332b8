/*
 * Implements a bottom navigation bar inflated from a layout. It has four tappable areas plus a
 * checkbox. Each tap marks that area's icon and label as pressed, then calls one method of
 * `HomeBottomOnClick`. The checkbox reports checked and unchecked through two separate methods.
 * With no callback set, taps only change the pressed look.
 */
package com.NorroRen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldatia.ixvino.R;

public class HomeBottomLinearlayout extends LinearLayout implements View.OnClickListener, CheckBox.OnCheckedChangeListener {
    private Context mContext;
    /**
     * Public, so outside code can set its state; doing so still fires `onCheckedChanged` and the
     * callback.
     */
    public CheckBox localChk;

    private LinearLayout layoutHomePage;
    private LinearLayout trajectoryLlyt;
    private LinearLayout commandLlyt;
    private LinearLayout personallyt;
    private ImageView commandIv;
    private ImageView trajectoryIv;
    private ImageView personalIv;
    private ImageView ivHomePage;
    private TextView tvHomePage;
    private TextView trajectoryTv;
    private TextView commandTv;
    private TextView personalTv;
    public HomeBottomOnClick mHomeBottomOnClick;

    public void setCallBack(HomeBottomOnClick homeBottomOnClick) {
        this.mHomeBottomOnClick = homeBottomOnClick;
    }

    public HomeBottomLinearlayout(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public HomeBottomLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public HomeBottomLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    /**
     * Every constructor runs the same setup; XML attributes are not read.
     */
    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.homebottomlinearlayout, this);
        layoutHomePage = view.findViewById(R.id.home_llyt);
        trajectoryLlyt = view.findViewById(R.id.trajectory_llyt);
        localChk = view.findViewById(R.id.local_chk);
        commandLlyt = view.findViewById(R.id.command_llyt);
        personallyt = view.findViewById(R.id.personal_llyt);

        // Each icon and label is looked up here so `onClick` can mark the pair for the tapped
        // area.
        ivHomePage = view.findViewById(R.id.trajectory_iv_home);
        trajectoryIv = view.findViewById(R.id.trajectory_iv);
        commandIv = view.findViewById(R.id.command_iv);
        personalIv = view.findViewById(R.id.personal_iv);

        tvHomePage = view.findViewById(R.id.trajectory_tv_home);
        trajectoryTv = view.findViewById(R.id.trajectory_tv);
        commandTv = view.findViewById(R.id.command_tv);
        personalTv = view.findViewById(R.id.personal_tv);

        layoutHomePage.setOnClickListener(this);
        trajectoryLlyt.setOnClickListener(this);
        localChk.setOnCheckedChangeListener(this);
        commandLlyt.setOnClickListener(this);
        personallyt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The tapped view is matched by identity against the four containers; any other view is
        // ignored.
        if (v == layoutHomePage) {
            //主页
            ivHomePage.setPressed(true);
            // This class only ever sets pressed to true; nothing here clears it on the other tabs.
            tvHomePage.setPressed(true);
            if (mHomeBottomOnClick != null) {
                mHomeBottomOnClick.onClickMainPage();
            }
        } else if (v == trajectoryLlyt) {
            //轨迹
            trajectoryIv.setPressed(true);
            trajectoryTv.setPressed(true);
            if (mHomeBottomOnClick != null) {
                mHomeBottomOnClick.onClickForTrajectoryLlyt();
            }
        } else if (v == commandLlyt) {
            //命令
            commandIv.setPressed(true);
            commandTv.setPressed(true);
            if (mHomeBottomOnClick != null) {
                mHomeBottomOnClick.onClickForCommandLlyt();
            }
        } else if (v == personallyt) {
            //我的
            personalIv.setPressed(true);
            personalTv.setPressed(true);
            if (mHomeBottomOnClick != null) {
                mHomeBottomOnClick.onClickForPersonalLlyt();
            }
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked and unchecked map to separate callback methods rather than one method with a
        // flag.
        if (buttonView == localChk) {
            if (isChecked) {
                //选中
                if (mHomeBottomOnClick != null) {
                    mHomeBottomOnClick.OnCheckedForLocalLlyt();
                }
            } else {
                if (mHomeBottomOnClick != null) {
                    mHomeBottomOnClick.OnNoCheckedForLocalLlyt();
                }
            }
        }
    }

    /**
     * One method per tab plus two for the checkbox; `onClickMainPage` is the home tab's entry.
     */
    public interface HomeBottomOnClick {
        void onClickForTrajectoryLlyt();

        void onClickForCommandLlyt();

        void onClickForPersonalLlyt();

        void OnCheckedForLocalLlyt();

        void OnNoCheckedForLocalLlyt();

        void onClickMainPage();
    }
}
