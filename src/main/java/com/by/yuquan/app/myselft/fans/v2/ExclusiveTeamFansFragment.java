/*
 * onCreateView reads the tab from the arguments, sets up the list and pull-to-refresh, and loads
 * at once. loadData calls userTeamList for that tab with no keyword and zero sort values, then
 * handles the answer on the main thread. There it fills the adapter and posts the answer's data
 * map in a Message over EventBus. firstLoad decides which code the self tab sends, and it flips
 * only on a successful answer, so failed loads leave it set.
 */
package com.by.yuquan.app.myselft.fans.v2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.FansListAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 专属粉丝 / 团队粉丝: the list of its "tab" argument ("self" or "team"); pull to reload. Each answer's
 * data goes on to MyFansListFragment's header over EventBus: the self tab's first as 70, its later
 * ones as 84, every team answer as 85.
 */
public class ExclusiveTeamFansFragment extends BaseFragment {
    /**
     * Moves callback work onto the main thread, where the views are touched.
     */
    private final Handler handler = new Handler();
    private SwipeRefreshLayoutHorizontal swipeRefreshLayout;
    private FansListAdapter adapter;
    private String tab;
    private boolean firstLoad = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_fans_list, container, false);
        // The arguments must exist and hold "tab". The value is passed unchanged to userTeamList.
        tab = getArguments().getString("tab");
        swipeRefreshLayout = mView.findViewById(R.id.swiperefreshlayout);
        // Pull-to-refresh repeats the same request. Both callbacks stop the spinner.
        swipeRefreshLayout.setOnRefreshListener(this::loadData);
        RecyclerView fansList = mView.findViewById(R.id.fans_listview);
        fansList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FansListAdapter(getContext());
        fansList.setAdapter(adapter);
        loadData();
        return mView;
    }

    private void loadData() {
        MySelfService.getInstance(getContext()).userTeamList(tab, "", 0, 0, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(() -> {
                    swipeRefreshLayout.setRefreshing(false);
                    HashMap data = (HashMap) msg.get("data");
                    adapter.setList((ArrayList) data.get("list"));
                    Message message = Message.obtain();
                    // Worked through: on the self tab, the first success sends 70 and the second
                    // sends 84. On the team tab, every success sends 85.
                    message.what = "self".equals(tab) ? (firstLoad ? 70 : 84) : 85;
                    message.obj = data;
                    // Cleared after the code is chosen, so only the first success counts as the
                    // first load.
                    firstLoad = false;
                    EventBus.getDefault().post(message);
                });
            }

            @Override
            public void fail(HashMap msg) {
                // A failure only stops the spinner; the list and firstLoad stay as they were.
                handler.post(() -> swipeRefreshLayout.setRefreshing(false));
            }
        }, getActivity()));
    }
}
