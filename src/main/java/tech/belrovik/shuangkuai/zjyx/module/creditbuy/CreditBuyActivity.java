/*
 * Opens the credit-buy screen: launch starts the activity from any Context, and initView titles
 * the toolbar, puts a CreditBuyFragment into fl_content and builds a CreditBuyPresenterImpl around
 * it so the fragment receives its presenter.
 */
package tech.belrovik.shuangkuai.zjyx.module.creditbuy;

import android.content.Context;
import android.content.Intent;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class CreditBuyActivity extends BaseActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, CreditBuyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_personal_folder_credit;
    }

    @Override
    protected void initView() {
        toolBar.setTitle("信用购").show();
        final int contentId = R.id.fl_content;
        // A fragment already in the container is kept instead of stacking a new one on top.
        CreditBuyFragment fragment = (CreditBuyFragment) findFragment(contentId);
        if (fragment == null) {
            fragment = CreditBuyFragment.newInstance();
        }
        replaceFragment(contentId, fragment);
        // The constructor calls onResult on the fragment, so this instance does not need to be
        // kept here.
        new CreditBuyPresenterImpl(fragment);
    }
}
