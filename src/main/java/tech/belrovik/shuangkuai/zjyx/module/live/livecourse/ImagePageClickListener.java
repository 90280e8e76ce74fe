/*
 * Opens media for a tapped banner page. When the course has a video, page 0 plays it in
 * LiveVideoActivity and every other page opens LargerImageActivity; without a video, every page
 * opens the image viewer. The image list goes into the extras as JSON, along with a start index.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.livecourse;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.module.largerimage.LargerImageActivity;
import tech.belrovik.shuangkuai.zjyx.util.HtmlUrlUtils;
import tech.belrovik.shuangkuai.zjyx.view.TopViewPager;

class ImagePageClickListener implements TopViewPager.OnPageClickListener {
    final LiveCourseFragment fragment;
    /**
     * Paths shown in the banner pager; when the course has a video, entry 0 belongs to the video
     * page.
     */
    final LinkedList imagePaths;

    ImagePageClickListener(LiveCourseFragment fragment, LinkedList imagePaths) {
        this.fragment = fragment;
        this.imagePaths = imagePaths;
    }

    @Override
    public void onPageClick(int position, View v) {
        if ((position == 0)
                && !TextUtils.isEmpty(fragment.course
                .getVideoPath())) {
            LiveVideoActivity.start(fragment.activity, HtmlUrlUtils.getURL_HD_Video_SRC(fragment.course.getVideoPath()));
        } else {
            Intent intent = new Intent(fragment.activity, LargerImageActivity.class);
            if (!TextUtils.isEmpty(fragment.course.getVideoPath())) {
                // The first page is the video, so it is left out of the image list
                List srcs = new ArrayList<>();
                for (int i = 0; i < imagePaths.size(); i++) {
                    if (i != 0) {
                        srcs.add(imagePaths.get(i));
                    }
                }
                intent.putExtra("KEY_LARGER_IMAGE_PATHS", JSON.toJSONString(srcs));
                // Dropping index 0 shifts every image down by one, so the index is position - 1.
                // For example, tapping page 3 opens entry 2 of the shortened list, which is the
                // same picture.
                intent.putExtra("KEY_LARGER_IMAGE_INDEX", position - 1);
            } else {
                intent.putExtra("KEY_LARGER_IMAGE_PATHS", JSON.toJSONString(imagePaths));
                intent.putExtra("KEY_LARGER_IMAGE_INDEX", position);
            }
            fragment.activity.startActivity(intent);
        }
    }
}
