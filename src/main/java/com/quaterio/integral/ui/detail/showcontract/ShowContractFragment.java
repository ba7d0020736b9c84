/*
 * Shows a contract's page images in a list, overlays signature placeholders or images at stored
 * ratio positions, and after a phone-code confirmation bakes the signatures into the pages and
 * uploads them as one PDF. parseArguments sets contractInfo and the sign positions, then asks the
 * presenter for signatures; showSignatures inflates the sign views and placeSignViews attaches
 * them whenever their page row is visible. Confirming opens the code dialog; onSignConfirmed
 * starts loadSignImages, whose callbacks feed composeCompoundPage, then exportPdf page by page,
 * then presenter.uploadSignFile. State strings "0", "1" and "2", together with the member or
 * recipient id, decide which party acts.
 */
package com.quaterio.integral.ui.detail.showcontract;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quaterio.integral.APP;
import com.quaterio.integral.R;
import com.quaterio.integral.entity.ContractImage;
import com.quaterio.integral.entity.ContractInfo;
import com.quaterio.integral.frame.base.BaseFrameFragment;
import com.quaterio.integral.frame.rx.RxBus;
import com.quaterio.integral.global.SystemConst;
import com.quaterio.integral.ui.main.child.dialog.ContractDialog;
import com.quaterio.integral.ui.main.child.dialog.RefuseContractDialog;
import com.quaterio.integral.ui.mysign.SigningActivity;
import com.quaterio.integral.ui.signadd.sign.SignAdapter;
import com.quaterio.integral.utils.AppUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.BusEvent;
import unnamed.ContractCallback;
import unnamed.DisplayOptions;

public class ShowContractFragment extends BaseFrameFragment<SignContractPresenter, ShowContractApiModel> implements ShowContractView {

    @BindView(R.id.sc_recycler)
    RecyclerView recycler;
    @BindView(R.id.sc_bottom)
    LinearLayout bottomLayout;

    /**
     * Set only in parseArguments from the "info" argument; every can* check and the page list read
     * it, so it must be set before initData runs.
     */
    private ContractInfo contractInfo;
    private boolean showBottom;
    private SendContractDialog sendCodeDialog;

    private RefuseContractDialog refuseDialog;

    private SignAdapter signAdapter;
    private LinearLayoutManager layoutManager;

    private SimpleDraweeView mySignImage;
    private SimpleDraweeView recipientSignImage;
    private int pageIndex;

    /**
     * -100 marks no member page. findFirstVisibleItemPosition never returns below -1, so the
     * sentinel never falls in the visible range, and placeSignViews leaves mySignView, which may
     * be null, untouched.
     */
    private int mySignPosition = -100;

    /**
     * Stays -100 when the contract has no sign position string, so the recipient view is never
     * placed.
     */
    private int recipientSignPosition = -100;

    /**
     * Ratios of pageWidth and pageHeight. The same values set on-screen margins and the drawing
     * position on composed pages, so both placements line up.
     */
    private float recipientSignX, recipientSignY;
    private float mySignX, mySignY;

    private String mySignPath;
    private String recipientSignPath;
    private Bitmap mySignBitmap;
    private Bitmap recipientSignBitmap;

    /**
     * Page image at recipientSignPosition, composed with the recipient's signature.
     */
    private Bitmap recipientPageBitmap;
    /**
     * Page image at mySignPosition, composed with the member's signature.
     */
    private Bitmap myPageBitmap;

    /**
     * Converted back with AppUtils.pxToDp when it is handed to AppUtils.loadImage.
     */
    private int signImageSize = AppUtils.dpToPx(160); // 签名图Simpledraweeview设置的宽度

    /**
     * Pattern "#" formats a float with no fraction digits, so Integer.parseInt can read the
     * margin. For example, 1073.6 becomes "1074".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#");

    /**
     * Screen width, and screen width divided by 0.805 then rounded. For example, 1080 gives 1080 /
     * 0.805 ≈ 1341.6, so 1342. Every composed page and every sign margin uses this size.
     */
    private int pageWidth = AppUtils.getScreenWidth();
    private int pageHeight = Math.round(AppUtils.getScreenWidth() / Float.parseFloat("0.805"));

