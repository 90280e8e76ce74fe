/*
 * Builds request bodies for the product calls: one mutable ProductParams for lists and searches,
 * and small nested classes for other endpoints. The companion factories fill in page, size, sort
 * code, recommend flag, company and class, and some then set source to "transboundary" or "all".
 * The sort code is sent as the decimal ordinal of SortType, so the enum order must match the code
 * table at the end of the file. Several factories read the company id from
 * SKApplication.getUserModel(), so they depend on the current user model.
 */
package tech.belrovik.shuangkuai.zjyx.api.product

import tech.belrovik.shuangkuai.zjyx.SKApplication

class ProductParams {
    var name: String? = null
    /**
     * page, size, isRecommend and type start at 0, not null. Factories that don't set type leave
     * it at 0, while createHuaBeiList and createHuabei set it to 5.
     */
    var page: Int? = 0
    var size: Int? = 0
    /**
     * Holds a SortType ordinal as a string; for example, SALES gives "3".
     */
    var sorttype: String? = null
    var isRecommend: Int? = 0
    var companyId: String? = null
    var classId: String? = null
    /**
     * Stays null unless a factory sets "transboundary" or "all".
     */
    var source: String? = null
    var type: Int? = 0

    /**
     * Only createHuabei sets brandId.
     */
    var brandId: Int? = null

    /**
     * Only createMainClassList sets classCode, and it does so in place of classId, which it leaves
     * null.
     */
    var classCode: String? = null

    /**
     * The declaration order defines the codes sent, DEFAULT 0 through NEW 6, matching the table
     * after the class. Reordering or inserting entries changes every later code.
     */
    enum class SortType {
        DEFAULT,
        PRICE_ASC,
        PRICE_DESC,
        SALES,
        COMMISSION_ASC,
        COMMISSION_DESC,
        NEW;
    }

    class Normal

    /**
     * Body for Product.originalParams.
     */
    class ProductId(var productId: String?) {
    }

    /**
     * companyId stays null unless createProductClass is called with userPlatform true.
     */
    class ProductClass {
        var companyId: String? = null
    }

    class Stock {
        var productId: String? = null
    }

    class QueryProduct {
        var productIds: List<String>? = null
    }

    /**
     * Has no fields; it is the body for Product.productMainClassList.
     */
    class ProductMainClass

