/*
 * Describes one house type for a picker: name, picture, number range, size and price as strings,
 * and it supplies its own label through getPickerViewText. Because it is Serializable with only
 * String fields, an instance can be written whole through Java serialization.
 */
package com.eltenix.fff.bean;

import android.text.TextUtils;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class ViewHouseTypeBean implements Serializable, IPickerViewData {

    private String houseTypeName;
    private String houseTypePic;
    private String houseNumRange;
    private String houseSize;
    private String housePrice;

    public String getHouseTypeName() {
        return houseTypeName;
    }

    public void setHouseTypeName(String houseTypeName) {
        this.houseTypeName = houseTypeName;
    }

    public String getHouseTypePic() {
        return houseTypePic;
    }

    public void setHouseTypePic(String houseTypePic) {
        this.houseTypePic = houseTypePic;
    }

    public String getHouseNumRange() {
        return houseNumRange;
    }

    public void setHouseNumRange(String houseNumRange) {
        this.houseNumRange = houseNumRange;
    }

    public String getHouseSize() {
        return houseSize;
    }

    public void setHouseSize(String houseSize) {
        this.houseSize = houseSize;
    }

    public String getHousePrice() {
        return housePrice;
    }

    public void setHousePrice(String housePrice) {
        this.housePrice = housePrice;
    }


    /**
     * Same as new ViewHouseTypeBean(); every field starts null.
     */
    public static ViewHouseTypeBean create() {
        ViewHouseTypeBean result = new ViewHouseTypeBean();
        return result;
    }

    /**
     * Builds name + space + size + "m²": "A" and "89" give "A 89m²", and an unset bean gives "
     * 0m²". The defaults are written back into the fields, so afterwards getHouseTypeName returns
     * "" and getHouseSize returns "0".
     */
    @Override
    public String getPickerViewText() {
        if (TextUtils.isEmpty(houseTypeName)) {
            houseTypeName = "";
        }
        if (TextUtils.isEmpty(houseSize)) {
            houseSize = "0";
        }
        return houseTypeName.concat(" ").concat(houseSize).concat("m²");
    }
}
