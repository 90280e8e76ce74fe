/*
 * Opens the all-categories screen. start puts a category JSON list into the json extra, and
 * initView builds the grid fragment from it and binds a presenter that only registers itself.
 */
package tech.belrovik.shuangkuai.zjyx.module.categoryall;

import android.content.Context;
import android.content.Intent;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class CategoryAllActivity extends BaseActivity {
    @Override
    protected void initView() {
        String json = getIntent().getStringExtra("json");
        toolBar.setTitle("全部分类").show();
        // An existing fragment in the container is reused as is, so it keeps its original
        // arguments even if the extra differs.
        CategoryAllFragment fragment = (CategoryAllFragment) findFragment(R.id.categoryFragment);
        if (fragment == null){
            fragment = CategoryAllFragment.newInstance(json);
        }
        replaceFragment(R.id.categoryFragment,fragment);
        new CategoryAllPresenterImpl(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_categoryall;
    }

    public static void start(Context context,String json){
        Intent it = new Intent(context,CategoryAllActivity.class);
        it.putExtra("json",json);
        context.startActivity(it);
    }

}
