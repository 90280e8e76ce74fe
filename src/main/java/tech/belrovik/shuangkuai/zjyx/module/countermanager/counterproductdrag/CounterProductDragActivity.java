/*
 * Hosts the product reorder screen. start passes the counter's favorite id and its products as
 * JSON, and initView places a CounterProductDragFragment in the frame and attaches a new presenter
 * to it.
 */
package tech.belrovik.shuangkuai.zjyx.module.countermanager.counterproductdrag;

import android.app.Activity;
import android.content.Intent;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class CounterProductDragActivity extends BaseActivity {

    /**
     * The resultCode argument is used as the request code, so the caller's onActivityResult
     * receives that value back.
     */
    public static void start(Activity activity, int resultCode, String favId, String json) {
        Intent intent = new Intent(activity, CounterProductDragActivity.class);
        intent.putExtra("favId", favId);
        intent.putExtra("json", json);
        activity.startActivityForResult(intent, resultCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_counter_product_drag;
    }

    @Override
    protected void initView() {
        toolBar.setTitle("柜台商品排序").show();
        String json = getIntent().getStringExtra("json");
        String favId = getIntent().getStringExtra("favId");
        // After recreation the fragment already in the frame is reused with its arguments, and
        // only a first launch builds one from the extras.
        CounterProductDragFragment fragment = (CounterProductDragFragment) findFragment(R.id.frame);
        if (null == fragment) {
            fragment = CounterProductDragFragment.newInstance(favId, json);
        }
        replaceFragment(R.id.frame, fragment);
        // The presenter is not kept across recreation. A new one is built each time and attaches
        // itself to the fragment through onResult.
        new CounterProductDragPresenterImpl(fragment);
    }
}
