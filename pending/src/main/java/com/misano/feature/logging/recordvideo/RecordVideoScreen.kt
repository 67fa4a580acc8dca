/*
 * Emits the record-video screen each time this function object is invoked with a composer and a
 * change mask. On every pass it reads the current values of the isLoading, videoUri and
 * isProcessing holders. It builds a root node that holds the record button, then a content node.
 * The content node holds a title section and one of two bodies: with a video uri, a VideoView plus
 * two actions; without one, two SelectionButtons. Each callback object is built only when H()
 * returns the value read into empty or its compared inputs report a change, and is then handed to
 * c0.
 */
package com.misano.feature.logging.recordvideo

import android.content.Context
import android.net.Uri
import androidx.activity.compose.j_2
import androidx.compose.animation.core.f0_2
import androidx.compose.foundation.e0_2
import androidx.compose.foundation.layout.E0_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.u_2
import androidx.compose.runtime.d0_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.q_2
import androidx.navigation.Q_2
import app.button.EndIcon
import app.ui.events.UiEventHandler
import app.ui.modifiers.ifTrue
import aws.sdk.kotlin.services.s3.serde.l0_2
import aws.sdk.kotlin.services.s3.serde.m0_2
import com.misano.feature.logging.journal.ResetState
import com.google.android.gms.internal.mlkit_vision_common.G_2
import com.google.android.gms.internal.mlkit_vision_common.I_2
import composition.CompositionHelpers

/**
 * Holds the callbacks, state holders and launchers given at construction. context and the three
 * launchers feed only the source-selection callbacks, and onSaveVideo and fileName feed only the
 * save action.
 */
