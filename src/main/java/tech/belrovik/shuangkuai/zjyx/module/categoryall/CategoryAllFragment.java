/*
 * Shows the categories from the json argument in a five-column grid. initViews parses the argument
 * into category items, hands them to the adapter and attaches an ItemClickListener. The listener
 * reads the tapped item back through the adapter by position to open its detail screen.
 */
package tech.belrovik.shuangkuai.zjyx.module.categoryall;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.util.List;

import tech.belrovik.shuangkuai.zjyx.R;
import tech.belrovik.shuangkuai.zjyx.base.BaseFragment;
import tech.belrovik.shuangkuai.zjyx.model.ProductClassModel;

public class CategoryAllFragment extends BaseFragment implements CategoryAllView {
    private CategoryAllPresenter presenter;
    CategoryAllAdapter adapter;

    public static CategoryAllFragment newInstance(String json){
        CategoryAllFragment fragment = new CategoryAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("json",json);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        RecyclerView recyclerView = findView(R.id.recyclerView);
        // Tells RecyclerView its own size does not depend on the adapter contents.
        recyclerView.setHasFixedSize(true);
        // Five columns per row, so eleven categories fill two full rows and one cell of a third.
        recyclerView.setLayoutManager(new GridLayoutManager(activity,5));

        adapter = new CategoryAllAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickListener(this));

        List<ProductClassModel.ResultBean.ClassesBean> list = JSON.parseArray(getJson(),ProductClassModel.ResultBean.ClassesBean.class);
        adapter.setData(list);
    }

    public String getJson(){
        return getArguments().getString("json");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_categoryall;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.onStop();
    }

    @Override
    public void onResult(CategoryAllPresenter presenter) {
        // Stored so onDestroy can call the presenter's onStop.
        this.presenter = presenter;
    }
}
