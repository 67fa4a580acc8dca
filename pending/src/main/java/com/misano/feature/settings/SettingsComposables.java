/*
 * Keeps five shared static objects, each built once at class initialisation from a fixed integer,
 * one of SettingsModules.Composable0 to Composable4, and false.
 */
package com.misano.feature.settings;

public abstract class SettingsComposables {
    /**
     * Each field pairs a distinct integer with the module entry in the same position, e.g.
     * settingsLambda1 with Composable0.
     */
    public static final androidx.compose.runtime.internal.a_2 settingsLambda1 = new androidx.compose.runtime.internal.a_2(-1465977026, SettingsModules.Composable0, false);

    public static final androidx.compose.runtime.internal.a_2 settingsLambda2 = new androidx.compose.runtime.internal.a_2(1954683175, SettingsModules.Composable1, false);

    public static final androidx.compose.runtime.internal.a_2 settingsLambda3 = new androidx.compose.runtime.internal.a_2(1280616390, SettingsModules.Composable2, false);

    public static final androidx.compose.runtime.internal.a_2 settingsLambda4 = new androidx.compose.runtime.internal.a_2(606549605, SettingsModules.Composable3, false);

    public static final androidx.compose.runtime.internal.a_2 settingsLambda5 = new androidx.compose.runtime.internal.a_2(-67517180, SettingsModules.Composable4, false);

}
