/*
 * Caches the logged-in user in memory and mirrors it as JSON through SPUtils under
 * KeyNames.CACHE_USER. getUser and setUser are synchronized on the class and share the static user
 * field. The token helpers read through getUser, so they also trigger the lazy load.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import tech.belrovik.shuangkuai.zjyx.constant.KeyNames;
import tech.belrovik.shuangkuai.zjyx.model.UserModel;

/**
 * 当前登录用户：内存中保留一份，JSON 存于 SPUtils 的 sk_user
 */
public class UserUtils {

    private static UserModel user;

    /**
     * 当前用户；内存里没有时从存储中读出，未登录返回 null
     */
    public static synchronized UserModel getUser() {
        // A null field means either not yet loaded or logged out; each call made while the field
        // is null reads SPUtils again.
        if (user == null) {
            String json = (String) SPUtils.get(KeyNames.CACHE_USER, "");
            if (!TextUtils.isEmpty(json)) {
                user = JSON.parseObject(json, UserModel.class);
            }
        }
        return user;
    }

    /**
     * 保存用户并返回它；传 null 清除登录信息
     */
    public static synchronized UserModel setUser(UserModel userModel) {
        // The memory copy is set before storing, and the returned object is the same instance the
        // caller passed in.
        user = userModel;
        if (userModel == null) {
            SPUtils.remove(KeyNames.CACHE_USER);
        } else {
            SPUtils.save(KeyNames.CACHE_USER, JSON.toJSONString(userModel));
        }
        return user;
    }

    /**
     * 当前用户的鉴权/刷新信息
     */
    public static UserModel.TokenInfoBean getTokenInfo() {
        UserModel userModel = getUser();
        return userModel == null ? null : userModel.getTokenInfo();
    }

    /**
     * 当前的 accessToken，未登录返回 null
     */
    public static String getToken() {
        UserModel.TokenInfoBean tokenInfo = getTokenInfo();
        return tokenInfo == null ? null : tokenInfo.getAccessToken();
    }
}
