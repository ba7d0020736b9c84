/*
 * Shows a single-choice account list. initData sets the toolbar title and builds a RecyclerView
 * backed by AccountAdapter, filled with hard-coded accounts. Tapping a row clears every item's
 * check flag, sets the tapped one and redraws the whole list, so exactly one row stays checked.
 * The presenter and model are empty and showLoading/hideLoading do nothing, so this screen loads
 * no remote data.
 */
package com.quaterio.integral.ui.manage;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaterio.integral.R;
import com.quaterio.integral.entity.AccountItem;
import com.quaterio.integral.frame.base.BaseFrameFragment;

import java.util.ArrayList;
import java.util.List;

public class AccountSwitchFragment extends BaseFrameFragment<AccountPresenterImpl, AccountModelImpl>
        implements AccountView {

    public static AccountSwitchFragment newInstance() {
        return new AccountSwitchFragment();
    }

    @BindView(R.id.account_recycler)
    RecyclerView recyclerView;

    private AccountAdapter adapter;

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_account_switch;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Restores the toolbar title each time the fragment becomes visible again after being
        // hidden.
        if (!hidden) {
            activity.setToolbarTitle("帐户切换");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        activity.setToolbarTitle("帐户切换");

        initRecycler();
    }

    private void initRecycler() {

        adapter = new AccountAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The loop bound comes from the listener's adapter, while the flags are cleared
                // through the field. Both refer to the same AccountAdapter set on recyclerView.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    AccountSwitchFragment.this.adapter.getData().get(i).setCheck(false);
                }
                AccountSwitchFragment.this.adapter.getData().get(position).setCheck(true);
                AccountSwitchFragment.this.adapter.notifyDataSetChanged();
            }
        });

        // Data is set after the listener is attached, replacing the adapter's empty starting list.
        adapter.setNewData(buildAccounts());
    }

    /**
     * Builds six items: "test11111111" first and checked, then "test0" to "test4" unchecked, so
     * the list opens with the first row selected.
     */
    private List<AccountItem> buildAccounts() {
        List<AccountItem> list = new ArrayList<>();

        AccountItem first = new AccountItem();
        first.setAccountName("test" + 11111111);
        first.setCheck(true);
        list.add(first);

        for (int i = 0; i < 5; i++) {
            AccountItem item = new AccountItem();
            item.setAccountName("test" + i);
            item.setCheck(false);
            list.add(item);
        }
        return list;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
