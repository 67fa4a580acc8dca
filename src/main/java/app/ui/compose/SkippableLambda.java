/*
 * A stateless singleton Compose body that draws nothing.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class SkippableLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public static final SkippableLambda INSTANCE = new SkippableLambda();

    // Empty content: only skips the group when nothing changed.
    @Override 
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // For example, changed 6 gives 6 & 3 = 2 and may skip, while changed 7 gives 3 and never
        // skips; both paths return Unit.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
