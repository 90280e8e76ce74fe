/*
 * Hosts the product list for one class. start puts the title and class id into the intent;
 * initView reads them back, titles the toolbar, attaches the list fragment and binds a new
 * CloudMallDetailPagePresenter to it. A fragment already in the container is reused with its own
 * arguments, so the new class id only reaches a freshly created fragment.
 */
package tech.belrovik.shuangkuai.zjyx.module.cloudmalldetail;

import android.content.Context;
import android.content.Intent;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class CloudMallDetailActivity extends BaseActivity {
    public static void start(Context context, String title, String classId) {
        Intent i = new Intent(context, CloudMallDetailActivity.class);
        i.putExtra("name", title);
        i.putExtra("classId", classId);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_mall_detail;
    }

    @Override
    protected void initView() {
        final String page = getIntent().getStringExtra("name");
        final String classId = getIntent().getStringExtra("classId");
        toolBar.setTitle(page).show();
        CloudMallDetailFragment fragment = (CloudMallDetailFragment) findFragment(R.id.fl_cloud_mall_list);
        if (fragment == null) {
            fragment = CloudMallDetailFragment.newInstance(classId);
        }
        replaceFragment(R.id.fl_cloud_mall_list, fragment);
        new CloudMallDetailPagePresenter(fragment);

    }
}
