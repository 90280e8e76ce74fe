/*
 * Builds the web page addresses that the app opens for the signed-in salesperson. init picks a
 * base site and stores it in URL_Site, and every page builder starts from it, so init must run
 * before any getter. The site is a value stored under a runtime preference key, or a built-in test
 * or public default when nothing is stored. User and company ids come from getUser, which falls
 * back to an empty user bean. Most builders go through getFormatUrl, which adds the appCode
 * parameter; the mini-program code links and the order upload portal use other hosts.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.text.TextUtils;

import java.net.URLEncoder;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.model.UserModel;
import tech.belrovik.shuangkuai.zjyx.network.ServerRequest;

/**
 * WEB地址管理
 */
public class HtmlUrlUtils {

    /**
     * Set only by init; before that it is null, and string concatenation would start every URL
     * with "null".
     */
    private static String URL_Site;
    private static final String TEST_URL = "https://tm.shop.example/";
    private static final String PUBLIC_URL = "https://m.shop.example/";

    /**
     * 初始化页面链接
     */
    public static void init(boolean isTest) {
        if (isTest) {
            // Both branches read the same preference key and differ only in the default, so a
            // stored value overrides either mode. A stored empty string falls back to the built-in
            // default.
            String tempUrl = (String) SPUtils.get("RUNTIME_TEST_HTML", TEST_URL);
            if (TextUtils.isEmpty(tempUrl)) {
                URL_Site = TEST_URL;
            } else {
                URL_Site = tempUrl;
            }
        } else {
            String tempUrl = (String) SPUtils.get("RUNTIME_TEST_HTML", PUBLIC_URL);
            if (TextUtils.isEmpty(tempUrl)) {
                URL_Site = PUBLIC_URL;
            } else {
                URL_Site = tempUrl;
            }
        }
        // Lets builders append relative paths directly: a stored site without a trailing slash
        // gains one here.
        if (!URL_Site.endsWith("/")) {
            URL_Site = URL_Site + "/";
        }
    }

    /**
     * Never returns null: with no user model or no user it returns a new UserBean, so the id
     * getters yield that bean's defaults. SKApplication is read again on each call, so a URL
     * always reflects the current login.
     */
    private static UserModel.UserBean getUser() {
        UserModel.UserBean userBean = null;
        if (SKApplication.getUserModel() != null) {
            userBean = SKApplication.getUserModel().getUser();
        }
        if (userBean == null) userBean = new UserModel.UserBean();
        return userBean;
    }

    private static String getUserId() {
        return getUser().getUserid();
    }

    private static String getCompanyId() {
        return getUser().getCompanyId();
    }

    /**
     * Formats the path and then appends "&appCode=zjyx", which assumes the formatted path already
     * has a '?' query; each caller's format includes one.
     */
    private static String getFormatUrl(String format, Object... args) {
        return URL_Site + String.format(format, args) + "&appCode=zjyx";
    }

    /**
     * Same as getFormatUrl but without the appCode suffix.
     */
    private static String getNoFormatUrl(String format, Object... args) {
        return URL_Site + String.format(format, args);
    }

    /**
     * Plain concatenation with no format step, so a '%' in subUrl is kept literally.
     */
    private static String getUrl(String subUrl) {
        return URL_Site + subUrl;
    }

    /**
     * 获取网页根地址
     */
    public static String getURL_Site() {
        return URL_Site;
    }

    /**
     * 客播
     */
    public static String getURL_HD_Business_Collection() {
        // Example: company C1 and user U1 give the site followed by
        // "business/index.html?companyId=C1&salesId=U1&appCode=zjyx".
        return getFormatUrl("business/index.html?companyId=%s&salesId=%s", getCompanyId(), getUserId());
    }

    /**
     * 合作伙伴
     */
    public static String getURL_InvitePartners() {
        return getFormatUrl("partner/invite.html?salesId=%s&companyId=%s", getUserId(), getCompanyId());
    }

    /**
     * 合作伙伴小程序
     */
    public static String getURL_InvitePartners_MP() {
        // Built on the API domain from ServerRequest, not URL_Site. Only the mini-program path and
        // its query are URL-encoded, so their '?' and '&' stay inside the single path parameter.
        return ServerRequest.getDomain() + "/api/1.0/weixin/app/wxacode/create?appId=WECHAT_APP_ID_PLACEHOLDER&path=" +
                URLEncoder.encode("pages/invitation/index?salesId=" + getUserId() + "&companyId=" + getCompanyId());
    }

    /**
     * 客播小程序
     */
    public static String getURL_Business_Collection_MP() {
        return ServerRequest.getDomain() + "/api/1.0/weixin/app/wxacode/create?appId=WECHAT_APP_ID_PLACEHOLDER&path=" +
                URLEncoder.encode("pages/business/index?salesId=" + getUserId() + "&companyId=" + getCompanyId());
    }

