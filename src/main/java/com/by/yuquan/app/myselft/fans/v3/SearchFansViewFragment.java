/*
 * Shows a sort bar for the fan search and turns taps on it into (type, value) events for an
 * OnsortClickLister. Types 2 and 3 flip direction on each tap, remember it in their layout's tag
 * and recolor their arrows and labels. Types 1 and 4 instead open an AutoPopupCheckboxView and
 * forward the picked position. Those popups exist only after setSortAll or setSortLevels has run,
 * which needs the fragment to be attached to an activity. Until then, taps on those two options do
 * nothing.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.home.search.AutoPopupCheckboxView;
import com.by.yuquan.app.home.search.SortModel;
import com.by.yuquan.base.ColorUtil;

import java.util.LinkedList;

public class SearchFansViewFragment extends BaseFragment {
    @BindView(R.id.yhdj_1)
    ImageView yhdj_1;
    @BindView(R.id.yongjin_1)
    ImageView yongjin_1;
    @BindView(R.id.yongjin_2)
    ImageView yongjin_2;
    @BindView(R.id.xiaoliang_1)
    ImageView xiaoliang_1;
    @BindView(R.id.xiaoliang_2)
    ImageView xiaoliang_2;
    @BindView(R.id.search_result_yjbl_txt)
    TextView search_result_yjbl_txt;
    @BindView(R.id.search_result_ddsl_txt)
    TextView search_result_ddsl_txt;
    @BindView(R.id.search_result_yhdj_txt)
    TextView search_result_yhdj_txt;
    @BindView(R.id.search_result_zh_img)
    ImageView search_result_zh_img;
    @BindView(R.id.search_result_zh_layout)
    LinearLayout search_result_zh_layout;
    @BindView(R.id.search_result_zongzhuan_layout)
    LinearLayout search_result_zongzhuan_layout;
    @BindView(R.id.search_result_ddsl_layout)
    LinearLayout search_result_ddsl_layout;
    @BindView(R.id.search_result_yhdj_layout)
    LinearLayout search_result_yhdj_layout;
    @BindView(R.id.search_result_zh_text)
    TextView search_result_zh_text;
    /**
     * Option list for the type 1 popup; setSortAll stores the list it is given, not a copy.
     */
    LinkedList<SortModel> sortAll=new LinkedList<>();
    //排序弹窗
    private AutoPopupCheckboxView zonghe_MiddlePopup;
    /**
     * Option list for the type 4 popup, stored by setSortLevels.
     */
    LinkedList<SortModel> sortLevels=new LinkedList<>();
    private AutoPopupCheckboxView dengji_MiddlePopup;
    @BindView(R.id.sort_layout)
    LinearLayout sort_layout;//挂载点
    /**
     * May stay null: every call to it is guarded, so taps still update the bar's icons when nobody
     * listens.
     */
    private  OnsortClickLister onsortClickLister;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null parent, so the container passed in is ignored. The bound views stay
        // valid until unbinder is used.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.searchfansviewfragment_layout, null);
         unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setSortAll(LinkedList<SortModel>sortAll){
        this.sortAll=sortAll;
        // The popup is sized to the display's full width and height in pixels, read through the
        // activity, so getActivity() must not be null here.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        zonghe_MiddlePopup = new AutoPopupCheckboxView(getContext(), dm.widthPixels,dm.heightPixels,sortAll);
        zonghe_MiddlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Turns the overall option's arrow back to the up icon once its popup closes.
                search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_uporange);

        }});
        zonghe_MiddlePopup.setClickListener(new AutoPopupCheckboxView.OnpopupWindowClick() {
            @Override
            public void click(int position) {
                // Reports type 1 with the chosen row's position and then closes the popup; the
                // level popup does these two steps in the opposite order.
                if(onsortClickLister!=null)
                    onsortClickLister.onclick(1,position);
              zonghe_MiddlePopup.dismiss();

            }
        });
    }
    /**
     * Same as setSortAll but for the type 4 popup, and under the same requirement that the
     * fragment be attached.
     */
    public void setSortLevels(LinkedList<SortModel>sortLevels){
        this.sortLevels=sortLevels;
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        dengji_MiddlePopup = new AutoPopupCheckboxView(getContext(), dm.widthPixels,dm.heightPixels,sortLevels);
        dengji_MiddlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                yhdj_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
            }
        });
        dengji_MiddlePopup.setClickListener(new AutoPopupCheckboxView.OnpopupWindowClick() {
            @Override
            public void click(int position) {
                // Closes first, then reports type 4 with the chosen position.
                dengji_MiddlePopup.dismiss();
                if(onsortClickLister!=null)
                    onsortClickLister.onclick(4,position);
            }
        });

    }
    @OnClick({R.id.search_result_ddsl_layout,R.id.search_result_yhdj_layout,R.id.search_result_zh_layout,R.id.search_result_zongzhuan_layout})
    public void onSortClick(View view){
        // Types 2 and 3 toggle and report at once. Types 1 and 4 only open a popup and report
        // later from its click callback.
        switch (view.getId()){
            case R.id.search_result_ddsl_layout:
                // The tag holds the direction. While it is anything but "1" (including no tag), a
                // tap sets "1", lights the down arrow and sends (3,3). The next tap sets "0",
                // lights the up arrow and sends (3,4), alternating from then on.
                if("1".equals(search_result_ddsl_layout.getTag())){
                    search_result_ddsl_layout.setTag("0");
                    xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
                    xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                    if(onsortClickLister!=null)
                        onsortClickLister.onclick(3,4
                        );
                } else{
                    search_result_ddsl_layout.setTag("1");
                    xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                    xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                    if(onsortClickLister!=null)
                        onsortClickLister.onclick(3,3);
                }
                // Picking this option grays the other toggle option's arrows and moves the red
                // label color here. The other option's tag is left untouched, so going back to it
                // continues its own alternation.
                yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                search_result_yjbl_txt.setTextColor(ColorUtil.formtColor("#FF666666"));
                search_result_ddsl_txt.setTextColor(ColorUtil.formtColor("#D92121"));
            break;
            case R.id.search_result_yhdj_layout:
               // Opens only if setSortLevels has built the popup, it is not already open and its
               // isSwitch() is true; otherwise the tap has no effect.
               if(dengji_MiddlePopup!=null &&!dengji_MiddlePopup.isShowing()){
                   if(dengji_MiddlePopup.isSwitch()) {
                       search_result_yhdj_txt.setTextColor(ColorUtil.formtColor("#D92121"));
                       yhdj_1.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                       dengji_MiddlePopup.show(sort_layout);
                   }
               }

            break;
            case R.id.search_result_zongzhuan_layout:
                // Same tag toggle as the order option, with type 2: a tap while the tag is not "1"
                // sends (2,1) with the down arrow lit, and the following tap sends (2,2) with the
                // up arrow lit.
                if("1".equals(search_result_zongzhuan_layout.getTag())){
                    search_result_zongzhuan_layout.setTag("0");
                    yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
                    yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                    if(onsortClickLister!=null)
                        onsortClickLister.onclick(2,2
                    );
                } else{
                    yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                    yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                    search_result_zongzhuan_layout.setTag("1");
                    if(onsortClickLister!=null)
                        onsortClickLister.onclick(2,1
                    );
                }


                search_result_yjbl_txt.setTextColor(ColorUtil.formtColor("#D92121"));
                search_result_ddsl_txt.setTextColor(ColorUtil.formtColor("#FF666666"));
                xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                break;
            case R.id.search_result_zh_layout:
                // Same guard as the level option, applied to the popup built by setSortAll.
                if(zonghe_MiddlePopup!=null &&!zonghe_MiddlePopup.isShowing()){
                    if(zonghe_MiddlePopup.isSwitch()) {
                        search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                        zonghe_MiddlePopup.show(sort_layout);
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * Values this class sends per type: 1 and 4 carry a popup row position, 2 carries 1 or 2, and
     * 3 carries 3 or 4.
     */
    public interface  OnsortClickLister{
        //type 1表示综合排序，2表示佣金比例排序，3表示销量排序，4表示用户等级；第二个参数为所选项或排序方向
        public void onclick(int type,int value);
    }

    /**
     * Replaces any earlier listener; passing null silences the events, but taps still change the
     * bar's icons.
     */
    public void setOnsortClickLister(OnsortClickLister onsortClickLister) {
        this.onsortClickLister = onsortClickLister;
    }
}
