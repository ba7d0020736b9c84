package com.quaterio.integral.entity;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One row of the region picker; the wheel shows its name.
 */
public class ProvinceBean implements IPickerViewData {
    private long id;
    private String name;
    private String description;
    private String others;

    public ProvinceBean(long id, String name, String description, String others) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.others = others;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
