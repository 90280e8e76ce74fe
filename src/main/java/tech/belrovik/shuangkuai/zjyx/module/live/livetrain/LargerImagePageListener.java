/*
 * Opens LargerImageActivity when a TopViewPager page is tapped, passing every image path and the
 * tapped index from the fragment's activity.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livetrain;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.module.largerimage.LargerImageActivity;
import tech.belrovik.shuangkuai.zjyx.view.TopViewPager;

class LargerImagePageListener implements TopViewPager.OnPageClickListener {
    final LiveTrainFragment fragment;
    final List paths;

    LargerImagePageListener(LiveTrainFragment fragment, List paths) {
        this.fragment = fragment;
        this.paths = paths;
    }

    @Override
    public void onPageClick(int position, View pager) {
        Intent intent = new Intent(fragment.activity, LargerImageActivity.class);
        // The paths travel as one JSON array string, for example two paths become ["a","b"]. The
        // position is sent as is, so it must index this same list, and tapping the third page
        // sends 2.
        intent.putExtra("KEY_LARGER_IMAGE_PATHS", JSON.toJSONString(paths));
        intent.putExtra("KEY_LARGER_IMAGE_INDEX", position);
        fragment.activity.startActivity(intent);
    }
}
