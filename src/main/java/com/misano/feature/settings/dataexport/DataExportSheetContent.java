/*
 * A two-argument function object that captures every input of DataExportPageKt.DataExportContent
 * and, when invoked with a Composer, calls that function again with the same seven values. On each
 * call the stored changedFlags is run through updateChangedFlags before it is passed along, so
 * repeated calls see the same input.
 */
package com.misano.feature.settings.dataexport;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import java.time.OffsetDateTime;

import kotlin.Unit;

public final class DataExportSheetContent implements Function2 {
    public final boolean exportRequested;
    public final String email;
    public final OffsetDateTime availableAt;
    public final boolean loading;
    public final Function0 onExportClick;
    public final Function0 onDismiss;
    public final Function0 onClose;
    public final int changedFlags;

    public DataExportSheetContent(final boolean exportRequested, final String email, final OffsetDateTime availableAt, final boolean loading, final Function0 onExportClick, final Function0 onDismiss, final Function0 onClose, final int changedFlags) {
        this.exportRequested = exportRequested;
        this.email = email;
        this.availableAt = availableAt;
        this.loading = loading;
        this.onExportClick = onExportClick;
        this.onDismiss = onDismiss;
        this.onClose = onClose;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        // Only the first argument is used; changedArg is ignored, and the flags come from the
        // stored field instead.
        final Composer composer = (Composer)composerArg;
        // Only the low bit is forced on in the value handed to updateChangedFlags. The stored changedFlags
        // stays as it was.
        final int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        // The arguments go in constructor order, followed by the composer and the adjusted flags.
        DataExportPageKt.DataExportContent(this.exportRequested, this.email, this.availableAt, this.loading, this.onExportClick, this.onDismiss, this.onClose, composer, changed);
        return Unit.INSTANCE;
    }
}
