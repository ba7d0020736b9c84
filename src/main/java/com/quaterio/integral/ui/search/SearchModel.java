package com.quaterio.integral.ui.search;

import com.quaterio.integral.frame.mvp.BaseModel;

/**
 * @className:com.quaterio.integral.ui.search
 */

public abstract class SearchModel extends BaseModel{
}
