/*
 * Renders one of three text layouts, chosen by variant, into the composer passed to invoke.
 * Variant 0 builds a row holding a 64 by 64 MedicationImage, a column with title over subtitle,
 * and a trailing icon. Variant 1 builds a single column with title above subtitle. Any other
 * variant builds the same row as 0 without the image, with outer padding and a different icon.
 * Every node follows one sequence: W() opens it, then l or f0 runs, then policy, local map, key
 * hash and modifier are set in that order, and p(true) closes it.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.E0_2
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.y0_2
import androidx.compose.material3.d1_2
import androidx.compose.material3.o3_2

import com.google.android.gms.internal.mlkit_vision_common.j3_2
import com.google.android.gms.internal.mlkit_vision_face.T2_2
import com.google.android.gms.internal.mlkit_vision_face.b0_2

/**
 * title and subtitle are drawn as given by every variant. variant is read on each invoke, so a
 * given instance always draws the same layout.
 */
class ComponentContentLambda2(
    val title: String,
    val subtitle: String,
    val variant: Int
) : Va.n_2 {
    /**
     * arg must be the composer and changed must be a Number, or the casts throw
     * ClassCastException.
     */
    override fun invoke(arg: Any?, changed: Any?): Any? {
        when (variant) {
            // Medication list row: image, title/subtitle column and trailing icon
            0 -> {
                val composer = arg as androidx.compose.runtime.k_2
                // Only when the low two bits of changed are exactly 2 is x() consulted. For
                // example, changed = 6 gives 6 and 3 = 2, while 0 or 3 always go straight to
                // building. If x() also returns true, L() is called and no node is emitted in this
                // pass.
                if (((changed as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.p_2).x()) {
                    (composer as androidx.compose.runtime.p_2).L()
                } else {
                    val verticalAlignment = androidx.compose.ui.b_2.m
                    val padding = 16f
                    // The padding value 16 serves both as the gap passed to g and, later, as three
                    // of the four values padding the trailing icon.
                    val horizontalArrangement = androidx.compose.foundation.layout.k_2.g(padding)
                    val base = androidx.compose.ui.n_2.c
                    val intrinsicHeight = androidx.compose.foundation.layout.b_2.q(base, IntrinsicSize.Min)
                    val rowModifier = io.sentry.compose.c_2.a("MedicationListItem").x(intrinsicHeight)
                    val rowPolicy = y0_2.b(horizontalArrangement, verticalAlignment, composer, 54)
                    val composerImpl = composer as androidx.compose.runtime.p_2
                    // P and m() are captured before the node is opened. The captured hash is
                    // compared with H() later to decide whether C must write it.
                    val rowKeyHash = composerImpl.P
                    val rowLocalMap = composerImpl.m()
                    val rowMaterialized = androidx.compose.ui.a_2.d(composer, rowModifier)
                    val nodeConstructor = androidx.compose.ui.node.g_2.b
                    // W() opens the node. Exactly one of l (when O is true, building through
                    // nodeConstructor) or f0 (otherwise) then runs for it.
                    composerImpl.W()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.f0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.g
                    // The setters are applied in a fixed order: measure policy, local map, key
                    // hash, then modifier.
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, rowPolicy)
                    val setLocalMap = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.d_2.a0(setLocalMap, composer, rowLocalMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    // The key hash write is skipped only when O is false and H() already equals
                    // the hash captured before the node was opened.
                    if (composerImpl.O || composerImpl.H() != rowKeyHash) {
                        Cb.a_2.C(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.d_2.a0(setModifier, composer, rowMaterialized)
                    val rowScope = B0_2.a
                    val imageTag = io.sentry.compose.c_2.a("MedicationListItem")
                    val fill = E0_2.b
                    val imageSize = 64f
                    // The image is fixed at 64 by 64 through E0_2.p and is the first child of the
                    // row.
                    MedicationImage(imageTag.x(E0_2.p(fill, imageSize, imageSize, 0.0f, 0.0f, 12)), composer, 0)
                    val columnTag = io.sentry.compose.c_2.a("MedicationListItem")
                    val weighted = rowScope.a(base, 1.0f, true)
                    val textSpacing = 8f
                    // textSpacing of 8 is used twice: as one padding value on the weighted
                    // modifier, and as the arrangement gap between title and subtitle in the
                    // column policy.
                    val columnModifier = columnTag.x(androidx.compose.foundation.layout.b_2.y(weighted, 0.0f, textSpacing, 1))
                    val columnPolicy = androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.layout.k_2.g(textSpacing),
                            androidx.compose.ui.b_2.o, composer, 6)
                    // The column repeats the row's open, set and close sequence with its own
                    // captured hash and local map, reusing the row's setters. It nests inside the
                    // row because the row stays open until the final p(true).
                    val columnKeyHash = composerImpl.P
                    val columnLocalMap = composerImpl.m()
                    val columnMaterialized = androidx.compose.ui.a_2.d(composer, columnModifier)
                    composerImpl.W()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.f0()
                    }
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, columnPolicy)
                    androidx.compose.runtime.d_2.a0(setLocalMap, composer, columnLocalMap)
                    if (composerImpl.O || composerImpl.H() != columnKeyHash) {
                        Cb.a_2.C(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(setModifier, composer, columnMaterialized)
                    val titleColor = j3_2.b(composer).F()
                    val titleStyle = j3_2.d(composer).c
                    val titleTag = io.sentry.compose.c_2.a("MedicationListItem")
                    // Title and subtitle go through o3_2.b with identical literal arguments and
                    // differ only in text, tag, color and style. A layout change to one usually
                    // needs mirroring in the other.
                    o3_2.b(title, titleTag, titleColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, composer,
                            0, 3120, 55290)
                    val subtitleColor = j3_2.b(composer).z()
                    val subtitleStyle = j3_2.d(composer).f
                    val subtitleTag = io.sentry.compose.c_2.a("MedicationListItem")
                    o3_2.b(subtitle, subtitleTag, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, subtitleStyle, composer, 0,
                            3120, 55290)
                    // This p(true) closes the column, so the icon that follows becomes the row's
                    // next child after the column.
                    composerImpl.p(true)
                    // The icon shares the subtitle's theme color z(). Its modifier passes padding
                    // into three of A's four values, with the first being 0.
                    d1_2.b(b0_2.e(), null,
                            io.sentry.compose.c_2.a("MedicationListItem")
                                    .x(androidx.compose.foundation.layout.b_2.A(base, 0.0f, padding, padding, padding, 1)), j3_2.b(composer).z(),
                            composer, 432, 0)
                    // This final p(true) closes the row opened at the start of the branch.
                    composerImpl.p(true)
                }
            }
            // Day/night card: title above subtitle
            1 -> {
                // Only one node is opened here, so this branch has a single W() and p(true),
                // unlike the nested pairs in the other two branches.
                val composer = arg as androidx.compose.runtime.k_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.p_2).x()) {
                    (composer as androidx.compose.runtime.p_2).L()
                } else {
                    val base = androidx.compose.ui.n_2.c
                    val columnModifier = io.sentry.compose.c_2.a("DayNightCard").x(base)
                    val horizontalAlignment = androidx.compose.ui.b_2.p
                    val columnPolicy = androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.layout.k_2.c,
                            horizontalAlignment, composer, 48)
                    val composerImpl = composer as androidx.compose.runtime.p_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.d(composer, columnModifier)
                    val nodeConstructor = androidx.compose.ui.node.g_2.b
                    composerImpl.W()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.f0()
                    }
                    androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.g, composer, columnPolicy)
                    androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.f, composer, localMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.H() != keyHash) {
                        Cb.a_2.C(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.d, composer, materialized)
                    // This variant uses styles b and h and color x(), rather than the c, f and z()
                    // used elsewhere. It also passes 0 where the other variants pass 2, 1 and
                    // 3120.
                    val titleStyle = j3_2.d(composer).b
                    val titleColor = j3_2.b(composer).F()
                    val titleTag = io.sentry.compose.c_2.a("DayNightCard")
                    o3_2.b(title, titleTag, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                            0, 0, 65530)
                    val subtitleStyle = j3_2.d(composer).h
                    val subtitleColor = j3_2.b(composer).x()
                    val subtitleTag = io.sentry.compose.c_2.a("DayNightCard")
                    o3_2.b(subtitle, subtitleTag, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0,
                            65530)
                    composerImpl.p(true)
                }
            }
            // Medication detail row: title/subtitle column and trailing icon
            else -> {
                // Every variant other than 0 and 1 lands here, including negative values.
                val composer = arg as androidx.compose.runtime.k_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.p_2).x()) {
                    (composer as androidx.compose.runtime.p_2).L()
                } else {
                    val verticalAlignment = androidx.compose.ui.b_2.m
                    val horizontalArrangement = androidx.compose.foundation.layout.k_2.g
                    val base = androidx.compose.ui.n_2.c
                    val intrinsicHeight = androidx.compose.foundation.layout.b_2.q(base, IntrinsicSize.Min)
                    val spacing = 8f
                    // Padding of 16 and 8 is applied to the intrinsic-height modifier before
                    // tagging; variant 0 has no such outer padding.
                    val padded = androidx.compose.foundation.layout.b_2.x(intrinsicHeight, 16f, spacing)
                    val rowModifier = io.sentry.compose.c_2.a("MedicationDetailListItem").x(padded)
                    val rowPolicy = y0_2.b(horizontalArrangement, verticalAlignment, composer, 54)
                    val composerImpl = composer as androidx.compose.runtime.p_2
                    val rowKeyHash = composerImpl.P
                    val rowLocalMap = composerImpl.m()
                    val rowMaterialized = androidx.compose.ui.a_2.d(composer, rowModifier)
                    val nodeConstructor = androidx.compose.ui.node.g_2.b
                    composerImpl.W()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.f0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.g
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, rowPolicy)
                    val setLocalMap = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.d_2.a0(setLocalMap, composer, rowLocalMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.H() != rowKeyHash) {
                        Cb.a_2.C(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.d_2.a0(setModifier, composer, rowMaterialized)
                    val rowScope = B0_2.a
                    val columnModifier = io.sentry.compose.c_2.a("MedicationDetailListItem")
                            .x(rowScope.a(base, 1.0f, true))
                    val columnPolicy = androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.layout.k_2.g(spacing),
                            androidx.compose.ui.b_2.o, composer, 6)
                    val columnKeyHash = composerImpl.P
                    val columnLocalMap = composerImpl.m()
                    val columnMaterialized = androidx.compose.ui.a_2.d(composer, columnModifier)
                    composerImpl.W()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.f0()
                    }
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, columnPolicy)
                    androidx.compose.runtime.d_2.a0(setLocalMap, composer, columnLocalMap)
                    if (composerImpl.O || composerImpl.H() != columnKeyHash) {
                        Cb.a_2.C(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(setModifier, composer, columnMaterialized)
                    val titleColor = j3_2.b(composer).F()
                    val titleStyle = j3_2.d(composer).c
                    val titleTag = io.sentry.compose.c_2.a("MedicationDetailListItem")
                    o3_2.b(title, titleTag, titleColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, composer,
                            0, 3120, 55290)
                    val subtitleColor = j3_2.b(composer).z()
                    val subtitleStyle = j3_2.d(composer).f
                    val subtitleTag = io.sentry.compose.c_2.a("MedicationDetailListItem")
                    o3_2.b(subtitle, subtitleTag, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, subtitleStyle, composer, 0,
                            3120, 55290)
                    composerImpl.p(true)
                    // The icon gets only its tag as modifier, with no padding, and uses color s().
                    // Its trailing arguments are 48 and 4, where variant 0 passes 432 and 0.
                    d1_2.b(T2_2.b(), null, io.sentry.compose.c_2.a("MedicationDetailListItem"), j3_2.b(composer).s(), composer,
                            48, 4)
                    composerImpl.p(true)
                }
            }
        }
        // Unit is returned from every branch, including the one that emits nothing.
        return Unit
    }
}
