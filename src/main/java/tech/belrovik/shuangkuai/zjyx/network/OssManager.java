/*
 * Keeps one OSS client, authorized by short-lived STS credentials fetched from the Dev service.
 * getOss passes the client to the callback, first fetching a token if there is no client yet or
 * the current token is near expiry. The first token builds the client, and later tokens only swap
 * its credentials. The parsed expiry time is the state that isExpire reads.
 */
package tech.belrovik.shuangkuai.zjyx.network;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.dev.Dev;
import tech.belrovik.shuangkuai.zjyx.model.OssTokenModel;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;

public class OssManager {

    public static final String ENDPOINT = "https://oss-cn-shenzhen.aliyuncs.com";

    public static  final String BUCKETNAME = "repository1";

    public static final String URL = "https://" + BUCKETNAME + ".vendor.example/";



    public static final String OLD_URL = "http://repository1.oss-cn-shenzhen.aliyuncs.com/";


    private OSS oss;
    /**
     * Epoch milliseconds of the current token's expiry. It stays zero until a token is parsed, so
     * isExpire reports true until then.
     */
    private long expireTime = 0;

    private void init(String id, String key, String token){
        OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(id, key, token);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSSLog.enableLog();

        oss = new OSSClient(SKApplication.getContext(), ENDPOINT, provider, conf);
    }

    private OssManager() {
    }

    private static class SingletonHolder {
        private static final OssManager INSTANCE = new OssManager();
    }

    public static OssManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public interface TokenCallBack{
        void getOss(OSS oss);
    }

    /**
     * The first argument goes to bindLifecycle, which ties the token request to that object. The
     * callback runs on the cached client at once, or after a fetched token is applied. If the
     * fetch fails, onError only prints, and the callback is not called.
     */
    public void getOss(Object o, final TokenCallBack callBack){
        if(oss == null || isExpire()){
            NetManager.create(Dev.class).getOssToken().compose(RxUtils.<OssTokenModel>schedulerTransformer())
            .compose(RxUtils.<OssTokenModel>bindLifecycle(o)).subscribe(new Observer<OssTokenModel>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(OssTokenModel model) {
                    OssTokenModel.ResultBean result = model.getResult();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
                    // The expiration text ends in a literal Z, so the zone is forced to UTC
                    // instead of the device default.
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date date;
                    try {
                        date = sdf.parse(result.getExpiration());
                        expireTime = date.getTime();
                    } catch (ParseException e) {
                        LogUtils.e("Exception:%s", e);
                    }
                    // The client is built only once; after that the same OSS object just gets a
                    // new credential provider.
                    if(oss == null){
                        init(result.getAccessKeyId(), result.getAccessKeySecret(), result.getSecurityToken());
                    }else{
                        oss.updateCredentialProvider(new OSSStsTokenCredentialProvider(result.getAccessKeyId(),
                                result.getAccessKeySecret(), result.getSecurityToken()));
                    }
                    if(callBack != null){
                        callBack.getOss(oss);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    System.out.println("++=onError" + e.toString());
                }

                @Override
                public void onComplete() {

                }
            });
        }else{
            if(callBack != null){
                callBack.getOss(oss);
            }
        }
    }

    public boolean isExpire(){
        // Treats the token as expired one minute early: with an expireTime of 1,000,000, any time
        // after 940,000 counts as expired.
        return System.currentTimeMillis() > expireTime - 60 * 1000;
    }
}
