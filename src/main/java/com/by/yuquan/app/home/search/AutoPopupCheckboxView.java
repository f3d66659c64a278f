/*
 * Builds all of its content in the constructor: a translucent root that dismisses on tap, holding
 * a white vertical list with one TextView per SortModel. A tap on a row stores its index in
 * checked, recolours the rows through markChecked and reports the index to the listener. dismiss
 * opens a short window during which isSwitch returns false. Callers can check isSwitch before
 * showing the popup again.
 */
package com.by.yuquan.app.home.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.by.yuquan.app.R;

import java.util.LinkedList;

/**
 * A popup listing the sort options under the sort bar, the chosen one marked in red. The dimmed
 * space below the list closes it.
 */
public class AutoPopupCheckboxView extends PopupWindow {
    /**
     * How long after closing the popup may not open again, so the tap that closed it does not.
     */
    private static final int SWITCH_DELAY = 300;
    /**
     * Bound to the looper of the thread that builds the popup. It is used only to set isSwitch
     * back to true after dismiss.
     */
    private final Handler handler = new Handler();
    private final LinearLayout listLayout;
    /**
     * Index of the marked row. It starts at the first option and is changed only by a row tap, so
     * reopening the popup keeps the last choice marked.
     */
    private int checked = 0;
    private boolean isSwitch = true;
    private OnpopupWindowClick clickListener;

    public AutoPopupCheckboxView(Context context, int width, int height, LinkedList<SortModel> sortModels) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setBackgroundColor(0x66000000);
        // A tap on the dimmed space outside the list reaches the root and closes the popup. The
        // rows handle their own taps.
        root.setOnClickListener(v -> dismiss());
        listLayout = new LinearLayout(context);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        listLayout.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < sortModels.size(); i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(sortModels.get(i).getName());
            item.setPadding(40, 30, 40, 30);
            item.setOnClickListener(v -> {
                checked = position;
                markChecked();
                // The listener is optional; the mark still moves when none is set.
                if (clickListener != null) clickListener.click(position);
            });
            listLayout.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Marks option 0 before the popup is first shown.
        markChecked();
        root.addView(listLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(root);
        setWidth(width);
        setHeight(height);
        // Focus, outside touch and a non-null background together let the popup be closed from
        // outside it and by the back key.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void markChecked() {
        // A child's index equals its option index, because the list holds only the option rows, in
        // sortModels order.
        for (int i = 0; i < listLayout.getChildCount(); i++) {
            ((TextView) listLayout.getChildAt(i)).setTextColor(i == checked ? ContextCompat.getColor(listLayout.getContext(), R.color.checked) : 0xFF333333);
        }
    }

    public void setClickListener(OnpopupWindowClick clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Opens the popup under the given view.
     */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    /**
     * @return false for a moment after the popup closed
     */
    public boolean isSwitch() {
        return isSwitch;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // For example, after dismiss at time t, isSwitch stays false until about t plus 300 ms.
        isSwitch = false;
        handler.postDelayed(() -> isSwitch = true, SWITCH_DELAY);
    }

    /**
     * Receives the zero-based index of the tapped option, in sortModels order.
     */
    public interface OnpopupWindowClick {
        void click(int position);
    }
}
