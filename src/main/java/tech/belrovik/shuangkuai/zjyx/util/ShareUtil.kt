/*
 * Runs the app's share flow through ShareSDK. shareMain shows a bottom dialog with a grid of share
 * targets, and a tap builds Platform.ShareParams for one of four share types. Depending on the
 * type and the link, the tap handler may shorten the link, render a QR image or download a cover
 * image before sending through platform() and logging the share with upRecord. The singleton's
 * shareTitle and shareUrl fields carry state from the tap handler into the asynchronous callbacks,
 * and shareUrl is cleared once a share has been sent. The class also opens URLs through an app
 * chooser, sends a WeChat mini-program card and runs WeChat authorization.
 */
package tech.belrovik.shuangkuai.zjyx.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Parcelable
import android.support.v4.R
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.favorite.WechatFavorite
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.alibaba.fastjson.JSON
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Locale

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request

import tech.belrovik.shuangkuai.zjyx.SKApplication
import tech.belrovik.shuangkuai.zjyx.api.share.Share
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter
import tech.belrovik.shuangkuai.zjyx.model.Response
import tech.belrovik.shuangkuai.zjyx.model.ShareRecordModel
import tech.belrovik.shuangkuai.zjyx.network.NetManager
import tech.belrovik.shuangkuai.zjyx.rxjava.RxSubscriber
import tech.belrovik.shuangkuai.zjyx.rxjava.RxUtils

/**
 * The private constructor means every caller goes through the companion's instance, so the two
 * mutable fields below are shared by all share dialogs.
 */
class ShareUtil private constructor() {
    /**
     * types, names and icons are parallel arrays: the entries at one index describe one target.
     * shareMain walks the indices of types and reads the other two arrays at the same index, so
     * all three must keep the same order and length.
     */
    private val types = arrayOf(QQ.NAME, Wechat.NAME, WechatMoments.NAME, WechatFavorite.NAME, QZone.NAME)
    private val names = arrayOf("QQ好友", "微信好友", "微信朋友圈", "微信收藏", "QQ空间")
    private val icons = arrayOf(2131230996, 2131230998, 2131231001, 2131231000, 2131230997)
    /**
     * Only overwritten when a non-empty title is passed, so a share without a title reuses the
     * title of the previous share.
     */
    private var shareTitle: String? = null
    /**
     * Built on each tap and read later by the short-link, QR and download callbacks. It is reset
     * to null after every sent share, so a later share with an empty url starts from null.
     */
    private var shareUrl: String? = null

    interface ShareListener {
        fun shareLink(context: Context, title: String?, content: String?, url: String?, imageUrl: String?)
        fun shareQrCode(context: Context, title: String?, content: String?, url: String?, qrCode: String?)
        fun sharePoster(context: Context, posterUrl: String?, imagePath: String?)
        fun shareShortLink(context: Context, url: String?)
    }

    /**
     * Empty bodies let a subclass override only the callbacks it needs.
     */
    open class ShareListenerAdapter : ShareListener {
        override fun shareLink(context: Context, title: String?, content: String?, url: String?, imageUrl: String?) {
        }

        override fun shareQrCode(context: Context, title: String?, content: String?, url: String?, qrCode: String?) {
        }

        override fun sharePoster(context: Context, posterUrl: String?, imagePath: String?) {
        }

        override fun shareShortLink(context: Context, url: String?) {
        }
    }

    /**
     * A Kotlin object is initialised on first access, so the ShareUtil instance is created the
     * first time the companion's instance getter runs.
     */
    private object Singleton {
        val instance: ShareUtil = ShareUtil()
    }


    /**
     * Appends the current time in milliseconds to the type, so "webpage" at millisecond 12345
     * gives "webpage12345". A null or empty type gives the millisecond count alone.
     */
    private fun buildTransaction(type: String?): String {
        return if (TextUtils.isEmpty(type))
            System.currentTimeMillis().toString()
        else
            type + System.currentTimeMillis()
    }

