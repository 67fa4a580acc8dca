/*
 * Builds the share sheet's content inside a composer: one box node holding a lazy list, an overlay
 * and a button. The secondary constructor stores the item list, insight type and share callback in
 * untyped fields, and invoke casts them back. The list content is kept in the composer slot and
 * rebuilt only when one of those three inputs reports a change. The overlay and the button share
 * one alignment, and the button forwards onClick and active.
 */
package com.misano.feature.home.ui.component

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.E0_2
import androidx.compose.foundation.layout.w
import androidx.compose.foundation.layout.y0_2
import androidx.compose.material3.o3_2
import androidx.compose.runtime.V_2
import androidx.compose.runtime.d0_2
import assets.AnimationAssets
import assets.AssetLocals
import aws.sdk.kotlin.services.s3.serde.l0_2
import app.button.ButtonIcon
import com.misano.epsy.core.ui.components.SheetOverlays
import com.misano.feature.insights.InsightType
import com.google.android.gms.internal.mlkit_vision_common.I_2
import com.google.android.gms.internal.mlkit_vision_common.j3_2
import com.google.android.gms.internal.mlkit_vision_face.Y2_2
import lambdas.ListContent
import lists.ItemList
import modifiers.ClickModifiers
import nodes.NodeUpdates

/**
 * Content lambda of the share bottom sheet: fills it with its option list and action button. (The
 * article card it once shared the class with stands as ArticleCardContent.)
 */
class ShareSheetContent private constructor(
    val variant: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val onClick: () -> Unit,
    val active: Boolean,
) : Function3<w, androidx.compose.runtime.k_2, Int, Unit> {

    /**
     * Always sets variant to 1. Because invoke casts primary, secondary and tertiary with as, any
     * other arguments would throw ClassCastException on the first call.
     */
    constructor(
        items: ItemList,
        insightType: InsightType,
        onShare: Function2<*, *, *>,
        onClick: () -> Unit,
        active: Boolean,
    ) : this(1, items, insightType, onShare, onClick, active)

    override fun invoke(scope: w, composer: androidx.compose.runtime.k_2, changed: Int) {
        // Only an else branch exists, so every variant value runs the same body.
        when (variant) {
            else -> {
                // The mask keeps bits 0 and 4. For example, changed = 16 gives 16 and takes the
                // L() path when x() is true, while changed = 17 gives 17 and emits the content.
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.p_2).x()) {
                    composer.L()
                } else {
                    val modifier = androidx.compose.ui.n_2.c
                    // Every modifier here starts from the same "ShareBottomSheet" tag before its
                    // layout modifier is added.
                    val boxModifier = io.sentry.compose.c_2.a("ShareBottomSheet")
                        .x(androidx.compose.foundation.layout.b_2.A(modifier, 0.0f, 0.0f, 0.0f, 40f, 7))
                    val boxPolicy = androidx.compose.foundation.layout.o_2.e(androidx.compose.ui.b_2.c, false)
                    val impl = composer as androidx.compose.runtime.p_2
                    val boxKeyHash = impl.P
                    val boxLocals = impl.m()
                    val materializedModifier = androidx.compose.ui.a_2.d(composer, boxModifier)
                    val createNode = androidx.compose.ui.node.g_2.b
                    impl.W()
                    // The node factory is passed to l only when O is set; otherwise f0() is called
                    // instead.
                    if (impl.O) {
                        impl.l(createNode)
                    } else {
                        impl.f0()
                    }
                    androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.g, composer, boxPolicy)
                    androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.f, composer, boxLocals)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    // The key hash is written when O is set or when H() differs from the hash read
                    // at the start, so an unchanged hash skips the write.
                    if (impl.O || impl.H() != boxKeyHash) {
                        NodeUpdates.setCompositeKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.d, composer, materializedModifier)
                    val boxScope = androidx.compose.foundation.layout.r_2.a
                    val listModifier = io.sentry.compose.c_2.a("ShareBottomSheet")
                        .x(androidx.compose.foundation.layout.b_2.A(E0_2.c(modifier, 1.0f), 0.0f, 32f, 0.0f, 0f, 5))
                    impl.S(1533350177)
                    val items = primary as ItemList
                    val itemsChanged = impl.f(items)
                    val insightType = secondary as InsightType
                    // Kotlin's Boolean or does not short-circuit, so f runs on all three inputs on
                    // every pass, even after one has already reported a change.
                    val typeChanged = itemsChanged or impl.f(insightType)
                    val onShare = tertiary as Function2<*, *, *>
                    val anyChanged = typeChanged or impl.f(onShare)
                    var rememberedContent = impl.H()
                    // The identity check against j_2.a also builds the content when the slot holds
                    // nothing yet, even if no input changed.
                    if (anyChanged || rememberedContent === androidx.compose.runtime.j_2.a) {
                        rememberedContent = ListContent(items, 8, insightType, onShare)
                        impl.c0(rememberedContent)
                    }
                    val listContent = rememberedContent as Function1<*, *>
                    impl.p(false)
                    androidx.compose.foundation.lazy.b_2.a(
                        listModifier, null, null, false, null, null, null, false, listContent, composer,
                        6, 254
                    )
                    val overlayModifier = io.sentry.compose.c_2.a("ShareBottomSheet")
                    val alignment = androidx.compose.ui.b_2.j
                    // The overlay and the button both go through boxScope.a with the same
                    // alignment b_2.j.
                    SheetOverlays.SheetOverlay(0, 2, null, composer, overlayModifier.x(boxScope.a(modifier, alignment)))
                    val label = I_2.c(composer, 2132018166)
                    val buttonModifier = io.sentry.compose.c_2.a("ShareBottomSheet")
                        .x(boxScope.a(androidx.compose.foundation.layout.b_2.y(E0_2.c(modifier, 1.0f), 16f, 0.0f, 2), alignment))
                    val icon = ButtonIcon(androidx.compose.ui.graphics.vector.b_2.f(Y2_2.a(), composer))
                    l0_2.b(label, onClick, buttonModifier, false, active, null, icon, composer, 2097152, 40)
                    // The value passed to p is true here, whereas the call after the remembered
                    // block used false.
                    impl.p(true)
                }
            }
        }
    }
}
