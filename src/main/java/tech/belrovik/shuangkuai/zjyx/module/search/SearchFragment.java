/*
 * Search screen combining a text box, a persisted keyword history and a two-column product grid,
 * acting as the SearchView of a SearchPresenter. History is a JSON string array stored under
 * SEARCH_RECORD via SPUtils and mirrored in recordAdapter. saveRecord, clearRecords and
 * HistoryRemover each write storage before updating the adapter. The listener classes use the
 * package-private fields searchInput, recordAdapter, areaAdapter and presenter, and presenter is
 * set only through onResult. When given a key, the search bar is hidden and that key is searched
 * immediately.
 */
package tech.belrovik.shuangkuai.zjyx.module.search;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.ProductModel;
import tech.belrovik.shuangkuai.zjyx.util.SPUtils;
import tech.belrovik.shuangkuai.zjyx.util.UIHelper;

public class SearchFragment
        extends BaseFragment
        implements
        SearchView {
    /**
     * A null key is stored as null. Bundle.getString with a default then makes getKeyword return
     * "".
     */
    public static SearchFragment newInstance(String key) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();

        args.putString("key",
                       key);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {return R.layout.fragment_search;}

    @Override
    protected void initViews() {
        searchInput = findView(R.id.edit_search);
        searchInput.setOnKeyListener(new SearchKeyListener(this));

        clearView = findView(R.id.text_clear);
        recordRecycler = findView(R.id.recycler_history);
        // The third argument reverses the layout, so index 0 sits at the bottom and appended
        // records show at the top.
        recordRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, true));
        recordAdapter = new RecordAdapter();
        recordAdapter.setData(loadRecords());
        recordRecycler.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(new RecordItemClickListener(this));
        recordAdapter.setOnRemoveListener(new HistoryRemover(this));
        initAreaList();
        // This runs after history is loaded, so the clear button matches storage from the start.
        refreshClearVisibility();

        setClickListenerViews(this, clearView);
        // button_delete opens the clear-all dialog, while text_clear is routed to onClick through
        // setClickListenerViews.
        findView(R.id.button_delete).setOnClickListener(new ClearClickListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        // With a non-empty key, the search runs only if the presenter is already registered, and
        // the key is not saved to history.
        if (!TextUtils.isEmpty(getKeyword())) {
            findView(R.id.search_bar).setVisibility(View.GONE);
            searchInput.setText(getKeyword());
            if (null != presenter) {
                presenter.performSearch();
            }
        }
    }

    AreaAdapter areaAdapter;
    private TextView clearView;
    private RecyclerView areaRecycler;

    @Override
    public void showResults(List<ProductModel.ResultBeanX.ResultBean> results) {

        areaAdapter.setData(results);

        // An empty merged list shows the no-product icon and label in view_state. Any non-empty
        // list hides that label.
        if (results.size() == 0) {
            setIconLabelVisible(R.id.view_state,
                                true,
                                R.drawable.icon_no_product,
                                "暂无商品");
        }
        else {
            setLabelVisible(R.id.view_state,
                            false,
                            "");
        }
    }


    private MaterialDialog loadingDialog;

    @Override
    public String getInputText() {
        return searchInput.getText().toString();
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused for later searches.
        if (loadingDialog == null) {
            loadingDialog = UIHelper.createLoadingDialog(activity, "正在搜索...");
        }
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    EditText searchInput;
    private RecyclerView recordRecycler;
    RecordAdapter recordAdapter;

    /**
     * Keywords are appended without a duplicate check. Searching a twice stores [a, a] and shows
     * two rows.
     */
    final void saveRecord(String keyword) {
        String localRecords = (String) SPUtils.get("SEARCH_RECORD", "");
        List<String> records = new ArrayList<>();
        if (!TextUtils.isEmpty(localRecords)) {
            records.addAll(JSON.parseArray(localRecords,
                                           String.class));
        }
        records.add(keyword);
        SPUtils.save("SEARCH_RECORD",
                     JSON.toJSONString(records));
        recordAdapter.addItem(keyword);
    }

    final void clearRecords() {
        // An empty string is stored instead of an array. Every reader checks TextUtils.isEmpty and
        // treats this as no records.
        SPUtils.save("SEARCH_RECORD", "");
        recordAdapter.setData(null);
        refreshClearVisibility();
    }

    private List<String> loadRecords() {
        String localRecords = (String) SPUtils.get("SEARCH_RECORD", "");
        if (!TextUtils.isEmpty(localRecords)) {
            return JSON.parseArray(localRecords,
                                   String.class);
        }
        else {
            return new ArrayList<String>();
        }
    }

    /**
     * The count is read from storage through loadRecords on each call, not from the adapter.
     */
    final void refreshClearVisibility() {
        findView(R.id.button_clear).setVisibility(loadRecords().size() > 0 ? View.VISIBLE : View.GONE);
    }

    public String getKeyword() {
        return getArguments().getString("key", "");
    }

    public void initAreaList() {
        areaRecycler = findView(R.id.recycler_area);
        areaRecycler.setHasFixedSize(true);
        areaRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
        areaAdapter = new AreaAdapter();
        areaRecycler.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener(new ProductItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        // Only text_clear is registered for this handler, and tapping it calls closeHost.
        if (v.getId() == R.id.text_clear) {
            closeHost();
        }
    }

    SearchPresenter presenter;

    @Override
    public void onResult(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPause() {
        super.onPause();
        // SearchPresenterImpl.onStop is empty, so pausing does not stop a running search.
        if (null != presenter) {
            presenter.onStop();
        }
    }
}
