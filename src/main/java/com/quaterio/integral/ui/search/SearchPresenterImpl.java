package com.quaterio.integral.ui.search;

import com.quaterio.integral.data.remote.response.global.ContractResponse;
import com.quaterio.integral.frame.rx.api.ApiException;
import com.quaterio.integral.frame.rx.api.ApiSchedulers;
import com.quaterio.integral.frame.rx.api.ApiSubscriber;

/**
 * @className:com.quaterio.integral.ui.search
 */

public class SearchPresenterImpl extends SearchPresenter{
    /** Searches the list of the screen that opened the search (1 mine, 2 others, 3 finished), or all of them (home). */
    void searchContracts(int type, String keyword, int limit, int page) {
        String list = type == 1 ? "mine" : type == 2 ? "others" : type == 3 ? "finished" : null;
        model.searchContracts(list, keyword, limit, page).compose(ApiSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<ContractResponse>(rxManager) {
                    @Override
                    public void onNext(ContractResponse response) {
                        view.showContracts(response);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        view.showError(e.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.showEmptyState();
                    }
                });
    }
}
