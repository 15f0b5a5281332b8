/*
 * Shows the command list for the selected device and a settings pane for the chosen command.
 * onCreate builds a request from the stored device version, session id and device number, sends it
 * through the TCP proxy and registers the activity as the read callback. The reply reaches
 * onTcpReadSuccess, where it is converted into command entries, passed to the adapter on the main
 * thread, and used to build the pane for the first entry. A row click later clears the pane and
 * builds the one for that row; both paths share mCmdItems and contentLlyt. onDestroy unregisters
 * the callback.
 */
package com.SylaLia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.SybeLia.CommandListAdapter;
import com.QuavaTia.CmdListReturnModel;
import com.QuavaTia.CmdReturnModel;
import com.NorroRen.CommandView.AgpsDomainPortLinearLayout;
import com.NorroRen.CommandView.AllSmsReviceSwitchLinearLayout;
import com.NorroRen.CommandView.AntiTamperLinearLayout;
import com.NorroRen.CommandView.AutonProtectSwitchLinearLayout;
import com.NorroRen.CommandView.BuBiaoPlateColorLayout;
import com.NorroRen.CommandView.BuBiaoWorkModeLayout;
import com.NorroRen.CommandView.DisarmLinearLayout;
import com.NorroRen.CommandView.EditTextLinearLayout;
import com.NorroRen.CommandView.ExceedSpeedLinearLayout;
import com.NorroRen.CommandView.FactoryDefaultLinearLayout;
import com.NorroRen.CommandView.FamilyNumberLinearLayout;
import com.NorroRen.CommandView.GsensorLinearLayout;
import com.NorroRen.CommandView.HeartPackageLinearLayout;
import com.NorroRen.CommandView.LanguageLinearLayout;
import com.NorroRen.CommandView.OilInterruptLinearLayout;
import com.NorroRen.CommandView.OpenListenLinearLayout;
import com.NorroRen.CommandView.RebootLinearLayout;
import com.NorroRen.CommandView.SendTextLinearLayout;
import com.NorroRen.CommandView.SmsAlarmLinearLayout;
import com.NorroRen.CommandView.SosDeleteLinearLayout;
import com.NorroRen.CommandView.SosLinearLayout;
import com.NorroRen.CommandView.StaticSpeedLinearLayout;
import com.NorroRen.CommandView.TimingProtectedLinearLayout;
import com.NorroRen.CommandView.UploadTimeInternalLinearLayout;
import com.NorroRen.CommandView.VibrateAlarmLinearLayout;
import com.NorroRen.CommandView.WeekModeLayout;
import com.NorroRen.CommandView.WorkModeAlarmLayout;
import com.NorroRen.CommandView.WorkModePickerLayout;
import com.NorroRen.CommandView.WorkModePowerLayout;
import com.NorroRen.CommandView.WorkModelLinearLayout;
import com.RalveTra.AppManager;
import com.meldatia.ixvino.R;
import com.google.gson.Gson;
import com.ixvino.core.ITcpReadCallback;
import com.ixvino.model.RBaseModel;
import com.ixvino.model.SetCommandModel;
import com.ixvino.proxy.HGTcpProxy;
import com.ixvino.utils.HGUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;

/**
 * Both TCP callback methods move to the main thread before they touch views or show toasts.
 */
public class CommandListActivity extends Activity implements ITcpReadCallback {

    /**
     * Set to this in onCreate and used as the Context for every pane built in initRightFirstView.
     */
    private Context context;

    /**
     * Built only when a device version is stored; otherwise it stays null and no request is sent.
     */
    private SetCommandModel setCommandModel;
    private CommandListAdapter mCommandListAdapter;
    /**
     * Null until the first parsed reply, then replaced by its result list. onItemClick indexes it
     * by list position, so adapter rows must line up with its indexes.
     */
    private List<CmdReturnModel> mCmdItems;
    private int currentItem = 0;

