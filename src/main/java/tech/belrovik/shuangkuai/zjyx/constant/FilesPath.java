/*
 * Central store of storage paths, asset font and page paths, cache names, and download or QR-code
 * URLs. The directory constants are built once, at class initialization, from the storage root.
 * The two URL builders read the package name and the current user only when called.
 */
package tech.belrovik.shuangkuai.zjyx.constant;

import java.net.URLEncoder;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.model.UserModel;
import tech.belrovik.shuangkuai.zjyx.network.ServerRequest;
import tech.belrovik.shuangkuai.zjyx.util.FileUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class FilesPath {

    // 安装包下载地址
    public static final String RELEASE_APK_DOWNLOAD_URL = "https://downloads.example/app-zhejiang-release.apk";

    // 应用宝 url
    public static String getYingYongBaoUrl() {
        // The package name is filled into the pkgname query parameter of the store page URL.
        return String.format("http://a.app.qq.com/o/simple.jsp?pkgname=%s", UIHelper.getApplicationContext().getPackageName());
    }
    public static final String USER_MODEL_CACHE = "userModel";
    public static final String OKHTTP_CACHE = "sk_cache";
    /**
     * Every directory path hangs off this root; the constants ending in _DIR, apart from ROOT_DIR
     * itself, end with a slash, so callers can append file names directly.
     */
    public static final String ROOT_DIR = FileUtils.getSDPath() + "/zjyx";
    public static final String PHOTO_DIR = ROOT_DIR + "/photo/";
    public static final String USER_DIR = ROOT_DIR + "/user/";
    public static final String FILE_DIR = ROOT_DIR + "/file/";
    public static final String GLIDE_TEMP_DIR = ROOT_DIR + "/glide_image_cache/";
    public static final String APK_PATH = ROOT_DIR + "/app-zhejiang-release.apk";
    public static final String COUNTER_INCOME_PAYMENT_TTF = "fonts/counter_income_payment.ttf";
    public static final String ICONFONTS = "fonts/iconfonts.ttf";
    public static final String APP_NAME_FONTS = "fonts/belrovikFont2.ttf";
    public static final String MARKETING_HTML = "html/share_guide_page.html";


    public static String getMpQrcodeRootpath() {
        return getMpQrcodeRootpath(false);
    }
    public static String getMpQrcodeRootpath(boolean needUserId) {
        // Needs a loaded user model. The page path is URL-encoded into a single path value, so its
        // own cid and userId pairs stay inside it; with needUserId false, only cid is added.
        UserModel.UserBean userBean = SKApplication.getUserModel().getUser();
        return ServerRequest.getDomain() + "/api/1.0" + "/weixin/app/qrcode/create?appCode=" + KeyNames.APP_CODE + "&path="
                + URLEncoder.encode("home/mall/index?cid=" + userBean.getCompanyId() + (needUserId ? "&userId=" + userBean.getUserid() : ""));
    }
}