    companion object {
        /**
         * Fixes size at 30 per page. For example, page 2 with PRICE_DESC and recommend true sends
         * sorttype "2" and isRecommend 1, while source stays null and type stays 0.
         */
        fun createList(name: String,
                       page: Int,
                       sortType: ProductParams.SortType,
                       recommend: Boolean,
                       companyId: String,
                       classId: String): ProductParams {
            val params = ProductParams()
            params.name = name
            params.page = page
            params.size = 30
            params.sorttype = sortType.ordinal.toString()
            params.isRecommend = if (recommend) 1 else 0
            params.companyId = companyId
            params.classId = classId

            return params
        }

        /**
         * Same as createList, but it sets classCode instead of classId.
         */
        fun createMainClassList(name: String,
                                page: Int,
                                sortType: ProductParams.SortType,
                                recommend: Boolean,
                                companyId: String,
                                classCode: String): ProductParams {
            val params = ProductParams()
            params.name = name
            params.page = page
            params.size = 30
            params.sorttype = sortType.ordinal.toString()
            params.isRecommend = if (recommend) 1 else 0
            params.companyId = companyId
            params.classCode = classCode

            return params
        }

        fun createNormal() = Normal()

        /**
         * Sets companyId to "platform" only when userPlatform is true; otherwise it stays null.
         */
        fun createProductClass(userPlatform: Boolean): ProductClass = ProductClass().apply {
            if (userPlatform)
                companyId = "platform"
        }

        fun createProductMainClass(): ProductMainClass = ProductMainClass()

        fun createStock(productId: String): Stock = Stock().apply {
            this.productId = productId
        }

        @JvmStatic
        fun createQueryProduct(ids: List<String>) = QueryProduct().apply {
            this.productIds = ids
        }

        /**
         * Page 1 of recommended items sorted by sales (sorttype "3") with size 30; then source is
         * set to "transboundary".
         */
        fun createOrderRecommend(companyId: String, classId: String) = ProductParams.createList("", 1, ProductParams.SortType.SALES, true, companyId, classId).apply {
            source = "transboundary"
        }

        /**
         * Like createOrderRecommend, but with an empty classId and no source.
         */
        fun createRecommend(companyId: String) = ProductParams.createList("", 1, ProductParams.SortType.SALES, true, companyId, "")

        /**
         * Sends sorttype "6", the same code as SortType.NEW's ordinal, with type 5 and one page of
         * size 32767, using the caller's companyId.
         */
        fun createHuaBeiList(companyId: String): ProductParams {
            val params = ProductParams()
            params.name = ""
            params.page = 1
            params.size = 32767
            params.sorttype = "6"
            params.isRecommend = 0
            params.companyId = companyId
            params.classId = ""
            params.type = 5

            return params
        }

        /**
         * Like createHuaBeiList, but it uses the DEFAULT sort ("0"), sets brandId and reads
         * companyId from the current user model.
         */
        fun createHuabei(brandId: Int): ProductParams {
            val params = ProductParams()
            params.name = ""
            params.page = 1
            params.size = 32767
            params.sorttype = ProductParams.SortType.DEFAULT.ordinal.toString()
            params.isRecommend = 0
            params.companyId = SKApplication.getUserModel().user.companyId
            params.classId = ""
            params.type = 5
            params.brandId = brandId

            return params
        }

        /**
         * Page 1, size 5, sorted by sales, recommended only, for the user's company. source is
         * "transboundary" only when transboundary is true; otherwise it stays null.
         */
        fun MallRecommend(transboundary: Boolean): ProductParams {
            return ProductParams().apply {
                this.name = ""
                this.page = 1
                this.size = 5
                this.sorttype = ProductParams.SortType.SALES.ordinal.toString()
                this.isRecommend = 1
                this.companyId = SKApplication.getUserModel().user.companyId
                this.classId = ""
                if (transboundary)
                    this.source = "transboundary"
            }
        }

        /**
         * A size-3 variant of the sales-sorted recommended list, with no source.
         */
        fun homeRecommend(): ProductParams {
            return ProductParams().apply {
                this.name = ""
                this.page = 1
                this.size = 3
                this.sorttype = ProductParams.SortType.SALES.ordinal.toString()
                this.isRecommend = 1
                this.companyId = SKApplication.getUserModel().user.companyId
                this.classId = ""
            }
        }

        /**
         * Asks for a single item (size 1) sorted by NEW ("6"), with recommend off.
         */
        fun homeNew(): ProductParams {
            return ProductParams().apply {
                this.name = ""
                this.page = 1
                this.size = 1
                this.sorttype = ProductParams.SortType.NEW.ordinal.toString()
                this.isRecommend = 0
                this.companyId = SKApplication.getUserModel().user.companyId
                this.classId = ""
            }
        }

        /**
         * Searches by name on one page of size 32767 with sorttype "0", the DEFAULT ordinal
         * written as a literal.
         */
        fun searchNormal(name: String): ProductParams {
            return ProductParams().apply {
                this.name = name
                this.page = 1
                this.size = 32767
                this.sorttype = "0"
                this.isRecommend = 0
                this.companyId = SKApplication.getUserModel().user.companyId
                this.classId = ""
            }
        }

        /**
         * Same as searchNormal, except source is "transboundary".
         */
        fun searchCloud(name: String): ProductParams {
            return ProductParams().apply {
                this.name = name
                this.page = 1
                this.size = 32767
                this.sorttype = "0"
                this.isRecommend = 0
                this.companyId = SKApplication.getUserModel().user.companyId
                this.classId = ""
                this.source = "transboundary"
            }
        }

        /**
         * createList with source "all".
         */
        fun createAllSource(name: String,
                            page: Int,
                            sortType: ProductParams.SortType,
                            recommend: Boolean,
                            companyId: String,
                            classId: String) = createList(name, page, sortType, recommend, companyId, classId).apply {
            source = "all"
        }

        /**
         * createList with source "transboundary", the same values createOrderRecommend uses, but
         * with caller-chosen name, page, sort and recommend flag.
         */
        fun createOtherSource(name: String,
                              page: Int,
                              sortType: ProductParams.SortType,
                              recommend: Boolean,
                              companyId: String,
                              classId: String) = createList(name, page, sortType, recommend, companyId, classId).apply {
            source = "transboundary"
        }
    }
}



/*
0 默认
1 价格从低到高
2 价格从高到低
3 总销量
4 利润从低到高
5 利润从高到低
6 最新
* */
