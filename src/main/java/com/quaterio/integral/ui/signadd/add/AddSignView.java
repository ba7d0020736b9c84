/*
 * Contract between the presenter and AddSignFragment: two getters expose the contract name and the
 * picked image paths, and the other methods report upload results or request an account refresh.
 */
package com.quaterio.integral.ui.signadd.add;

import com.quaterio.integral.entity.UpdateFileInfo;
import com.quaterio.integral.frame.mvp.BaseView;

import java.io.File;
import java.util.List;

public interface AddSignView extends BaseView {
    String getContractName();
    void onContractUploaded();
    List<String> getImagePaths();
    void onSignUploaded(String path);
    void onFilesUploaded(List<UpdateFileInfo> fileInfos, List<File> imageFiles);
    void refreshAccounts();
}
