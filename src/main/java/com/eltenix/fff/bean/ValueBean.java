/*
 * Wraps one string value and gives it as a picker item's text through IPickerViewData.
 */
package com.eltenix.fff.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class ValueBean implements IPickerViewData {
    private String value;

    public String getValue() {
        return value;
    }

    /**
     * The picker text is the raw value, so a null value yields null text.
     */
    @Override
    public String getPickerViewText() {
        return value;
    }
}
