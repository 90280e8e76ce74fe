/*
 * Lists one row per template image. Each row shows the sample image, either the photo uploaded for
 * that slot or a placeholder text, and a tap target that starts a capture for that slot. Uploaded
 * URLs sit in a map keyed by slot position: setImagePath fills it and getImagePaths reads it back
 * in slot order.
 */
package tech.belrovik.shuangkuai.zjyx.module.live.liveguideupload;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;

public class LiveGuideUploadAdapter extends CommonAdapter<String> {

    //记录每个槽位的图片
    private HashMap<Integer, String> imagePaths = new HashMap<>();

    public void setOnUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    public interface UploadListener {
        void onUpload(View v, int pos);
    }

    /**
     * Set by the fragment; UploadClickListener reads it directly and does nothing while it is
     * null.
     */
    protected UploadListener uploadListener;

    //修改图片
    public void setImagePath(int index, String imagePath) {
        imagePaths.put(index, imagePath);
        // Rebinds all rows so the newly stored slot picture is shown.
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_live_guide_photo;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item, int pos) {
        holder.loadImage(R.id.img_guide_photo, item);

        ((ImageView) holder.getView(R.id.img_guide_photo)).setOnClickListener(new ImageClickListener(this, holder));

        ImageView img_guide_upload = holder.getView(R.id.img_guide_upload);
        // A slot with no map entry shows the placeholder text; once it is filled, the uploaded
        // image replaces the text.
        if (imagePaths.get(pos) == null) {
            img_guide_upload.setVisibility(View.GONE);
            holder.getView(R.id.tv_guide_upload).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_guide_upload).setVisibility(View.GONE);
            img_guide_upload.setVisibility(View.VISIBLE);
            ImageLoader.loadNoFormat(mContext, imagePaths.get(pos), img_guide_upload);
        }

        // The capture trigger is the video_guide_upload view, not the sample image; it reports the
        // holder's position to the upload listener.
        holder.getView(R.id.video_guide_upload).setOnClickListener(new UploadClickListener(this, holder));
    }

    //按槽位顺序返回已上传的图片
    public List<String> getImagePaths() {
        List<String> list = new ArrayList<>();
        // Reads keys 0 through size()-1 in order; for example, with slots 0 and 1 filled, the
        // result is [url0, url1].
        for (int i = 0; i < imagePaths.size(); i++) {
            list.add(imagePaths.get(i));
        }
        return list;
    }
}
