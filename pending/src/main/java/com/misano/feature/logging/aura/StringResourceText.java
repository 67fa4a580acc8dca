/*
 * Composable text for one medication unit. It resolves the unit's string resource through I_2.c
 * and reads an EpsyTypography from TextStylesKt.LocalTextStyles. It then draws the string with
 * o3_2.b in that typography's body2 style. The three classId branches hold the same code, so every
 * classId gives the same output.
 */
package com.misano.feature.logging.aura;

import androidx.compose.material3.o3_2;

import com.misano.library.datasource.medication.MedicationUnit;
import com.google.android.gms.internal.mlkit_vision_common.I_2;

import kotlin.Unit;

import com.misano.epsy.core.ui.theme.EpsyTypography;
import theme.TextStylesKt;

public final class StringResourceText implements kotlin.jvm.functions.Function2 {
  public final MedicationUnit $unit;
  
  public final int classId;
  
  /**
   * classId is stored but does not change the result, since case 0, case 1 and the default branch
   * run identical steps.
   */
  public StringResourceText(MedicationUnit $unit, int classId) {
    this.classId = classId;
    this.$unit = $unit;
  }
  
  @Override
  public final Object invoke(Object p1, Object p2) {
    androidx.compose.runtime.Composer $composer = 
      (androidx.compose.runtime.Composer)p1;
    androidx.compose.runtime.p_2 composerImpl;
    switch (classId) {
      default: {
        // When the low two bits of p2 equal 2 and x() returns true, L() is called and the text is
        // not drawn.
        if ((((Number)p2).intValue() & 0x3) == 2 && (composerImpl = (androidx.compose.runtime.p_2)$composer).x()) {
          composerImpl.L();
          return Unit.INSTANCE;
        } 
        // The label comes from the unit's string resource each time, so it follows the current
        // resources rather than a cached string.
        String str = I_2.c($composer, this.$unit.getStringResource());
        androidx.compose.ui.q_2 modifier = io.sentry.compose.c_2.a("<anonymous>");
        androidx.compose.runtime.p_2 group = (androidx.compose.runtime.p_2)$composer;
        group.S(708675459);
        // The typography is read between S(708675459) and p(false), the same pairing used in every
        // branch.
        EpsyTypography typography = (EpsyTypography)group.k(TextStylesKt.LocalTextStyles);
        group.p(false);
        // Only the text, the modifier and typography.body2 are given; every other argument is a
        // zero, null or false literal, with 65534 as the final int.
        o3_2.b(str, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.body2, $composer, 0, 0, 65534);
        return Unit.INSTANCE;
      }
      case 1: {
        if ((((Number)p2).intValue() & 0x3) == 2 && (composerImpl = (androidx.compose.runtime.p_2)$composer).x()) {
          composerImpl.L();
          return Unit.INSTANCE;
        } 
        String str = I_2.c($composer, this.$unit.getStringResource());
        androidx.compose.ui.q_2 modifier = io.sentry.compose.c_2.a("<anonymous>");
        androidx.compose.runtime.p_2 group = (androidx.compose.runtime.p_2)$composer;
        group.S(708675459);
        EpsyTypography typography = (EpsyTypography)group.k(TextStylesKt.LocalTextStyles);
        group.p(false);
        o3_2.b(str, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.body2, $composer, 0, 0, 65534);
        return Unit.INSTANCE;
      }
      case 0:
        break;
    } 
    // classId 0 reaches this copy of the same steps.
    if ((((Number)p2).intValue() & 0x3) == 2 && (composerImpl = (androidx.compose.runtime.p_2)$composer).x()) {
      composerImpl.L();
      return Unit.INSTANCE;
    } 
    String str = I_2.c($composer, this.$unit.getStringResource());
    androidx.compose.ui.q_2 modifier = io.sentry.compose.c_2.a("<anonymous>");
    androidx.compose.runtime.p_2 group = (androidx.compose.runtime.p_2)$composer;
    group.S(708675459);
    EpsyTypography typography = (EpsyTypography)group.k(TextStylesKt.LocalTextStyles);
    group.p(false);
    o3_2.b(str, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.body2, $composer, 0, 0, 65534);
    return Unit.INSTANCE;
  }
}
