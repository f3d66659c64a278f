/*
 * Shows one team member's profile. onCreate binds the views, then dealData reads the integer "uid"
 * extra and requestData asks MySelfService.userTeamInfo for that member. The success callback
 * posts its work to a Handler, which unpacks the "data" map and its "userInfo" map into the bound
 * views and loads the avatar with Glide. The copy buttons later read back what those views show,
 * so they copy only values the response filled in. dealData must create the Handler and set uid
 * before requestData runs.
 */
package com.by.yuquan.app.myselft.fans.v2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.DateUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * 成员详情页
 */
public class MyFanDetailActivity extends BaseActivity {

    /**
     * 用户名
     */
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    /**
     * Shows the uid taken from the intent rather than a value from the response, formatted for
     * example as "(UID:123)".
     */
    @BindView(R.id.tv_userId)
    TextView tvUserId;
    /**
     * 上月估算收益
     */
    @BindView(R.id.tv_lastMonthEstimateProfit)
    TextView tvLastMonthEstimateProfit;
    /**
     * 累计估算收益
     */
    @BindView(R.id.tv_cumulativeEstimateProfit)
    TextView tvCumulativeEstimateProfit;
    /**
     * 被邀请码
     */
    @BindView(R.id.tv_inviteIdValue)
    TextView tvInviteIdValue;
    /**
     * 微信号
     */
    @BindView(R.id.tv_wxNumValue)
    TextView tvWxNumValue;
    /**
     * 电话号码
     */
    @BindView(R.id.tv_phoneNumValue)
    TextView tvPhoneNumValue;
    /**
     * 注册时间
     */
    @BindView(R.id.tv_registerTime)
    TextView tvRegisterTime;
    /**
     * 用户头像
     */
    @BindView(R.id.riv_img)
    RoundImageView rivImg;
    /**
     * Member id read from the launching intent and sent with the request; getInt yields 0 when the
     * "uid" key is absent.
     */
    private int uid;
    /**
     * Created in dealData from onCreate, so it belongs to the main thread and its posted Runnables
     * may touch views.
     */
    private Handler handler;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fan_detail);
        // Binding must come before dealData, because the response callback writes into these
        // fields; the returned Unbinder is kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this);
        dealData();
    }

    /**
     * Order matters: handler is assigned before requestData, since the success callback posts
     * through it.
     */
    private void dealData() {
        handler = new Handler();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        uid = bundle.getInt("uid");
        requestData();
    }

    /**
     * 发送获取成员详情数据
     */
    private void requestData() {
        // success does no view work itself; it posts a Runnable to handler so the views are filled
        // on the main thread.
        MySelfService.getInstance(this).userTeamInfo(uid, new OnLoadLifefulListener(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A missing or empty "data" map leaves every view as laid out. Any
                            // cast or lookup failure below is caught and printed, and views
                            // already set keep their new text.
                            HashMap map = (HashMap) msg.get("data");
                            String moneying = "";
                            String moneyed = "";
                            if (map != null && map.size() > 0) {
                                HashMap userInfo = (HashMap) map.get("userInfo");
                                // String.valueOf turns a missing value into the text "null", which
                                // is then shown as is.
                                moneying = String.valueOf(map.get("moneying"));
                                moneyed = String.valueOf(map.get("moneyed"));
                                tvUserName.setText(String.valueOf(userInfo.get("nickname")));
                                tvUserId.setText("(UID:" + uid + ")");
                                // Each blank or missing value shows a placeholder; the copy handlers
                                // below test for those same placeholder texts, so both places
                                // must change together.
                                tvPhoneNumValue.setText(userInfo.get("mobile") == null || TextUtils.isEmpty(String.valueOf(userInfo.get("mobile"))) ? "未填写" : String.valueOf(userInfo.get("mobile")));
                                tvInviteIdValue.setText(userInfo.get("invite_code") == null || TextUtils.isEmpty(String.valueOf(userInfo.get("invite_code"))) ? "未绑定" : String.valueOf(userInfo.get("invite_code")));
                                tvWxNumValue.setText(userInfo.get("wx_number") != null && !TextUtils.isEmpty(String.valueOf(userInfo.get("wx_number"))) ? String.valueOf(userInfo.get("wx_number")) : "未填写");
                                String avatar = String.valueOf(userInfo.get("avatar"));
                                // Loads the avatar at 200x200 and shows a thumbnail at 10% of that
                                // size first; the logo image is shown if loading fails.
                                Glide.with(MyFanDetailActivity.this).load(avatar).fallback(R.mipmap.logo).error(R.mipmap.logo).override(200, 200).thumbnail(0.1f).into(rivImg);
                                // created_at goes through its string form into a long. A missing
                                // value becomes "null", which throws NumberFormatException; the
                                // catch below stops the Runnable, so the two profit views set
                                // after this line keep their layout text.
                                String registerTimeStr = DateUtils.longToString(Long.valueOf(String.valueOf(userInfo.get("created_at"))), DateUtils.DATE_TO_STRING_DETAIAL_PATTERN);
                                // An empty formatted date leaves the label blank instead of
                                // showing the prefix on its own.
                                tvRegisterTime.setText(TextUtils.isEmpty(registerTimeStr) ? "" : "注册时间：" + registerTimeStr);
                                tvLastMonthEstimateProfit.setText(moneying);
                                tvCumulativeEstimateProfit.setText(moneyed);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {

            }
        }, this));
    }

    /**
     * Each copy case reads back the trimmed text of its value view. If that text is a placeholder
     * or empty, a centered toast is shown; otherwise the text goes to the clipboard and a "复制成功"
     * toast confirms it.
     */
    @OnClick({R.id.tv_copyInviteId, R.id.tv_copyWxNum, R.id.tv_copyPhoneNum, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copyInviteId://复制被邀请码
                // When ClickUtils.isFastClick() returns false the tap does nothing at all.
                if (!ClickUtils.isFastClick()) return;
                String inviteCodeStr = tvInviteIdValue.getText().toString().trim();
                // Compares against "未绑定", the placeholder requestData shows for a missing invite
                // code.
                if ("未绑定".equals(inviteCodeStr) || TextUtils.isEmpty(inviteCodeStr)) {
                    Toast toast = Toast.makeText(this, "未填写", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // "text" is only the clip's label; the clip content is the trimmed value.
                    ClipData mClipData = ClipData.newPlainText("text", inviteCodeStr);

                    cmb.setPrimaryClip(mClipData);
                    Toast toast = Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
            case R.id.tv_copyWxNum://复制微信号
                if (!ClickUtils.isFastClick()) return;
                String wxNumStr = tvWxNumValue.getText().toString().trim();
                // Compares against "未填写", the placeholder requestData shows for a missing WeChat
                // number.
                if ("未填写".equals(wxNumStr) || TextUtils.isEmpty(wxNumStr)) {
                    Toast toast = Toast.makeText(this, "未填写", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("text", wxNumStr);

                    cmb.setPrimaryClip(mClipData);
                    Toast toast = Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
            case R.id.tv_copyPhoneNum://复制电话号码
                String phoneNumStr = tvPhoneNumValue.getText().toString().trim();
                // Uses the same "未填写" placeholder that requestData shows for a missing phone
                // number.
                if ("未填写".equals(phoneNumStr) || TextUtils.isEmpty(phoneNumStr)) {
                    Toast toast = Toast.makeText(this, "未填写", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("text", phoneNumStr);

                    cmb.setPrimaryClip(mClipData);
                    Toast toast = Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
            case R.id.iv_close:
                // Finishes the activity without setting a result.
                finish();
                break;
        }
    }

    /**
     * Left empty; taps on the bound views go to the annotated onViewClicked instead.
     */
    @Override
    public void onClick(View view) {
    }
}
