/*
 * Callbacks the presenter uses to read the contract, report sign results and hand over signature
 * paths, plus the checks that decide which party may sign, confirm or preview.
 */
package com.quaterio.integral.ui.detail.showcontract;

import com.quaterio.integral.entity.ContractInfo;
import com.quaterio.integral.frame.mvp.BaseView;

public interface ShowContractView extends BaseView {
    ContractInfo getContractInfo();
    void onSignFileUploaded(String url);
    void onSignFailed();
    void onSignConfirmed();
    void onSignSucceeded();
    boolean canRecipientSign(); // 乙方是否可以签名
    boolean canMemberSign(); // 甲方是否可以签名
    boolean canRecipientConfirm(); // 乙方是否可以确认签名
    boolean canRecipientPreview(); // 乙方是否可以预览合同
    void showSignatures(String recipientSignFile, String mySignFile);
}
