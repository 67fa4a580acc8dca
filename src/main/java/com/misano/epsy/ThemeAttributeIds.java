package com.misano.epsy;

public abstract class ThemeAttributeIds {
    /**
     * ListDoubleItemView's attributes, read by index: icon, isArrowButtonEnabled, isIconEnabled,
     * subtitle, title.
     */
    public static final int[] attributeIds = {R.attr.icon, R.attr.isArrowButtonEnabled, R.attr.isIconEnabled, R.attr.subtitle, R.attr.title};
}
