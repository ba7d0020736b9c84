/*
 * Shows a paged list of drafts. Unless opened in click mode 2, tapping a draft opens a
 * ReceiverFragment carrying its id, source URL and name. pageNum starts at 1 and each load-more
 * raises it before asking the presenter. showDrafts replaces the list for page 1 and appends
 * otherwise, while showError steps pageNum back after a failed later page. Click mode arrives
 * through the "isClick" argument set in newInstance, and mode 1 also retitles the screen.
 */
package com.quaterio.integral.ui.signadd.drafts;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.quaterio.integral.R;
import com.quaterio.integral.data.remote.response.global.DraftResponse;
import com.quaterio.integral.entity.SendContractParam;
import com.quaterio.integral.frame.base.BaseFrameFragment;
import com.quaterio.integral.ui.signadd.receiver.ReceiverFragment;

public class DraftsFragment extends BaseFrameFragment<DraftsPresenterImpl, DraftsModelImpl> implements DraftsView {

    @BindView(R.id.sl_title)
    TextView title;
    @BindView(R.id.sl_recycler)
    RecyclerView recycler;

    private DraftsAdapter adapter;

    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Read from the "isClick" argument. Mode 2 disables item clicks, mode 1 changes the title, and
     * any other value keeps both defaults.
     */
    private int clickMode;

    private void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new DraftsAdapter();
        recycler.setAdapter(adapter);
        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
        adapter.setEmptyView(view);
        adapter.setOnItemClickListener((baseQuickAdapter, view1, i) -> {
            if (clickMode == 2) {
                return;
            }
            SendContractParam param = new SendContractParam();
            param.setContractModelId(adapter.getItem(i).getId());
            param.setContractUrl(adapter.getItem(i).getModelSrc());
            param.setName(adapter.getItem(i).getModelName());
            showFragment(ReceiverFragment.newInstance(param), ReceiverFragment.class.getName(), true);
        });
        // pageNum is raised before the request because showDrafts uses it to choose between
        // replacing and appending.
        adapter.setOnLoadMoreListener(() -> {
            pageNum++;
            presenter.fetchDrafts(pageNum, pageSize);
        }, recycler);
        // The first page is requested as soon as the list is set up.
        presenter.fetchDrafts(pageNum, pageSize);
    }

    @Override
    protected Integer getBackButtonId() {
        return R.id.back_btn;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_drafts;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecycler();
        if (clickMode == 1) {
            title.setText("选择合同");
        }
    }

    @Override
    public void parseArguments(Bundle bundle) {
        // Bundle.getInt returns 0 when the key is absent, which leaves clicks enabled and the
        // default title.
        clickMode = bundle.getInt("isClick");
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String errorMsg) {
        getToaster().showToast(errorMsg);
        // A failed later page is taken back, so the retry asks for the same page.
        if (pageNum > 1) {
            pageNum--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.setColor(activity, getResources().getColor(R.color.white), 0);
        }
    }

    @Override
    public void showDrafts(DraftResponse response) {
        if (pageNum == 1) {
            adapter.setNewData(response.getData());
        } else {
            adapter.addData(response.getData());
        }
        adapter.loadMoreComplete();
        // Stops further loading once the server's total count is reached. With a count of 45 and
        // pages of 20, the third page brings the list to 45 items and ends paging.
        if (response.getCount() <= adapter.getData().size()) {
            adapter.loadMoreEnd();
        }
    }

    public static DraftsFragment newInstance(int clickMode) {
        Bundle bundle = new Bundle();
        bundle.putInt("isClick", clickMode);
        DraftsFragment fragment = new DraftsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
