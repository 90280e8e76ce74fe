package tech.belrovik.shuangkuai.zjyx.api.partner

/**
 * Without fields it is the body of both partner lists.
 */
class PartnerParams {

    /**
     * pictureTokens are the upload results of the picture service.
     */
    class UploadPic(var partnerId: String?, var pictureTokens: List<String>?)

    class DeletePic(var partnerId: String?, var picPath: String?)

    class Detail(var partnerId: String?)
}
