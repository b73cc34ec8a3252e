/*
 * Builds a set of colours, text sizes and paddings for repeated item rows, exposed on
 * SameViewsStyleBean through getters only. Callers chain Builder setters, then call create, which
 * fills in defaults and copies every value into a new SameViewsStyleBean. A value of zero means
 * unset: create replaces a zero colour with a gray and a zero size with 13. Paddings have no
 * default and stay at zero.
 */
package com.eltenix.fff.bean;

import android.graphics.Color;

/**
 * @describe: 相同的Item视图样式，Builder模式
 */
public class SameViewsStyleBean {
    private int itemNameColor;
    private int itemValueColor;
    private int itemNameSize;
    private int itemValueSize;
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;

    public int getItemNameColor() {
        return itemNameColor;
    }

    public int getItemNameSize() {
        return itemNameSize;
    }

    public int getItemValueColor() {
        return itemValueColor;
    }

    public int getItemValueSize() {
        return itemValueSize;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public static class Builder{
        private int itemNameColor;
        private int itemValueColor;
        private int itemNameSize;
        private int itemValueSize;
        private int paddingLeft;
        private int paddingRight;
        private int paddingTop;
        private int paddingBottom;



        /**
         * Defaults are written back into the Builder's own fields before copying, so a second
         * create from the same Builder sees them as already set. Because zero is the unset marker,
         * a colour of 0 or a size of 0 cannot be requested; for example, setNameAndValueSize(0)
         * ends with both sizes at 13.
         */
        public SameViewsStyleBean create(){
            SameViewsStyleBean sameViewsStyleBean = new SameViewsStyleBean();
            if (itemNameColor == 0) {
                // parseColor returns an opaque ARGB int, which is never zero for this value, so
                // the default is not replaced again on a later create.
                itemNameColor = Color.parseColor("#919191");
            }
            if (itemValueColor == 0) {
                itemValueColor = Color.parseColor("#555555");
            }
            if (itemNameSize == 0) {
                itemNameSize = 13;
            }
            if (itemValueSize == 0) {
                itemValueSize = 13;
            }
            sameViewsStyleBean.itemNameColor = itemNameColor;
            sameViewsStyleBean.itemNameSize = itemNameSize;
            sameViewsStyleBean.itemValueColor = itemValueColor;
            sameViewsStyleBean.itemValueSize = itemValueSize;
            // Paddings are copied as set, so an unset padding is 0 on the built bean.
            sameViewsStyleBean.paddingLeft = paddingLeft;
            sameViewsStyleBean.paddingRight = paddingRight;
            sameViewsStyleBean.paddingTop = paddingTop;
            sameViewsStyleBean.paddingBottom = paddingBottom;
            return sameViewsStyleBean;
        }

        /**
         * Sets both colours at once; a later setItemNameColor or setItemValueColor still overrides
         * one of them, since only the last write before create counts.
         */
        public Builder setNameAndValueColor(int color) {
            this.itemNameColor = color;
            this.itemValueColor = color;
            return this;
        }

        public Builder setNameAndValueSize(int size) {
            this.itemNameSize = size;
            this.itemValueSize = size;
            return this;
        }

        public Builder setItemNameColor(int itemNameColor) {
            this.itemNameColor = itemNameColor;
            return this;
        }

        public Builder setItemNameSize(int itemNameSize) {
            this.itemNameSize = itemNameSize;
            return this;
        }

        public Builder setItemValueColor(int itemValueColor) {
            this.itemValueColor = itemValueColor;
            return this;
        }

        public Builder setItemValueSize(int itemValueSize) {
            this.itemValueSize = itemValueSize;
            return this;
        }

        public Builder setPaddingLeft(int paddingLeft) {
            this.paddingLeft = paddingLeft;
            return this;
        }

        public Builder setPaddingRight(int paddingRight) {
            this.paddingRight = paddingRight;
            return this;
        }

        public Builder setPaddingTop(int paddingTop) {
            this.paddingTop = paddingTop;
            return this;
        }

        public Builder setPaddingBottom(int paddingBottom) {
            this.paddingBottom = paddingBottom;
            return this;
        }
    }
}
