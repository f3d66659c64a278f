/*
 * onCreate wires the search button to onClick, fills the sort bar fragment with two option lists
 * taken from string arrays, and loads. keyword, sort and sortValue are shared state. The sort
 * bar's callback sets the sort pair and a search sets the keyword. Both then call loadData, which
 * always sends all three on the "all" tab, so a new sort keeps the current keyword and a new
 * search keeps the current sort.
 */
package com.by.yuquan.app.myselft.fans.v2;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.FansListAdapter;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.home.search.SortModel;
import com.by.yuquan.app.myselft.fans.v3.SearchFansViewFragment;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * 搜索粉丝: all fans at first, then those whose phone holds the searched text, in the order the
 * sort bar chose.
 */
public class SearchFansActivity extends BaseActivity {
    private final Handler handler = new Handler();
    private EditText searchEdit;
    private FansListAdapter adapter;
    /**
     * Empty until the first search. After that it only ever changes to another non-empty text.
     */
    private String keyword = "";
    /**
     * Both stay zero until the sort bar reports a choice. They are then passed to userTeamList
     * exactly as the bar gave them.
     */
    private int sort;
    private int sortValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_fans);
        searchEdit = findViewById(R.id.search_value_edt);
        // This button is the only view using the activity as its click listener, so onClick serves
        // only the search.
        findViewById(R.id.seach_fans_btn).setOnClickListener(this);
        RecyclerView fansList = findViewById(R.id.fans_listview);
        fansList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FansListAdapter(this);
        fansList.setAdapter(adapter);
        // The sort bar must come from the layout just set, under sort_fragment, for this lookup to
        // find it.
        SearchFansViewFragment sortBar = (SearchFansViewFragment) getSupportFragmentManager().findFragmentById(R.id.sort_fragment);
        sortBar.setSortAll(sortModels(R.array.sort_all));
        sortBar.setSortLevels(sortModels(R.array.sort_levels));
        sortBar.setOnsortClickLister((type, value) -> {
            sort = type;
            sortValue = value;
            loadData();
        });
        loadData();
    }

    /**
     * Each string of the array becomes one option, in array order. The index the popup reports
     * therefore matches the string's index in the array.
     */
    private LinkedList<SortModel> sortModels(int arrayId) {
        LinkedList<SortModel> models = new LinkedList<>();
        for (String name : getResources().getStringArray(arrayId)) {
            models.add(new SortModel(name));
        }
        return models;
    }

    private void loadData() {
        MySelfService.getInstance(this).userTeamList("all", keyword, sort, sortValue, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                // The fail callback does nothing, so the list keeps what it last showed.
                handler.post(() -> adapter.setList((ArrayList) ((HashMap) msg.get("data")).get("list")));
            }

            @Override
            public void fail(HashMap msg) {
            }
        }, this));
    }

    /**
     * 搜索
     */
    @Override
    public void onClick(View view) {
        // Trimmed, so " 138 " searches for "138" and input of only spaces counts as empty.
        String value = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            Toast toast = Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        keyword = value;
        loadData();
    }
}
