/*
 * Call-button handler for one contact row. It captures the row position and field model at bind
 * time and, if the adapter has a contact listener, reports the field's value as the number.
 */
package tech.belrovik.shuangkuai.zjyx.module.task.taskaccuratedetail;

import android.view.View;

import tech.belrovik.shuangkuai.zjyx.model.ParamModel;

class CallClickListener implements View.OnClickListener {
    final ContactInformationAdapter adapter;
    final int position;
    final ParamModel model;

    CallClickListener(ContactInformationAdapter adapter, int position, ParamModel model) {
        this.adapter = adapter;
        this.position = position;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        if (adapter.contactListener != null) {
            adapter.contactListener.onCallClick(position, model.getParamValue());
        }
    }
}
