/*
 * Binds business-collection records to list rows. Each row shows labelled type, contact, phone,
 * address, remark and submit time. Commission amounts and visit or accept dates are hidden when
 * they are not positive, and a status line is coloured by status code. Clicks on a row's accept
 * control go through AcceptClickListener to the AcceptListener set with setOnShouLiListener.
 */
package tech.belrovik.shuangkuai.zjyx.module.business.businesscollection;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.BusinessCollectionModel;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class BusinessCollectionAdapter extends CommonAdapter<BusinessCollectionModel> {

    /**
     * Read by AcceptClickListener at click time; while it is null, accept clicks are ignored.
     */
    AcceptListener listener;

    public void setOnShouLiListener(AcceptListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_business;
    }

    @Override
    protected void convert(BaseViewHolder holder, BusinessCollectionModel item, int position) {
        // An empty or null remark shows a placeholder instead. Times are stored in seconds and
        // multiplied by 1000L for millisecond formatting, done as a long: for example, 1600000000
        // becomes 1600000000000.
        holder.setText(R.id.item_business_field_tv, String.format("业务：%s", item.getTypeName()))
                .setText(R.id.item_business_name_tv, String.format("联系人：%s", item.getCustomerName()))
                .setText(R.id.item_business_phone_tv, String.format("联系电话：%s", item.getCustomerPhone()))
                .setText(R.id.item_business_address_tv, String.format("地址：%s", item.getAddress()))
                .setText(R.id.item_business_remark_tv, String.format("备注：%s", TextUtils.isEmpty(item.getRemark()) ? "无" : item.getRemark()))
                .setText(R.id.item_business_register_time_tv, String.format("提交日期：%s", UIHelper.formatDate("yyyy-MM-dd HH:mm:ss", item.getCreateAt() * 1000L)));

        TextView visitTv = holder.getView(R.id.item_business_visit_price_tv);
        // Each optional line sets visibility in both branches. Rows are recycled, so without the
        // else a view would keep the visibility left by an earlier item.
        if (item.getCommission1() > 0) {
            visitTv.setText(String.format("回访酬金：￥%s", item.getCommission1()));
            visitTv.setVisibility(View.VISIBLE);
        }else visitTv.setVisibility(View.GONE);

        TextView acceptPriceTv = holder.getView(R.id.item_business_accept_price_tv);
        if (item.getCommission2() > 0) {
            acceptPriceTv.setText(String.format("受理酬金：￥%s", item.getCommission2()));
            acceptPriceTv.setVisibility(View.VISIBLE);
        }else acceptPriceTv.setVisibility(View.GONE);

        TextView visitTimeTv = holder.getView(R.id.item_business_visit_time_tv);
        // A zero or negative visit time hides the line. Other values are scaled from seconds to
        // milliseconds, as with the creation time.
        if (!TextUtils.isEmpty(String.valueOf(item.getVisitTime())) && item.getVisitTime() > 0) {
            visitTimeTv.setText(String.format("回访日期：%s", UIHelper.formatDate("yyyy-MM-dd HH:mm:ss", item.getVisitTime() * 1000L)));
            visitTimeTv.setVisibility(View.VISIBLE);
        }else visitTimeTv.setVisibility(View.GONE);

        TextView acceptTimeTv = holder.getView(R.id.item_business_accept_time_tv);
        // The acceptance date follows the same rule as the visit date.
        if (!TextUtils.isEmpty(String.valueOf(item.getAcceptTime())) && item.getAcceptTime() > 0) {
            acceptTimeTv.setText(String.format("受理日期：%s", UIHelper.formatDate("yyyy-MM-dd HH:mm:ss", item.getAcceptTime() * 1000L)));
            acceptTimeTv.setVisibility(View.VISIBLE);
        }else acceptTimeTv.setVisibility(View.GONE);

        TextView statusTv = holder.getView(R.id.item_business_status_tv);
        // The status text is rebuilt on every bind, so a recycled row never shows a previous
        // item's colour.
        CharSequence text = buildStatusText(item.getStatus());
        statusTv.setText(text);

        // A fresh listener replaces the previous one on each bind. It holds the holder rather than
        // the position, so the position is looked up only when the click happens.
        holder.getView(R.id.item_business_shouli_tv).setOnClickListener(new AcceptClickListener(this, holder));
    }

    /**
     * Builds the prefixed status text. The span starts at index 5, just past the five-character
     * prefix including its full-width colon, so only the status value is coloured. Codes 1 and 2
     * map to two progress strings. Every other code, including 0 and negatives, falls into the
     * default out-of-list string with its own colour.
     */
    private CharSequence buildStatusText(int status){
        SpannableString statusText;
        switch (status) {
            case 1:
                statusText = new SpannableString(String.format("受理进展：%s", UIHelper.getString(R.string.project_progress_2)));
                statusText.setSpan(new ForegroundColorSpan(Color.parseColor("#50A7F7")), 5, statusText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;

            case 2:
                statusText = new SpannableString(String.format("受理进展：%s", UIHelper.getString(R.string.project_progress_0)));
                statusText.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), 5, statusText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;

            default:
                statusText = new SpannableString(String.format("受理进展：%s", UIHelper.getString(R.string.out_of_list)));
                statusText.setSpan(new ForegroundColorSpan(Color.parseColor("#EE6060")), 5, statusText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;
        }
        return statusText;
    }

    /**
     * Receives the adapter position of the row whose accept control was tapped.
     */
    public interface AcceptListener{
        void onAccept(int position);
    }
}
