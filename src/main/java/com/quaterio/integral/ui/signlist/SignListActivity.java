/*
 * Shows one paged, pull-to-refresh list of contracts whose kind comes from the integer "type"
 * extra passed through start. The type chooses the toolbar title, the query arguments sent to the
 * presenter and what tapping a row does. The page field is shared by the refresh listener, the
 * load-more listener and the response callbacks. Refresh resets it to 1, load-more increments it
 * before requesting, and showContracts reads it to decide whether to replace or append rows.
 */
package com.quaterio.integral.ui.signlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaterio.integral.R;
import com.quaterio.integral.data.remote.response.global.ContractDetailResponse;
import com.quaterio.integral.data.remote.response.global.ContractResponse;
import com.quaterio.integral.entity.ContractItem;
import com.quaterio.integral.frame.base.BaseFrameActivity;
import com.quaterio.integral.ui.detail.DetailActivity;
import com.quaterio.integral.ui.search.SearchActivity;

public class SignListActivity extends BaseFrameActivity<ContractPresenterImpl, ContractRemoteModel>
        implements ContractView {

    @BindView(R.id.sl_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.sl_recycler)
    RecyclerView recycler;
    private ContractListAdapter adapter;
    private int page = 1;
    /**
     * Sent as the limit with every list request; it does not decide when loading stops, the
     * server's count does.
     */
    private int pageSize = 20;
    private int contractType;//1:待我签约,2:他人签署,3:签约完成

    @OnClick(R.id.sl_search)
    void searchClick() {
        SearchActivity.start(this, contractType);
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_sign_list;
    }

    @Override
    protected Integer getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Relies on contractType already read from the arguments; a missing extra reads as 0 from
        // getInt, which matches no case here, so no title is set and loadContracts sends nothing.
        switch (contractType) {
            case 1:
                setToolbarTitle("待我签约");
                break;
            case 2:
                setToolbarTitle("他人签署");
                break;
            case 3:
                setToolbarTitle("签约完成");
                break;
        }
        setupViews();
    }

    private void setupViews() {
        refreshLayout.setColorSchemeResources(R.color.theme_color);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                // Resetting to the first page makes showContracts replace the list instead of
                // appending to it.
                page = 1;
                loadContracts();
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContractListAdapter();
        recycler.setAdapter(adapter);

        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        adapter.setEmptyView(emptyView);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request so the response and any error both see the page
                // being fetched.
                page++;
                loadContracts();
            }
        }, recycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 1 opens the detail screen straight away with only the id and no preloaded
                // data; types 2 and 3 fetch the detail first and open the screen from showDetail.
                switch (contractType) {
                    case 1:
                        DetailActivity.start(SignListActivity.this,
                                SignListActivity.this.adapter.getItem(position).getId(), contractType, null);
                        break;
                    case 2:
                    case 3:
                        presenter.loadContractDetail(
                                SignListActivity.this.adapter.getItem(position).getId());
                        break;
                }
            }
        });
        loadContracts();
    }

    private void loadContracts() {
        switch (contractType) {
            case 1:
                // Each type sends its own fixed personal, type and enabledFlag values; pageSize
                // and the current page are added for all three.
                presenter.loadContracts(null, "mine", "0", pageSize, page);
                break;
            case 2:
                presenter.loadContracts(null, "others", "0", pageSize, page);
                break;
            case 3:
                presenter.loadContracts("0", "finished", null, pageSize, page);
                break;
        }
    }

    @Override
    public void parseArguments(Bundle arguments) {
        contractType = arguments.getInt("type");
    }

    public static void start(Context context, int contractType) {
        Intent intent = new Intent(context, SignListActivity.class);
        intent.putExtra("type", contractType);
        context.startActivity(intent);
    }

    @Override
    public void showEmptyState() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showContracts(ContractResponse response) {
        // Page 1 comes from the first load or a refresh, so its rows replace whatever was shown.
        if (this.page == 1) {
            adapter.setNewData(response.getData());
        } else {
            adapter.addData(response.getData());
        }
        adapter.loadMoreComplete();

        // With a count of 45 and 20 per page: page 1 sets 20 rows, page 2 appends to 40, page 3
        // appends to 45, and 45 <= 45 stops further load-more requests.
        if (response.getCount() <= adapter.getData().size()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showDetail(ContractDetailResponse response) {
        // Passes the id from the fetched detail plus the whole detail data, unlike type 1 rows,
        // which pass null.
        DetailActivity.start(this, response.getData().getId(), contractType, response.getData());
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String message) {
        // Errors end the refresh spinner too, and a failed page is asked for again on the next
        // load-more.
        refreshLayout.setRefreshing(false);
        getToaster().showToast(message);
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }
}
