// Stand-in for ShareSDK (MobTech), which no public registry serves. A plain sharing service with no
// network and no other app: share() reports the share as done to the PlatformActionListener, and
// authorize()/showUser() sign in a fixed stand-in account and answer onComplete with it. Every
// answer comes on the calling thread.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * 分享平台：分享、授权登录和账号数据。
 */
public abstract class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    /** Action codes handed to the listener. */
    static final int ACTION_AUTHORIZING = 1;
    static final int ACTION_USER_INFOR = 8;
    static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener platformActionListener;
    private boolean authValid;
    private boolean ssoDisabled;
    /** Set while the answer of authorize() already carried the account, see showUser. */
    private boolean signInAnswered;

    protected Platform(String name) {
        this.name = name;
    }

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    /** true asks to sign in through a web page rather than the platform's app; the stand-in signs in the same way for both. */
    public void SSOSetting(boolean disable) {
        this.ssoDisabled = disable;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return authValid;
    }

    /** Signs out: the account data is dropped. No answer is sent. */
    public void removeAccount(boolean removeCookie) {
        authValid = false;
        signInAnswered = false;
        db.clear();
    }

    /** Signs in and answers onComplete with the account's data. */
    public void authorize() {
        signIn();
        signInAnswered = true;
        answer(ACTION_AUTHORIZING);
    }

    /**
     * Answers onComplete with a user's data; null asks for the signed-in user, signing in first if
     * needed. Since authorize() already answered with that same data, a showUser(null) right after
     * it (as ShareUtil does) belongs to that sign-in and is not answered a second time.
     */
    public void showUser(String account) {
        if (account == null && signInAnswered) {
            signInAnswered = false;
            return;
        }
        if (!authValid)
            signIn();
        answer(ACTION_USER_INFOR);
    }

    /** Reports the share as done. */
    public void share(ShareParams params) {
        if (platformActionListener != null)
            platformActionListener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
    }

    private void signIn() {
        if (authValid)
            return;
        db.put("token", "standin-token-" + name);
        db.put("openid", "standin-openid-" + name);
        db.put("nickname", name + "用户");
        db.put("icon", "");
        authValid = true;
    }

    private void answer(int action) {
        if (platformActionListener == null)
            return;
        HashMap<String, Object> res = new HashMap<>();
        res.put("openid", "standin-openid-" + name);
        res.put("nickname", db.getUserName());
        res.put("icon", db.getUserIcon());
        platformActionListener.onComplete(this, action, res);
    }

    /**
     * 分享参数
     */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String imageUrl;
        private String imagePath;
        private String url;
        private String titleUrl;
        private String siteUrl;

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public String getSiteUrl() {
            return siteUrl;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }
    }
}
