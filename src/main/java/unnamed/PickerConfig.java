package unnamed;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * The settings a PickerBuilder records for its OptionsPickerView.
 */
public class PickerConfig extends PickerOptions {

    public PickerConfig(int type) {
        super(type);
    }
}
