/*
 * Holds four static a_2 values built once at class load, each wrapping one RowContent member
 * together with its own fixed integer and false.
 */
package com.misano.feature.medicationwidget.ui;

import androidx.compose.runtime.internal.a_2;

public abstract class MedicationWidgetComposables {
    public static final a_2 doseStatusLambda;
    public static final a_2 emptyStateLambda;
    public static final a_2 errorStateLambda;
    public static final a_2 medicationItemLambda;

    static {
        RowContent rowContent = RowContent.medicationItem;
        medicationItemLambda = new a_2(-1625830340, rowContent, false);
        doseStatusLambda = new a_2(133455443, RowContent.doseStatus, false);
        emptyStateLambda = new a_2(-285171894, RowContent.emptyState, false);
        errorStateLambda = new a_2(1001310411, RowContent.errorState, false);
    }
}
