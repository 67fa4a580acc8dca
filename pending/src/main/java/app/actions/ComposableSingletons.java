/*
 * Exposes one composable lambda object, built once when the class is first loaded from
 * InsightsDefinitions.defaultInstance, a fixed numeric key and false.
 */
package app.actions;

public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.a_2 composableLambda;

    static {
        InsightsDefinitions insightsDefinitions = InsightsDefinitions.defaultInstance;
        composableLambda = new androidx.compose.runtime.internal.a_2(-206815846, insightsDefinitions, false);
    }
}
