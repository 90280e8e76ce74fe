/*
 * Provides clipboard helpers around one shared instance and a static ClipboardManager, and defines
 * Type, whose string resources are the prefixes that mark copied codes. getInstance must run
 * before addText or clear, because it sets the manager. tryToGetShortUrl copies a shortened link
 * behind a type prefix, and Type.parse recognizes such a prefix. request resolves a target through
 * the ShortUrl API and passes the id from the resolved link, with its type, to the key dialog.
 */
package tech.belrovik.shuangkuai.zjyx.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.SKApplication;
import tech.belrovik.shuangkuai.zjyx.api.shorturl.ShortUrl;
import tech.belrovik.shuangkuai.zjyx.model.ShortUrlModel;
import tech.belrovik.shuangkuai.zjyx.network.NetManager;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber;
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils;

public class ClipboardUtils {

    private static ClipboardUtils clipboardUtils = new ClipboardUtils();

    private Context context;

    private static ClipboardManager clipboardManager;

    public enum Type {
        Product(R.string.kl_product), Seckill(R.string.kl_seckill),
        GroupBuyProduct(R.string.kl_groupBuyProduct), GroupBuy(R.string.kl_groupBuy),
        Event(R.string.kl_event),
        None(-1);

        Type(@StringRes int strId) {
            this.strId = strId;
        }

        private int strId;
        private String key;

        /**
         * Checks types in declaration order and returns the first whose resource text starts the
         * value. None is skipped because -1 is not a string resource. Empty input or no match
         * gives None.
         */
        public static Type parse(String value) {
            if (!TextUtils.isEmpty(value)) {
                for (Type type : Type.values()) {
                    if (Type.None != type) {
                        String sKey = UIHelper.getString(type.getStrId());
                        if (value.startsWith(sKey)) {
                            // The matched prefix is stored on the shared enum constant, so getKey
                            // returns the last prefix matched for that type, or null if parse
                            // never matched it.
                            type.setKey(sKey);
                            return type;
                        }
                    }
                }
            }
            return Type.None;
        }

        private void setKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        public int getStrId() {
            return strId;
        }
    }

    public static ClipboardUtils getInstance(Context context) {
        // Static state is overwritten on every call, so the last caller's context and clipboard
        // service are used.
        clipboardUtils.context = context;
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboardUtils;
    }


    /**
     * Shortens the link and copies it behind the type's key (e.g. "活动口令："), the form Type.parse
     * reads back; when no short link can be made the link itself is copied.
     */
    public static void tryToGetShortUrl(String coupon, final String shopTo, final Type type) {
        final Context context = SKApplication.getContext();
        // The prefix is resolved before the asynchronous shortening, and both outcomes copy
        // through the application context.
        final String key = UIHelper.getString(type.getStrId());
        ShortLinkUtils.genShortLink(context, shopTo, new ShortLinkUtils.OnGenListener() {
            @Override
            public void onSuccess(String url) {
                UIHelper.copyText(context, key + url, "口令已复制");
            }

            @Override
            public void onError() {
                UIHelper.copyText(context, key + shopTo, "口令已复制");
            }
        });
    }

    public void parse(String mTarget) {

    }


    private void showKeyDialog(String sku, Type type) {

    }

    private static MaterialDialog keyDialog;

    private void hideKeyDialog() {
        if (keyDialog != null) {
            UIHelper.safeDismissDialog(keyDialog);
            // Cleared after dismissal so repeated calls do nothing.
            keyDialog = null;
        }
    }

    // auto clear the old
    public static void addText(String text) {
        // Requires getInstance first; the new primary clip replaces whatever was there.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    // just clear the clip data
    private void clear() {
        if (clipboardManager.getPrimaryClip() != null) {
            // Writes empty text instead of removing the clip, and only when a clip exists.
            clipboardManager.setText("");
        }
    }

    public String getText() {
        return "";
    }

    /*
     get the Short url For skutype
     */
    private synchronized void request(final String mTarget, final Type mType) {
        clearRequest();
        NetManager.create(ShortUrl.class).parse(mTarget).compose(RxUtils.<ShortUrlModel>schedulerTransformer()).subscribe(new RxSubscriber<ShortUrlModel>(false, false) {
            @Override
            protected void _onError() {
                showKeyDialog(mTarget, Type.None);
            }

            @Override
            protected void _onNext(ShortUrlModel model) {
                // Only status 0 with a non-empty location is used. Seckill reads masterId from the
                // resolved link and the other types read pid. Any other status, an empty location
                // or the None type falls back to showing the raw target as Type.None.
                if (model.getStatus() == 0) {
                    if (TextUtils.isEmpty(model.getLocation())) {
                        _onError();
                    } else {
                        // getQueryParameter returns null when the parameter is absent, and that
                        // null is passed on to showKeyDialog.
                        Uri uri = Uri.parse(model.getLocation());
                        switch (mType) {
                            case Product:
                                showKeyDialog(uri.getQueryParameter("pid"), mType);
                                break;
                            case GroupBuy:
                                showKeyDialog(uri.getQueryParameter("pid"), mType);
                                break;
                            case GroupBuyProduct:
                                showKeyDialog(uri.getQueryParameter("pid"), mType);
                                break;
                            case Seckill:
                                showKeyDialog(uri.getQueryParameter("masterId"), mType);
                                break;
                            case Event:
                                showKeyDialog(uri.getQueryParameter("pid"), mType);
                                break;
                            default:
                                _onError();
                                break;
                        }
                    }
                } else {
                    _onError();
                }
            }
        });
    }

    private static void clearRequest() {
    }
}
