/*
 * Collects options-picker settings in a fluent chain and turns them into an OptionsPickerView. The
 * constructor creates one PickerConfig with the argument 1 and stores the context and selection
 * listener in it. Each setter writes one field of that config and returns this. build hands the
 * same config object to each new view, so views built from one builder share it, and later setter
 * calls change it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.ColorInt;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class PickerBuilder {
    private PickerConfig options;

    /**
     * Context and selection listener are required up front; every other setting is optional.
     */
    public PickerBuilder(Context ctx, OnOptionsSelectListener listener) {
        options = new PickerConfig(1);
        options.context = ctx;
        options.selectListener = listener;
    }

    public PickerBuilder setTitle(String title) {
        options.titleText = title;
        return this;
    }

    public PickerBuilder setSubmitColor(int color) {
        options.submitColor = color;
        return this;
    }

    public PickerBuilder setCancelColor(int color) {
        options.cancelColor = color;
        return this;
    }

    public PickerBuilder setTextColor(@ColorInt int color) {
        options.textColor = color;
        return this;
    }

    public PickerBuilder setTitleColor(int color) {
        options.titleColor = color;
        return this;
    }

    public PickerBuilder setBackgroundColor(int color) {
        options.backgroundColor = color;
        return this;
    }

    public PickerBuilder setDividerColor(int color) {
        options.dividerColor = color;
        return this;
    }

    public PickerBuilder setLineSpacing(int lineSpacing) {
        options.lineSpacing = lineSpacing;
        return this;
    }

    public PickerBuilder setOnClickListener(View.OnClickListener listener) {
        options.clickListener = listener;
        return this;
    }

    public PickerBuilder setCyclic(boolean cyclic) {
        options.cyclic = cyclic;
        return this;
    }

    public PickerBuilder setTextSize(int textSize) {
        options.textSize = textSize;
        return this;
    }

    public PickerBuilder setDividerHeight(float height) {
        options.dividerHeight = height;
        return this;
    }

    /**
     * Sets both offsets together, so changing one means passing the current value of the other.
     */
    public PickerBuilder setOffset(int x, int y) {
        options.offsetX = x;
        options.offsetY = y;
        return this;
    }

    public PickerBuilder setCancelable(boolean cancelable) {
        options.cancelable = cancelable;
        return this;
    }

    /**
     * The item type T is picked at the call site and is not checked against the config.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<T>(options);
    }
}