    /**
     * 授权
     */
    public static String getURL_HD_Authorize() {
        return getFormatUrl("user/alipay.html?salesId=%s", getUserId());
    }

    /**
     * 直播
     */
    public static String getURL_HD_Video(String videoUrl) {
        // Extracts the src attribute from an HTML snippet. Single quotes become double quotes
        // first so both quoting styles parse, and +5 skips the five characters of src=". Example:
        // src='v.m3u8' becomes src="v.m3u8", and the text between the opening and closing quote,
        // v.m3u8, is encoded into the player URL. The snippet must contain a quoted src value; if
        // there is no closing quote, indexOf returns -1 and substring throws.
        String url = videoUrl.replaceAll("'", "\"");
        int startIndex = url.indexOf("src=") + 5;
        int endIndex = url.indexOf("\"", startIndex);
        url = url.substring(startIndex, endIndex);
        return URL_Site + "live/player.html?source=" + URLEncoder.encode(url);
    }

    /**
     * 直播
     */
    public static String getURL_HD_Video_SRC(String videoUrl) {
        // Same extraction as getURL_HD_Video, but returns the bare source without the player page.
        String url = videoUrl.replaceAll("'", "\"");
        int startIndex = url.indexOf("src=") + 5;
        int endIndex = url.indexOf("\"", startIndex);
        url = url.substring(startIndex, endIndex);
        return url;
    }

    /**
     * 商品详情页
     */
    public static String getURL_Product_Detail(String productId, String companyId, String productType, boolean isInsuranceCompany) {
        String url;
        // An empty type uses the generic store page. There, classModel carries the value as text
        // and mallFlag=corpor is added only for insurance companies.
        if (TextUtils.isEmpty(productType)) {
            url = getUrl("store_app/SimpleProductDetail.html?pid=" + productId + "&user=" + getUserId() +
                    "&classModel=" + productType + (isInsuranceCompany ? "&mallFlag=corpor" : ""));
        } else {
            // Each listed type has its own page under zjyx/product named after the type; both case
            // groups build the same URL. Example: "dianxin" with company C1, user U1, product P1
            // and an insurance company gives
            // "zjyx/product/dianxin.html?companyId=C1&salesId=U1&pid=P1&source=1&appCode=zjyx".
            // Any other type falls back to the generic store page.
            switch (productType) {
                case "dianxin":
                case "dianxinMix":
                case "dianxinPick":
                case "dianxinBuyPass":
                case "Daoshiwenwen":
                    url = getFormatUrl("zjyx/product/" + productType + ".html?companyId=%s&salesId=%s&pid=%s&source=%s",
                            companyId, getUserId(), productId, isInsuranceCompany ? "1" : "");
                    break;
                // The string "default" here is a product type value and is distinct from the
                // switch's default branch below.
                case "default":
                case "dianxinSelf":
                case "newDianxinBuyPass":
                    url = getFormatUrl("zjyx/product/" + productType + ".html?companyId=%s&salesId=%s&pid=%s&source=%s",
                            companyId, getUserId(), productId, isInsuranceCompany ? "1" : "");
                    break;
                default:
                    url = getUrl("store_app/SimpleProductDetail.html?pid=" + productId + "&user=" + getUserId() +
                            "&classModel=" + productType + (isInsuranceCompany ? "&mallFlag=corpor" : ""));
            }
        }
        return url;
    }

    /**
     * 合作厂家
     */
    public static String getURL_Cooperation_Product(String userId, String companyId, String salesCode) {
        // The literal "zjyx" fills the first %s as the path segment.
        return getFormatUrl("%s/cooperationProduct/list.html?salesId=%s&companyId=%s&salesCode=%s&mobile=1", "zjyx", userId, companyId, salesCode);
    }

    /**
     * 拼团
     */
    public static String getURL_GroupBuy() {
        // The current time in the query makes every generated URL distinct.
        return getFormatUrl("%s/groupBuy.html?salesId=%s&companyId=%s&timestamp=%s&mobile=1", "zjyx", getUserId(), getCompanyId(), System.currentTimeMillis());
    }

    public static String getURL_GroupBuy_Invitation(String page, String gid, String companyId, String salesId, String teamId) {
        return getNoFormatUrl("%s/group_buy/%s.html?gid=%s&companyId=%s&salesId=%s&teamId=%s", "zjyx", page, gid, companyId, salesId, teamId);
    }

    /**
     * 多渠道
     */
    public static String getURL_Multi_Channel() {
        // The explicit %1$s to %3$s indexes bind the session token, user id and company id in that
        // order. The token travels in the query string.
        return getFormatUrl("zjyx/multiChannel/index.html?headerToken=%1$s&salesId=%2$s&companyId=%3$s&mobile=1",
                SKApplication.getToken(), getUserId(), getCompanyId());
    }

