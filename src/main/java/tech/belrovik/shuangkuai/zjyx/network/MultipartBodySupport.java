/*
 * Builds multipart image upload bodies: either a single file form part, or a whole form that puts
 * an isEnc flag ahead of that same part.
 */
package tech.belrovik.shuangkuai.zjyx.network;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 描述：创建MultipartBody.
 */

public class MultipartBodySupport {
    /**
     * 创建图片
     *
     * @param file file
     * @return Part
     */
    public static MultipartBody.Part imagePart(File file) {
        return MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }

    public static RequestBody imageSpecial(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // A null filename makes this a plain text field, and it is encoded before the file part.
        builder.addFormDataPart("isEnc", null, RequestBody.create(MediaType.parse("text/*"), "1"));
        builder.addPart(imagePart(file));
        return builder.build();
    }
}
