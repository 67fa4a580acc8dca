/*
 * Holds two ComposableLambdaImpl objects created once when the class loads: dayLambda wraps
 * ListItemIconContent's leading icon and nightLambda wraps its trailing icon.
 */
package com.misano.feature.settings.daynighttime.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DayNightTimeComposables {
    public static final ComposableLambdaImpl dayLambda;
    public static final ComposableLambdaImpl nightLambda;

    static {
        dayLambda = new ComposableLambdaImpl(-2096642192, false, ListItemIconContent.getLeadingIcon());
        nightLambda = new ComposableLambdaImpl(329239705, false, ListItemIconContent.getTrailingIcon());
    }
}