    public static String getURL_GroupBuy_Order_Upload() {
        // Picks the portal host from RuntimeEnvironmentUtils, independently of URL_Site. It reads
        // the user directly, without the getUser fallback, so a user model must be present or the
        // phone lookup throws a NullPointerException.
        if (RuntimeEnvironmentUtils.isIsTest()) {
            return String.format("https://portal-dev.shop.example/login.html?phone=%1$s&appCode=%2$s&timestamp=%3$s",
                    SKApplication.getUserModel().getUser().getPhone(), "zjyx", System.currentTimeMillis());
        } else {
            return String.format("https://portal.shop.example/login.html?phone=%1$s&appCode=%2$s&timestamp=%3$s",
                    SKApplication.getUserModel().getUser().getPhone(), "zjyx", System.currentTimeMillis());
        }

    }

    /**
     * 产品预览
     */
    public static String getURL_Personal_Card_Multi(boolean isToken, String products) {
        String url;
        // The two branches differ only in whether mobile=1 is added. products is inserted as
        // given, without encoding.
        if (isToken) {
            url = getFormatUrl("%s/oneEach/home.html?companyId=%s&salesId=%s&products=%s", "zjyx", getCompanyId(), getUserId(), products);
        } else {
            url = getFormatUrl("%s/oneEach/home.html?companyId=%s&salesId=%s&products=%s&mobile=1", "zjyx", getCompanyId(), getUserId(), products);
        }
        return url;
    }

    /**
     * 默认主图和默认文案
     */
    public static String getURL_Personal_Card_Default(boolean isToken) {
        String url;
        if (isToken) {
            url = getFormatUrl("%s/oneEach/home.html?companyId=%s&salesId=%s", "zjyx", getCompanyId(), getUserId());
        } else {
            url = getFormatUrl("%s/oneEach/home.html?companyId=%s&salesId=%s&mobile=1", "zjyx", getCompanyId(), getUserId());
        }
        return url;
    }

    /**
     * 客服
     */
    public static String getURL_SK_CustomerServices() {
        // Name and portrait are substituted without URL encoding.
        return getFormatUrl("user/customer/services.html?salesId=%s&salesName=%s&salesPortrait=%s&companyId=%s",
                getUserId(), getUser().getName(), getUser().getPortrait(), getCompanyId());
    }

    /**
     * 虚拟网点
     */
    public static String getURL_Virtual_Network() {
        // The mini-program path is URL-encoded before substitution, so the appCode suffix from
        // getFormatUrl lands outside the encoded path. This link uses URL_Site, not the API
        // domain.
        return getFormatUrl("api/1.0/weixin/app/wxacode/create?appId=WECHAT_FORM_APP_ID_PLACEHOLDER&path=%s",
                URLEncoder.encode(String.format("/modules/form/index?salesId=%s&companyId=%s", getUserId(), getCompanyId())), "utf-8");
    }

    /**
     * 跨境商城
     */
    public static String getURL_CLOUD_SK_Mall() {
        return getFormatUrl("mall/transboundary.html?companyId=%s&salesId=%s",
                getCompanyId(), getUserId());
    }

    /**
     * 优惠券详情
     */
    public static String getURL_SK_CouponDetail(String couponId) {
        return getFormatUrl("coupon/detail.html?couponId=%s&companyId=%s&salesId=%s", couponId, getCompanyId(), getUserId());
    }

    /**
     * 商城
     */
    public static String getURL_SK_Mall() {
        return getFormatUrl("mall/index.html?companyId=%s&salesId=%s", getCompanyId(), getUserId());
    }

    /**
     * 直播间
     */
    public static String getURL_SK_Live_Room(int direction, String url) {
        return getNoFormatUrl("live/room.html?roomId=%s&salesId=%s", direction, url);
    }

    /**
     * 订单详情
     */
    public static String getURL_SK_Order(String sn) {
        return getFormatUrl("order/detail.html?orderId=%s&companyId=%s&salesId=%s", sn, getCompanyId(), getUserId());
    }

    public static String getURL_Storage_Share(String CounterId) {
        return getFormatUrl("counter/detail.html?counterId=%s&companyId=%s&salesId=%s&salesCode=%s", CounterId, getCompanyId(), getUserId(), getUser().getCode());
    }

    public static String getURL_MicroStore() {
        return getFormatUrl("%s/microStore.html?salesId=%s&headerToken=%s", "zjyx", getUserId(), SKApplication.getToken());
    }

    public static String getURL_Online_Store() {
        return getFormatUrl("%s/onlineStore/index.html?headerToken=%s&companyId=%s&salesId=%s&mobile=1", "zjyx", SKApplication.getToken(), getCompanyId(), getUserId());
    }

