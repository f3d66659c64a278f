package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.app.R;
import com.by.yuquan.base.liftful.OnLoadListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend calls of the "mine" pages. Each call posts its form fields to api_url + path on a
 * background thread and hands the answer on as a HashMap (objects as HashMap, arrays as
 * ArrayList): to success when its code is 200, else to fail. A request that fails calls fail with
 * a map holding msg. Both are called on that background thread.
 */
public class MySelfService {
    private static MySelfService instance;
    /**
     * A cached pool gives each call an idle or new thread, so a slow call never holds up the next.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final String apiUrl;

    private MySelfService(Context context) {
        // The URL is read once, from the first caller's context. Paths are appended to it as they
        // are, so it must end with '/'.
        apiUrl = context.getString(R.string.api_url);
    }

    public static synchronized MySelfService getInstance(Context context) {
        if (instance == null) {
            instance = new MySelfService(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 成员详情：userInfo, moneying (last month), moneyed (in all)
     */
    public void userTeamInfo(int uid, OnLoadListener<HashMap> listener) {
        post("user/teamInfo", listener, "uid", String.valueOf(uid));
    }

    /**
     * 粉丝列表
     *
     * @param tab       self (direct fans), team (further down) or all
     * @param keyword   part of the mobile, "" for any
     * @param sort      the sort bar's type, 0 for none
     * @param sortValue the sort bar's value
     */
    public void userTeamList(String tab, String keyword, int sort, int sortValue, OnLoadListener<HashMap> listener) {
        post("user/teamList", listener, "tab", tab, "keyword", keyword, "sort", String.valueOf(sort), "sort_value", String.valueOf(sortValue));
    }

    /**
     * 收益
     */
    public void userProfit(OnLoadListener<HashMap> listener) {
        post("user/profit", listener);
    }

    /**
     * 收益明细
     */
    public void userProfitList(OnLoadListener<HashMap> listener) {
        post("user/profitList", listener);
    }

    /**
     * 提现
     */
    public void userWithdraw(OnLoadListener<HashMap> listener) {
        post("user/withdraw", listener);
    }

    /**
     * fields are name, value pairs. An odd count throws inside the try below and reaches fail as a
     * msg map.
     */
    private void post(final String path, final OnLoadListener<HashMap> listener, final String... fields) {
        executor.execute(() -> {
            HashMap answer;
            try {
                StringBuilder form = new StringBuilder();
                for (int i = 0; i < fields.length; i += 2) {
                    if (form.length() > 0) form.append('&');
                    // Only values are encoded; names go out as written. A keyword "138 0" is sent
                    // as "keyword=138+0".
                    form.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(apiUrl + path).openConnection();
                // Ten seconds each for connecting and for reading. A timeout reaches fail through
                // the catch.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes("UTF-8"));
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                // HttpURLConnection throws here for a status of 400 or more, so such an answer
                // reaches fail as a msg map, not as its body.
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
                }
                // The body must be one JSON object. An array or non-JSON text throws and becomes a
                // msg failure.
                answer = toMap(new JSONObject(body.toString("UTF-8")));
            } catch (Exception e) {
                HashMap<String, Object> failure = new HashMap<>();
                failure.put("msg", "网络异常：" + e.getMessage());
                listener.fail(failure);
                return;
            }
            // Only an Integer 200 counts. "200" as text or 200.0 goes to fail.
            if (Integer.valueOf(200).equals(answer.get("code"))) {
                listener.success(answer);
            } else {
                listener.fail(answer);
            }
        });
    }

    private static HashMap<String, Object> toMap(JSONObject object) {
        HashMap<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toValue(object.opt(key)));
        }
        return map;
    }

    private static Object toValue(Object value) {
        if (value instanceof JSONObject) return toMap((JSONObject) value);
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(toValue(array.opt(i)));
            return list;
        }
        // A JSON null is kept as a present key with a null value.
        return value == JSONObject.NULL ? null : value;
    }
}
