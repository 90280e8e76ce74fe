/*
 * Sets up a signature screen with a toolbar titled service agreement that has a clear menu text,
 * plus a save button. Both listeners receive this activity, so they can reach the drawing pad
 * through the package-visible signatureView field.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;
import tech.belrovik.shuangkuai.zjyx.view.AutographView;

public class AutoGraphActivity extends BaseActivity {
    /**
     * Filled in initView before the save listener is attached, so a save click never sees it
     * unset.
     */
    AutographView signatureView;

    @Override
    protected void initView() {

        toolBar.setTitle("服务协议").setMenuTextDefault("清除").setTitleClickListener(new AutoGraphMenuListener(this)).show();
        signatureView = getView(R.id.signature_view);
        getView(R.id.auto_graph_tv_save).setOnClickListener(new AutoGraphSaveListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auto_graph;
    }

}
