/*
 * Opens the large-image viewer for one image of a progress entry. The URL is wrapped in a
 * one-element list and serialized to a JSON array string under KEY_LARGER_IMAGE_PATHS, so the
 * extra holds a value such as ["url"]. The adapter's context starts the activity.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskprogress;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.module.largerimage.LargerImageActivity;

class ImageClickListener implements View.OnClickListener {
    final TaskProgressChildAdapter adapter;
    final String imageUrl;

    ImageClickListener(TaskProgressChildAdapter adapter, String imageUrl) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.mContext, LargerImageActivity.class);
        List paths = new ArrayList();
        paths.add(this.imageUrl);
        intent.putExtra("KEY_LARGER_IMAGE_PATHS", JSON.toJSONString(paths));
        this.adapter.mContext.startActivity(intent);
    }
}
