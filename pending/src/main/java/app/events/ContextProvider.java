/*
 * Implements b_2's get by branching on a switch id. Ids 0 to 2 read a Context from a second
 * ContextProvider stored as delegate, then return its package name, an InsightsSelectionItem or a
 * ContextFactory. Any other id returns the delegate itself, so a provider with such an id wraps
 * the Context, and providers using ids 0 to 2 need that wrapper as their delegate for the casts to
 * succeed.
 */
package app.events;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.b_2;

import factory.ContextFactory;
import modes.ModeSelector;

public final class ContextProvider
        implements b_2
{
    public final int switchId;

    public final Object delegate;

    public ContextProvider(Object delegate, int switchId)
    {
        this.switchId = switchId;
        this.delegate = delegate;
    }

    @Override
    public final Object get()
    {
        switch (this.switchId)
        {
            case 0:
            {
                // A null name is rejected rather than returned, so callers always receive a
                // non-null string.
                String packageName = ((Context) ((ContextProvider) this.delegate).delegate).getPackageName();
                if (packageName == null)
                {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return packageName;
            }
            case 1:
            {
                Context context = (Context) ((ContextProvider) this.delegate).delegate;
                // The version constant is boxed and then unboxed back to int before it is passed
                // along with the fixed name string.
                int intValue = Integer.valueOf(InsightsSelectionItem.DATABASE_VERSION);
                return new InsightsSelectionItem(context, intValue, "com.google.android.datatransport.events");
            }
            case 2:
            {
                Context context = (Context) ((ContextProvider) this.delegate).delegate;
                // Each call builds new ModeSelector and hint objects, so factories from separate
                // calls share only the Context.
                ModeSelector modeSelector = new ModeSelector(2);
                io.sentry.hints.h hint = new io.sentry.hints.h(1);
                return new ContextFactory(context, modeSelector, hint);
            }
            default:
                return this.delegate;
        }
    }
}
