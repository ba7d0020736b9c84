/*
 * Lets the user start a contract from a document chosen in FileManageActivity or passed in as
 * ACTION_PATH, or from gallery images, then asks for its name in ContractDialog and hands the
 * upload to the presenter. Three fields carry state across these steps: signFile, imagePaths and
 * contractName, and the contract dialog callback reads all three. The presenter answers through
 * the AddSignView methods: onSignUploaded submits the contract for an uploaded file,
 * onFilesUploaded swaps image paths for server URLs before createPdf, and onContractUploaded
 * resets the state. The account spinner writes SystemConst.accountType, which the start button
 * checks before opening SignActivity.
 */
package com.quaterio.integral.ui.signadd.add;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.jaeger.library.StatusBarUtil;
import com.quaterio.integral.R;
import com.quaterio.integral.entity.UpdateFileInfo;
import com.quaterio.integral.frame.base.BaseFrameFragment;
import com.quaterio.integral.global.SystemConst;
import com.quaterio.integral.ui.filemanage.FileManageActivity;
import com.quaterio.integral.ui.main.child.HomeFragment;
import com.quaterio.integral.ui.main.child.dialog.ContractDialog;
import com.quaterio.integral.ui.main.dialog.AuthDialog;
import com.quaterio.integral.ui.personal.HeadDialog;
import com.quaterio.integral.ui.personalauth.PersonAuthActivity;
import com.quaterio.integral.ui.signadd.SignActivity;
import com.quaterio.integral.ui.signadd.drafts.DraftActivity;
import com.quaterio.integral.ui.web.WebActivity;
import com.quaterio.integral.utils.AppUtils;
import com.quaterio.integral.utils.PhotoUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import top.zibin.luban.Luban;

import unnamed.AuthCallback;

