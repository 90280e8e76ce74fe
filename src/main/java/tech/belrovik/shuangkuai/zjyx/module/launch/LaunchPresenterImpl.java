/*
 * Decides where the app goes after the splash. next records the start time and sends a new app
 * version to the new-version screen. Otherwise checkLogin inspects the stored user and token, then
 * either refreshes the token, fetches the profile through onStart, or goes to login. Every
 * navigation goes through one splash timer that waits until 2.5 seconds have passed since next,
 * and onStop disposes that timer.
 */
package tech.belrovik.shuangkuai.zjyx.module.launch;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.accesstoken.AccessToken;
import tech.belrovik.shuangkuai.zjyx.api.accesstoken.AccessTokenParams;
import tech.belrovik.shuangkuai.zjyx.api.profile.Profile;
import tech.belrovik.shuangkuai.zjyx.api.profile.ProfileParams;
import tech.belrovik.shuangkuai.zjyx.model.UserModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;

public class LaunchPresenterImpl implements LaunchPresenter {

    /**
     * Package-visible so the consumers and subscribers in this package can navigate through it.
     */
    LaunchView view;

    private String userId;
    private String accessToken;

    /**
     * Set by next; navigateAfterSplash measures the remaining splash time from it.
     */
    private long startTime;

    private Disposable splashTimer;

    public LaunchPresenterImpl(LaunchView view) {
        this.view = view;
        view.onResult(this);
    }

    /**
     * 是否新版本
     *
     * @return
     */
    private boolean isNewVersion() {
        boolean isNewVersion = false;

        // The stored version defaults to 0, so with no saved value any positive version code
        // counts as new. If reading the version throws, the app also counts as new.
        int lastOpenVersion = (Integer) SPUtils.get("last_open_version", 0);

        try {
            if (lastOpenVersion < AppUtils.getAppVersionCode()) {
                isNewVersion = true;
            }

        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
            isNewVersion = true;
        }

        return isNewVersion;
    }

    /**
     * 检查登陆
     */
    public void checkLogin() {

        UserModel userModel = SKApplication.getUserModel();

        if (userModel != null && userModel.getUser() != null) {

            userId = userModel.getUser().getUserid();

            UserModel.TokenInfoBean tokenInfo = userModel.getTokenInfo();

            long expireAt = tokenInfo.getExpireAt();

            String expireAtString = String.valueOf(expireAt);

            // A value with fewer than 11 digits is read as seconds and scaled to milliseconds, so
            // a 10-digit seconds value becomes a 13-digit one, while a 13-digit millisecond value
            // is kept as it is.
            if (expireAtString.length() < 11) {
                expireAt *= 1000;
            }

            // 如果没过期
            if (expireAt > System.currentTimeMillis() + (1000 * 60 * 3)) {
                // Reached only with more than three minutes of validity left. Otherwise, a refresh
                // within the last six days (518,400,000 ms, which fits in an int) triggers
                // refreshToken, whose subscriber reruns this check.
                accessToken = tokenInfo.getAccessToken();
            } else if (tokenInfo.getRefreshAt() + (1000 * 60 * 60 * 24 * 6) > System.currentTimeMillis()) {
                refreshToken();
                return;
            }

            // Once the refresh window has passed, accessToken is not assigned, so a first check
            // ends at login. With both values set, onStart fetches the profile.
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(accessToken)) {
                goLogin();
            } else {
                onStart();
            }

        } else {
            goLogin();
        }
    }

    /**
     * 刷新TOKEN
     */
    public void refreshToken() {
        // Sends the stored refresh token; TokenRefreshSubscriber is built with isSpecial true and
        // handles the reply.
        RxManager.getInstance().subscribe(view, NetManager.create(AccessToken.class).refresh(
                new AccessTokenParams(SKApplication.getTokenInfo().getRefreshToken())),
                new TokenRefreshSubscriber(this, false, true)
        );
    }

    /**
     * 去登录
     */
    public void goLogin() {
        navigateAfterSplash(new GoLoginConsumer(this));
    }

    /**
     * 去首页
     */
    public void goMain() {
        navigateAfterSplash(new GoMainConsumer(this));
    }

    /**
     * 显示新版本
     */
    public void goNewVersion() {
        navigateAfterSplash(new GoNewVersionConsumer(this));
    }

    @Override
    public void next() {
        startTime = System.currentTimeMillis();
        if (isNewVersion()) {
            goNewVersion();
        } else {
            checkLogin();
        }
    }

    private void navigateAfterSplash(io.reactivex.functions.Consumer co) {
        // Waits out the rest of 2500 ms from next: after 800 ms have elapsed the timer runs for
        // 1700 ms, and after 3000 ms the negative delay becomes 0, so it fires at once.
        long times = 2500L - (System.currentTimeMillis() - startTime);
        // Only the latest timer is kept, and onStop disposes it.
        splashTimer = Observable.timer(times > 0 ? times : 0, TimeUnit.MILLISECONDS)
                .compose(RxUtils.schedulerTransformer())
                .subscribe(co);
    }

    @Override
    public void onStart() {
        // Fetches the profile for userId without a loading indicator; ProfileSubscriber then
        // chooses between main and login.
        RxManager.getInstance().subscribe(view, NetManager.create(Profile.class)
                        .getProfile(new ProfileParams.Profile(userId)),
                new ProfileSubscriber(this, false, false)
        );
    }

    @Override
    public void onStop() {
        // A null or already disposed timer is left alone, so repeated calls do nothing further.
        if (splashTimer != null && !splashTimer.isDisposed()) {
            splashTimer.dispose();
        }
    }
}
