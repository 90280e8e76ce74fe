/*
 * Lists order parameters described by a JSON array and renders each row according to its
 * paramType: picker text, image, text or number input, address, or nothing. The constructor fills
 * paramList and gives each row a starting value, and convert reads the displayed values back from
 * paramList. Picks made outside the list return through setImageValue and setAddressValue, which
 * update paramList and imageUrls for one row and then re-bind it. The listeners and watchers that
 * convert attaches all hold this adapter.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseViewHolder;
import tech.belrovik.shuangkuai.zjyx.base.CommonAdapter;
import tech.belrovik.shuangkuai.zjyx.model.AddressBean;
import tech.belrovik.shuangkuai.zjyx.model.ParamModel;
import tech.belrovik.shuangkuai.zjyx.util.ImageLoader;

/**
 * 上传参数列表的适配器
 */
public class ConfirmParamsAdapter extends CommonAdapter<ParamModel> {
    /**
     * Stored in addressListener by setOnSelectAddressListener; it stays null until that setter is
     * called.
     */
    public interface AddressSelectListener {
        void onAddressSelected(int position, ParamModel paramModel);
    }

    AddressSelectListener addressListener;

    public interface ImageSelectListener {
        void onImageSelected(int position, ParamModel paramModel, int useType);
    }

    ImageSelectListener imageListener;
    /**
     * Keyed by paramCode; holds uploaded image URLs for Image rows and, through setAddressValue,
     * the raw address JSON for Address rows.
     */
    HashMap<String, String> imageUrls = new HashMap<>();

    /**
     * Row state indexed like the adapter data; setImageValue and setAddressValue use the same
     * position in both, so both must hold the same rows in the same order.
     */
    List<ParamModel> paramList = new ArrayList<>();

    /**
     * For Radio and Select rows, paramValue arrives as a JSON array of options and is replaced by
     * the first one, so ["A","B"] becomes "A"; an empty or null list gives "". Every other type
     * starts with "".
     */
    public ConfirmParamsAdapter(String params) {
        List<ParamModel> modelList = JSON.parseArray(params, ParamModel.class);
        paramList.clear();
        paramList.addAll(modelList);
        for (ParamModel model : paramList) {
            if ("Radio".equals(model.getParamType()) || "Select".equals(model.getParamType())) {
                List<String> values = JSON.parseArray(model.getParamValue(), String.class);
                if (values != null && values.size() > 0) {
                    model.setParamValue(values.get(0));
                } else {
                    model.setParamValue("");
                }
            } else {
                model.setParamValue("");
            }
        }
    }

    @Override
    protected int getItemLayout() {
        return 2131493221;
    }

    public void setOnSelectAddressListener(AddressSelectListener listener) {
        this.addressListener = listener;
    }

