/*
 * Contract search screen: initData builds the result list inside a SwipeRefreshLayout, with a
 * history list set as the adapter's empty view and a keyboard search action that swaps that empty
 * view for a plain one. The contract adapter starts with two fixed items and load-more ended, so
 * an empty view appears only when the adapter's data is empty. pageIndex is shared by the refresh
 * and load-more callbacks. Callers open the screen through start, which passes an int under the
 * key "type".
 */
package com.quaterio.integral.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.google.gson.Gson;
import com.quaterio.integral.R;
import com.quaterio.integral.entity.ContractItem;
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

    /**
     * Builds two ContractItem objects with identical fixed name, member, recipient and
     * overdue-date values; initContractList passes them to the adapter as its first data.
     */
    private List<ContractItem> initToolbar(){
        List<ContractItem> items = new ArrayList<>();

        for(int i = 0;i<2;i++){
            // ContractItem has no setters, so the fixed values are read in as JSON.
            ContractItem item = new Gson().fromJson("{\"name\":\"招聘合同\",\"memberName\":\"张三\","
                    + "\"recipientName\":\"王家湾\",\"overdueTime\":\"2020-03-31\"}", ContractItem.class);
            items.add(item);
        }

        return items;
    }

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
     * adapter takes it as its empty view; its list holds eight copies of one fixed string.
     */
    private View createHistoryView(){
        View view = getLayoutInflater().inflate(R.layout.history_view,null);
        RecyclerView historyRecycler = view.findViewById(R.id.history_recycler);

        List<String> list = new ArrayList<>();

        for(int i = 0;i<8;i++){
            list.add("合同test");
        }

        HistoryAdapter historyAdapter = new HistoryAdapter(list);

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
            }
        });

        recycler.setLayoutManager(new LinearLayoutManager(this));

        contractAdapter = new ContractListAdapter();

        recycler.setAdapter(contractAdapter);

        contractAdapter.setEmptyView(createHistoryView());
        // Load-more fires when four items remain below the last visible row; the recycler argument
        // ties the listener to this list.
        contractAdapter.setPreLoadNumber(4);
        contractAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
            }
        },recycler);

        contractAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Sets the two fixed items, then marks loading as ended so the footer shows its end state
        // and load-more is not requested for this data.
        contractAdapter.setNewData(initToolbar());
        contractAdapter.loadMoreEnd();

    }

    @Override
    public void parseArguments(Bundle bundle) {
        int type = bundle.getInt("type");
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

                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void showError(String msg) {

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

    }
}
