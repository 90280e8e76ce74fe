/*
 * Request codes for activity results, with distinct values so one result handler can tell photo
 * capture, album pick, crop and three address requests apart.
 */
package tech.belrovik.shuangkuai.zjyx.constant;

public class MyConstants {

    //拍照
    public static final int REQUEST_CODE_TAKE_PHOTO = 1000;
    //相册
    public static final int REQUEST_CODE_ALBUM = 1001;
    //裁剪
    public static final int REQUEST_CODE_CROP = 1002;

    public static final int REQUEST_CODE_ADDRESS_1 = 1003;
    public static final int REQUEST_CODE_ADDRESS_2 = 1004;
    public static final int REQUEST_CODE_ADDRESS_3 = 1005;

}