public class AddSignFragment extends
        BaseFrameFragment<ContractAddPresenter,AddSignRemoteModel>
                implements AddSignView {

    @BindView(R.id.top_layout)
    FrameLayout topLayout;
    @BindView(R.id.sign_account_name)
    TextView accountText;
    @BindView(R.id.sign_spinner)
    Spinner spinner;

    /**
     * Local paths of picked images, appended by pickImages. onFilesUploaded later overwrites the
     * entries in place with uploaded URLs, and both cancel and a finished upload clear the list.
     */
    private List<String> imagePaths;
    private HeadDialog headDialog;
    private AuthDialog authDialog;
    private ContractDialog contractDialog;
     /**
      * Most images selectable per gallery visit, passed to RxGalleryFinal maxSize.
      */
     private int pickLimit=20;

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_add_sign;
    }


    /**
     * Set only from ContractDialog's result; submitContract and getContractName read it
     * afterwards.
     */
    private String contractName;//合同名称

    @Override
    public String getContractName() {
        return contractName;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Pads the top bar by the status bar height so its content sits below the status bar.
        topLayout.setPadding(0,AppUtils.getStatusBarHeight(),0,0);
        imagePaths = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        presenter.loadUserInfo();
        // The adapter has to exist before setSelection below, whose selection event fills
        // accountText through the listener.
        setupAccountSpinner();
        // Spinner position 0 is the personal account ("1") and 1 is the company account ("2");
        // position 1 exists only when companyStatus is "2".
        if(TextUtils.equals(SystemConst.accountType,"1")){
            spinner.setSelection(0);
        }else {
            spinner.setSelection(1);
        }
    }
     @Override
    public void refreshAccounts(){
        // Rebuilds the adapter, so the company entry appears or disappears with the current
        // SystemConst.companyStatus.
        setupAccountSpinner();
     }

     @Override
    public void showLoading(){

     }

     @Override
    public void hideLoading(){

     }

    /**
     * Document chosen for upload. The contract dialog uploads it when it is non-null, and cancel
     * or a finished upload sets it back to null.
     */
    private File signFile;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the FileManageActivity launch in onViewClicked. The picker must
        // also return result code 2 and a "path" extra, since a missing extra makes requireNonNull
        // throw.
        if (resultCode == 2 && requestCode == 2) {
            onFileSelected(Objects.requireNonNull(data.getStringExtra("path")));
        }
    }

    public void onFileSelected(String path) {
        signFile = new File(Objects.requireNonNull(path));
        // Only a regular file leads on to naming the contract; a directory or a missing path shows
        // a toast instead.
        if (signFile.isFile()) {
            //获取合同名称
            showContractDialog();
        } else {
            getToaster().showToast( "上传文件失败");
        }
    }

    @Override
    public void parseArguments(Bundle args) {
        // An absent or empty ACTION_PATH, as from newInstance(null), skips file handling, so the
        // fragment opens with no file preselected.
        if(!TextUtils.isEmpty(args.getString("ACTION_PATH")))
         onFileSelected(args.getString("ACTION_PATH"));
    }

    @Override
    public List<String> getImagePaths() {
        return imagePaths;
    }
    @Override
    public void onHiddenChanged (boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the spinner is resynced to
        // SystemConst.accountType. User info is reloaded only while the user is not yet
        // authenticated.
        if (!hidden) {
            if(TextUtils.equals(SystemConst.accountType,"1")){
                spinner.setSelection(0);
            }else {
                spinner.setSelection(1);
            }
            StatusBarUtil.setColor(activity, getResources().getColor(R.color.white),0);
            if(getPrefs().isAuth())
                return;
            presenter.loadUserInfo();
        }
    }
    @OnClick({R.id.sign_file_layout, R.id.sign_pic_layout, R.id.sign_drafts_layout,
            R.id.sign_start_by_other,R.id.sign_start,R.id.sign_account_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sign_account_name:
                // The label only displays the choice; tapping it opens the spinner's dropdown.
                spinner.performClick();
                break;
            case R.id.sign_start:
                // Signing needs either a personal account that is authenticated or a company
                // account whose company status is "2"; all others get the auth dialog.
                if((TextUtils.equals(SystemConst.accountType,"1")&&getPrefs().isAuth())||(TextUtils.equals(SystemConst.accountType,"2")&&SystemConst.companyStatus.equals("2")))
                    SignActivity.start(activity);
                else
                    showAuthDialog();
                break;
            case R.id.sign_start_by_other:
                WebActivity.start(activity, "http://docs.example/Electronic_cloud/operationSteps.html", "从其他应用打开");
                break;
            case R.id.sign_pic_layout:
                showUploadDialog();
                break;
            case R.id.sign_file_layout:
                // Request code 2 is the value onActivityResult checks before reading the chosen
                // path.
                startActivityForResult(new Intent(activity, FileManageActivity.class), 2);
                break;
            case R.id.sign_drafts_layout:
                DraftActivity.start(activity);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSignUploaded(String path) {
        // Called after the single document is uploaded; it submits that file's path with null page
        // URLs.
        presenter.submitContract(contractName, path, null);
    }


    @Override
    public void onContractUploaded() {
        getToaster().showToast( "合同上传成功");
        dismissProgress();
        // Clearing both sources means a later contract dialog starts with nothing pending to
        // upload.
        signFile = null;
        imagePaths.clear();
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        // A failed step must also drop the progress shown in showContractDialog, or it would stay
        // on screen.
        dismissProgress();
    }


    @Override
    public void onFilesUploaded(List<UpdateFileInfo> list, List<File> files) {
        // Results are paired with picks by index. For example, with three picked images and three
        // results, imagePaths ends as three URLs. The list must be no longer than imagePaths,
        // because set on a missing index throws.
        for (int i = 0; i < list.size(); i++) {
            imagePaths.set(i, list.get(i).getUrl());
        }
        presenter.createPdf(imagePaths, files);
    }

    private void compressAndUpload(List<String> files) {
        // Compression runs on the io scheduler, and the upload call returns to the main thread.
        // Luban leaves images under the 512 threshold (kilobytes) uncompressed, and get() yields
        // all output files as one list.
        Flowable.just(files)
                .observeOn(Schedulers.io())
                .map(input -> {
                    Luban.Builder builder = Luban.with(activity);
                    builder.ignoreBy(512);
                    builder.load(input);
                    return builder.get();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    presenter.uploadImages(list);
                });
    }

    private void setupAccountSpinner() {
        List<String> dataList = new ArrayList<String>();
        // Entries are copied into an array for ArrayAdapter, and the dropdown and selected views
        // share the item_spinner layout.
        dataList.add(getPrefs().getNickName() + "(个人账号)");
        if (TextUtils.equals(SystemConst.companyStatus, "2"))
            dataList.add(getPrefs().getCompanyName());
        String[] data = new String[dataList.size()];
        for (int i = 0; i < dataList.size(); i++) {
            data[i] = dataList.get(i);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity,
                R.layout.item_spinner, data);
        adapter.setDropDownViewResource(R.layout.item_spinner);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                accountText.setText(parent.getItemAtPosition(position).toString());
                // Any position other than 0 counts as the company account.
                SystemConst.accountType = (position == 0) ? "1" : "2";
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * 查验权限
     */
    private void showAuthDialog() {
        // Created once and reused. The isAdded check keeps a second tap from adding the same
        // instance twice.
        if (authDialog == null) {
            authDialog = AuthDialog.newInstance();
            authDialog.setCallback(new AuthCallback() {
                @Override
                public void onGoAuth() {
                    PersonAuthActivity.start(activity);
                }
            });
        }
        if (!authDialog.isAdded()) {
            authDialog.show(Objects.requireNonNull(getFragmentManager()), HomeFragment.class.getName());
        }
    }


    /**
     * 显示单个合同相关的编辑在 dialog中
     */
    private void showContractDialog() {
        if (contractDialog == null) {
            contractDialog = ContractDialog.newInstance();
            contractDialog.setCallback(data -> {
                // A null result means naming was dismissed, so the picked file and images are
                // discarded.
                if (data == null) {
                    signFile = null;
                    imagePaths.clear();
                } else {
                    contractName = data.getString("contractName");
                    // A file and images can both be pending, and each non-null source starts its
                    // own upload with progress shown.
                    if (signFile != null) {
                        showProgress();
                        presenter.uploadFile(signFile);
                    }

                    if (imagePaths.size() != 0) {
                        showProgress();
                        compressAndUpload(imagePaths);
                    }
                }
            });
        }
        if (!contractDialog.isAdded()) {
            // commitAllowingStateLoss lets the dialog be added even after state was saved, which
            // can happen when this runs from onActivityResult or a gallery result.
            getFragmentManager().beginTransaction().add(contractDialog,ContractDialog.class.getName()).commitAllowingStateLoss();
        }
    }

    /**
     * 显示上传图片的选择框
     */
    private void showUploadDialog() {
        if (headDialog == null) {
            headDialog = HeadDialog.newInstance();
            headDialog.title = "上传图片";
            // The camera option is hidden, so only the album path through pickImages is reachable
            // from the dialog.
            headDialog.cameraVisible = false;
            headDialog.setPickListener(new AuthCallback() {
                @Override
                public void onCameraClick() {
                    PhotoUtils.openCamera(AddSignFragment.this);
                }

                @Override
                public void onAlbumClick() {
                    pickImages();
                }
            });
        }
        if (!headDialog.isAdded()) {
            headDialog.show(getFragmentManager(), HeadDialog.class.getName());
        }
    }
    private void pickImages(){
        final RxGalleryFinal opt = RxGalleryFinal.with(AddSignFragment.this.activity);
                opt.image();
                opt.multiple();
                opt.hideCamera();
                opt.maxSize(pickLimit);
                opt.imageLoader(ImageLoaderType.FRESCO);
                opt.subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent results) throws Exception {
                        List<MediaBean> medias = results.getResult();
                        for (int i = 0; i < medias.size(); i++) {
                            // Picks are appended, so images left from an earlier unfinished pick
                            // stay in the list.
                            imagePaths.add(medias.get(i).getOriginalPath());
                        }
                        showContractDialog();
                    }
                });
                // Options and the result subscriber are set first; openGallery then launches the
                // picker with them.
                opt.openGallery();
    }

    public static AddSignFragment newInstance(String path) {
        AddSignFragment fragment = new AddSignFragment();
        Bundle bundle = new Bundle();
        // Key read back in parseArguments; a null path is stored as-is and ignored there.
        bundle.putString("ACTION_PATH", path);
        fragment.setArguments(bundle);
        return fragment;
    }

}
