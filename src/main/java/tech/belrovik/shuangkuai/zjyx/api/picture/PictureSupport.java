/*
 * Builds a map of named request bodies for uploading one file: an isEnc part set to 1 plus the
 * file itself.
 */
package tech.belrovik.shuangkuai.zjyx.api.picture;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class PictureSupport {

    public static Map<String, RequestBody> create(File file) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("isEnc", RequestBody.create(null, "1"));
        // The key embeds quoted filename text after the part name file, so a.jpg gives file";
        // filename="a.jpg.
        map.put("file\"; filename=\"" + file.getName(),
                RequestBody.create(null, file));
        return map;
    }
}
