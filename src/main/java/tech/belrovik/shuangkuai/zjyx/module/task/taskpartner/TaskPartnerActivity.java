/*
 * Hosts the partner-picking fragment, which is started either for one mission or for a batch of
 * missions. The start values are copied from the intent into the fragment's arguments. It creates
 * the presenter, which wires itself to the fragment, and it forwards activity results to the
 * fragment.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskpartner;

import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseActivity;

public class TaskPartnerActivity extends BaseActivity {

    private TaskPartnerFragment fragment;

    /**
     * Single-mission mode: only missionId is set, so the presenter takes its mission-id branch.
     */
    public static void startForMission(Fragment fragment, String missionId){
        Intent intent = new Intent(fragment.getActivity(), TaskPartnerActivity.class);
        intent.putExtra("missionId", missionId);
        fragment.startActivityForResult(intent, 22);
    }

    /**
     * Batch mode: missionId stays absent, so the presenter looks up partners by batchId and sends
     * missionIds when distributing.
     */
    public static void startForBatch(Fragment fragment, String batchId, ArrayList<String> missionIds){
        Intent intent = new Intent(fragment.getActivity(), TaskPartnerActivity.class);
        intent.putExtra("batchId", batchId);
        intent.putStringArrayListExtra("missionIds", missionIds);
        fragment.startActivityForResult(intent, 22);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.match_fragment;
    }

    @Override
    protected void initView() {
        toolBar.setTitle("兼职销售员").show();

        // On recreation the fragment already in flContainer is reused instead of a second one
        // being built. A new presenter is attached to it either way.
        fragment = (TaskPartnerFragment) findFragment(R.id.flContainer);
        if(fragment == null){
            fragment = TaskPartnerFragment.newInstance(getIntent().getStringExtra("missionId"), getIntent().getStringExtra("batchId"), getIntent().getStringArrayListExtra("missionIds"));
        }
        replaceFragment(R.id.flContainer, fragment);

        new TaskPartnerPresenterImpl(fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
