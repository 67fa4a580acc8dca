package com.misano.feature.insights;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.misano.epsy.core.ui.theme.Palette;
import palette.HealthDataTint;

/**
 * Each constant passes six ints and a tint source by position. The order is displayName,
 * displayNamePlural, nudgeTitle, nudgeBody, navigationIconRes, nudgeDrawableRes, palette, so check
 * each constant against that order when editing.
 */
public enum InsightType {
    Seizure(2132018160, 2132018161, 2132018012, 2132018011, 2131231476, 2131231477, Palette.Seizure.INSTANCE),
    Aura(2132017928, 2132017929, 2132018002, 2132018001, 2131230915, 2131230916, Palette.Aura.INSTANCE),
    Medication(2132017977, 2132017978, 2132018010, 2132018009, 2131231395, 2131231396, Palette.TakenMedication.INSTANCE),
    SideEffect(2132018190, 2132018191, 2132018014, 2132018013, 2131231483, 2131231333, Palette.SideEffect.INSTANCE),
    Journal(2132017975, 2132017976, 2132018008, 2132018007, 2131231372, 2131231273, Palette.Journal.INSTANCE),
    AsNeededMeds(2132017922, 2132017923, 2132018000, 2132017999, 2131231488, 2131231201, Palette.MedDose.INSTANCE),
    DeviceSwipe(2132017950, 2132017951, 2132018004, 2132018003, 2131231486, 2131231237, Palette.DeviceDose.INSTANCE),
    HealthData(2132017967, 2132017969, 2132018006, 2132018005, 2131231176, 2131231244, HealthDataTint.INSTANCE);

    /**
     * Built once from values(), so getEntries follows declaration order; reordering the constants
     * reorders it.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int displayName;
    private final int displayNamePlural;
    private final int navigationIconRes;
    private final int nudgeBody;
    private final int nudgeDrawableRes;
    private final int nudgeTitle;
    private final Palette palette;

    /**
     * Parameter order differs from field declaration order: nudgeTitle and nudgeBody come before
     * navigationIconRes and nudgeDrawableRes.
     */
    InsightType(int displayName, int displayNamePlural, int nudgeTitle, int nudgeBody, int navigationIconRes,
            int nudgeDrawableRes, Palette palette) {
        this.displayName = displayName;
        this.displayNamePlural = displayNamePlural;
        this.nudgeTitle = nudgeTitle;
        this.nudgeBody = nudgeBody;
        this.navigationIconRes = navigationIconRes;
        this.nudgeDrawableRes = nudgeDrawableRes;
        this.palette = palette;
    }

    /**
     * Always returns the same list, built once at class initialization.
     */
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getDisplayName() {
        return this.displayName;
    }

    public final int getDisplayNamePlural() {
        return this.displayNamePlural;
    }

    public final int getNavigationIconRes() {
        return this.navigationIconRes;
    }

    public final int getNudgeBody() {
        return this.nudgeBody;
    }

    public final int getNudgeDrawableRes() {
        return this.nudgeDrawableRes;
    }

    public final int getNudgeTitle() {
        return this.nudgeTitle;
    }

    public final Palette getPalette() {
        return this.palette;
    }
}
