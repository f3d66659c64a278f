/*
 * Hosts the "my fans" screen. Two ExclusiveTeamFansFragment pages, which differ only by a "tab"
 * argument of "self" or "team", sit in a ViewPager tied to a SlidingTabLayout. Header data comes
 * in as EventBus Message events, which update the avatar, the fan count, the tab titles and the
 * referrer field. The inviter link later reads referrer to open MyFanDetailActivity. The fragment
 * registers with EventBus in initView and unregisters in onDestroy.
 */
package com.by.yuquan.app.myselft.fans.v2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.base.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的粉丝Fragment
 */
public class MyFansListFragment extends BaseFragment {
    public boolean isFansFirst = true;
    /**
     * Rebuilt in initViewPager: index 0 is the "self" page and index 1 the "team" page, which
     * matches the title indexes that onBindDataEvent updates.
     */
    private ArrayList<BaseFragment> fragmentList = new ArrayList<>();
    private ArrayList<String> list_Title = new ArrayList<>();
    /**
     * 邀请人id
     */
    private String referrer = "";
    /**
     * 粉丝数量
     */
    @BindView(R.id.tv_myFansNum)
    TextView tvMyFansNum;
    /**
     * 查看邀请人
     */
    @BindView(R.id.tv_lookInviter)
    TextView tvLookInviter;
    /**
     * 用户头像
     */
    @BindView(R.id.riv_userImg)
    RoundImageView rivUserImg;
    @BindView(R.id.collapsing_tool_bar)
    CollapsingToolbarLayout collapsingToolBar;
    @BindView(R.id.stl_tabLayout)
    SlidingTabLayout stlTabLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    /**
     * 控件返回键
     */
    @BindView(R.id.titleBar_back)
    LinearLayout titleBarBack;
    /**
     * 搜索按钮
     */
    @BindView(R.id.search_edit)
    EditText searchEdit;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so container plays no part in the root's layout params.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_fanslist, null);
        // Binding happens here, so the views exist before onViewCreated runs initView and
        // initViewPager.
        unbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initViewPager();
    }

    /**
     * 设置view监听事件
     */
    private void initView() {
        // Back finishes the whole host activity, not just this fragment.
        titleBarBack.setOnClickListener(v-> {
            getActivity().finish();
        });
        searchEdit.setHint("输入手机号搜索");
        // With focus and long click off, the field cannot be typed into; a tap goes through
        // onViewClicked and opens SearchFansActivity.
        searchEdit.setFocusable(false);
        searchEdit.setLongClickable(false);
        // Registration comes after the views are bound, because every handled event writes into
        // bound views.
        EventBus.getDefault().register(this);
    }

    /**
     * 设置适配器并把每个不同状态的Fragment传递过去
     */
    private void initViewPager() {
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        list_Title.add("专属粉丝");
        list_Title.add("团队粉丝");
        // Both pages use the same class and differ only by the "tab" value in their own Bundle.
        ExclusiveTeamFansFragment fragment = new ExclusiveTeamFansFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tab","self");
        fragment.setArguments(bundle);
        fragmentList.add(fragment);
        ExclusiveTeamFansFragment fragment2 = new ExclusiveTeamFansFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("tab","team");
        fragment2.setArguments(bundle2);
        fragmentList.add(fragment2);
        //ViewPager设置适配器
        vpViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), getActivity(), fragmentList, list_Title));
        // 将ViewPager关联起来
        stlTabLayout.setViewPager(vpViewPager);
    }

    @OnClick({R.id.tv_lookInviter, R.id.riv_userImg, R.id.rl_search, R.id.search_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_lookInviter:
                if(!ClickUtils.isFastClick()) return;
                // "0" means there is no inviter, so a toast is shown and nothing opens.
                if ("0".equals(referrer)){
                    Toast toast = Toast.makeText(getContext(), "无邀请人", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                int uid = 0;
                // A referrer that is not a number, such as the empty initial value or "null" from
                // a missing key, makes Integer.valueOf throw, and the tap is ignored.
                try {
                    uid = Integer.valueOf(referrer);
                } catch (Exception ex) {
                    return;
                }
                Intent intent = new Intent(getContext(), MyFanDetailActivity.class);
                Bundle bundle = new Bundle();
                // Stored under "uid", the key MyFanDetailActivity.dealData reads with getInt.
                bundle.putInt("uid", uid);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // Both the search row and the read-only search field open the search screen.
            case R.id.rl_search:
            case R.id.search_edit:
                if(!ClickUtils.isFastClick()) return;
                Intent intent1 = new Intent(getContext(), SearchFansActivity.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Runs on the main thread. msg.what picks the update: 84 and 85 each change one tab title, and
     * only when their count key is present; 70 refreshes the avatar, the referrer, the fan count
     * and both titles. For example, team1Count 12 gives the first title "专属粉丝（12）".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindDataEvent(Message msg) {
        switch (msg.what) {
            case 84://刷新专属粉丝人数
                try {
                    HashMap map = (HashMap) msg.obj;
                    if (map.get("team1Count") != null) {
                        String team1Count = String.valueOf(map.get("team1Count"));
                        stlTabLayout.getTitleView(0).setText("专属粉丝（"+ team1Count+ "）");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 85://刷新团队粉丝人数
                try {
                    HashMap map = (HashMap) msg.obj;
                    if (map.get("team3Count") != null) {
                        String team3Count = String.valueOf(map.get("team3Count"));
                        stlTabLayout.getTitleView(1).setText("团队粉丝（"+ team3Count+ "）");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 70://刷新头像、邀请人及粉丝人数
                try {
                    HashMap map = (HashMap) msg.obj;
                    // If userInfo is missing, items.get throws a NullPointerException. The catch
                    // below then skips every later update, including referrer.
                    HashMap items = (HashMap) map.get("userInfo");
                    String icon = String.valueOf(items.get("avatar"));
                    referrer = String.valueOf(items.get("referrer"));
                    Glide
                            .with(getContext())
                            .load(icon)
                            .fallback(R.mipmap.logo)
                            .error(R.mipmap.logo)
                            .override(200, 200)
                            .thumbnail(0.1f)
                            .into(rivUserImg);
                    // Here the counts are not checked, so a missing count is shown as the text
                    // "null".
                    String team1Count = String.valueOf(map.get("team1Count"));
                    String team3Count = String.valueOf(map.get("team3Count"));
                    tvMyFansNum.setText(team1Count);
                    stlTabLayout.getTitleView(0).setText("专属粉丝（"+ team1Count+ "）");
                    stlTabLayout.getTitleView(1).setText("团队粉丝（"+ team3Count+ "）");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initView; it runs in onDestroy, not when the view is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
