/*
 * Re-invokes VideoView with the captured values when a composer calls it. Those values are the
 * video URI, the controls and autoplay flags, and the dismiss callback.
 */
package com.misano.feature.logging.recordvideo;

import android.net.Uri;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

/**
 * Recomposition lambda for the video view.
 */
public final class RecordVideoScreenContent implements kotlin.jvm.functions.Function2 {
    public final Uri videoUri;
    public final boolean showControls;
    public final boolean autoPlay;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final int flags;

    public RecordVideoScreenContent(Uri videoUri, boolean showControls, boolean autoPlay, kotlin.jvm.functions.Function0 onDismiss, int flags) {
        this.videoUri = videoUri;
        this.showControls = showControls;
        this.autoPlay = autoPlay;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // Bit 0 is set on the captured flags before updateChangedFlags, so the incoming mask does
        // not feed the call. For example, flags 6 become 7.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        RecordVideoViewKt.VideoView(videoUri, showControls, autoPlay, onDismiss, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
