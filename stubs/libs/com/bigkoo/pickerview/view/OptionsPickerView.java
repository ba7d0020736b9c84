// Stand-in for Android-PickerView written for this app: a one-level option picker on a NumberPicker.
package com.bigkoo.pickerview.view;

import android.os.Build;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker picker;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        picker = new NumberPicker(pickerOptions.context);
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(pickerOptions.textColor);
        }
        // Reports 0 for the second and third levels and a null view here; the real picker passes
        // those levels' indexes and the clicked button.
        initDialog(picker, (d, which) -> pickerOptions.selectListener.onOptionsSelect(picker.getValue(), 0, 0, null));
    }

    public void setPicker(List<T> optionsItems) {
        String[] texts = new String[optionsItems.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = optionsItems.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(0);
        picker.setWrapSelectorWheel(mPickerOptions.cyclic);
    }
}
