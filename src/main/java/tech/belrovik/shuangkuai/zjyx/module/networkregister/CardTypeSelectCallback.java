/*
 * Maps the row chosen in a single-choice dialog to a CardType, writes that type into the register
 * activity's form bean, and then refreshes the activity's views so they match the new type.
 */
package tech.belrovik.shuangkuai.zjyx.module.networkregister;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class CardTypeSelectCallback implements MaterialDialog.ListCallbackSingleChoice {

    final NetworkRegisterActivity registerActivity;

    CardTypeSelectCallback(NetworkRegisterActivity activity) {
        registerActivity = activity;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        // Positions 0 to 6 must follow the order of the dialog's items. Any other position leaves
        // the form type unchanged, but the views are still refreshed below.
        switch (position){
            case 0:
                registerActivity.formBean.setType(CardType.IDCARD.getType());
                break;
            case 1:
                registerActivity.formBean.setType(CardType.PASSPORT.getType());
                break;
            case 2:
                registerActivity.formBean.setType(CardType.HUKOU.getType());
                break;
            case 3:
                registerActivity.formBean.setType(CardType.TPPASSPORT.getType());
                break;
            case 4:
                registerActivity.formBean.setType(CardType.HMPASSPORT.getType());
                break;
            case 5:
                registerActivity.formBean.setType(CardType.FOREIGNER.getType());
                break;
            case 6:
                registerActivity.formBean.setType(CardType.ENTERPRISE.getType());
                break;
        }

        registerActivity.refreshViews();

        // Returning true lets the single-choice dialog accept the selection.
        return true;
    }

}
