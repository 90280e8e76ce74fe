/*
 * Product list adapter for the cloud mall: position 0 uses the footer holder and layout, and every
 * later position binds one product from the adapter's own list. setData replaces that list along
 * with the row's visibility flag and text. getData hands out the live list so CloudMallFragment
 * can append to it. Taps reach the listener set through setOnItemClickListener with the product
 * index rather than the adapter position. Until setData is first called the list is empty, so only
 * the text row exists.
 */
package tech.belrovik.shuangkuai.zjyx.module.cloudmall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;
import tech.belrovik.shuangkuai.zjyx.util.NumberUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

/**
 * Position 0 holds a single text row; the products follow from position 1.
 */
public class CloudMallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed to UIHelper.rvGone for the text row, and overridden with false whenever there are no
     * products.
     */
    private boolean footerVisible;
    private String footerText;
    /**
     * Application context from setData, used only to load product images. It is null until setData
     * runs, but no product row can bind before then because the list starts empty.
     */
    private Context context;

    /**
     * Owned by the adapter: setData copies into it, and CloudMallFragment.appendProducts adds to
     * it through getData.
     */
    private List<ProductModel.ResultBeanX.ResultBean> products = new ArrayList<>();
    /**
     * Protected so that ProductClickListener in this package can read it at click time.
     */
    protected OnItemClickListener itemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // -1 is what getItemViewType returns for position 0; every other position gets a product
        // row.
        if (type == -1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_footer, parent, false);
            return new FooterViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindFooter(position);
        } else if (holder instanceof ProductViewHolder) {
            ((ProductViewHolder) holder).bindProduct(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the text row, so a list of 5 products yields the types -1, -2, -2,
        // -2, -2, -2.
        if (position == 0) {
            return -1;
        }
        return -2;
    }

    @Override
    public int getItemCount() {
        // One extra item for the text row; an empty or unset list still gives a count of 1.
        return products.size() + 1;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setData(Context context, List<ProductModel.ResultBeanX.ResultBean> data, boolean footerVisible, String footerText) {
        // The application context is kept rather than the caller's, so the adapter holds no
        // reference to an activity.
        this.context = context.getApplicationContext();
        this.footerVisible = footerVisible;
        this.footerText = footerText;

        // The list is rebuilt in place; a null or empty argument leaves it empty rather than
        // failing.
        products.clear();
        if (!isEmpty(data)) {
            products.addAll(data);
        }

        notifyDataSetChanged();
    }

    private boolean isEmpty(List<ProductModel.ResultBeanX.ResultBean> list) {
        return list == null || list.size() == 0;
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        ImageView productImage;
        TextView nameText;
        TextView priceText;
        TextView commissionText;
        TextView pvText;

        public ProductViewHolder(View itemView) {
            super(itemView);
            productImage = (ImageView) itemView.findViewById(R.id.product_image);
            nameText = (TextView) itemView.findViewById(R.id.product_name);
            priceText = (TextView) itemView.findViewById(R.id.product_price);
            commissionText = (TextView) itemView.findViewById(R.id.product_commission);
            pvText = (TextView) itemView.findViewById(R.id.product_pv);
        }

        private void bindProduct(final int position) {
            // Shifts past the text row: position 1 maps to products[0] and position 3 to
            // products[2]. This index is also what the click listener reports.
            final int location = position - 1;
            final ProductModel.ResultBeanX.ResultBean bean = products.get(location);

            ImageLoader.loadCenterCrop(context, bean.getAdImage(), productImage);
            nameText.setText(bean.getName());
            priceText.setText(UIHelper.getString(R.string.format_product_price_now) +
                    NumberUtils.formatW(bean.getFinalPrice()));
            commissionText.setText(String.format(UIHelper.getString(R.string.format_commission), bean.getCommission()));
            pvText.setText(String.format(UIHelper.getString(R.string.format_pv), bean.getPv()));

            // New listeners are set on each bind, since a recycled holder may now show a different
            // product. The long-press listener captures the bean, and the click listener captures
            // the index.
            itemView.setOnLongClickListener(new ProductLongClickListener(this, bean));
            itemView.setOnClickListener(new ProductClickListener(this, CloudMallAdapter.this, location));
        }
    }


    private class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView footerText;
        public FooterViewHolder(View itemView) {
            super(itemView);
            // The footer layout's root view is itself the TextView.
            footerText = (TextView) itemView;
        }

        private void bindFooter(int position) {
            // The second rvGone call below wins when the list is empty, so the row follows
            // footerVisible only while there are products.
            UIHelper.rvGone(itemView, footerVisible);
            footerText.setText(CloudMallAdapter.this.footerText);

            if (isEmpty(products)) {
                UIHelper.rvGone(itemView, false);
            }
        }
    }

    /**
     * Returns the live list, not a copy; changes made through it need a notify call before they
     * show.
     */
    public List<ProductModel.ResultBeanX.ResultBean> getData() {
        return products;
    }
}
