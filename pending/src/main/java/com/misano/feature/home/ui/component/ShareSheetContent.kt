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
 * Content lambda shared by two screens: [variant] 0 shows an image card with a title, a description and an
 * animated toggle; any other variant fills the share bottom sheet with its option list and action button.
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
     * Share-sheet form: items, insightType and onShare go into primary, secondary and tertiary.
     * The else branch of invoke casts them back in that order, so swapping the slots throws
     * ClassCastException at runtime.
     */
    constructor(
        items: ItemList,
        insightType: InsightType,
        onShare: Function2<*, *, *>,
        onClick: () -> Unit,
        active: Boolean,
    ) : this(1, items, insightType, onShare, onClick, active)

    /**
     * Card form: the image URL, title and description go into primary, secondary and tertiary.
     * Note that active and onClick come in the opposite order from the share-sheet form.
     */
    constructor(
        imageUrl: String,
        title: String,
        description: String,
        active: Boolean,
        onClick: () -> Unit,
    ) : this(0, imageUrl, title, description, onClick, active)

    /**
     * Both branches take the short path through L() only when changed masked by 0x11 equals 16 and
     * x() is true. With any other flags the full layout is emitted.
     */
    override fun invoke(scope: w, composer: androidx.compose.runtime.k_2, changed: Int) {
        when (variant) {
            0 -> {
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.p_2).x()) {
                    composer.L()
                } else {
                    val modifier = androidx.compose.ui.n_2.c
                    val columnPolicy = androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.layout.k_2.c,
                        androidx.compose.ui.b_2.o, composer, 0
                    )
                    // The column's W() and the row's W() below are each matched by one of the two
                    // p(true) calls at the end. Any change to the nesting must keep that count
                    // equal.
                    val impl = composer as androidx.compose.runtime.p_2
                    val columnKeyHash = impl.P
                    val columnLocals = impl.m()
                    val columnModifier = androidx.compose.ui.a_2.d(composer, modifier)
                    val createNode = androidx.compose.ui.node.g_2.b
                    impl.W()
                    if (impl.O) {
                        impl.l(createNode)
                    } else {
                        impl.f0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.g
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.d_2.a0(setLocals, composer, columnLocals)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    if (impl.O || impl.H() != columnKeyHash) {
                        NodeUpdates.setCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.d_2.a0(setModifier, composer, columnModifier)
                    val imageModifier = E0_2.c(E0_2.d(modifier, 160f), 1.0f)
                    val placeholder = HomeComposableSingletons.imagePlaceholder
                    // primary must be the String passed by the card constructor. An instance built
                    // with the share-sheet form would throw ClassCastException here.
                    com.bumptech.glide.integration.compose.f_2.b(
                        primary as String, imageModifier, null, placeholder, composer, 3120, 4
                    )
                    val titleStyle = j3_2.d(composer).e
                    val titleColor = j3_2.b(composer).F()
                    // The same 16 value sets the title insets and the description padding, so
                    // changing it moves both.
                    val padding = 16f
                    val titleModifier = androidx.compose.foundation.layout.b_2.A(
                        androidx.compose.foundation.layout.b_2.y(modifier, padding, 0.0f, 2),
                        0.0f, padding, 0.0f, 0.0f, 13
                    )
                    o3_2.b(
                        secondary as String, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L,
                        2, false, 2, 2, null, titleStyle, composer, 48, 27696, 38904
                    )
                    // This row holds the description and the animation. It reuses the column's
                    // createNode and setters.
                    val rowPolicy = y0_2.b(
                        androidx.compose.foundation.layout.k_2.a, androidx.compose.ui.b_2.l, composer, 0
                    )
                    val rowKeyHash = impl.P
                    val rowLocals = impl.m()
                    val rowModifier = androidx.compose.ui.a_2.d(composer, modifier)
                    impl.W()
                    if (impl.O) {
                        impl.l(createNode)
                    } else {
                        impl.f0()
                    }
                    androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, rowPolicy)
                    androidx.compose.runtime.d_2.a0(setLocals, composer, rowLocals)
                    if (impl.O || impl.H() != rowKeyHash) {
                        NodeUpdates.setCompositeKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(setModifier, composer, rowModifier)
                    val rowScope = B0_2.a
                    val descriptionStyle = j3_2.d(composer).j
                    val descriptionColor = j3_2.b(composer).x()
                    val descriptionModifier = rowScope.a(
                        androidx.compose.foundation.layout.b_2.w(modifier, padding), 1.0f, true
                    )
                    o3_2.b(
                        tertiary as String, descriptionModifier, descriptionColor, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 1, 0, null, descriptionStyle, composer, 0, 3072, 57336
                    )
                    val localComposer = composer as androidx.compose.runtime.p_2
                    localComposer.S(-1571257769)
                    // The S() and p(false) calls bracket this read. The cast throws if the
                    // provided local is not AnimationAssets.
                    val animationAssets = localComposer.k(AssetLocals.LocalAnimationAssets) as AnimationAssets
                    localComposer.p(false)
                    val animationName = animationAssets.animationName()
                    val compositionResult = com.airbnb.lottie.compose.a_2.h(
                        com.airbnb.lottie.compose.l_2(animationName), composer
                    )
                    // wasActive is created once from the first active value. After that the code
                    // below only clears it and never sets it to true.
                    impl.S(587745859)
                    var rememberedState = impl.H()
                    val empty = androidx.compose.runtime.j_2.a
                    val isActive = active
                    if (rememberedState === empty) {
                        rememberedState = androidx.compose.runtime.d_2.R(isActive, V_2.h)
                        impl.c0(rememberedState)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val wasActive = rememberedState as d0_2<Boolean>
                    impl.p(false)
                    // Clearing it while inactive makes the next change from false to true play the
                    // full animation.
                    if (!isActive) {
                        wasActive.value = false
                    }
                    impl.S(587750204)
                    // The clip is recomputed only when active changes or on first use. Example: if
                    // the card is first shown with active true, wasActive starts true, so the clip
                    // holds the last frame (1, 1) without playing. A later change to false and
                    // back to true runs the range 0 to 1 once.
                    val activeChanged = impl.g(isActive)
                    var rememberedClip = impl.H()
                    if (activeChanged || rememberedClip === empty) {
                        // Play the animation once on activation, otherwise hold the last or the first frame
                        rememberedClip = if (isActive && !wasActive.value) {
                            com.airbnb.lottie.compose.h(0.0f, 1.0f)
                        } else if (isActive) {
                            com.airbnb.lottie.compose.h(1.0f, 1.0f)
                        } else {
                            // While inactive, the clip holds the range 0 to 0.01, close to the
                            // first frame.
                            com.airbnb.lottie.compose.h(0.0f, 0.01f)
                        }
                        impl.c0(rememberedClip)
                    }
                    val clipSpec = rememberedClip as com.airbnb.lottie.compose.h
                    impl.p(false)
                    val progress = com.airbnb.lottie.compose.a_2.d(
                        compositionResult.value as com.airbnb.lottie.g_2?,
                        true, false, false, clipSpec, 0.0f, 1, composer, 940
                    )
                    // composition may be null, as the nullable cast allows, and is passed on
                    // unchanged.
                    val composition = compositionResult.value as com.airbnb.lottie.g_2?
                    impl.S(587772935)
                    val progressChanged = impl.f(progress)
                    var rememberedProgress = impl.H()
                    // progressProvider keeps the same instance until progress is reported changed.
                    if (progressChanged || rememberedProgress === empty) {
                        rememberedProgress = ProgressLambda(progress, 2)
                        impl.c0(rememberedProgress)
                    }
                    val progressProvider = rememberedProgress as Function0<*>
                    impl.p(false)
                    // The clickable modifier sits on the 32-sized animation, so tapping it calls
                    // onClick.
                    com.airbnb.lottie.compose.a_2.a(
                        composition, progressProvider,
                        rowScope.b(
                            E0_2.m(
                                androidx.compose.foundation.layout.b_2.A(
                                    ClickModifiers.clickable(
                                        modifier, androidx.compose.ui.semantics.h(0), onClick
                                    ), 0.0f, 0.0f, 4f, 0.0f, 11
                                ), 32f
                            ),
                            androidx.compose.ui.b_2.m
                        ),
                        false, false, false, null, false, null, null, false, false,
                        null, null, false, composer, 0, 0, 65528
                    )
                    // These close the row first and then the column, matching the two W() calls.
                    impl.p(true)
                    impl.p(true)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.p_2).x()) {
                    composer.L()
                } else {
                    val modifier = androidx.compose.ui.n_2.c
                    // Every modifier in this branch is wrapped with the same "ShareBottomSheet"
                    // tag, so the box, list, overlay and button report under one name.
                    val boxModifier = io.sentry.compose.c_2.a("ShareBottomSheet")
                        .x(androidx.compose.foundation.layout.b_2.A(modifier, 0.0f, 0.0f, 0.0f, 40f, 7))
                    val boxPolicy = androidx.compose.foundation.layout.o_2.e(androidx.compose.ui.b_2.c, false)
                    val impl = composer as androidx.compose.runtime.p_2
                    val boxKeyHash = impl.P
                    val boxLocals = impl.m()
                    val materializedModifier = androidx.compose.ui.a_2.d(composer, boxModifier)
                    val createNode = androidx.compose.ui.node.g_2.b
                    impl.W()
                    if (impl.O) {
                        impl.l(createNode)
                    } else {
                        impl.f0()
                    }
                    androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.g, composer, boxPolicy)
                    androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.f, composer, boxLocals)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    if (impl.O || impl.H() != boxKeyHash) {
                        NodeUpdates.setCompositeKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d_2.a0(androidx.compose.ui.node.g_2.d, composer, materializedModifier)
                    val boxScope = androidx.compose.foundation.layout.r_2.a
                    val listModifier = io.sentry.compose.c_2.a("ShareBottomSheet")
                        .x(androidx.compose.foundation.layout.b_2.A(E0_2.c(modifier, 1.0f), 0.0f, 32f, 0.0f, 0f, 5))
                    impl.S(1533350177)
                    // primary, secondary and tertiary must come from the share-sheet constructor,
                    // or each cast throws.
                    val items = primary as ItemList
                    val itemsChanged = impl.f(items)
                    val insightType = secondary as InsightType
                    val typeChanged = itemsChanged or impl.f(insightType)
                    val onShare = tertiary as Function2<*, *, *>
                    val anyChanged = typeChanged or impl.f(onShare)
                    var rememberedContent = impl.H()
                    // The list content is rebuilt when items, insightType or onShare is reported
                    // changed, or on first use. Otherwise the same content lambda is reused.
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
                    // The overlay and the button are emitted after the list and share one
                    // alignment.
                    SheetOverlays.SheetOverlay(0, 2, null, composer, overlayModifier.x(boxScope.a(modifier, alignment)))
                    val label = I_2.c(composer, 2132018166)
                    val buttonModifier = io.sentry.compose.c_2.a("ShareBottomSheet")
                        .x(boxScope.a(androidx.compose.foundation.layout.b_2.y(E0_2.c(modifier, 1.0f), 16f, 0.0f, 2), alignment))
                    val icon = ButtonIcon(androidx.compose.ui.graphics.vector.b_2.f(Y2_2.a(), composer))
                    l0_2.b(label, onClick, buttonModifier, false, active, null, icon, composer, 2097152, 40)
                    // This closes the box node opened by the W() above.
                    impl.p(true)
                }
            }
        }
    }
}
