/*
 * Turns multi-choice dialog selections into presenter submissions. Selected positions index into
 * the items list given at construction, and useAltCallback chooses submitChoicesAndClose over
 * submitChoices; both receive the tag.
 */
package tech.belrovik.shuangkuai.zjyx.module.webcompatibility;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

class MultiChoiceListener implements MaterialDialog.ListCallbackMultiChoice {

    final WebCompatibilityFragment fragment;
    final List items;
    final boolean useAltCallback;
    final String tag;

    MultiChoiceListener(WebCompatibilityFragment fragment, List items, boolean useAltCallback,
                        String tag) {
        this.fragment = fragment;
        this.items = items;
        this.useAltCallback = useAltCallback;
        this.tag = tag;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        List titles = new ArrayList();
        // which holds positions in the displayed options, so items must be at least as long: which
        // [0, 2] yields items.get(0) and items.get(2).
        for (Integer index : which) {
            titles.add(items.get(index));
        }
        if (useAltCallback) {
            fragment.presenter.submitChoicesAndClose(titles, tag);
        } else {
            fragment.presenter.submitChoices(titles, tag);
        }
        // The dialog is not closed here; the fragment builds it with autoDismiss(false).
        return true;
    }
}
