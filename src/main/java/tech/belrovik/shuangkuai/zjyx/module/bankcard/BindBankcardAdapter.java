/*
 * Renders each bound bank card as a colored card row. The bank name comes from the model, while
 * the card type and color are looked up from the account number by BankCardUtils, and the account
 * is shown masked and grouped. The unbind button reports the row position through
 * AdapterItemClickListener.
 */
package tech.belrovik.shuangkuai.zjyx.module.bankcard;

import android.support.v7.widget.CardView;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.BankcardModel;
import tech.belrovik.shuangkuai.zjyx.util.BankCardUtils;
import tech.belrovik.shuangkuai.zjyx.util.LogUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * 绑定银行卡适配器。
 */
public class BindBankcardAdapter extends CommonAdapter<BankcardModel> {

    @Override
    protected int getItemLayout() {
        return R.layout.item_bankcard;
    }

    @Override
    protected void convert(BaseViewHolder holder, BankcardModel item, int position) {
        holder.setText(R.id.tv_bank_name, item.getBankName());

        String account = item.getAccount();
        String bankcardType = BankCardUtils.getBankcardType(account);
        // 根据BIN获取银行的名称
        String bankName = BankCardUtils.getBankName(account);
        // 卡种取“·”之后的部分
        if (bankcardType != null){
            // For a type string such as "A·B", the part after "·" ("B") is shown. With no "·",
            // split yields a single element, index 1 throws, and the type falls back to 储蓄卡. A
            // null type skips this block and is passed to setText as is.
            try{
                bankcardType = bankcardType.split("·")[1];
            } catch (Exception e){
                LogUtils.e("Exception:%s", e);
                bankcardType = "储蓄卡";
            }
        }

        holder.setText(R.id.account_type, bankcardType);

        // Splits the masked number into three groups around the run of '*': the text before the
        // first '*', the stars through the last '*', and the rest, joined by single spaces. For a
        // string like 6222********1234, indexStart is 4 and indexEnd is 12, giving "6222 ********
        // 1234".
        String formatBankCard = BankCardUtils.formatBankCard(BankCardUtils.maskBankCard(account));
        int indexStart = formatBankCard.indexOf("*");
        int indexEnd = formatBankCard.lastIndexOf("*") + 1;
        holder.setText(R.id.tv_account, formatBankCard.substring(0, indexStart) + " " +
                formatBankCard.substring(indexStart, indexEnd) + " " +
                formatBankCard.substring(indexEnd, formatBankCard.length()));

        // 设置卡片背景色
        CardView cardView = (CardView) holder.itemView;
        // The card color is picked from the bank name derived from the account number, not from
        // the model's bank name.
        cardView.setCardBackgroundColor(UIHelper.getColor(BankCardUtils.BankName.parse(bankName).getColor()));

        // 设置解绑按钮点击事件
        holder.setOnClickListener(R.id.unbind_bankcard_btn, new AdapterItemClickListener(this, position));
    }
}