    /**
     * Created new in composeCompoundPage before each export, and closed in exportPdf after
     * writing.
     */
    private PdfDocument pdfDocument;

    /**
     * Inflated in showSignatures. mySignView exists only when the state is "0" or the member views
     * state "2".
     */
    private View mySignView = null;
    private View recipientSignView = null;

    private Bitmap personACompoundBitmap = null; // 甲方签名合成的合同页
    private Bitmap compoundBitmap = null; // 乙方签名合成的合同页

    /**
     * Rechecks placement on every scroll, so a sign view gets attached once its page row comes
     * into view.
     */
    private void addScrollListener() {
        // showSignatures runs again after each signature, so the previous listener is dropped.
        recycler.clearOnScrollListeners();
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                placeSignViews();
            }
        });
    }

    /**
     * 根据情况放置签名View
     */
    private synchronized void placeSignViews() {
        // Nothing can be placed before initData creates the layout manager.
        if (layoutManager == null) return;

        // 当甲方签名View不属于RecyclerView的childView，且mySignPosition在可见范围内表明有效，将签名View添加至RecyclerView的childView
        if (mySignPosition >= layoutManager.findFirstVisibleItemPosition() &&
                mySignPosition <= layoutManager.findLastVisibleItemPosition()) {
            // The row root is cast to RelativeLayout so that the RelativeLayout.LayoutParams
            // margins set in showSignatures position the view inside that page row.
            RelativeLayout relativeLayout = (RelativeLayout) layoutManager.findViewByPosition(mySignPosition);
            RelativeLayout signFrame = relativeLayout.findViewById(R.id.item_sign_frame);
            // A view can have only one parent, so it is added only while detached; later scrolls
            // skip it once it is attached.
            if (this.mySignView.getParent() == null) {
                // An empty path means the placeholder layout was inflated. It gets a prompt text
                // and an icon chosen by SystemConst.enabledFlag ("1" gives the handwriting icon,
                // anything else the seal icon). It also gets a click that opens SigningActivity
                // with request code 2, handled in onActivityResult.
                if (TextUtils.isEmpty(mySignPath)) {
                    TextView textView = this.mySignView.findViewById(R.id.textView);
                    SimpleDraweeView imageView = this.mySignView.findViewById(R.id.sign_image);
                    if (SystemConst.enabledFlag.equals("1")) {
                        textView.setText("请甲方签名");
                        APP.getInstance().getImageLoader().displayResource(imageView, R.mipmap.icon_handwriting, null);
                    } else {
                        textView.setText("请甲方盖章");
                        APP.getInstance().getImageLoader().displayResource(imageView, R.mipmap.icon_seal, null);
                    }
                    this.mySignView.setOnClickListener(view -> {
                        Intent intent = new Intent(activity, SigningActivity.class);
                        startActivityForResult(intent, 2);
                    });
                }
                relativeLayout.addView(this.mySignView);


            }
        }

        // 当乙方签名View不属于RecyclerView的childView，且RecipientSignPosition在可见范围内表明有效，将签名View添加至RecyclerView的childView
        if (this.recipientSignPosition >= layoutManager.findFirstVisibleItemPosition() &&
                this.recipientSignPosition <= layoutManager.findLastVisibleItemPosition()) {
            RelativeLayout relativeLayout = (RelativeLayout) layoutManager.findViewByPosition(this.recipientSignPosition);
            RelativeLayout signFrame = relativeLayout.findViewById(R.id.item_sign_frame);
            if (this.recipientSignView.getParent() == null) {
                if (TextUtils.isEmpty(recipientSignPath)) {
                    TextView textView = this.recipientSignView.findViewById(R.id.textView);
                    SimpleDraweeView imageView = this.recipientSignView.findViewById(R.id.sign_image);
                    if (SystemConst.enabledFlag.equals("1")) {
                        textView.setText("请乙方签名");
                        APP.getInstance().getImageLoader().displayResource(imageView, R.mipmap.icon_handwriting, null);
                    } else {
                        textView.setText("请乙方盖章");
                        APP.getInstance().getImageLoader().displayResource(imageView, R.mipmap.icon_seal, null);
                    }
                    this.recipientSignView.setOnClickListener(view -> {
                        Intent intent = new Intent(activity, SigningActivity.class);
                        startActivityForResult(intent, 2);
                    });
                }
                relativeLayout.addView(this.recipientSignView);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 comes from the sign views' click; only result code 2 from SigningActivity
        // is acted on.
        if (requestCode == 2 && resultCode == 2) {
            // A missing recipient signature is handled first; the member is considered only once
            // the recipient path is set. The old view is removed from the row's sign frame, and
            // the presenter is asked for signatures again with the same call parseArguments uses.
            if (TextUtils.isEmpty(this.recipientSignPath)) {
                if (this.layoutManager.findViewByPosition(recipientSignPosition) != null) {
                    RelativeLayout relativeLayout = (RelativeLayout) this.layoutManager.findViewByPosition(this.recipientSignPosition);
                    RelativeLayout signFrame = relativeLayout.findViewById(R.id.item_sign_frame);
                    signFrame.removeView(this.recipientSignView); // 移除之前添加过的签名View
                }
                presenter.onSignYiClick();
            } else if (TextUtils.isEmpty(this.mySignPath)) {
                if (this.layoutManager.findViewByPosition(mySignPosition) != null) {
                    RelativeLayout relativeLayout = (RelativeLayout) this.layoutManager.findViewByPosition(this.mySignPosition);
                    RelativeLayout signFrame = relativeLayout.findViewById(R.id.item_sign_frame);
                    signFrame.removeView(this.mySignView); // 移除之前添加过的签名View
                }
                presenter.onSignJiaClick();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 展示发送验证码的对话框
     */
    private void showSendCodeDialog() {
        // Created once and then reused. The callback bundle's "type" picks the step: 1 requests a
        // code through sendSmsCode, and any other value shows progress and submits phone and code
        // to checkSmsCode.
        if (sendCodeDialog == null) {
            sendCodeDialog = SendContractDialog.newInstance();
            sendCodeDialog.setCallback(bundle -> {
                int type = bundle.getInt("type");
                if (type == 1){
                    presenter.sendSmsCode(bundle.getString("phone"));
                }else {
                    showProgress();
                    presenter.checkSmsCode(bundle.getString("phone"), bundle.getString("code"));
                }
            });
        }
        // isAdded stops the same dialog fragment from being added twice on repeated clicks.
        if (!sendCodeDialog.isAdded()) {
            getFragmentManager()
                    .beginTransaction()
                    .add(sendCodeDialog, ContractDialog.class.getName())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * 展示拒绝合同的对话框
     */
    private void showRefuseDialog() {
        // A non-null result bundle closes the screen with a back press; a null bundle leaves it
        // open.
        if (refuseDialog == null) {
            refuseDialog = RefuseContractDialog.newInstance();
            refuseDialog.setCallback(new ContractCallback() {
                @Override
                public void onResult(Bundle bundle) {
                    if (bundle == null) return;
                    activity.onBackPressed();
                }
            });
        }
        if (!refuseDialog.isAdded()) {
            getFragmentManager()
                    .beginTransaction()
                    .add(refuseDialog, ContractDialog.class.getName())
                    .commitAllowingStateLoss();
        }
    }

    @OnClick({R.id.btn_refuse_sign, R.id.btn_confirm_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refuse_sign:
                showRefuseDialog();
                break;
            case R.id.btn_confirm_sign:
                // Blocks confirmation while the acting party has no signature, meaning the
                // recipient in state "1" or the member in state "2". For example, a recipient in
                // state "1" with an empty recipientSignPath gets the toast instead of the code
                // dialog.
                if ((canRecipientConfirm() && TextUtils.isEmpty(recipientSignPath)) || (canMemberPreview() && TextUtils.isEmpty(mySignPath))){
                                            APP.getInstance().getToaster().showToast("您未上传签名文件，请先生成签名！");
                }else {
                    showSendCodeDialog();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public ContractInfo getContractInfo() {
        return contractInfo;
    }

    @Override
    public void onSignFailed() {
    }

    /**
     * 关闭验证码对话框并开始合成签名合同
     */
    @Override
    public void onSignConfirmed() {
        // Needs the dialog created by showSendCodeDialog. Dismissing it and calling loadSignImages
        // starts composing the signed PDF.
        sendCodeDialog.dismiss();
        loadSignImages();
    }

    @Override
    public void onSignSucceeded() {
        getToaster().showToast("签署成功");
        dismissProgress();
        // Posts an event of type 2 to RxBus subscribers, then closes the host activity.
        RxBus bus = RxBus.getInstance();
        BusEvent event = BusEvent.obtain();
        event.setType(2);
        bus.post(event);
        activity.finish();
    }

    @Override
    public void showLoading() {
    }


    /**
     * 乙方是否可以签名
     */
    @Override
    public boolean canRecipientSign() {
        // States are "0" to sign, "1" for the recipient to confirm and "2" to preview. Each check
        // also requires the current user id to equal the recipient or member id.
        return contractInfo.getState().equals("0") && contractInfo.getRecipientId().equals(getPrefs().getUserId());
    }

    /**
     * 乙方是否可以确认签名
     */
    @Override
    public boolean canRecipientConfirm() {
        return contractInfo.getState().equals("1") && contractInfo.getRecipientId().equals(getPrefs().getUserId());
    }

    /**
     * 乙方是否可以预览合同
     */
    @Override
    public boolean canRecipientPreview() {
        return contractInfo.getState().equals("2") && contractInfo.getRecipientId().equals(getPrefs().getUserId());
    }

    /**
     * 甲方是否可以签名
     */
    @Override
    public boolean canMemberSign() {
        return contractInfo.getState().equals("0") && contractInfo.getMemberId().equals(getPrefs().getUserId());
    }

    /**
     * Member counterpart of canRecipientPreview. It is not part of ShowContractView and is used by
     * the confirm guard and by sign position parsing.
     */
    public boolean canMemberPreview() {
        return contractInfo.getState().equals("2") && contractInfo.getMemberId().equals(getPrefs().getUserId());
    }


    @Override
    public void hideLoading() {

    }

    @Override
    protected Integer getBackButtonId() {
        return R.id.back_btn;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_show_contract;
    }

    @Override
    public void parseArguments(@NonNull Bundle bundle) {
        // These keys must match the ones written by newInstance.
        contractInfo = bundle.getParcelable("info");
        showBottom = bundle.getBoolean("isShowBottom");

        // The sign position is six "&"-separated fields: member x, member y, member page,
        // recipient x, recipient y, recipient page. For example, "0.1&0.8&2&0.6&0.8&3" gives
        // member ratios 0.1 and 0.8, recipient ratios 0.6 and 0.8, recipientSignPosition 3, and
        // mySignPosition 2 only if the next condition holds.
        if (!TextUtils.isEmpty(contractInfo.getSignPosition())){
            String[] split = contractInfo.getSignPosition().split("&");
            recipientSignX = Float.parseFloat(split[3]);
            recipientSignY = Float.parseFloat(split[4]);
            recipientSignPosition = Integer.parseInt(split[5]);

            mySignX = Float.parseFloat(split[0]);
            mySignY = Float.parseFloat(split[1]);

            // The member page is kept only in the same cases where showSignatures inflates
            // mySignView, so placeSignViews never reaches a null view.
            if (canMemberPreview() || contractInfo.getState().equals("0")) {
                mySignPosition = Integer.parseInt(split[2]);
            }
        }

        // Chooses which signatures the presenter fetches. A recipient in state "1" or "2" uses
        // onSignYiClick, a member in state "2" uses onSignJiaClick, and anyone else in state "0"
        // uses onSignClick. Any other combination requests nothing.
        if (canRecipientConfirm() || canRecipientPreview()) {
            presenter.onSignYiClick();
        } else {
            if (canMemberPreview()) {
                presenter.onSignJiaClick();
            }else if (contractInfo.getState().equals("0")){
                presenter.onSignClick();
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        List<ContractImage> signFiles = new ArrayList<>();
        signAdapter = new SignAdapter();
        // Kept in a field because placeSignViews and onActivityResult find page rows through it.
        layoutManager = new LinearLayoutManager(activity);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(signAdapter);
        // One row per contract file. The row index is the page position that the sign positions
        // and exportPdf refer to.
        signAdapter.setNewData(contractInfo.getContractFiles());
        bottomLayout.setVisibility(showBottom ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String msg) {
        // Also hides any progress shown by the code dialog's submit path, so a message does not
        // leave the spinner running.
        super.showError(msg);
        dismissProgress();
    }

    /**
     * The keys written here are the ones parseArguments reads.
     */
    public static ShowContractFragment newInstance(ContractInfo contractInfo, boolean showBottom) {
        Bundle args = new Bundle();
        args.putParcelable("info", contractInfo);
        args.putBoolean("isShowBottom", showBottom);
        ShowContractFragment fragment = new ShowContractFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 开始加载签名图片
     */
    private void loadSignImages() {
        // A retry after a failed upload starts over: nothing composed yet, the PDF from page one.
        pageIndex = 0;
        recipientSignBitmap = recipientPageBitmap = mySignBitmap = myPageBitmap = compoundBitmap = personACompoundBitmap = null;

        // Two pairs of loads run in parallel. Each callback stores its bitmap and calls
        // composeCompoundPage, which waits until both halves of its pair are present, so arrival
        // order does not matter. A failed load leaves its field null, and that pair never
        // composes.
        getImageLoader().prefetch(recipientSignPath, new DisplayOptions.Builder(activity)
                .setListener(new DisplayOptions.Listener() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        recipientSignBitmap = bitmap;
                        composeCompoundPage(0);
                    }

                    @Override
                    public void onLoadFailed() {
                    }
                })
                .build());

        // The recipient's page at recipientSignPosition is loaded in every state.
        getImageLoader().prefetch(contractInfo.getContractFiles().get(recipientSignPosition).getFilePath(), new DisplayOptions.Builder(activity)
                .setListener(new DisplayOptions.Listener() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        recipientPageBitmap = bitmap;
                        composeCompoundPage(0);
                    }

                    @Override
                    public void onLoadFailed() {
                    }
                })
                .build());

        // The member's page and signature are composed only in state "2".
        if (contractInfo.getState().equals("2")) {
            getImageLoader().prefetch(contractInfo.getContractFiles().get(mySignPosition).getFilePath(), new DisplayOptions.Builder(activity)
                    .setListener(new DisplayOptions.Listener() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap) {
                            myPageBitmap = bitmap;
                            composeCompoundPage(1);
                        }

                        @Override
                        public void onLoadFailed() {
                        }
                    })
                    .build());

            getImageLoader().prefetch(mySignPath, new DisplayOptions.Builder(activity)
                    .setListener(new DisplayOptions.Listener() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap) {
                            mySignBitmap = bitmap;
                            composeCompoundPage(1);
                        }

                        @Override
                        public void onLoadFailed() {
                        }
                    })
                    .build());

        }

    }

    /**
     * 生成PDF文件
     *
     * @param recipientCompoundPage：乙方待上传合成页面
     * @param personACompoundPage：甲方待上传合成页面
     */
    private void exportPdf(Bitmap recipientCompoundPage, Bitmap personACompoundPage) {

        // Loads one page and recurses from its callback, so pages enter pdfDocument in order with
        // only one page open at a time. pageIndex is the field that tracks progress.
        getImageLoader().prefetch(contractInfo.getContractFiles().get(pageIndex).getFilePath(), new DisplayOptions.Builder(activity)
                .setListener(new DisplayOptions.Listener() {
                    @Override
                    public void onBitmapLoaded(Bitmap originalPage) {
                        // A composed page replaces the original at its index, and every other page
                        // is fitted and centered. When both signatures share a page,
                        // personACompoundPage is null and the recipient's composed page carries
                        // both.
                        Bitmap compoundPage = null;
                        if (pageIndex == recipientSignPosition && recipientCompoundPage != null) {
                            compoundPage = recipientCompoundPage;
                        } else if (pageIndex == mySignPosition && personACompoundPage != null) {
                            compoundPage = personACompoundPage;
                        } else {
                            compoundPage = centerOnPage(originalPage);
                        }
                        // These locals shadow the fields, so each PDF page takes its bitmap's
                        // size, which is pageWidth by pageHeight for both composed and centered
                        // pages.
                        int pageWidth = compoundPage.getWidth();
                        int pageHeight = compoundPage.getHeight();
                        // 通过页信息(PageInfo)类来创建页
                        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageIndex + 1).create();
                        // 通过PdfDocument的startPage方法开启新的页
                        PdfDocument.Page page = pdfDocument.startPage(pageInfo);
                        // 通过页(Page)类获取画布
                        Canvas canvas = page.getCanvas();
                        // 将图片绘制到页中
                        canvas.drawBitmap(compoundPage, 0, 0, null);
                        // 调用finishPage方法，标志着完成新页的内容绘制。
                        pdfDocument.finishPage(page);
                        // For example, with 3 files, pages 0, 1 and 2 are written, and the file is
                        // saved only after index 2.
                        if (pageIndex + 1 < contractInfo.getContractFiles().size()) {
                            pageIndex = pageIndex + 1;
                            exportPdf(recipientCompoundPage, personACompoundPage);
                        } else {
                            // Any earlier contract.pdf is deleted before writing. The document is
                            // closed before upload, so another export needs a new PdfDocument,
                            // which composeCompoundPage creates.
                            String pdfPath = SystemConst.externalFilesPath + "myPdf/";
                            File file = new File(pdfPath);
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            String filePath = pdfPath + "contract.pdf";
                            File pdfFile = new File(filePath);
                            if (pdfFile.exists()) {
                                pdfFile.delete();
                            }
                            try (FileOutputStream out = new FileOutputStream(pdfFile)) {
                                pdfDocument.writeTo(out);
                            } catch (IOException e) {
                                // A file that could not be written is not uploaded.
                                Log.e("main", "error " + e.toString());
                                pdfDocument.close();
                                showError(e.getMessage());
                                return;
                            }
                            pdfDocument.close(); // 关闭pdf文档
                            presenter.uploadSignFile(pdfFile); // 上传PDF合同文件
                        }
                    }

                    @Override
                    public void onLoadFailed() {
                        showError("合同页面加载失败");
                    }
                })
                .build());


    }

    /**
     * 签名与合同合成内存临时图片
     */
    private void composeCompoundPage(int person) {
        // Person 0 composes the recipient's page and 1 the member's. Each returns early until both
        // its signature and page bitmaps are loaded.
        if (person == 0) { // 乙方签名
            if (recipientSignBitmap == null || recipientPageBitmap == null) return;
            compoundBitmap = overlaySignature(recipientSignBitmap, recipientPageBitmap, recipientSignX, recipientSignY, "compound.png");
        } else if (person == 1) { // 甲方签名
            if (mySignBitmap == null || myPageBitmap == null) return;
            personACompoundBitmap = overlaySignature(mySignBitmap, myPageBitmap, mySignX, mySignY, "personACompound.png");
        }
        // Both composed pages exist only in state "2". Each pair composes exactly on its second
        // arrival, so only the last arriving load triggers the single export.
        if (personACompoundBitmap != null && compoundBitmap != null) {
            pdfDocument = new PdfDocument(); // 创建pdf文档
            // On a shared page, the member's signature is drawn onto the recipient's composed
            // page. That bitmap already measures pageWidth by pageHeight, so computeScale returns
            // 1 and it is redrawn at offset 0 with the signature added.
            if (recipientSignPosition == mySignPosition) { // 甲乙双方签名在同一页(直接合成在一个页面上保存)
                compoundBitmap = overlaySignature(mySignBitmap, compoundBitmap, mySignX, mySignY, "compound.png");
                exportPdf(compoundBitmap, null);
            } else {
                exportPdf(compoundBitmap, personACompoundBitmap);
            }
        } else {
            // In state "1" only the recipient signs, so export starts as soon as that page is
            // composed. In state "2" this branch waits for the other pair.
            if (contractInfo.getState().equals("1")){
                if (compoundBitmap == null) return;
                pdfDocument = new PdfDocument(); // 创建pdf文档
                exportPdf(compoundBitmap, null);
            }
        }
    }

    /**
     * 计算适应页面的缩放因子
     *
     * @param bitmap：合同页图片
     */
    private float computeScale(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        float scale = 1;
        // Only shrinks, never enlarges, and an axis equal to the page fits. On a 1080 by 1342
        // page: 2000x1000 gives 1080 / 2000 = 0.54, 2000x2000 gives min(0.54, 0.671) = 0.54,
        // and 800x900 keeps 1.
        if (w > pageWidth && h <= pageHeight) {  // 宽度越界
            scale = (float) pageWidth / w;
        } else if (w <= pageWidth && h > pageHeight) { // 高度越界
            scale = (float) pageHeight / h;
        } else if (w > pageWidth && h > pageHeight) { // 同时越界
            float w_scale = (float) pageWidth / w;
            float h_scale = (float) pageHeight / h;
            scale = Math.min(w_scale, h_scale);
        }

        return scale;
    }

    /**
     * 使图片居中于页面
     *
     * @param originalPage：原始合同图片
     */
    private Bitmap centerOnPage(Bitmap originalPage){
        float scale = computeScale(originalPage);
        int pageW = originalPage.getWidth();
        int pageH = originalPage.getHeight();
        Matrix pageMatrix = new Matrix();
        pageMatrix.postScale(scale, scale);
        Bitmap pageBitmap = Bitmap.createBitmap(originalPage, 0, 0, pageW, pageH, pageMatrix, true); //原始合同页按比例缩放

        Bitmap newPageBitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888); // 重新生成空白图像，居中绘制合同页
        Canvas canvas = new Canvas(newPageBitmap);
        canvas.drawColor(getResources().getColor(R.color.white));
        // Centers the scaled image; pageWidth / 2 is integer division. For example, 1000x1000 at
        // scale 1 on a 1080 by 1342 page gives dx = 540 - 500 = 40 and dy = 671 - 500 = 171.
        float dx = (pageWidth / 2) - (pageW * scale) / 2;
        float dy = (pageHeight / 2) - (pageH * scale / 2);
        canvas.translate(dx, dy);
        canvas.drawBitmap(pageBitmap, new Matrix(), null);
        return newPageBitmap;
    }

    /**
     * 合成合同页(未上传)
     * @param signBitmap：签名图片
     * @param pageBitmap：合同图片
     * @param x：签名位置比率
     * @param y：签名位置比率
     */
    private Bitmap overlaySignature(Bitmap signBitmap, Bitmap pageBitmap, float x, float y, String fileName){
        int signW = signBitmap.getWidth();
        int signH = signBitmap.getHeight();
        // For example, if 60dp is 180 px and the signature is 300 px wide, the scale is 0.6, so
        // the signature becomes 180 px wide and its height is multiplied by 0.6.
        float signScale = (float) AppUtils.dpToPx(60) / signW; // 签名图缩放比例(固定60dp宽度，高度按比例缩放)
        Matrix signMatrix = new Matrix();
        signMatrix.postScale(signScale, signScale);
        Bitmap newSignBitmap = Bitmap.createBitmap(signBitmap, 0, 0, signW, signH, signMatrix, true); // 签名图按比例缩放

        float scale = computeScale(pageBitmap);
        int pageW = pageBitmap.getWidth();
        int pageH = pageBitmap.getHeight();
        Matrix pageMatrix = new Matrix();
        pageMatrix.postScale(scale, scale);
        Bitmap scaledPageBitmap = Bitmap.createBitmap(pageBitmap, 0, 0, pageW, pageH, pageMatrix, true); //原始合同图按比例缩放

        Bitmap newPageBitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888); // 重新生成空白图像，根据场景居中
        Canvas canvas = new Canvas(newPageBitmap);
        canvas.drawColor(getResources().getColor(R.color.white));
        float dx = (pageWidth / 2) - (pageW * scale) / 2; // x轴偏移量
        float dy = (pageHeight / 2) - (pageH * scale / 2); // y轴偏移量
        canvas.translate(dx, dy);
        canvas.drawBitmap(scaledPageBitmap, new Matrix(), null);
        // A second Canvas on the same bitmap has no translation, so the ratios apply to the whole
        // page rather than to the centered contract image. This matches the on-screen margins. For
        // example, x 0.6 on width 1080 puts the left edge at 648 px.
        Canvas tempCanvas = new Canvas(newPageBitmap);
        tempCanvas.drawBitmap(newSignBitmap, x * pageWidth, y * pageHeight, null); // 在新画布上按位置比率绘制签名

        // A JPEG copy is written under SystemConst.externalFilesPath. A write failure is only
        // printed, and the bitmap is still returned.
        File file = new File(SystemConst.externalFilesPath + fileName);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            newPageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newPageBitmap;
    }


    @Override
    public void onSignFileUploaded(String url) {
        // Passes the contract id and the uploaded file's url to the presenter.
        presenter.submitSignedContract(contractInfo.getId(), url);
    }


    @Override
    public void showSignatures(String recipientSignFile, String mySignFile) {
        this.recipientSignPath = recipientSignFile;
        this.mySignPath = mySignFile;
        // An empty path inflates the placeholder layout that placeSignViews fills with a prompt;
        // otherwise the signature layout is inflated. Both are read through the sign_image id.
        recipientSignView = getLayoutInflater().inflate(recipientSignFile.isEmpty() ? R.layout.item_sign_holder : R.layout.layout_sign, null); // 添加乙方签名View
        recipientSignView.setId(R.id.personBSignView);
        recipientSignImage = recipientSignView.findViewById(R.id.sign_image);

        // Same condition under which parseArguments sets mySignPosition.
        if (contractInfo.getState().equals("0") || (contractInfo.getState().equals("2") && contractInfo.getMemberId().equals(getPrefs().getUserId()))) {
            mySignView = getLayoutInflater().inflate(mySignFile.isEmpty() ? R.layout.item_sign_holder : R.layout.layout_sign, null); // 添加甲方签名View
            mySignView.setId(R.id.mySignView);
            mySignImage = this.mySignView.findViewById(R.id.sign_image);
            AppUtils.loadImage(mySignImage, mySignFile, AppUtils.pxToDp(signImageSize));

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins put the view at its ratio position inside a page row of pageWidth by
            // pageHeight. For example, mySignY 0.8 × 1342 = 1073.6, which formats to "1074".
            layoutParams.topMargin = Integer.parseInt(decimalFormat.format(mySignY * pageHeight));
            layoutParams.leftMargin = Integer.parseInt(decimalFormat.format(mySignX * pageWidth));
            mySignView.setLayoutParams(layoutParams);
        }

        // Without a sign position string, the recipient view keeps no layout params here and its
        // page stays -100.
        if (!TextUtils.isEmpty(contractInfo.getSignPosition())) {
            if (!TextUtils.isEmpty(recipientSignFile)) {
                AppUtils.loadImage(recipientSignImage, recipientSignFile, AppUtils.pxToDp(signImageSize));
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = Integer.parseInt(decimalFormat.format(recipientSignY * pageHeight));
            layoutParams.leftMargin = Integer.parseInt(decimalFormat.format(recipientSignX * pageWidth));
            recipientSignView.setLayoutParams(layoutParams);
        }

        // Places views for rows already visible; the scroll listener handles rows that come into
        // view later.
        addScrollListener();
        placeSignViews();

    }


}