    /**
     * 小白
     */
    public static String getURL_Xiao_Bai() {
        return getFormatUrl("zjyx/xiaobai.html?salesId=%1$s&companyId=%2$s&salesPhone=%3$s&mobile=1",
                getUserId(), getCompanyId(), getUser().getPhone());
    }

    /**
     * 实人认证
     */
    public static String getURL_HD_Verify_Face() {
        return getFormatUrl("verifyFace/infoInput.html?salesId=%s&verifyMode=phoneCard", getUserId());
    }


    /**
     * 实人认证
     */
    public static String getURL_HD_Authentication() {
        // Ends with an empty vfParams=, so any text appended to the result becomes that
        // parameter's value.
        return URL_Site + "verifyFace/phoneCard.html?companyId=" + getCompanyId() + "&salesId=" + getUserId() + "&appCode=zjyx&vfParams=";
    }


    /**
     * 小程序二维码
     */
    public static String getURL_MP(String counterId) {
        // Like getURL_Virtual_Network, the counter path is encoded first and appCode is appended
        // outside it.
        return getFormatUrl("api/1.0/weixin/app/qrcode/create?path=%s", URLEncoder.encode(String.format("/modules/counter/index?counterId=%s&salesId=%s", counterId, getUserId())), "utf-8");
    }

    public static String getURL_Stock_Business() {
        return getFormatUrl("zjyx/stockBusiness/list.html?salesId=%1$s&companyId=%2$s&salesPhone=%3$s&salesCode=%4$s&mobile=1",
                getUserId(), getCompanyId(), getUser().getPhone(), getUser().getCode());
    }

    public static String getURL_Promotion_EventsInvitation_Detail(String id) {
        return getFormatUrl("event/detail.html?eventId=%s&companyId=%s&salesId=%s", id, getCompanyId(), getUserId());
    }

    public static String getURL_Promotion_Poster_Detail() {
        // Ends with "n=", so the caller's appended text becomes the value of n.
        return getUrl("/spread_poster_detail.html?n=");
    }

    public static String getURL_SK_AwardDetail(String productId, String companyId) {
        // The ids are concatenated into the format string itself rather than passed as arguments,
        // so a '%' in them would be read by String.format as a specifier.
        return getFormatUrl("store_app/redEnvelopes.html?comId=" + companyId + "&user=" + getUserId() + "&pid=" + productId);
    }

    public static String getURL_User_Data(int mode) {
        // api carries the encoded ServerRequest domain. employee is empty when the user
        // isLevelSecond and 1 otherwise.
        return getUrl("/app/user_data_page.html?user=" + getUserId() + "&api=" + UrlUtils.encode(ServerRequest.getDomain()) + "&mode=" + mode + "&employee=" + (getUser().isLevelSecond() ? "" : 1));
    }

    public static String getURL_Registration(String referPhoneNumber) {
        return getUrl("/app/registration_page.html?user=" + getUserId() + "&api=" + UrlUtils.encode(ServerRequest.getDomain()) + "&sn=" + referPhoneNumber);
    }

    public static String getURL_Promotion_Data() {
        return getUrl("/app/user_promotion_data_page.html?user=" + getUserId() + "&api=" + UrlUtils.encode(ServerRequest.getDomain()));
    }

    public static String getURL_Promotion_News_Detail(String newsId) {
        String userId = getUserId();
        // The same user id fills both salenumber and uid.
        return getUrl("/spread_news_detail.html?namid=" + newsId + "&salenumber=" + userId + "&uid=" + userId + "&salecompany=" + getCompanyId());
    }

    public static String getURL_Promotion_Seckill_Product_Detail(String productSn, String companyId, String classMode) {
        // classMode chooses the page file. For example, "dianxin" gives
        // "seckill/detail/dianxin.html?seckillPid=...".
        return getFormatUrl("seckill/detail/" + classMode + ".html?seckillPid=%s&companyId=%s&salesId=%s", productSn, companyId, getUserId());
    }

    public static String getURL_Promotion_GroupBuying_Detail_For_ClassMode(String sn, String companyId, String classMode) {
        return getFormatUrl("groupbuy/detail/" + classMode + ".html?groupbuyPid=%s&companyId=%s&salesId=%s", sn, companyId, getUserId());
    }

    public static String getURL_Promotion_GroupBuying_Product_List(String key) {
        return getFormatUrl("groupbuy/list.html?groupbuyId=%s&companyId=%s&salesId=%s", key, getCompanyId(), getUserId());
    }

    public static String getURL_Promotion_Seckill_Product_List(String key) {
        return getFormatUrl("seckill/list.html?seckillId=%s&companyId=%s&salesId=%s", key, getCompanyId(), getUserId());
    }
}
