/*
 * Hosts SearchFragment. It reads an optional key extra and shows it as the toolbar title, or hides
 * the toolbar when the key is empty. It then attaches the fragment and creates the presenter that
 * registers itself with it. start passes no extra, so that path always hides the toolbar.
 */
package tech.belrovik.shuangkuai.zjyx.module.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class SearchActivity
        extends BaseActivity {
    public static void start(Context context) {
        Intent starter = new Intent(context, SearchActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        String key = getIntent().getStringExtra("key");
        if (TextUtils.isEmpty(key)) {
            toolBar.hide();
        }
        else {
            toolBar.setTitle(key).show();
        }


        // A restored fragment is reused. Otherwise a new one receives the key as its argument.
        SearchFragment fragment = (SearchFragment) findFragment(R.id.search_fragment);
        if (null == fragment) {
            fragment = SearchFragment.newInstance(key);
        }

        replaceFragment(R.id.search_fragment,
                        fragment);

        // The constructor calls fragment.onResult, which stores the presenter in the fragment.
        // initViews searches for the key only if the presenter is set by then.
        new SearchPresenterImpl(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }
}
