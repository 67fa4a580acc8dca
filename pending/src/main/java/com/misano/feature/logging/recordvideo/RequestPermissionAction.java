package com.misano.feature.logging.recordvideo;

import com.google.android.gms.internal.mlkit_vision_common.c3_2;

import kotlin.Unit;

public final class RequestPermissionAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final androidx.activity.compose.ManagedActivityResultLauncher launcher;

    public RequestPermissionAction(androidx.activity.compose.ManagedActivityResultLauncher launcher, int mode) {
        this.mode = mode;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        // Modes 0, 1 and any other value all build a new request from e.d_2.a and launch it once.
        // Nothing is cached between calls.
        switch (mode) {
            case 0:
                androidx.activity.result.m_2 input = c3_2.a(e.d_2.a);
                launcher.a(input);
                return Unit.INSTANCE;
            case 1:
                androidx.activity.result.m_2 input2 = c3_2.a(e.d_2.a);
                launcher.a(input2);
                return Unit.INSTANCE;
            default:
                androidx.activity.result.m_2 input3 = c3_2.a(e.d_2.a);
                launcher.a(input3);
                return Unit.INSTANCE;
        }
    }
}
