/*
 * onCreateView inflates the layout and binds it with ButterKnife. onViewCreated wires the title
 * bar, list and refresh, then loads. loadData sends the current tab and keyword. Its answer fills
 * the avatar, the three counts, the list and the no-data panel, and stores the referrer. The click
 * handler switches the tab, opens the referrer's detail or sets the keyword. Tab and keyword
 * persist between calls, so a tab switch keeps the last search and pull-to-refresh repeats both.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.FansListAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.myselft.fans.v2.MyFanDetailActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的粉丝 (v3): the signed-in user's avatar and fan counts over one list of all, direct or
 * further-down fans, searchable by phone.
 */
public class MyFansListFragment_v3 extends BaseFragment {
    @BindView(R.id.fans_listview)
    RecyclerView fans_listview;
    @BindView(R.id.titlebar_layout)
    LinearLayout titlebarLayout;
    @BindView(R.id.titlebar_back_icon)
    ImageView titlebar_back_icon;
    @BindView(R.id.titleBar_title)
    TextView titleBar_title;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayoutHorizontal swiperefreshlayout;
    @BindView(R.id.titleBarLayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.search_fans_tishi_layout)
    LinearLayout search_fans_tishi_layout;
    @BindView(R.id.fans_user_info_layout)
    LinearLayout fans_user_info_layout;
    @BindView(R.id.user_logo_layout)
    RelativeLayout user_logo_layout;
    /**
     * 全部粉丝数
     */
    @BindView(R.id.myfans_all)
    TextView myfans_all;
    /**
     * 直推粉丝数
     */
    @BindView(R.id.myfans_zhitui)
    TextView myfans_zhitui;
    /**
     * 间推粉丝数
     */
    @BindView(R.id.myfans_jiantui)
    TextView myfans_jiantui;
    @BindView(R.id.search_value_edt)
    EditText search_value_edt;
    @BindView(R.id.iv_nodata_logo)
    ImageView ivNodataLogo;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.nodata_layout)
    LinearLayout nodataLayout;
    @BindView(R.id.riv_img)
    RoundImageView userLogo;
    @BindView(R.id.fanstop_layout)
    RelativeLayout fanstop_layout;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;

    private final Handler handler = new Handler();
    private FansListAdapter adapter;
    /**
     * all, self (直推) or team (间推)
     */
    private String tab = "all";
    private String keyword = "";
    /**
     * 邀请人id
     */
    private String referrer = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_ attributes from the XML are not applied
        // against a container.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_fanslist_v3, null);
        // Stored in BaseFragment's field, which unbinds it in onDestroyView.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleBar_title.setText("我的粉丝");
        // The back icon finishes the hosting activity, not just this fragment.
        titlebar_back_icon.setOnClickListener(v -> getActivity().finish());
        fans_listview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FansListAdapter(getContext());
        fans_listview.setAdapter(adapter);
        // A refresh repeats the current tab and keyword.
        swiperefreshlayout.setOnRefreshListener(this::loadData);
        loadData();
    }

    private void loadData() {
        MySelfService.getInstance(getContext()).userTeamList(tab, keyword, 0, 0, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(() -> {
                    swiperefreshlayout.setRefreshing(false);
                    HashMap data = (HashMap) msg.get("data");
                    HashMap userInfo = (HashMap) data.get("userInfo");
                    // Kept as text. String.valueOf turns a missing value into "null".
                    referrer = String.valueOf(userInfo.get("referrer"));
                    Glide.with(getContext()).load(String.valueOf(userInfo.get("avatar"))).fallback(R.mipmap.logo).error(R.mipmap.logo).into(userLogo);
                    // Both counts must be present and numeric.
                    int team1Count = ((Number) data.get("team1Count")).intValue();
                    int team3Count = ((Number) data.get("team3Count")).intValue();
                    // The total is direct plus further: 12 direct and 30 further show 42, 12 and
                    // 30.
                    myfans_all.setText(String.valueOf(team1Count + team3Count));
                    myfans_zhitui.setText(String.valueOf(team1Count));
                    myfans_jiantui.setText(String.valueOf(team3Count));
                    ArrayList list = (ArrayList) data.get("list");
                    adapter.setList(list);
                    // The no-data panel follows the latest list: it is shown for an empty answer
                    // and hidden otherwise.
                    nodataLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                });
            }

            @Override
            public void fail(HashMap msg) {
                // On failure the earlier figures and list stay on screen.
                handler.post(() -> swiperefreshlayout.setRefreshing(false));
            }
        }, getActivity()));
    }

    @OnClick({R.id.all_fan, R.id.zhishu_fans_layout, R.id.jiantui_fans_layout, R.id.look_myreferrer_layout, R.id.seach_fans_btn})
    public void onViewClickLister(View view) {
        switch (view.getId()) {
            case R.id.all_fan:
                // Each tab button only swaps the tab and reloads; the keyword stays.
                tab = "all";
                loadData();
                break;
            case R.id.zhishu_fans_layout:
                tab = "self";
                loadData();
                break;
            case R.id.jiantui_fans_layout:
                tab = "team";
                loadData();
                break;
            case R.id.look_myreferrer_layout:
                if (!ClickUtils.isFastClick()) return;
                // A referrer of "0" gets the "无邀请人" toast and no screen.
                if ("0".equals(referrer)) {
                    Toast toast = Toast.makeText(getContext(), "无邀请人", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                int uid;
                try {
                    // A referrer that is not an integer ends the tap silently. Examples are ""
                    // before the first answer and "null" when the answer lacked it.
                    uid = Integer.valueOf(referrer);
                } catch (Exception ex) {
                    return;
                }
                // Opens the referrer in the same detail screen that fan rows use.
                Intent intent = new Intent(getContext(), MyFanDetailActivity.class);
                intent.putExtra("uid", uid);
                startActivity(intent);
                break;
            case R.id.seach_fans_btn:
                // Blank input is refused with a toast, so the keyword only ever changes to a
                // non-empty value.
                String value = search_value_edt.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    Toast toast = Toast.makeText(getContext(), "请输入手机号", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                keyword = value;
                loadData();
                break;
        }
    }
}
