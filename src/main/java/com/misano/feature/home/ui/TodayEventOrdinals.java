/*
 * Builds a table once, at class initialisation, that maps each TodayEvent ordinal to a fixed case
 * number from 1 to 9, so a switch over TodayEvent can branch on small, stable ints. Slots for
 * constants not listed here keep the default 0, which matches none of the numbered cases.
 */
package com.misano.feature.home.ui;

import com.misano.feature.home.core.TodayEvent;

// Maps TodayEvent ordinals to switch case indices.
public abstract class TodayEventOrdinals {
    public static final int[] $SwitchMap$com$misano$feature$home$core$TodayEvent;

    static {
        // Sized from values(), so every ordinal is a valid index.
        int[] switchMap = new int[TodayEvent.values().length];
        try {
            // If Meds is declared first, its ordinal is 0 and slot 0 becomes 1. Each entry is
            // guarded by NoSuchFieldError, so a constant missing at run time leaves its slot at 0
            // and class initialisation still succeeds.
            switchMap[TodayEvent.Meds.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[TodayEvent.Seizures.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[TodayEvent.Auras.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[TodayEvent.SideEffects.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[TodayEvent.Journals.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[TodayEvent.SingleMedDoses.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[TodayEvent.SingleDeviceDoses.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[TodayEvent.Appointments.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[TodayEvent.Questionnaires.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // Published only after all nine entries are attempted, so readers never see a partly
        // filled table.
        $SwitchMap$com$misano$feature$home$core$TodayEvent = switchMap;
    }
}
