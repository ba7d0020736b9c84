// Stand-in for Android-PickerView written for this app: the settings the builders record for a picker view.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public static final int TYPE_PICKER_TIME = 2;
    public Context context;
    public OnOptionsSelectListener selectListener;
    public OnTimeSelectListener timeSelectListener;
    public View.OnClickListener clickListener;
    public String titleText;
    public int submitColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;
    public int titleColor = 0xFF000000;
    public int backgroundColor = 0xFFFFFFFF;
    public int textColor = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public int dividerColor = 0xFFD5D5D5;
    public int outSideColor = -1;
    public int textSize = 18;
    public int lineSpacing;
    public float dividerHeight;
    public int offsetX;
    public int offsetY;
    public boolean cyclic;
    public boolean cancelable = true;
    public boolean[] type = {true, true, true, false, false, false};

    /**
     * The build type is ignored in this stub; the real PickerOptions uses it to choose its options
     * or time layout.
     */
    public PickerOptions(int buildType) {
    }
}