class RecordVideoScreen(
    private val onRecordClick: () -> Unit,
    private val interactionSource: e0_2,
    private val isLoading: d0_2,
    private val videoUri: d0_2,
    private val isProcessing: d0_2,
    private val onSaveVideo: (Uri?, String?) -> Unit,
    private val fileName: d0_2,
    private val galleryLauncher: j_2,
    private val context: Context,
    private val permissionLauncher: j_2,
    private val cameraLauncher: j_2
) : (k_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: k_2, changed: Int) {
        // Only a mask whose low two bits equal 2 reaches the early-exit test. For example, changed
        // = 6 gives 6 and 3 = 2, so x() is checked, while changed = 1 gives 1 and always emits.
        // When x() is true, L() runs and nothing below is emitted.
        if ((changed and 3) == 2) {
            val skippingComposer = composer as p_2
            if (skippingComposer.x()) {
                skippingComposer.L()
                return
            }
        }
        val modifier = androidx.compose.ui.n_2.c
        val rootModifier = io.sentry.compose.c_2.a("RecordVideoView")
            .x(androidx.compose.foundation.layout.b_2.C(E0_2.b))
        val arrangement = androidx.compose.foundation.layout.k_2.c
        val alignment = androidx.compose.ui.b_2.o
        val rootPolicy = u_2.a(arrangement, alignment, composer, 0)
        val composerImpl = composer as p_2
        // The key hash, locals and materialized modifier are read before W(). They are then
        // written through d_2.a0 in the order measure policy, locals, key hash, modifier, and the
        // content and buttons nodes repeat this same sequence.
        val rootKeyHash = composerImpl.P
        val rootLocals = composerImpl.m()
        val rootMaterialized = androidx.compose.ui.a_2.d(composer, rootModifier)
        val createNode = androidx.compose.ui.node.g_2.b
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.l(createNode)
        } else {
            composerImpl.f0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.g
        androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, rootPolicy)
        val setLocals = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.d_2.a0(setLocals, composer, rootLocals)
        val setKeyHash = androidx.compose.ui.node.g_2.i
        // The key-hash update runs only when O is true or H() differs from the hash read before
        // W().
        if (composerImpl.O || composerImpl.H() != rootKeyHash) {
            CompositionHelpers.updateCompositeKeyHash(rootKeyHash, composerImpl, rootKeyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.g_2.d
        androidx.compose.runtime.d_2.a0(setModifier, composer, rootMaterialized)

        // Record button, hidden while loading
        composerImpl.S(-77106754)
        // isLoading.value must hold a Boolean; any other value throws ClassCastException at this
        // cast and at the later ones.
        if (!(isLoading.value as Boolean)) {
            val buttonModifier = io.sentry.compose.c_2.a("RecordVideoView")
                .x(androidx.compose.foundation.layout.b_2.A(modifier, 0.0f, 16.0f, 0.0f, 0.0f, 13))
            val buttonContent = RecordVideoComposables.iconContent
            // Clicks go straight to onRecordClick; the loading check lives only in the branch
            // above, not in the callback.
            androidx.compose.material3.u_2.i(
                onRecordClick, buttonModifier, false, null, null, buttonContent, composer, 196656, 28
            )
        }
        composerImpl.p(false)

        val contentTag = io.sentry.compose.c_2.a("RecordVideoView")
        val notLoading = !(isLoading.value as Boolean)
        composerImpl.S(-77091337)
        val source = interactionSource
        val sourceChanged = composerImpl.f(source)
        var rememberedModifier = composerImpl.H()
        val empty = androidx.compose.runtime.j_2.a
        // The scroll lambda is rebuilt when f(interactionSource) reports a change or nothing was
        // stored yet; otherwise the object returned by H() is used.
        if (sourceChanged || rememberedModifier === empty) {
            rememberedModifier = ConditionalModifier(source, 0)
            composerImpl.c0(rememberedModifier)
        }
        val conditionalModifier = rememberedModifier as (q_2) -> q_2
        composerImpl.p(false)
        // ifTrue receives notLoading and the ConditionalModifier lambda, which ties the content
        // node's vertical scroll to the not-loading state as read on this pass.
        val contentModifier = contentTag.x(modifier.ifTrue(notLoading, conditionalModifier))
        val contentPolicy = u_2.a(arrangement, alignment, composer, 0)
        val contentKeyHash = composerImpl.P
        val contentLocals = composerImpl.m()
        val contentMaterialized = androidx.compose.ui.a_2.d(composer, contentModifier)
        composerImpl.W()
        if (composerImpl.O) {
            composerImpl.l(createNode)
        } else {
            composerImpl.f0()
        }
        androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, contentPolicy)
        androidx.compose.runtime.d_2.a0(setLocals, composer, contentLocals)
        if (composerImpl.O || composerImpl.H() != contentKeyHash) {
            CompositionHelpers.updateCompositeKeyHash(contentKeyHash, composerImpl, contentKeyHash, setKeyHash)
        }
        androidx.compose.runtime.d_2.a0(setModifier, composer, contentMaterialized)

        composerImpl.S(-1880415545)
        val loading = isLoading.value as Boolean
        if (!loading) {
            // TitleSection is told whether a video uri is present: a non-null uri passes true and
            // null passes false. The whole title is left out while loading.
            TitleSection((videoUri.value as Uri?) != null, composer, 0)
        }
        composerImpl.p(false)

        // videoUri.value must be a Uri or null; the cast fails on any other type.
        val uri = videoUri.value as Uri?
        composerImpl.S(-1880410530)
        // videoShown is Unit exactly when uri is non-null and null otherwise. The source-selection
        // branch below tests it, so the preview block and the selection buttons never appear in
        // the same pass. For example, uri = null skips this block, videoShown stays null, and both
        // SelectionButtons are emitted.
        val videoShown: Unit? = if (uri == null) {
            null
        } else {
            val loadingValue = isLoading.value as Boolean
            val processingValue = isProcessing.value as Boolean
            composerImpl.S(1395663879)
            var rememberedToggle = composerImpl.H()
            // Unlike the other callbacks, the toggle action is built only when nothing is stored,
            // with no input comparison, so it keeps the isLoading and isProcessing holders it was
            // first given.
            if (rememberedToggle === empty) {
                rememberedToggle = ToggleStateAction(isLoading, isProcessing, 0)
                composerImpl.c0(rememberedToggle)
            }
            val toggleAction = rememberedToggle as () -> Unit
            composerImpl.p(false)
            // VideoView gets plain Boolean snapshots of loading and processing, while the toggle
            // action holds the holders themselves.
            VideoView(uri, loadingValue, processingValue, toggleAction, composer, 3072)

            val buttonsAlignment = androidx.compose.ui.b_2.p
            val buttonsModifier = androidx.compose.foundation.layout.b_2.G(
                HorizontalAlignElement(buttonsAlignment),
                IntrinsicSize.Min
            )
            val buttonsPolicy = u_2.a(arrangement, alignment, composer, 0)
            val buttonsKeyHash = composerImpl.P
            val buttonsLocals = composerImpl.m()
            val buttonsMaterialized = androidx.compose.ui.a_2.d(composer, buttonsModifier)
            composerImpl.W()
            if (composerImpl.O) {
                composerImpl.l(createNode)
            } else {
                composerImpl.f0()
            }
            androidx.compose.runtime.d_2.a0(setMeasurePolicy, composer, buttonsPolicy)
            androidx.compose.runtime.d_2.a0(setLocals, composer, buttonsLocals)
            if (composerImpl.O || composerImpl.H() != buttonsKeyHash) {
                CompositionHelpers.updateCompositeKeyHash(buttonsKeyHash, composerImpl, buttonsKeyHash, setKeyHash)
            }
            androidx.compose.runtime.d_2.a0(setModifier, composer, buttonsMaterialized)

            val saveText = I_2.c(composer, 2132018764)
            composerImpl.S(1531740910)
            // Kotlin's Boolean or does not short-circuit, so both f(onSaveVideo) and h(uri) run on
            // every pass, and the save handler is rebuilt if either reports a change. fileName is
            // passed as its holder and is never compared.
            val saveChanged = composerImpl.f(onSaveVideo) or composerImpl.h(uri)
            var rememberedSave = composerImpl.H()
            if (saveChanged || rememberedSave === empty) {
                rememberedSave = UiEventHandler(onSaveVideo, 5, uri, fileName)
                composerImpl.c0(rememberedSave)
            }
            val saveAction = rememberedSave as () -> Unit
            composerImpl.p(false)
            l0_2.b(
                saveText,
                saveAction,
                io.sentry.compose.c_2.a("<anonymous>")
                    .x(androidx.compose.foundation.layout.b_2.A(modifier, 0.0f, 0.0f, 0.0f, 24.0f, 7)),
                false, false, null, null,
                composer, 384, 120
            )

            val retryText = I_2.c(composer, 2132018762)
            val retryIcon = EndIcon(G_2.d(2131231224, composer, 0))
            val retryModifier = E0_2.c(modifier, 1.0f)
            composerImpl.S(1531755078)
            var rememberedReset = composerImpl.H()
            // The reset action is built once, with no input comparison, and receives the videoUri
            // holder itself rather than its value.
            if (rememberedReset === empty) {
                rememberedReset = ResetState(videoUri, 14)
                composerImpl.c0(rememberedReset)
            }
            m0_2.a(
                retryText,
                rememberedReset as () -> Unit,
                Q_2.f(composerImpl, false, "<anonymous>", retryModifier),
                false, null, retryIcon,
                composer, 262576, 24
            )
            composerImpl.p(true)
            Unit
        }
        composerImpl.p(false)

        // Source selection, shown while no video is chosen
        composerImpl.S(-1880410218)
        // Reached only when uri was null, since videoShown mirrors it.
        if (videoShown == null) {
            composerImpl.S(1395703019)
            // The gallery action is rebuilt only when h(galleryLauncher) reports a change or
            // nothing is stored.
            val galleryChanged = composerImpl.h(galleryLauncher)
            var rememberedGallery = composerImpl.H()
            if (galleryChanged || rememberedGallery === empty) {
                rememberedGallery = GalleryLaunchAction(galleryLauncher, 0)
                composerImpl.c0(rememberedGallery)
            }
            val galleryAction = rememberedGallery as () -> Unit
            composerImpl.p(false)
            SelectionButton(2132018768, 2131231329, galleryAction, composer, 0)

            composerImpl.S(1395716527)
            // All three h() checks run because or does not short-circuit. A change in any one of
            // context, permissionLauncher or cameraLauncher rebuilds the
            // CameraPermissionRequester.
            val cameraChanged = composerImpl.h(context) or
                composerImpl.h(permissionLauncher) or
                composerImpl.h(cameraLauncher)
            var rememberedCamera = composerImpl.H()
            if (cameraChanged || rememberedCamera === empty) {
                rememberedCamera = CameraPermissionRequester(context, permissionLauncher, cameraLauncher, 0)
                composerImpl.c0(rememberedCamera)
            }
            val cameraPermissionRequester = rememberedCamera as () -> Unit
            composerImpl.p(false)
            // The camera button goes through CameraPermissionRequester, so a tap either launches
            // cameraLauncher or requests the CAMERA permission.
            SelectionButton(2132018763, 2131231328, cameraPermissionRequester, composer, 0)
        }
        f0_2.A(composerImpl, false, true, true)
    }
}
