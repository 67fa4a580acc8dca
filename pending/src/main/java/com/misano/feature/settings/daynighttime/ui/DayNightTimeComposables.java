package com.misano.feature.settings.daynighttime.ui;

import androidx.compose.runtime.internal.a_2;

public abstract class DayNightTimeComposables {
    public static final a_2 dayLambda;
    public static final a_2 nightLambda;

    static {
        // Both are created once, when the class loads, and every caller shares them.
        dayLambda = new a_2(-2096642192, ListItemIconContent.leadingIcon, false);
        nightLambda = new a_2(329239705, ListItemIconContent.trailingIcon, false);
    }
}
