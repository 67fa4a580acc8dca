/*
 * Holds two Glance modifiers, both built once at class load from t_2.a.
 */
package com.misano.feature.medicationwidget.ui;

import androidx.glance.t_2;
import androidx.glance.v;

public abstract class WidgetModifiers {
    public static final v paddedModifier;
    public static final v plainModifier;

    static {
        t_2 baseModifier = t_2.a;
        // paddedModifier chains g_2.d with an a_2 of a fixed integer, then d_2.i with 8, then
        // d_2.o; plainModifier applies only d_2.g and then d_2.o.
        paddedModifier = androidx.glance.layout.d_2.o(androidx.glance.layout.d_2.i(androidx.glance.g_2.d(baseModifier, new androidx.glance.a_2(2131231010), null, 6), 8));
        plainModifier = androidx.glance.layout.d_2.o(androidx.glance.layout.d_2.g(baseModifier));
    }
}
