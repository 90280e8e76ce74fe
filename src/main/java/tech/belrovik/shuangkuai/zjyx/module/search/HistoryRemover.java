/*
 * Deletes one history keyword when its row's delete button is tapped. It rewrites the
 * SEARCH_RECORD JSON array in SPUtils without that keyword, then removes the row and refreshes the
 * clear button.
 */
package tech.belrovik.shuangkuai.zjyx.module.search;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.util.SPUtils;

class HistoryRemover implements RecordAdapter.RemoveListener {
    final SearchFragment fragment;

    HistoryRemover(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void remove(int position) {
        // A negative position, such as -1 from getAdapterPosition for a row no longer bound, is
        // ignored, so nothing is read or deleted.
        if (position < 0) {
            return;
        }
        String localRecords = (String) SPUtils.get("SEARCH_RECORD", "");
        List<String> records = new ArrayList<>();
        if (!TextUtils.isEmpty(localRecords)) {
            records.addAll(JSON.parseArray(localRecords,
                                           String.class));
        }
        // List.remove(Object) drops only the first equal entry. With stored [a, b, a], removing a
        // leaves [b, a].
        if (records.contains(fragment.recordAdapter.getData().get(position))) {
            records.remove(fragment.recordAdapter.getData().get(position));
        }
        SPUtils.save("SEARCH_RECORD",
                     JSON.toJSONString(records));

        // The row is removed after saving. refreshClearVisibility rereads storage, so the clear
        // button hides once the stored list is empty.
        fragment.recordAdapter.removeItem(position);
        fragment.refreshClearVisibility();
    }
}
