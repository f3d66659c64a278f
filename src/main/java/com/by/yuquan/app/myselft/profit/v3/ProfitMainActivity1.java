package com.by.yuquan.app.myselft.profit.v3;

/**
 * The same profit screen; ButterKnife binds it through its own ProfitMainActivity1_ViewBinding.
 */
public class ProfitMainActivity1 extends ProfitMainActivity {
}
