/*
 * Builds the body for the statistics request. Each IdsBean pairs a numeric id with a period code,
 * and PlatformOverview presets those pairs. The companion's create overloads turn presets or raw
 * values into beans, then wrap beans into one DataSetParams.
 */
package tech.belrovik.shuangkuai.zjyx.api.dataset

import java.util.ArrayList
import java.util.Arrays

class DataSetParams{

    var ids: List<IdsBean> = ArrayList<IdsBean>()

    enum class Type{
        NONE,
        TODAY,//当天
        WEEKLY,//周度
        MONTHLY//月度
    }

    enum class PlatformOverview(val dataName: String, val id: Int, val type: Type){
        /**
         * 平台总概况ID
         */
        INCOME("总收入", 101, Type.TODAY),
        TURNOVER("成交额", 102, Type.TODAY),
        SUM_ORDER("订单数", 201, Type.TODAY),
        PLATFORM_PRODUCTS("平台在线产品数", 801, Type.NONE),
        PLATFORM_COMPANIES("平台商家数", 802, Type.NONE),
        PLATFORM_ORDERS("平台订单总数 ", 803, Type.NONE),
        PLATFORM_ORDER_MONEY("平台总成交额 ", 804, Type.NONE),
        PLATFORM_ORDER_PRODUCTS("平台销售产品总数 ", 805, Type.NONE),
        PLATFORM_SALERS("平台销售人员", 806, Type.NONE),
        PLATFORM_CUSTOMERS("平台消费者数", 807, Type.NONE)
    }

    class IdsBean{
        var id = 0
        var type = 0
    }

    companion object {
        fun create(id: Int, type: Type): IdsBean{
            val idsBean = IdsBean()
            idsBean.id = id
            // The period is sent as the Type ordinal, so NONE, TODAY, WEEKLY and MONTHLY become 0
            // to 3, and reordering the enum changes the values sent.
            idsBean.type = type.ordinal
            return idsBean
        }
        fun create(params: PlatformOverview): IdsBean {
            // For example, INCOME yields id 101 with type 1, which is TODAY's ordinal.
            return create(params.id, params.type)
        }

        fun create(vararg idsBeens: IdsBean): DataSetParams {
            val mParams = DataSetParams()
            // Arrays.asList returns a fixed-size list backed by the vararg array, and calling
            // create() with no beans gives an empty ids list.
            mParams.ids = Arrays.asList(*idsBeens)
            return mParams
        }
    }
}
