/*
 * Fills each bonus row with the description, the source user, an ID line labelled by the row's
 * type, the creation date and the amount. The integer type goes through the nested Type enum: 0
 * labels the ID as a phone number, while 1 and any unknown value label it as an order number.
 */
package tech.belrovik.shuangkuai.zjyx.module.bonus;

import java.text.SimpleDateFormat;
import java.util.Locale;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.BonusModel;

public class MyBonusAdapter extends CommonAdapter<BonusModel.BonusesBean> {

    /**
     * One formatter serves every row; createAt is passed as a long, which SimpleDateFormat treats
     * as epoch milliseconds and prints in the device's time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    @Override
    protected void convert(BaseViewHolder helper, BonusModel.BonusesBean item, int position) {
        helper.setText(R.id.desc_text, "奖金描述：" + item.getName());
        helper.setText(R.id.user_name_text, "奖金来源：" + item.getFromUserName());

        String id_label;
        switch (Type.parse(item.getType())) {
            case PARTNER:
                id_label = "手机号：";
                break;
            case ORDER:
                id_label = "订单号：";
                break;
            default:
                id_label = "";
                break;
        }
        helper.setText(R.id.order_text, id_label + item.getSourceId());
        helper.setText(R.id.date_text, formatDate(item.getCreateAt()));
        helper.setText(R.id.bonus_text, "￥" + item.getMoney());
    }

    private String formatDate(long time) {
        return dateFormat.format(time);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_bonus_details;
    }

    enum Type {
        PARTNER(0), ORDER(1);

        int type;

        Type(int type) {
            this.type = type;
        }

        static Type parse(int value) {
            for (Type type : Type.values()) {
                if (type.type == value) {
                    return type;
                }
            }
            // Unknown values fall back to ORDER; for example, a type of 5 gets the order-number
            // label.
            return ORDER;
        }
    }
}
