package com.quaterio.integral.ui.search;

/**
 * @className:com.quaterio.integral.ui.search
 */

public class SearchPresenterImpl extends SearchPresenter{
}
