/*
 * Emits one of four small blocks chosen by switchIndex, and each passes a navigation callback
 * built from navController to H_2.b. A branch first reads the integer flags in obj2. When their
 * low two bits equal 2 and the composer's x() is true, it calls L() and emits nothing. Otherwise
 * it builds or reuses a SettingsNavigationAction with its branch's code (23, 25, 26 or 28) and
 * passes it on. The callback is rebuilt only when the navController test reports a change or the
 * stored value equals j_2.a.
 */
package com.misano.feature.settings;

import app.actions.SettingsNavigationAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.j_2;
import androidx.navigation.v;

import com.google.android.gms.internal.mlkit_vision_common.H_2;

import kotlin.Unit;

/**
 * Takes a Composer and a Number as its two arguments, cast in that order in every branch.
 */
public final class SettingsSectionContent implements Function2 {

    /**
     * 0, 1 and 2 pick fixed branches; any other value uses the default branch.
     */
    public final int switchIndex;
    public final v navController;

    public SettingsSectionContent(v navController, int i) {
        this.switchIndex = i;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final int intValue;
        int i = this.switchIndex;
        v navController = this.navController;
        switch (i)
        {
            case 0:
                Composer composerRef = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                // Skip when the composer reports nothing to recompose.
                if ((intValue & 3) == 2) {
                    ComposerImpl composer = (ComposerImpl) composerRef;
                    // Both conditions must hold to skip. For example, flags 6 give 6 & 3 = 2, but
                    // the block still renders if x() returns false.
                    if (composer.x()) {
                        composer.L();
                        // This break jumps to the shared return, so no callback is built or
                        // emitted on this path.
                        break;
                    }
                }
                ComposerImpl composerImpl = (ComposerImpl) composerRef;
                composerImpl.S(1631573701);
                boolean zH = composerImpl.h(navController);
                Object obj2H = composerImpl.H();
                if (zH || obj2H == j_2.a) {
                    // 23 is the only argument that differs from the other branches' callbacks,
                    // which use 25, 26 and 28.
                    obj2H = new SettingsNavigationAction(navController, 23);
                    composerImpl.c0(obj2H);
                }
                Function0 action = (Function0) obj2H;
                composerImpl.p(false);
                // Every branch calls H_2.b with 0, its own callback and the composer, so the
                // branches differ only in the callback code.
                H_2.b(0, action, composerImpl);
                break;
            case 1:
                Composer composerRef2 = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                // Same skip test as branch 0: flags whose low bits are not binary 10, e.g. 1 or 3,
                // always render.
                if ((intValue & 3) == 2) {
                    ComposerImpl composer2 = (ComposerImpl) composerRef2;
                    if (composer2.x()) {
                        composer2.L();
                        break;
                    }
                }
                ComposerImpl composerImpl2 = (ComposerImpl) composerRef2;
                composerImpl2.S(1631611877);
                boolean zH2 = composerImpl2.h(navController);
                Object obj2H2 = composerImpl2.H();
                if (zH2 || obj2H2 == j_2.a) {
                    obj2H2 = new SettingsNavigationAction(navController, 25);
                    composerImpl2.c0(obj2H2);
                }
                Function0 action2 = (Function0) obj2H2;
                composerImpl2.p(false);
                H_2.b(0, action2, composerImpl2);
                break;
            case 2:
                Composer composerRef3 = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2) {
                    ComposerImpl composer3 = (ComposerImpl) composerRef3;
                    if (composer3.x()) {
                        composer3.L();
                        break;
                    }
                }
                ComposerImpl composerImpl3 = (ComposerImpl) composerRef3;
                composerImpl3.S(1631631877);
                boolean zH3 = composerImpl3.h(navController);
                Object obj2H3 = composerImpl3.H();
                if (zH3 || obj2H3 == j_2.a) {
                    obj2H3 = new SettingsNavigationAction(navController, 26);
                    composerImpl3.c0(obj2H3);
                }
                Function0 action3 = (Function0) obj2H3;
                composerImpl3.p(false);
                H_2.b(0, action3, composerImpl3);
                break;
            // Any switchIndex outside 0 to 2 lands here and uses code 28.
            default:
                Composer composerRef4 = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2) {
                    ComposerImpl composer4 = (ComposerImpl) composerRef4;
                    if (composer4.x()) {
                        composer4.L();
                        break;
                    }
                }
                ComposerImpl composerImpl4 = (ComposerImpl) composerRef4;
                composerImpl4.S(1631669157);
                boolean zH4 = composerImpl4.h(navController);
                Object obj2H4 = composerImpl4.H();
                if (zH4 || obj2H4 == j_2.a) {
                    obj2H4 = new SettingsNavigationAction(navController, 28);
                    composerImpl4.c0(obj2H4);
                }
                Function0 action4 = (Function0) obj2H4;
                composerImpl4.p(false);
                H_2.b(0, action4, composerImpl4);
                break;
        }
        // Reached from every branch and from every skip path, so the result is always
        // Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
