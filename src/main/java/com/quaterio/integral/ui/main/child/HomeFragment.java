/*
 * Shows a paged contract list for the account picked in a spinner, and opens sign lists, search
 * and contract details on taps. Refresh, load-more and spinner selection each set pageIndex and
 * call presenter.fetchContracts. The presenter answers through showContracts, showError and
 * hideRefresh. pageIndex is the shared state that tells showContracts whether to replace or
 * append, and contracts mirrors the adapter's rows so item clicks can find an id. The account type
 * and company status live in static SystemConst fields that this fragment and the presenters both
 * read and write.
 */
package com.quaterio.integral.ui.main.child;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaterio.integral.R;
import com.quaterio.integral.data.remote.response.global.ContractResponse;
import com.quaterio.integral.entity.ContractItem;
import com.quaterio.integral.frame.base.BaseFrameFragment;
import com.quaterio.integral.global.SystemConst;
import com.quaterio.integral.ui.detail.DetailActivity;
import com.quaterio.integral.ui.main.child.adapter.ContractAdapter;
import com.quaterio.integral.ui.search.SearchActivity;
import com.quaterio.integral.ui.signlist.SignListActivity;
import com.quaterio.integral.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFrameFragment<HomePresenter, HomeModelImpl> implements HomeView {

    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.home_account_name)
    TextView accountText;
    @BindView(R.id.home_spinner)
    Spinner spinner;
    @BindView(R.id.home_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.home_recycler)
    RecyclerView homeRecycler;
    private ContractAdapter contractAdapter;
    /**
     * One-based page of the latest request. At 1, showContracts replaces the list; higher values
     * make it append, and showError steps it back after a failed later page.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * showContracts keeps this in step with the adapter's data, so a click position maps straight
     * to the contract that was tapped.
     */
    private List<ContractItem> contracts = new ArrayList<>();

    private void initRecycler() {
        // Pads the root by the status bar height so the content starts below it.
        rootLayout.setPadding(0, AppUtils.getStatusBarHeight(), 0, 0);
        refreshLayout.setColorSchemeResources(R.color.theme_color);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(true);
                // Going back to page 1 makes showContracts replace the whole list instead of
                // appending to it.
                pageIndex = 1;
                presenter.fetchContracts(pageSize, pageIndex);
            }
        });

        homeRecycler.setLayoutManager(new LinearLayoutManager(activity));
        contractAdapter = new ContractAdapter();
        homeRecycler.setAdapter(contractAdapter);
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        contractAdapter.setEmptyView(emptyView);
        // Lets the adapter show a header and the empty view at the same time.
        contractAdapter.setHeaderAndEmpty(true);
        // Asks for the next page once four items remain below the visible ones.
        contractAdapter.setPreLoadNumber(4);

        contractAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number advances before the request; showError rolls a failed page
                // back.
                pageIndex++;
                presenter.fetchContracts(pageSize, pageIndex);
            }
        }, homeRecycler);

        contractAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Works because no header is added and contracts holds the same items in the same
                // order as the adapter, so position indexes both lists alike.
                DetailActivity.start(activity, contracts.get(position).getId(), 1, null);
            }
        });
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    private void initSpinner() {
        // Entry 0 is always the personal account. A second, company entry exists only while
        // companyStatus is "2", so the list has one or two entries.
        List<String> spinnerData = new ArrayList<>();
        spinnerData.add(getPrefs().getNickName() + "(个人账号)");
        if (TextUtils.equals(SystemConst.companyStatus, "2")) {
            spinnerData.add(getPrefs().getCompanyName());
        }
        // Copies the entries into an array for ArrayAdapter.
        String[] strings = new String[spinnerData.size()];
        for (int i = 0; i < spinnerData.size(); i++) {
            strings[i] = spinnerData.get(i);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.item_spinner, strings);
        adapter.setDropDownViewResource(R.layout.item_spinner);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                accountText.setText(adapterView.getItemAtPosition(position).toString());
                // first entry is the personal account, the second one the company account
                SystemConst.accountType = position == 0 ? "1" : "2";
                // A newly picked account starts over at page 1, so the previous account's rows are
                // replaced.
                pageIndex = 1;
                presenter.fetchContracts(pageSize, pageIndex);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter is set up before the spinner because a spinner selection fetches contracts,
        // whose result goes to the adapter. fetchUser then refreshes companyStatus and calls back
        // showAccountSpinner.
        initRecycler();
        initSpinner();
        presenter.fetchUser();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showAccountSpinner() {
        // Rebuilds the spinner only while it has one entry and the company status is "1" or "2".
        // initSpinner adds the company entry only for "2", so after fetchUser reports "2" the
        // spinner grows from one entry to two.
        if (spinner.getAdapter().getCount() == 1 && (TextUtils.equals(SystemConst.companyStatus, "1") || TextUtils.equals(SystemConst.companyStatus, "2"))) {
            initSpinner();
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Same test as showAccountSpinner: while the company entry is still missing, the user
            // is fetched again so a status change can add it.
            if (spinner.getAdapter().getCount() == 1 && (TextUtils.equals(SystemConst.companyStatus, "1") || TextUtils.equals(SystemConst.companyStatus, "2"))) {
                presenter.fetchUser();
            }
            // Reselects the entry matching accountType each time the fragment is shown again.
            if (TextUtils.equals(SystemConst.accountType, "1")) {
                spinner.setSelection(0);
            } else {
                spinner.setSelection(1);
            }
        }
    }

    @OnClick({R.id.home_account_name, R.id.home_wait_sign, R.id.home_other_sign, R.id.home_finish_sign, R.id.home_search, R.id.home_banner})
    public void onViewClicked(View view) {
        // Sign-list kinds 1, 2 and 3 and search mode 4 are passed on to the started screens as
        // given.
        switch (view.getId()) {
            case R.id.home_account_name:
                spinner.performClick();
                break;
            case R.id.home_wait_sign:
                SignListActivity.start(activity, 1);
                break;
            case R.id.home_other_sign:
                SignListActivity.start(activity, 2);
                break;
            case R.id.home_finish_sign:
                SignListActivity.start(activity, 3);
                break;
            case R.id.home_search:
                SearchActivity.start(activity, 4);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAccountChanged() {

    }

    @Override
    public void hideRefresh() {
        // Called from the presenter when a request completes.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showContracts(ContractResponse response) {
        // Page 1 replaces both the adapter data and contracts. Later pages append to both and end
        // the load-more footer's loading state.
        if (pageIndex == 1) {
            contracts.clear();
            contractAdapter.setNewData(response.getData());
            contracts.addAll(response.getData());
        } else {
            contractAdapter.addData(response.getData());
            contracts.addAll(response.getData());
            contractAdapter.loadMoreComplete();
        }

        // Ends load-more once the loaded rows reach the server's total count. With count 45 and
        // pageSize 20, pages 1 to 3 give 20, 40 and 45 rows, and 45 <= 45 ends it.
        if (response.getCount() <= contractAdapter.getData().size()) {
            contractAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showError(String msg) {
        refreshLayout.setRefreshing(false);
        // Undoes the increment made in onLoadMoreRequested so a retry asks for the same page. A
        // failed page 3 leaves pageIndex at 2, and the retry requests 3 again; page-1 failures
        // keep pageIndex at 1.
        if (pageIndex > 1) {
            pageIndex--;
            contractAdapter.loadMoreFail();
        }
        super.showError(msg);
    }
}
