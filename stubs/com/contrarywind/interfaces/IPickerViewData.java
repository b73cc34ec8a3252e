// Stand-in for Android-PickerView (com.contrarywind.interfaces), which no registry serves.
// An option that gives its own label to the picker.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