    /**
     * Offers every activity that can view the URL except those whose package name contains one of
     * three fixed strings. If no activity resolves, or all are excluded, nothing is started.
     */
    fun openUrl(activity: Activity, url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        val parse = Uri.parse(url)
        intent.data = parse
        // Flag 0 asks the package manager for all matching activities with no extra filtering.
        val queryIntentActivities = activity.packageManager.queryIntentActivities(intent, 0)
        if (queryIntentActivities.isNotEmpty()) {
            val arrayList = ArrayList<Parcelable>()
            for (resolveInfo in queryIntentActivities) {
                val packageName = resolveInfo.activityInfo.packageName
                if (!packageName.contains("tech.belrovik.shaungkuai.guangdian")
                        && !packageName.contains("tech.belrovik.shaungkuai.zjyx")
                        && !packageName.contains("me.shaungkuai.youyouyun")) {
                    val intent2 = Intent(Intent.ACTION_VIEW)
                    intent2.data = parse
                    intent2.setPackage(packageName)
                    arrayList.add(intent2)
                }
            }
            if (arrayList.size != 0) {
                // The first intent becomes the chooser's main target and is removed from the list
                // so it is not offered twice. With three handlers left, one is the target and two
                // go into EXTRA_INITIAL_INTENTS.
                val createChooser = Intent.createChooser(arrayList.removeAt(0) as Intent, "请你选择以下应用打开")
                createChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayList.toTypedArray())
                activity.startActivity(createChooser)
            }
        }
    }


    /**
     * shareType should be one of the companion's TYPE_ constants; any other value sends params
     * with none of the share fields set. The dialog is only built here, and all share work happens
     * in the item click handler.
     */
    fun shareMain(context: Context,shareType: String, title: String? = null, desc: String? = null, url: String? = null, imageUrl: String? = null, imagePath: String? = null, qrCode: String? = null) {
        var dialog = Dialog(context, 2131755205)
        dialog.setCanceledOnTouchOutside(true)
        val recyclerView = RecyclerView(context)
        recyclerView.setBackgroundResource(android.R.color.white)
        recyclerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val adapter = ShareAdapter()
        // Four columns, so the five targets lay out as one row of four and a second row of one.
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.adapter = adapter
        val shareItems = ArrayList<ShareUtil.ShareItem>()
        for (i in this.types.indices) {
            shareItems.add(ShareUtil.ShareItem(this.types[i], this.names[i], this.icons[i]))
        }
        adapter.setData(shareItems)
        adapter.setOnItemClickListener(object : CommonAdapter.OnItemClickListener {
            override fun onItemClick(itemView: View, position: Int) {
                val type = adapter.data[position].type
                var params = Platform.ShareParams()
                if (!title.isNullOrEmpty()) {
                    shareTitle = title
                }
                // Each branch sets the SDK share type and fills only the fields that type uses.
                if (shareType == TYPE_WEB) {
                    params.shareType = Platform.SHARE_WEBPAGE
                    if (!title.isNullOrEmpty()) {
                        params.title = title
                    }
                    if (!desc.isNullOrEmpty()) {
                        params.text = desc
                    }
                    if (!imageUrl.isNullOrEmpty()) {
                        params.imageUrl = imageUrl
                    }
                    if (!url.isNullOrEmpty()) {
                        // pf records the chosen platform name. For url "a.cn/p?id=7" the "?" is
                        // already present, so the result is
                        // "a.cn/p?id=7&pf=<type>&appCode=zjyx&versionName=<app version>". A url
                        // without "?" gets "?pf=" instead.
                        shareUrl = "$url${if (!url!!.contains("?")) "?pf=" else "&pf="}$type&appCode=zjyx&versionName=${UIHelper.getAppVersion()}"
                    }
                    params.url = shareUrl
                    params.titleUrl = shareUrl
                    params.siteUrl = shareUrl
                } else if (shareType ==  TYPE_LOCAL_IMAGE) {
                    params.shareType = Platform.SHARE_IMAGE
                    params.imagePath = imagePath
                    if (!url.isNullOrEmpty()) {
                        shareUrl = "$url${if (!url!!.contains("?")) "?pf=" else "&pf="}$type&appCode=zjyx&versionName=${UIHelper.getAppVersion()}"
                    }
                } else if (shareType == TYPE_NETWORK_IMAGE) {
                    params.shareType = Platform.SHARE_IMAGE
                    if (!imageUrl.isNullOrEmpty()) {
                        params.imageUrl = imageUrl
                    }
                } else if (shareType == TYPE_QRCODE) {
                    params.shareType = Platform.SHARE_IMAGE
                    // qrCode is force-unwrapped, so TYPE_QRCODE requires a non-null qrCode. Unlike
                    // the web link, this URL carries no appCode parameter.
                    shareUrl = "$qrCode${if (!qrCode!!.contains("?")) "?pf=" else "&pf="}$type&versionName=${UIHelper.getAppVersion()}"
                }
                if (!shareUrl.isNullOrEmpty() && !shareUrl!!.lowercase(Locale.getDefault()).startsWith("http")) {
                    shareUrl = "http://$shareUrl"
                }
                // Long http links are shortened before sharing
                if (shareType != TYPE_LOCAL_IMAGE
                        && !shareUrl.isNullOrEmpty() && shareUrl!!.lowercase(Locale.getDefault()).startsWith("http") && shareUrl!!.length > 20
                ) {
                    // If shortening fails, onError calls onSuccess with the long URL, so the share
                    // still proceeds with the unshortened link.
                    ShortLinkUtils.genShortLink(context, shareUrl, object : ShortLinkUtils.OnGenListener {
                        override fun onError() {
                            onSuccess(shareUrl)
                        }

                        override fun onSuccess(shortUrl: String?) {
                            // For QR shares, the shortened link is encoded into an image file and
                            // shared by local path. If no file comes back, nothing is shared and
                            // the dialog stays open.
                            if (shareType == TYPE_QRCODE) {
                                QrcodeUtils.genQrcodeFile("share", shortUrl, imageUrl, object : QrcodeUtils.Callback {
                                    override fun onResult(file: File?) {
                                        if (file != null) {
                                            params.imagePath = file.absolutePath
                                            Log.i(ShareUtil::class.java.simpleName, JSON.toJSONString(params))
                                            // upRecord receives shareUrl, the long link, not
                                            // shortUrl.
                                            platform(type, shareTitle, imageUrl, shareUrl).share(params)
                                            upRecord(type, shareTitle, imageUrl, shareUrl)
                                            shareUrl = null
                                            dialog.dismiss()
                                        }
                                    }
                                })
                            } else if (imageUrl.isNullOrEmpty()) {
                                Log.i(ShareUtil::class.java.simpleName, JSON.toJSONString(params))
                                platform(type, shareTitle, imageUrl, shareUrl).share(params)
                                upRecord(type, shareTitle, imageUrl, shareUrl)
                                shareUrl = null
                                dialog.dismiss()
                            } else {
                                // Otherwise the cover image is downloaded with OkHttp and written
                                // to a local file before sharing. OkHttp runs enqueue callbacks on
                                // its own background thread.
                                val loadingDialog = UIHelper.createLoadingDialog(SKApplication.getCurrentActivity(), "请稍等...")
                                loadingDialog.show()
                                val okHttpClient = OkHttpClient()
                                val builder = Request.Builder()
                                builder.url(imageUrl)
                                okHttpClient.newCall(builder.build()).enqueue(object : Callback {
                                    override fun onFailure(call: Call, e: IOException) {
                                        // A failed download only closes the loading dialog, so no
                                        // share is sent and the share dialog stays open.
                                        UIHelper.safeDismissDialog(loadingDialog)
                                    }

                                    override fun onResponse(call: Call, response: okhttp3.Response) {
                                        val inputStream = response.body()!!.byteStream()
                                        // The stream is decoded to a bitmap, and bitmapToFile
                                        // writes it to a file, passing shortUrl as an argument.
                                        val file = QrcodeUtils.bitmapToFile(BitmapFactory.decodeStream(inputStream), "", shortUrl)
                                        try {
                                            inputStream.close()
                                        } catch (e: Exception) {
                                            LogUtils.e("Exception:%s", e)
                                        }

                                        params.imagePath = file.absolutePath
                                        // imageUrl is cleared after imagePath is set so the
                                        // platform uses the downloaded file.
                                        params.imageUrl = ""
                                        UIHelper.safeDismissDialog(loadingDialog)
                                        Log.i(this@ShareUtil::class.java.simpleName, JSON.toJSONString(params))
                                        platform(type, shareTitle, imageUrl, shareUrl).share(params)
                                        upRecord(type, shareTitle, imageUrl, shareUrl)
                                        shareUrl = null
                                        dialog.dismiss()
                                    }
                                })
                            }
                        }
                    })
                    // The share is sent from the callbacks above, so returning here stops the
                    // direct share below from also running.
                    return
                }
                Log.i(ShareUtil::class.java.simpleName, JSON.toJSONString(params))
                platform(type, shareTitle, imageUrl, shareUrl).share(params)
                upRecord(type, shareTitle, imageUrl, shareUrl)
                shareUrl = null
                dialog.dismiss()
            }
        })
        dialog.setContentView(recyclerView)
        val window = dialog.window
        // The dialog is widened to full screen width and pinned to the bottom, so it shows as a
        // bottom sheet.
        val layoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.BOTTOM
        window.attributes = layoutParams
        window.setWindowAnimations(2131755234)
        dialog.show()
    }

    /**
     * Sends a WeChat mini-program card. url is set as webpageUrl, and the mini-program page path
     * carries counterId and salesId as query parameters. A null bitmap leaves the card without a
     * thumbnail.
     */
    fun shareToMP(context: Context, title: String, content: String, url: String, counterId: String, salesId: String, bitmap: Bitmap?) {
        val wxMiniProgramObject = WXMiniProgramObject()
        wxMiniProgramObject.webpageUrl = url
        wxMiniProgramObject.userName = "YOUR_MINI_PROGRAM_ID"
        wxMiniProgramObject.path = "/modules/counter/index?counterId=$counterId&salesId=$salesId"
        val wXMediaMessage = WXMediaMessage(wxMiniProgramObject)
        wXMediaMessage.title = title
        wXMediaMessage.description = content
        if (bitmap != null) {
            wXMediaMessage.setThumbImage(bitmap)
        }

        val req = SendMessageToWX.Req()
        // Each request gets a transaction id of "webpage" plus the current milliseconds.
        req.transaction = buildTransaction("webpage")

        req.message = wXMediaMessage
        req.scene = 0
        WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true).sendReq(req)

    }

    /**
     * Posts a share record to the server. Non-empty arguments are copied into the record, and
     * objId is then read from the record's objUrl. The result and any error are ignored.
     */
    fun upRecord(actionTo: String?, objTitle: String?, objLogo: String?, objUrl: String?) {
        val shareRecord = ShareRecordModel()
        if (!objTitle.isNullOrEmpty()) {
            shareRecord.objTitle = objTitle
        }
        if (!objLogo.isNullOrEmpty()) {
            shareRecord.objLogo = objLogo
        }
        if (!actionTo.isNullOrEmpty()) {
            shareRecord.actionTo = actionTo
        }
        if (!objUrl.isNullOrEmpty()) {
            shareRecord.objUrl = objUrl
        }
        val uri = Uri.parse(shareRecord.objUrl)
        if (!uri.getQueryParameter("id").isNullOrEmpty()) {
            shareRecord.objId = uri.getQueryParameter("id")
        } else if (!uri.getQueryParameter("pid").isNullOrEmpty()) {
            shareRecord.objId = uri.getQueryParameter("pid")
        } else if (!uri.getQueryParameter("productId").isNullOrEmpty()) {
            shareRecord.objId = uri.getQueryParameter("productId")
        } else if (!uri.getQueryParameter("masterId").isNullOrEmpty()) {
            shareRecord.objId = uri.getQueryParameter("masterId")
        } else if (!uri.getQueryParameter("comId").isNullOrEmpty()) {
            shareRecord.objId = uri.getQueryParameter("comId")
        } else if (!uri.getQueryParameter("companyId").isNullOrEmpty()) {
            shareRecord.objId = uri.getQueryParameter("companyId")
        } else if (!uri.getQueryParameter("sn").isNullOrEmpty()) {
            shareRecord.objId = uri.getQueryParameter("sn")
        } else if (!uri.getQueryParameter("combProId").isNullOrEmpty()) {
            shareRecord.objId = uri.getQueryParameter("combProId")
        } else {
            shareRecord.objId = ""
        }
        Log.i(this::class.java.simpleName, JSON.toJSONString(shareRecord))
        NetManager.create(Share::class.java).up(shareRecord)
                .compose(RxUtils.schedulerTransformer<Response<String>>())
                .subscribe(object : RxSubscriber<Response<String>>(false, false) {
                    override fun _onNext(commonModel: Response<String>) {

                    }

                    override fun _onError() {

                    }
                })
    }

    /**
     * If WeChat is already authorized, the account is removed and neither callback method is
     * called. Otherwise the method sets a listener and starts authorization followed by a
     * user-info request.
     */
    fun weiXinAuthorize(activity: Activity, authCallBack: AuthCallBack) {
        val weChat = ShareSDK.getPlatform(Wechat.NAME)
        if (weChat != null) {
            if (weChat.isAuthValid) {
                weChat.removeAccount(true)
            } else {
                weChat.platformActionListener = object : PlatformActionListener {
                    override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>) {
                        // Success is handled on the UI thread. onSuccess fires only when both
                        // token and openid in the platform's exported JSON data are non-empty, and
                        // otherwise nothing is reported.
                        activity.runOnUiThread {
                            if (platform != null) {
                                val db = platform.db
                                val jSONObject = JSON.parseObject(db.exportData())
                                val token = jSONObject.getString("token")
                                val openId = jSONObject.getString("openid")
                                if (!token.isNullOrEmpty() && !openId.isNullOrEmpty()) {
                                    authCallBack.onSuccess(platform, db.userName, db.userIcon, token, openId)
                                }
                            }
                        }
                    }

                    // Errors and cancels are forwarded on whatever thread ShareSDK calls them
                    // from, without switching to the UI thread.
                    override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                        authCallBack.onError(platform, throwable)
                    }

                    override fun onCancel(platform: Platform, i: Int) {
                        authCallBack.onCancel(platform)
                    }
                }
                weChat.SSOSetting(true)
                weChat.authorize()
                weChat.showUser(null)
            }
        } else {
            println("++=aa")
        }
    }

    interface AuthCallBack {
        fun onSuccess(platform: Platform, name: String, icon: String, token: String, openId: String)
        fun onCancel(platform: Platform)
        fun onError(platform: Platform, throwable: Throwable)
    }

    /**
     * A single grid cell: the ShareSDK platform name used for sharing, plus a label and an icon
     * resource.
     */
    data class ShareItem(var type: String, var name: String, var icon: Int)

    private class ShareAdapter : CommonAdapter<ShareUtil.ShareItem>() {

        override fun getItemLayout(): Int = 2131493064

        override fun convert(holder: BaseViewHolder, shareItem: ShareUtil.ShareItem, position: Int) {
            // Binds the item's icon and label into the cell layout's icon and text views.
            holder.loadImage(R.id.icon, shareItem.icon).setText(R.id.text, shareItem.name)
        }
    }

    /**
     * shareMain compares its shareType argument to these strings with ==, which is string equality
     * in Kotlin.
     */
    companion object {
        val TYPE_LOCAL_IMAGE = "TYPE_LOCAL_IMAGE"
        val TYPE_NETWORK_IMAGE = "TYPE_NETWORK_IMAGE"
        val TYPE_WEB = "TYPE_WEB"
        val TYPE_QRCODE = "TYPE_QRCODE"
        val instance: ShareUtil
            get() = ShareUtil.Singleton.instance
    }

    /**
     * Looks up the ShareSDK platform by name and sets a listener that shows a success, failure or
     * cancel toast. A new listener is set on every share.
     */
    private fun platform(name: String?, title: String?, imageUrl: String?, url: String?): Platform {
        var newPlatform = ShareSDK.getPlatform(name)
        newPlatform.setPlatformActionListener(object : PlatformActionListener {
            override fun onComplete(platform: Platform, i: Int, hashMap: HashMap<String, Any>) {
                UIHelper.showToast("分享成功")
            }

            override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                UIHelper.showToast("分享失败")
            }

            override fun onCancel(platform: Platform, i: Int) {
                UIHelper.showToast("已取消分享")
            }
        })
        return newPlatform
    }
}
