/*
 * Shows the contract's page images in a vertical list and lets the user drop two draggable marks,
 * the counterparty's and their own, onto the page most visible on screen, then sends both
 * positions. parseArguments reads the param, and initData builds the two hidden marks, asks the
 * presenter for the images and wires the adapter and a scroll listener. Each sign button attaches
 * its mark to a page frame and records that page. Send turns both placements into one signPosition
 * string and hands the param to the presenter; on success the screen closes. Because recycled rows
 * lose their marks, the scroll listener re-attaches a mark when its page becomes visible again.
 */
package com.quaterio.integral.ui.signadd.sign;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.quaterio.integral.R;
import com.quaterio.integral.data.remote.response.global.ContractImageResponse;
import com.quaterio.integral.entity.SendContractParam;
import com.quaterio.integral.frame.base.BaseFrameFragment;
import com.quaterio.integral.ui.widget.DraggableSignMark;
import com.quaterio.integral.ui.widget.MyRecyclerView;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Description：合同签名
 */
public class SignFragment extends
        BaseFrameFragment<SignPresenterImpl, SignModelImpl> implements SignView {

    @BindView(R.id.si_recycler)
    MyRecyclerView recycler;

    /**
     * Contract being sent, read from the "param" argument; initData and the send step both
     * dereference it.
     */
    private SendContractParam param;

    private SignAdapter adapter;
    /**
     * Counterparty mark and the page frame it was last attached to; that frame's size is the base
     * for the mark's relative coordinates on send.
     */
    private DraggableSignMark signMarkView;
    private RelativeLayout signMarkFrame;

    private DraggableSignMark mySignView;
    private RelativeLayout mySignFrame;

    // 记录 ItemPosition信息
    private int signItemPosition = -1;
    /**
     * Adapter position of the page holding each mark, or -1 until that mark is placed; send
     * refuses while either is -1, and the scroll listener compares against them.
     */
    private int mySignItemPosition = -1;

    /**
     * Keeps at most five fraction digits, so a value such as 0.123456 keeps only the digits 12346
     * after the point.
     */
    private NumberFormat positionFormat = new DecimalFormat("#.#####");
    private LinearLayoutManager layoutManager;


    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_sign;
    }

    @Override
    protected Integer getBackButtonId() {
        return R.id.back_btn;
    }

    // 返回可见高度最大的条目位置
    public int findMostVisiblePosition() {
        // Walks the laid-out rows from the first to the last visible position, turning each
        // position into a child index by subtracting the first, and measures each row's on-screen
        // height with getLocalVisibleRect. Only a strictly taller row wins, so ties keep the
        // earlier one: visible heights 120, 900 and 300 at positions 3, 4 and 5 give 4.
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        int position = firstVisibleItem;
        int max = 0;
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            View child = layoutManager.getChildAt(i - firstVisibleItem);
            if (child != null) {
                int[] location = new int[2];
                child.getLocationOnScreen(location);
                Rect rect = new Rect();
                child.getLocalVisibleRect(rect);
                int h = rect.bottom - rect.top;
                if (h > max) {
                    max = h;
                    position = i;
                }
            }
        }
        // A negative result, as when the first visible position is RecyclerView.NO_POSITION (-1)
        // and no row beats it, is raised to page 0.
        if (position < 0) {
            position = 0;
        }
        return position;
    }


    @Override
    public void onSendSuccess() {
        // Called by the presenter once the send request emits a response; closing the host
        // activity ends the flow.
        getToaster().showToast("合同发送成功");
        activity.finish();
    }

    @OnClick({R.id.si_sign_btn, R.id.si_mysign_btn, R.id.si_send_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.si_sign_btn: {
                // The mark is a single view that stays in a page frame once placed, so having a
                // parent means it was already placed.
                if (signMarkView.getParent() != null) {
                    getToaster().showToast("你已签署");
                    return;
                }
                // No page is laid out until the contract images have loaded, so there is nowhere
                // to place the mark yet.
                if (layoutManager.getChildCount() == 0) {
                    return;
                }
                signItemPosition = findMostVisiblePosition();
                // The position comes from the visible range, so the row is laid out; its root is a
                // RelativeLayout.
                RelativeLayout itemView = (RelativeLayout) layoutManager.findViewByPosition(signItemPosition);
                signMarkFrame = itemView.findViewById(R.id.item_sign_frame);
                // The mark becomes a child of this page's frame; SignAdapter removes it again if
                // the row is recycled.
                signMarkFrame.addView(signMarkView);

                // Centering and showing are posted to run 100 ms later on the main thread, after
                // this click has returned; the mark stays invisible until then.
                new Handler().postDelayed(() -> {
                    signMarkView.centerInParent();
                    signMarkView.setVisibility(View.VISIBLE);
                }, 100);
                break;
            }
            case R.id.si_mysign_btn: {
                if (mySignView != null && mySignView.getParent() != null) {
                    getToaster().showToast("你已签署");
                    return;
                }
                if (layoutManager.getChildCount() == 0) {
                    return;
                }
                // Same steps as for the counterparty mark, applied to the user's own mark, its
                // frame and its page.
                mySignItemPosition = findMostVisiblePosition();
                RelativeLayout itemView = (RelativeLayout) layoutManager.findViewByPosition(mySignItemPosition);
                mySignFrame = itemView.findViewById(R.id.item_sign_frame);
                mySignFrame.addView(mySignView);
                new Handler().postDelayed(() -> {
                    mySignView.centerInParent();
                    mySignView.setVisibility(View.VISIBLE);
                }, 100);
                break;
            }
            case R.id.si_send_btn:
                // Both marks must be placed before sending.
                if (signItemPosition == -1 || mySignItemPosition == -1) {
                    getToaster().showToast("你还未签署");
                    return;
                }
                // x,y,page
                float myX = (float) mySignView.getLeft() / mySignFrame.getWidth();
                float myY = (float) mySignView.getTop() / mySignFrame.getHeight();
                float partyBX = (float) signMarkView.getLeft() / signMarkFrame.getWidth();
                float partyBY = (float) signMarkView.getTop() / signMarkFrame.getHeight();

                // Six fields joined by &: own x, own y, own page, then the counterparty's x, y and
                // page. The page numbers are adapter positions counted from 0, appended as plain
                // integers.
                param.setSignPosition(positionFormat.format(myX) + "&"
                        + positionFormat.format(myY) + "&"
                        + mySignItemPosition + "&"
                        + positionFormat.format(partyBX) + "&"
                        + positionFormat.format(partyBY) + "&"
                        + signItemPosition);

                // The presenter signs and posts the param; success ends in onSendSuccess.
                presenter.sendContract(param);
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Colors the activity's status bar white.
        StatusBarUtil.setColor(activity, getResources().getColor(R.color.white), 0);

        // Requests the page images; the presenter passes them back through showContractImages,
        // which fills the adapter.
        presenter.getContractImages(param.getContractModelId());

        // 签名标记
        signMarkView = new DraggableSignMark(activity);
        // This id is what SignAdapter looks up to detach the mark when its row is recycled.
        signMarkView.setId(R.id.signMark);
        signMarkView.updateSignLabel(DraggableSignMark.defaultParty, param.getSendType());
        RelativeLayout.LayoutParams signMarkParams
                = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        signMarkView.setLayoutParams(signMarkParams);
        // Hidden until a sign button places and centers it.
        signMarkView.setVisibility(View.INVISIBLE);

        // 我的签名
        mySignView = new DraggableSignMark(activity);
        // Likewise looked up by this id in SignAdapter on recycle.
        mySignView.setId(R.id.mySignView);
        mySignView.updateSignLabel(DraggableSignMark.currentParty, param.getSendType());
        RelativeLayout.LayoutParams mySignParams
                = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mySignView.setLayoutParams(mySignParams);
        mySignView.setVisibility(View.INVISIBLE);

        adapter = new SignAdapter();
        layoutManager = new LinearLayoutManager(activity);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);

        // 滑动时若标记所在页面可见，则重新添加标记
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only the first and last visible positions are compared with the recorded page,
                // and the mark is added only while it has no parent, that is after SignAdapter
                // detached it.
                if (layoutManager.findFirstVisibleItemPosition() == signItemPosition
                        || layoutManager.findLastVisibleItemPosition() == signItemPosition) {
                    View itemView = layoutManager
                            .findViewByPosition(signItemPosition);
                    RelativeLayout frameLayout = itemView.findViewById(R.id.item_sign_frame);
                    if (signMarkView.getParent() == null) {
                        frameLayout.addView(signMarkView);
                    }
                }
                if (layoutManager.findFirstVisibleItemPosition() == mySignItemPosition
                        || layoutManager.findLastVisibleItemPosition() == mySignItemPosition) {
                    View itemView = layoutManager.findViewByPosition(mySignItemPosition);
                    RelativeLayout frameLayout = itemView.findViewById(R.id.item_sign_frame);
                    if (mySignView.getParent() == null) {
                        frameLayout.addView(mySignView);
                    }
                }
            }
        });
    }

    @Override
    public void parseArguments(Bundle bundle) {
        // Reads the key that newInstance writes.
        param = bundle.getParcelable("param");
    }

    @Override
    public void showContractImages(ContractImageResponse data) {
        // Replaces the adapter's list with the fetched pages.
        adapter.setNewData(data.getData());
    }


    public static SignFragment newInstance(SendContractParam param) {
        // Packs the param under "param" for parseArguments to read back.
        Bundle args = new Bundle();
        args.putParcelable("param", param);
        SignFragment fragment = new SignFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
