/*
 * Stores three ints and a kind, and when invoked with a Composer and an Integer, calls one of five
 * composable functions chosen by kind. Each branch takes one stored int, sets bit 1 on it, passes
 * the result through d_2.f0 and hands that to the call as flags, then returns Unit. The Integer is
 * only dereferenced, so a null throws NullPointerException, but its value is never used.
 */
package app.ui.compose2;

import functions.Action2;

import androidx.compose.runtime.Composer;

import com.misano.epsy.core.ui.designsystem.cards.CardsKt;
import com.misano.feature.logging.seizure.ui.component.VideoRowKt;
import com.google.android.gms.internal.mlkit_vision_common.o2_2;

import kotlin.Unit;

public final class ComposableWrapper implements Action2 {
    public final int kind;
    public final int firstArg;
    public final int secondArg;
    public final int thirdArg;

    /**
     * Constructor parameter order (first, second, third, kind) differs from field order, so
     * callers must put kind last.
     */
    public ComposableWrapper(int firstArg, int secondArg, int thirdArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int kind = this.kind;
        Composer typedComposer = (Composer) composer;
        Integer changed = (Integer) flags;
        // Kinds 0 to 3 select specific calls; any other value, including negatives, falls to the
        // default branch.
        switch (kind) {
            case 0: {
                changed.intValue();
                // Example: thirdArg 4 becomes 5 before d_2.f0, while an odd thirdArg such as 7 is
                // unchanged by the OR.
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.thirdArg | 1);
                o2_2.a(this.firstArg, this.secondArg, updatedFlags, typedComposer);
                return Unit.INSTANCE;
            }
            case 1: {
                changed.intValue();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.thirdArg | 1);
                CardsKt.MedicationPending(this.firstArg, this.secondArg, updatedFlags, typedComposer);
                return Unit.INSTANCE;
            }
            case 2: {
                changed.getClass();
                // Kind 2 alone takes its flags from secondArg and passes thirdArg after them. For
                // example, firstArg 5, secondArg 0 and thirdArg 2 give SkeletonCard(5, f0(1), 2,
                // composer), so argument roles depend on kind.
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.secondArg | 1);
                CardsKt.SkeletonCard(this.firstArg, updatedFlags, this.thirdArg, typedComposer);
                return Unit.INSTANCE;
            }
            case 3: {
                changed.getClass();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.thirdArg | 1);
                VideoRowKt.videoProcessingView(this.firstArg, this.secondArg, updatedFlags, typedComposer);
                return Unit.INSTANCE;
            }
            default: {
                changed.getClass();
                int updatedFlags = androidx.compose.runtime.d_2.f0(this.thirdArg | 1);
                aws.sdk.kotlin.runtime.auth.credentials.internal.sts.serde.d_2.b(this.firstArg, this.secondArg, updatedFlags, typedComposer);
                return Unit.INSTANCE;
            }
        }
    }
}
