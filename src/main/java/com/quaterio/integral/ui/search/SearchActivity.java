/*
 * Contract search screen: initData builds the result list inside a SwipeRefreshLayout, with a
 * history list set as the adapter's empty view and a keyboard search action that swaps that empty
 * view for a plain one and asks the server for the contracts whose name holds the keyword.
 * pageIndex is shared by the refresh and load-more callbacks. Callers open the screen through
 * start, which passes an int under the key "type" (the list searched).
 */
package com.quaterio.integral.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaterio.integral.R;
import com.quaterio.integral.data.remote.response.global.ContractResponse;
import com.quaterio.integral.frame.base.BaseFrameActivity;
import com.quaterio.integral.ui.signlist.ContractListAdapter;
import com.quaterio.integral.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**搜索合同
 * @className:com.quaterio.integral.ui.search
 */

public class SearchActivity extends BaseFrameActivity<SearchPresenterImpl,SearchModelImpl> implements SearchView{

    @BindView(R.id.search_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.search_recycler)
    RecyclerView recycler;
    @BindView(R.id.search_edit)
    EditText searchEdit;

    /**
     * Created in initContractList, which initData runs before it installs the editor listener that
     * also uses this adapter.
     */
    private ContractListAdapter contractAdapter;

    /**
     * Page counter for paged loading: the refresh callback resets it to 1, and each load-more
     * request adds one.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private int type;
    private String keyword;
    /** The keywords searched so far in this screen, newest first. */
    private List<String> history = new ArrayList<>();
    private HistoryAdapter historyAdapter;
    private View historyView;

    @OnClick(R.id.search_cancel)
    void cancelClick(){
        finish();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * Inflates the history panel with a null parent, so it stays unattached until the contract
     * adapter takes it as its empty view; its list shows the keywords searched so far.
     */
    private View createHistoryView(){
        View view = getLayoutInflater().inflate(R.layout.history_view,null);
        RecyclerView historyRecycler = view.findViewById(R.id.history_recycler);

        historyAdapter = new HistoryAdapter(history);

        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        historyRecycler.setAdapter(historyAdapter);

        return view;
    }

    private void initContractList(){
        refreshLayout.setColorSchemeResources(R.color.theme_color);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Keeps the refresh spinner showing and restarts paging at page 1.
                refreshLayout.setRefreshing(true);
                pageIndex = 1;
                presenter.searchContracts(type, keyword, pageSize, pageIndex);
            }
        });

        recycler.setLayoutManager(new LinearLayoutManager(this));

        contractAdapter = new ContractListAdapter();

        recycler.setAdapter(contractAdapter);

        historyView = createHistoryView();
        contractAdapter.setEmptyView(historyView);
        // Load-more fires when four items remain below the last visible row; the recycler argument
        // ties the listener to this list.
        contractAdapter.setPreLoadNumber(4);
        contractAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                presenter.searchContracts(type, keyword, pageSize, pageIndex);
            }
        },recycler);

        contractAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    @Override
    public void parseArguments(Bundle bundle) {
        type = bundle.getInt("type");
    }

    @Override
    public void initData(Bundle bundle) {

        initContractList(); //显示历史记录，或者搜索出的合同

        // 点击软键盘的`搜索`按钮做出的响应
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is consumed; returning false for any other
                // action lets the EditText handle it as usual.
                if(i == EditorInfo.IME_ACTION_SEARCH){
                    KeyboardUtils.hideSoftInput(searchEdit);

                    // Replaces the history empty view with empty_view, inflated without a parent;
                    // it shows only while the adapter holds no data.
                    View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
                    contractAdapter.setEmptyView(emptyView);

                    keyword = searchEdit.getText().toString().trim();
                    history.remove(keyword);
                    history.add(0, keyword);
                    historyAdapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(true);
                    pageIndex = 1;
                    presenter.searchContracts(type, keyword, pageSize, pageIndex);
                    return true;
                }
                return false;
            }
        });
        // Clearing the field drops the results and shows the history panel again.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    contractAdapter.setNewData(null);
                    contractAdapter.setEmptyView(historyView);
                }
            }
        });

    }

    @Override
    public void showError(String msg) {
        refreshLayout.setRefreshing(false);
        getToaster().showToast(msg);
        if (pageIndex > 1) {
            pageIndex--;
            contractAdapter.loadMoreFail();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * Stores type in the intent extras under "type", the key parseArguments reads back with
     * getInt.
     */
    public static void start(Context context,int type){
        Intent intent = new Intent(context,SearchActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    public void showEmptyState() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showContracts(ContractResponse response) {
        // Page 1 replaces the results; later pages append until the server's count is reached.
        if (pageIndex == 1) {
            contractAdapter.setNewData(response.getData());
        } else {
            contractAdapter.addData(response.getData());
        }
        contractAdapter.loadMoreComplete();
        if (response.getCount() <= contractAdapter.getData().size()) {
            contractAdapter.loadMoreEnd();
        }
    }
}
