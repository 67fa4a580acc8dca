/*
 * Lists the eight insight categories. Each one is bound to string resources for its singular and
 * plural names, string resources for a nudge title and body, a navigation icon, a nudge image and
 * a Palette. The constants are built once at class load, so each getter returns the value written
 * in that constant's declaration. getEntries returns an EnumEntries created once from values().
 */
package com.misano.feature.insights;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.misano.epsy.core.ui.theme.Palette;
import palette.HealthDataTint;

public enum InsightType {
    /**
     * Declaration order is entry and ordinal order, Seizure first and HealthData last; reordering
     * changes both.
     */
    Seizure(R.string.insights_type_seizure, R.string.insights_type_seizure_plural, R.string.insights_nudge_seizure_title, R.string.insights_nudge_seizure_body, R.drawable.ic_insights_nav_seizure, R.drawable.img_insights_nudge_seizure, Palette.Seizure.INSTANCE),
    Aura(R.string.insights_type_aura, R.string.insights_type_aura_plural, R.string.insights_nudge_aura_title, R.string.insights_nudge_aura_body, R.drawable.ic_insights_nav_aura, R.drawable.img_insights_nudge_aura, Palette.Aura.INSTANCE),
    /**
     * Palette names do not follow constant names: Medication uses TakenMedication, AsNeededMeds
     * uses MedDose and DeviceSwipe uses DeviceDose.
     */
    Medication(R.string.insights_type_medication, R.string.insights_type_medication_plural, R.string.insights_nudge_medication_title, R.string.insights_nudge_medication_body, R.drawable.ic_insights_nav_medication, R.drawable.img_insights_nudge_medication, Palette.TakenMedication.INSTANCE),
    SideEffect(R.string.insights_type_side_effect, R.string.insights_type_side_effect_plural, R.string.insights_nudge_side_effect_title, R.string.insights_nudge_side_effect_body, R.drawable.ic_insights_nav_side_effect, R.drawable.img_insights_nudge_side_effect, Palette.SideEffect.INSTANCE),
    Journal(R.string.insights_type_journal, R.string.insights_type_journal_plural, R.string.insights_nudge_journal_title, R.string.insights_nudge_journal_body, R.drawable.ic_insights_nav_journal, R.drawable.img_insights_nudge_journal, Palette.Journal.INSTANCE),
    AsNeededMeds(R.string.insights_type_as_needed_meds, R.string.insights_type_as_needed_meds_plural, R.string.insights_nudge_as_needed_meds_title, R.string.insights_nudge_as_needed_meds_body, R.drawable.ic_insights_nav_as_needed_meds, R.drawable.img_insights_nudge_as_needed_meds, Palette.MedDose.INSTANCE),
    DeviceSwipe(R.string.insights_type_device_swipe, R.string.insights_type_device_swipe_plural, R.string.insights_nudge_device_swipe_title, R.string.insights_nudge_device_swipe_body, R.drawable.ic_insights_nav_device_swipe, R.drawable.img_insights_nudge_device_swipe, Palette.DeviceDose.INSTANCE),
    /**
     * HealthData takes HealthDataTint instead of a Palette member; the constructor only requires
     * it to be a Palette.
     */
    HealthData(R.string.insights_type_health_data, R.string.insights_type_health_data_plural, R.string.insights_nudge_health_data_title, R.string.insights_nudge_health_data_body, R.drawable.ic_insights_nav_health_data, R.drawable.img_insights_nudge_health_data, HealthDataTint.INSTANCE);

    /**
     * Created once from values() during class initialization; getEntries returns this same object
     * on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * These ints are Android resource ids from R.string and R.drawable; callers resolve them to
     * text or images.
     */
    private final int displayName;
    private final int displayNamePlural;
    private final int navigationIconRes;
    private final int nudgeBody;
    private final int nudgeDrawableRes;
    private final int nudgeTitle;
    private final Palette palette;

    /**
     * Parameters run displayName, displayNamePlural, nudgeTitle, nudgeBody, navigationIconRes,
     * nudgeDrawableRes, palette. This differs from the field declaration order, so any new
     * constant must follow this parameter list.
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
