/*
 * Captures a sheet state, three strings, a map, an enum option, a flag and a callback once, then
 * on each invoke casts its first argument to Composer and forwards them all to w4_2.c with
 * adjusted changed flags. The fields are final, so every invoke passes the same references; only
 * the composer can differ between calls.
 */
package com.misano.epsy.core.ui.designsystem.bottomsheet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.D2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.d_2;

import com.google.android.gms.internal.mlkit_vision_face.w4_2;

import kotlinx.collections.immutable.ImmutableMap;

import kotlin.Unit;

/**
 * Holds every argument of one w4_2.c call and repeats it each time invoke runs with a Composer.
 * The second invoke argument is ignored.
 */
public final class BottomSheetSheetWrapper implements Function2 {
    public final D2_2 $sheetState;
    public final String firstText;
    public final ImmutableMap dataMap;
    public final Enum option;
    public final String secondText;
    public final boolean flag;
    public final String thirdText;
    public final Function1 callback;
    public final int $changedBits;

    /**
     * Each argument is stored as given with no null check, so a null only shows up when w4_2.c
     * receives it during invoke.
     */
    public BottomSheetSheetWrapper(final D2_2 sheetState, final String firstText, final ImmutableMap dataMap, final Enum option, final String secondText, final boolean flag, final String thirdText, final Function1 callback, final int changedBits) {
        this.$sheetState = sheetState;
        this.firstText = firstText;
        this.dataMap = dataMap;
        this.option = option;
        this.secondText = secondText;
        this.flag = flag;
        this.thirdText = thirdText;
        this.callback = callback;
        this.$changedBits = changedBits;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // A first argument that is not a Composer makes this cast throw ClassCastException before
        // w4_2.c runs.
        final Composer composer = (Composer) o;
        // The low bit of changedBits is set before the call, e.g. 4 becomes 5.
        final int updateChangedFlags = d_2.f0(this.$changedBits | 0x1);
        final Enum option = this.option;
        final String thirdText = this.thirdText;
        final Function1 callback = this.callback;
        // The argument order must match w4_2.c, and the constructor uses the same order, so the
        // fields line up one to one. Unlike the u4_2 wrappers, this call takes no separate
        // default-bits value.
        w4_2.c(this.$sheetState, this.firstText, this.dataMap, option, this.secondText, this.flag, thirdText, callback, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
