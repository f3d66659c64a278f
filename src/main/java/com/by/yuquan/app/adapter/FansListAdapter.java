/*
 * Turns the server's fan rows, each a map, into list rows. setList replaces the adapter's own copy
 * of the rows and redraws. onBindViewHolder reads nickname, mobile, created_at, avatar and uid
 * from the map at that position. ViewHolder looks up the four views once per inflated row. Each
 * click handler holds the map of the row it was bound with, so the uid sent to the detail screen
 * is always that row's uid.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.myselft.fans.v2.MyFanDetailActivity;
import com.by.yuquan.base.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The fan rows of the fan lists: avatar, nickname, mobile and register time. Tapping a row opens
 * that fan's member detail.
 */
public class FansListAdapter extends RecyclerView.Adapter<FansListAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<HashMap> list = new ArrayList<>();

    public FansListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the rows into the adapter's own list, so later changes to the caller's list don't
     * show until setList is called again. An empty list clears the view.
     */
    public void setList(ArrayList<HashMap> rows) {
        list.clear();
        list.addAll(rows);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fans, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HashMap item = list.get(position);
        // String.valueOf turns a missing nickname or mobile into the text "null" instead of
        // failing.
        holder.nickname.setText(String.valueOf(item.get("nickname")));
        holder.mobile.setText(String.valueOf(item.get("mobile")));
        // created_at must be present and numeric for the cast to succeed. It is formatted with the
        // detailed date pattern after the "注册时间：" label.
        holder.registerTime.setText("注册时间：" + DateUtils.longToString(((Number) item.get("created_at")).longValue(), DateUtils.DATE_TO_STRING_DETAIAL_PATTERN));
        // The logo stands in whenever the avatar can't be loaded.
        Glide.with(context).load(String.valueOf(item.get("avatar"))).fallback(R.mipmap.logo).error(R.mipmap.logo).into(holder.avatar);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, MyFanDetailActivity.class);
            // Sends the row's uid as an int extra under "uid". The uid must be present and
            // numeric.
            intent.putExtra("uid", ((Number) item.get("uid")).intValue());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RoundImageView avatar;
        final TextView nickname;
        final TextView mobile;
        final TextView registerTime;

        ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.riv_img);
            nickname = itemView.findViewById(R.id.tv_userName);
            mobile = itemView.findViewById(R.id.tv_phoneNumValue);
            registerTime = itemView.findViewById(R.id.tv_registerTime);
        }
    }
}
