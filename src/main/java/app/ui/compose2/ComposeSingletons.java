/*
 * Holds one shared ComposableLambdaImpl built under a fixed key, with false as its second
 * argument. Its body forwards the RowScope and composer to BrandLogoRow.INSTANCE and returns Unit.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.glance.layout.RowScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public abstract class ComposeSingletons {
    public static final ComposableLambdaImpl lambdaInstance =
            new ComposableLambdaImpl(1254813250, false,
                    (Function3<RowScope, Composer, Integer, Unit>) (rowScope, composer, changed) -> {
                        // The incoming changed flags are ignored, and 0 is passed instead.
                        BrandLogoRow.INSTANCE.invoke(rowScope, composer, 0);
                        return Unit.INSTANCE;
                    });
}
