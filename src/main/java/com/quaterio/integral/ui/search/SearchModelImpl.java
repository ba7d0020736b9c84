package com.quaterio.integral.ui.search;

/**
 * @className:com.quaterio.integral.ui.search
 */

public class SearchModelImpl extends SearchModel{
}
