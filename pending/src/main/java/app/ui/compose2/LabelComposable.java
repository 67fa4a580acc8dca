/*
 * Holds a label, a flags int and a kind, and when invoked with a Composer and an Integer, renders
 * the label through one of seven composable functions chosen by kind.
 * LaunchWidgetContent.drawLaunchLabel stores an instance with kind 0 on its restart scope, so a
 * later invoke re-runs drawLaunchLabel with the same text and the flags that first call received.
 * Every branch sets bit 1 on the stored flags and passes the result through d_2.f0 before the
 * call. The passed Integer is unboxed, so null throws, but its value is ignored.
 */
package app.ui.compose2;

import functions.Action2;

import androidx.compose.runtime.Composer;

import com.misano.feature.insights.insights.ui.component.InsightsSheetComponents;
import com.misano.feature.settings.dataexport.DataExportPageKt;
import com.misano.feature.settings.settings.ui.SettingsScreenKt;
import com.google.android.gms.internal.mlkit_vision_common.I_2;

import components.TextLabels;

import kotlin.Unit;

public final class LabelComposable implements Action2 {
    public final int kind;
    public final String label;
    public final int flags;

    /**
     * Parameter order (label, flags, kind) differs from field order; kind must be the last
     * argument.
     */
    public LabelComposable(String label, int flags, int kind) {
        this.kind = kind;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int kind = this.kind;
        Composer typedComposer = (Composer) composer;
        ((Integer) flags).intValue();
        // Kinds 0 to 5 map to specific renderers; any other kind, negative or above 5, falls to
        // I_2.a.
        switch (kind) {
            case 0: {
                // Example: stored flags 6 become 7 before d_2.f0; flags that are already odd pass
                // the OR unchanged.
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.flags | 1);
                // Kind 0 re-enters drawLaunchLabel, which installs a fresh kind-0 LabelComposable
                // on its own scope, so restarts keep returning to this branch.
                LaunchWidgetContent.drawLaunchLabel(this.label, typedComposer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.flags | 1);
                InsightsSheetComponents.renderHeading(this.label, typedComposer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.flags | 1);
                DataExportPageKt.ExportStatusHeader(this.label, typedComposer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.flags | 1);
                SettingsScreenKt.sectionTitle(this.label, typedComposer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.flags | 1);
                TextLabels.textLabel(this.label, typedComposer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.flags | 1);
                aws.sdk.kotlin.services.s3.serde.a_2.a(this.label, typedComposer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.flags | 1);
                I_2.a(this.label, typedComposer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