    public void setOnSelectImageListener(ImageSelectListener listener) {
        this.imageListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ParamModel paramModel, int position) {
        TextView mTextTitle = holder.getView(R.id.text_title);
        TextView mTextAssist = holder.getView(R.id.assist_text);
        // Only required == 1 shows the assist marker; any other value hides it.
        if (paramModel.getRequired() == 1) {
            mTextAssist.setVisibility(View.VISIBLE);
        } else {
            mTextAssist.setVisibility(View.GONE);
        }
        mTextTitle.setText(paramModel.getParamName());
        final EditText mEditText = holder.getView(R.id.edit_input);
        final TextView mTextValue = holder.getView(R.id.text_value);
        final ImageView mImageView = holder.getView(R.id.image_value);
        final ImageView mButtonClear = holder.getView(R.id.button_clear);
        mButtonClear.setOnClickListener(new ParamClearClickListener(this,mEditText,mTextValue,paramModel,holder,mImageView,mButtonClear));
        final String param_type = paramModel.getParamType();
        switch (param_type) {
            case "Select":
            case "Check":
            case "Radio":
                mEditText.setVisibility(View.GONE);
                mTextValue.setVisibility(View.VISIBLE);
                mImageView.setVisibility(View.GONE);
                // Radio and Select rows show the current value from paramList with a clear button,
                // or the hint when that value is empty; Check rows only get the hint.
                if (param_type.equals("Radio") || param_type.equals("Select")) {
                    if (!TextUtils.isEmpty(paramList.get(position).getParamValue())) {
                        mButtonClear.setVisibility(View.VISIBLE);
                        mTextValue.setText(paramList.get(position).getParamValue());
                    } else {
                        mButtonClear.setVisibility(View.GONE);
                        mTextValue.setText("");
                        mTextValue.setHint("请选择");
                    }
                    mTextValue.setTag(0);
                } else {
                    mButtonClear.setVisibility(View.GONE);
                    mTextValue.setHint("请选择");
                }
                break;
            case "Image":
                mEditText.setVisibility(View.GONE);
                // An Image row counts as filled only when imageUrls holds a non-empty URL for its
                // paramCode.
                if (imageUrls.get(paramModel.getParamCode()) != null && !TextUtils.isEmpty(imageUrls.get(paramModel.getParamCode()))) {
                    mImageView.setVisibility(View.VISIBLE);
                    mTextValue.setVisibility(View.GONE);
                    ImageLoader.load(mContext, imageUrls.get(paramModel.getParamCode()), mImageView);
                    mButtonClear.setVisibility(View.VISIBLE);
                } else {
                    mImageView.setVisibility(View.GONE);
                    mTextValue.setVisibility(View.VISIBLE);
                    mTextValue.setText("");
                    mTextValue.setHint("请选择上传图片");
                    mButtonClear.setVisibility(View.GONE);
                }
                break;
            case "Amount":
            case "Txt":
                // Amount rows get a numeric keyboard; maxValue, when present, is parsed as a
                // length limit, so "11" allows at most 11 characters.
                mEditText.setInputType(param_type.equals("Amount") ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
                if (!TextUtils.isEmpty(paramModel.getMaxValue()))
                    mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(paramModel.getMaxValue()))});
                mEditText.setVisibility(View.VISIBLE);
                mTextValue.setVisibility(View.GONE);
                mImageView.setVisibility(View.GONE);
                mButtonClear.setVisibility(View.GONE);
                mEditText.setHint("请填写" + paramModel.getParamName());
                break;
            case "Address":
                mEditText.setVisibility(View.GONE);
                mTextValue.setVisibility(View.VISIBLE);
                mImageView.setVisibility(View.GONE);
                // Address rows display the joined address text that setAddressValue builds.
                if (TextUtils.isEmpty(paramList.get(position).getParamValue())) {
                    mButtonClear.setVisibility(View.GONE);
                    mTextValue.setText("");
                    mTextValue.setHint("请填写" + paramList.get(position).getParamName());
                } else {
                    mButtonClear.setVisibility(View.VISIBLE);
                    mTextValue.setText(paramList.get(position).getParamValue());
                }
                break;
            // Unknown types hide all four value views, so only the title and the assist marker can
            // remain.
            default:
                mEditText.setVisibility(View.GONE);
                mTextValue.setVisibility(View.GONE);
                mImageView.setVisibility(View.GONE);
                mButtonClear.setVisibility(View.GONE);
                break;
        }

        // Listeners are attached for every type after the switch, and each one receives the row's
        // views and this adapter.
        mImageView.setOnClickListener(new ParamImageClickListener(this,param_type,holder,paramModel));
        mTextValue.setOnClickListener(new ParamClickListener(this,param_type,paramModel,mTextValue,position,holder));
        mEditText.addTextChangedListener(new ParamTextWatcher(this,holder,mButtonClear));
        mTextValue.addTextChangedListener(new ParamValueTextWatcher(this,mButtonClear));
    }

    public List<ParamModel> getParamList() {
        return paramList;
    }

    /**
     * The URL goes into imageUrls under the row's paramCode while the row's value becomes the
     * name; notifyItemChanged makes convert show the image.
     */
    public void setImageValue(int position, String url, String name) {
        imageUrls.put(((ParamModel) getData().get(position)).getParamCode(), url);
        paramList.get(position).setParamValue(name);
        notifyItemChanged(position);
    }

    /**
     * For province P, city C, area A, street S and detail D the row shows PCASD with no
     * separators, and the unparsed JSON is kept in imageUrls under the row's paramCode.
     */
    public void setAddressValue(int position, String addressJson) {
        AddressBean addressBean = JSON.parseObject(addressJson,AddressBean.class);
        imageUrls.put(((ParamModel) getData().get(position)).getParamCode(), addressJson);
        paramList.get(position).setParamValue(addressBean.getProvince()
                + addressBean.getCity()
                + addressBean.getArea()
                + addressBean.getStreet()
                + addressBean.getDetail());
        notifyItemChanged(position);
    }

    /**
     * Returns the live map itself, not a copy.
     */
    public HashMap<String, String> getImageUrls() {
        return imageUrls;
    }
}
