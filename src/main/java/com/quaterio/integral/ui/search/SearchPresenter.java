package com.quaterio.integral.ui.search;

import com.quaterio.integral.frame.mvp.BasePresenter;

/**
 * @className:com.quaterio.integral.ui.search
 */

public abstract class SearchPresenter extends BasePresenter<SearchModel,SearchView>{
}
