/*
 * Hosts the contract detail screen in frame_layout and picks its fragment from the extras that
 * start puts on the intent. Type 1 loads the contract by id in DetailFragment. Any other type
 * shows the passed ContractInfo in ShowContractFragment with false as its second argument.
 */
package com.quaterio.integral.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quaterio.integral.R;
import com.quaterio.integral.common.BaseActivity;
import com.quaterio.integral.entity.ContractInfo;
import com.quaterio.integral.ui.detail.showcontract.ShowContractFragment;

public class DetailActivity extends BaseActivity {
    @Override
    protected Integer getContainerId() {
        return R.id.frame_layout;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    public void parseArguments(Bundle savedInstanceState) {
        // A missing id reads as -1. Because the value comes back through a primitive getter, the
        // id passed on to DetailFragment.newInstance is never null here.
        Long id = getIntent().getLongExtra("id", -1);
        int type = getIntent().getIntExtra("type", -1);
        ContractInfo info = getIntent().getParcelableExtra("info");
        // A missing type reads as -1 and takes the else branch, where info is null if start was
        // given null.
        if (type == 1) {
            showFragment(DetailFragment.newInstance(id), DetailFragment.class.getName(), false);
        } else {
            showFragment(ShowContractFragment.newInstance(info, false), ShowContractFragment.class.getName(), false);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    public static void start(Context context, Long id, int type, ContractInfo info) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("info", info);
        context.startActivity(intent);
    }
}
