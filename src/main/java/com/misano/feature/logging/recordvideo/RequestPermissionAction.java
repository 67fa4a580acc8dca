/*
 * Each call opens the system media picker, limited to videos, through the captured launcher and
 * returns Unit. The picker's result is not handled here.
 */
package com.misano.feature.logging.recordvideo;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.Unit;

public final class RequestPermissionAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    /**
     * Must accept a PickVisualMediaRequest as input, because that is what every branch passes to
     * launch.
     */
    public final androidx.activity.compose.ManagedActivityResultLauncher launcher;

    public RequestPermissionAction(androidx.activity.compose.ManagedActivityResultLauncher launcher, int mode) {
        this.mode = mode;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        // Modes 0, 1 and any other value all build a new video-only picker request and launch it once.
        // Nothing is cached between calls.
        switch (mode) {
            case 0:
                // With VideoOnly, the picker offers only video items. Whatever the launcher's
                // contract produces goes to that launcher's own result callback and is not
                // returned from this call.
                PickVisualMediaRequest input = PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE);
                launcher.launch(input);
                return Unit.INSTANCE;
            case 1:
                PickVisualMediaRequest input2 = PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE);
                launcher.launch(input2);
                return Unit.INSTANCE;
            default:
                PickVisualMediaRequest input3 = PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE);
                launcher.launch(input3);
                return Unit.INSTANCE;
        }
    }
}