    /**
     * These three views carry no annotations here; CommandListActivity_ViewBinding assigns them,
     * so they are null until ButterKnife.bind runs.
     */
    TextView titleTv;
    ListView listView;
    LinearLayout contentLlyt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_command_list);
        context = this;
        AppManager.getAppManager().addActivity(this);
        // Must come before titleTv, listView or contentLlyt are used below.
        ButterKnife.bind(this);
        titleTv.setText(getResources().getString(R.string.command_title));

        // The adapter starts with mCmdItems as it stands, which is null before any reply; the
        // reply later hands over the real list through notifyDataSetChanged.
        mCommandListAdapter = new CommandListAdapter(CommandListActivity.this, mCmdItems);
        listView.setAdapter(mCommandListAdapter);

        Log.e("qob", "getDeviceNumber " + HGUtils.getDeviceNumber());
        // A version of "" or a single character counts as no device selected: no request goes out
        // and only the toast appears.
        if (HGUtils.getSelectDeviceVersion().length() > 1) {
            setCommandModel = new SetCommandModel();
            setCommandModel.version = HGUtils.getSelectDeviceVersion();
            setCommandModel.Sid = HGUtils.getCurLoginSid();
            setCommandModel.imei = HGUtils.getDeviceNumber();
            // Passing this registers the activity to receive the reply through onTcpReadSuccess or
            // onTcpReadFailed.
            HGTcpProxy.getInstance().appCommandList(setCommandModel, this);
        } else {
            Toast.makeText(context, getResources().getString(R.string.no_device_selected), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called from the back view's listener, which the binding class attaches.
     */
    public void onBackClick() {
        finish();
    }

    @Override
    public void onTcpReadSuccess(RBaseModel rBaseModel) {
        Log.e("qob", "Command " + rBaseModel.data);

        // rBaseModel.data must be non-null, because RxJava 2's just rejects null with a
        // NullPointerException thrown here, not in the error consumer. With no subscribeOn, the
        // map step runs on the thread that delivered the reply.
        Observable.just(rBaseModel.data)
                .map(new Function<HashMap, CmdListReturnModel>() {
                    @Override
                    public CmdListReturnModel apply(HashMap hashMap) throws Exception {
                        // The JSON round trip turns the untyped map into a CmdListReturnModel; if
                        // the shape doesn't fit, the exception goes to the error consumer.
                        Gson gson = new Gson();
                        String resultJson = gson.toJson(hashMap);
                        return gson.fromJson(resultJson, CmdListReturnModel.class);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CmdListReturnModel>() {
                    @Override
                    public void accept(CmdListReturnModel cmdListReturnModel) throws Exception {
                        // Replaces the list wholesale; a null or empty result builds no pane but
                        // is still passed to the adapter.
                        mCmdItems = cmdListReturnModel.result;
                        if (mCmdItems != null && mCmdItems.size() > 0) {
                            // Builds the pane for entry 0 so that settings are visible before any
                            // row is clicked.
                            initRightFirstView(mCmdItems.get(0));
                        }
                        mCommandListAdapter.notifyDataSetChanged(mCmdItems);
                    }
                }, new Consumer<Throwable>() {
                    // Handles failures from the map step and also exceptions thrown inside the
                    // success consumer, since RxJava routes both to onError; each case shows the
                    // same no-command-list toast.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(CommandListActivity.this
                                , CommandListActivity.this.getResources().getString(R.string.device_model_no_cmd_list), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onTcpReadFailed() {
        // The value 0 is ignored; the Observable only moves the toast onto the main thread.
        Observable.just(0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        Toast.makeText(CommandListActivity.this, CommandListActivity.this.getResources().getString(R.string.app_NetworkError), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Maps a command key to its pane and appends that pane to contentLlyt. Keys match by exact,
     * case-sensitive string, and several keys can share a branch. Some branches pass a fixed key
     * to the pane rather than cmdKey: "IP64", for example, builds an AgpsDomainPortLinearLayout
     * with "BP64". A key that matches no branch adds nothing and leaves the pane empty. cmd_key
     * must be non-null, since equals is called on it.
     */
    private void initRightFirstView(CmdReturnModel item) {
        String cmdKey = item.cmd_key;
        if (cmdKey.equals("BP11")) {//紧急号码
            contentLlyt.addView(new SosLinearLayout(context));
        } else if (cmdKey.equals("BP77")) {//SOS 一键删除
            contentLlyt.addView(new SosDeleteLinearLayout(context));
        } else if (cmdKey.equals("0002")) {//中心号码
            contentLlyt.addView(new FamilyNumberLinearLayout(context));
        } else if (cmdKey.equals("0003")) {  //gps数据上传间隔
            contentLlyt.addView(new UploadTimeInternalLinearLayout(context, "0003",
                    getResources().getString(R.string.title_gps_upload_time)
                    , getResources().getString(R.string.gps_data_upload_time_internal_label)));
        } else if (cmdKey.equals("BP03") || cmdKey.equals("RELAY_1")) {//断油
            // The int argument picks the OilInterruptLinearLayout mode; the branches below use
            // each value from 0 to 4 once, e.g. 4 for "0x8501_0" and 3 for "0x8501_1".
            contentLlyt.addView(new OilInterruptLinearLayout(context, 0));
        } else if (cmdKey.equals("BP04") || cmdKey.equals("RELAY_0")) {//恢复油电
            contentLlyt.addView(new OilInterruptLinearLayout(context, 1));
        } else if (cmdKey.equals("0x8501_0")) {//锁车
            contentLlyt.addView(new OilInterruptLinearLayout(context, 4));
        } else if (cmdKey.equals("0x8501_1")) {//解锁
            contentLlyt.addView(new OilInterruptLinearLayout(context, 3));
        } else if (cmdKey.equals("BP02")) { //解除防盗
            contentLlyt.addView(new DisarmLinearLayout(context));
        } else if (cmdKey.equals("BP61") || cmdKey.equals("RESET") || cmdKey.equals("0x8105")) { //重启
            // Unlike most alias groups, this branch passes cmdKey itself, so "RESET" reaches the
            // pane as "RESET" and "0x8105" as "0x8105".
            contentLlyt.addView(new RebootLinearLayout(context, cmdKey));
        } else if (cmdKey.equals("BP62")) { //恢复出厂设置
            contentLlyt.addView(new FactoryDefaultLinearLayout(context));
        } else if (cmdKey.equals("0023")) { //监听
            contentLlyt.addView(new OpenListenLinearLayout(context));
        } else if (cmdKey.equals("0038")) { // 发送短信
            contentLlyt.addView(new SendTextLinearLayout(context, "0038",
                    getResources().getString(R.string.title_send_text), ""));
        } else if (cmdKey.equals("0045")) { //定时设防
            contentLlyt.addView(new TimingProtectedLinearLayout(context));
        } else if (cmdKey.equals("BP73")) { //开机短信报警
            contentLlyt.addView(new SmsAlarmLinearLayout(context, "BP73"));
        } else if (cmdKey.equals("BP74")) { //超速报警
            contentLlyt.addView(new ExceedSpeedLinearLayout(context));
        } else if (cmdKey.equals("BP59")) { //震动设置
            contentLlyt.addView(new VibrateAlarmLinearLayout(context, "BP59"));
        } else if (cmdKey.equals("BP78")) { //设置主控号码
            contentLlyt.addView(new SendTextLinearLayout(context, "BP78",
                    getResources().getString(R.string.title_main_control_number), ""));
        } else if (cmdKey.equals("BP64") || cmdKey.equals("IP64") || cmdKey.equals("0x8103_0x0013")) { //设置域名端口
            // All three aliases reach the pane as "BP64". The "8103_0013" branch further down
            // builds the same layout with its own key.
            contentLlyt.addView(new AgpsDomainPortLinearLayout(context, "BP64",
                    getResources().getString(R.string.title_domain_port), ""));
        } else if (cmdKey.equals("BP08")) { //语言设置
            contentLlyt.addView(new LanguageLinearLayout(context));
        } else if (cmdKey.equals("DP05")) { //设置Agps域名端口
            contentLlyt.addView(new AgpsDomainPortLinearLayout(context, "DP05",
                    getResources().getString(R.string.title_agps_doamin_port), ""));
        } else if (cmdKey.equals("BP06")) { // 设置限速
            contentLlyt.addView(new SendTextLinearLayout(context, "BP06",
                    getResources().getString(R.string.title_speed_limit), ""));
        } else if (cmdKey.equals("SD01")) { //静止超时报警 静止漂移范围
            contentLlyt.addView(new StaticSpeedLinearLayout(context));
        } else if (cmdKey.equals("DP03")) { //心跳包上传频率
            contentLlyt.addView(new HeartPackageLinearLayout(context));
        } else if (cmdKey.equals("DP04")) { // Gsensor灵敏度
            contentLlyt.addView(new GsensorLinearLayout(context));
        } else if (cmdKey.equals("BP07") || cmdKey.equals("HP07")
                || cmdKey.equals("bsj_d") || cmdKey.equals("0x8103_0xF000_1")) { //工作模式
            // Four keys fold into "BP07", with an empty title.
            contentLlyt.addView(new WorkModePickerLayout(context, "BP07", ""));
        } else if (cmdKey.equals("WP12")) { //gps 工作方式设置
            // The pane gets no command key, only the number 0 here and 1 in the next branch.
            contentLlyt.addView(new WorkModelLinearLayout(context, 0));
        } else if (cmdKey.equals("BP84") || cmdKey.equals("HP84")) { //wifi 工作方式设置
            contentLlyt.addView(new WorkModelLinearLayout(context, 1));
        } else if (cmdKey.equals("BP85") || cmdKey.equals("HP85") || cmdKey.equals("TEARDOWN")
                || cmdKey.equals("bsj_g") || cmdKey.equals("0x8103_0xF002")) { //防拆振动
            // Five aliases share "BP85"; the "8103_F002" branch below uses the same layout with
            // its own key.
            contentLlyt.addView(new AntiTamperLinearLayout(context, "BP85"));
        } else if (cmdKey.equals("BP88") || cmdKey.equals("IP88")) { //数据上传间隔设置
            contentLlyt.addView(new WorkModePickerLayout(context, "BP88",
                    getResources().getString(R.string.title_data_upload_time)));
        } else if (cmdKey.equals("WP02")) {
            contentLlyt.addView(new UploadTimeInternalLinearLayout(context, "WP02",
                    getResources().getString(R.string.title_upload_time), ""));
        } else if (cmdKey.equals("WP03")) {
            contentLlyt.addView(new UploadTimeInternalLinearLayout(context, "WP03",
                    getResources().getString(R.string.title_upload_time), ""));
        } else if (cmdKey.equals("MODE_1")) { // 上传时间间隔
            contentLlyt.addView(new UploadTimeInternalLinearLayout(context, "MODE_1",
                    getResources().getString(R.string.title_upload_time), ""));
        } else if (cmdKey.equals("WP10")) { //短信接收全开
            contentLlyt.addView(new AllSmsReviceSwitchLinearLayout(context));
        } else if (cmdKey.equals("2716")) {//自动防护开关
            contentLlyt.addView(new AutonProtectSwitchLinearLayout(context));
        } else if (cmdKey.equals("8103_F000")) {//工作模式设置
            contentLlyt.addView(new BuBiaoWorkModeLayout(context));
        } else if (cmdKey.equals("8103_F000_0")) {//绑车模式
            contentLlyt.addView(new WorkModePickerLayout(context, "8103_F000_0", ""));
        } else if (cmdKey.equals("8103_F000_1")) {//运动状态回传模式
            contentLlyt.addView(new WorkModePickerLayout(context, "8103_F000_1", ""));
        } else if (cmdKey.equals("8103_F000_2")) {//定时领航回传模式
            contentLlyt.addView(new WorkModePickerLayout(context, "8103_F000_2", ""));
        } else if (cmdKey.equals("8103_F000_3") || cmdKey.equals("MODE_4")
                || cmdKey.equals("HP79") || cmdKey.equals("bsj_r") || cmdKey.equals("0x8103_0xF000_3")) {//报警工作模式
            contentLlyt.addView(new WorkModeAlarmLayout(context));
        } else if (cmdKey.equals("MODE_3")
                || cmdKey.equals("HP78") || cmdKey.equals("bsj_w")) {//星期工作模式
            contentLlyt.addView(new WeekModeLayout(context));
        } else if (cmdKey.equals("8103_F002")) {//通用防拆震动报警设置
            contentLlyt.addView(new AntiTamperLinearLayout(context, "8103_F002"));
        } else if (cmdKey.equals("8103_F003")) {//震动报警设置
            contentLlyt.addView(new VibrateAlarmLinearLayout(context, "8103_F003"));
        } else if (cmdKey.equals("8103_F004")) {//短信报警系列设置
            contentLlyt.addView(new SmsAlarmLinearLayout(context, "8103_F004"));
        } else if (cmdKey.equals("8105_4")) {//设备复位
            contentLlyt.addView(new RebootLinearLayout(context, "8105_4"));
        } else if (cmdKey.equals("8103_F001")) {//设置电池低压阀值
            // The title is a literal string, not a resource, so it stays the same whatever
            // language the app uses.
            contentLlyt.addView(new EditTextLinearLayout(context, "8103_F001", "设置电池低压阀值", ""));
        } else if (cmdKey.equals("8103_0084")) {//车牌颜色
            contentLlyt.addView(new BuBiaoPlateColorLayout(context));
        } else if (cmdKey.equals("8103_0055")) {//设置最高速度
            contentLlyt.addView(new AgpsDomainPortLinearLayout(context, "8103_0055", "设置最高速度", ""));
        } else if (cmdKey.equals("8501")) { //断油电
            contentLlyt.addView(new OilInterruptLinearLayout(context, 2));
        } else if (cmdKey.equals("8103_0013")) { //设置服务器域名和端口
            contentLlyt.addView(new AgpsDomainPortLinearLayout(context, "8103_0013",
                    getResources().getString(R.string.title_domain_port), ""));
        } else if (cmdKey.equals("8103_0049")) { //SOS号码设置
            contentLlyt.addView(new EditTextLinearLayout(context, "8103_0049", "设置SOS号码", ""));
        } else if (cmdKey.equals("8103_0048")) { //监听电话号码
            contentLlyt.addView(new EditTextLinearLayout(context, "8103_0048",
                    getResources().getString(R.string.title_data_MonitorPhone), ""));
        } else if (cmdKey.equals("8103_0010")) { //APN
            contentLlyt.addView(new EditTextLinearLayout(context, "8103_0010",
                    getResources().getString(R.string.title_data_APN), ""));
        } else if (cmdKey.equals("8103_0083")) { //车牌号码设置
            contentLlyt.addView(new EditTextLinearLayout(context, "8103_0083",
                    getResources().getString(R.string.title_data_PlateNo), ""));
        } else if (cmdKey.equals("8103_0029")) { //缺省时间汇报间隔
            contentLlyt.addView(new EditTextLinearLayout(context, "8103_0029", "缺省时间汇报间隔", ""));
        } else if (cmdKey.equals("8105_5")) { //终端恢复出厂设置
            contentLlyt.addView(new FactoryDefaultLinearLayout(context, "8105_5"));
        } else if (cmdKey.equals("MODE_2")) {
            contentLlyt.addView(new WorkModePowerLayout(context));
        }
    }

    /**
     * Called by the binding with the clicked row's position. It clears contentLlyt first so that
     * only one pane shows, passes the position to the adapter's update, then builds that row's
     * pane from mCmdItems.
     */
    public void onItemClick(int position) {
        contentLlyt.removeAllViews();
        mCommandListAdapter.update(position);
        initRightFirstView(mCmdItems.get(position));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the callback passed in onCreate, so a reply that arrives later isn't
        // delivered to this destroyed activity.
        HGTcpProxy.getInstance().removeReadCallback(this);
        // Pairs with addActivity in onCreate.
        AppManager.getAppManager().finishActivity(this);
    }
}
