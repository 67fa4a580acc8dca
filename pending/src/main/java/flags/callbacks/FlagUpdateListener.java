/*
 * Callback contract for flag updates: onDataReceived gets an IdentityStorageProvider snapshot and
 * onStatusChanged a p_2 status, while shouldAcceptUpdate accepts everything unless overridden.
 */
package flags.callbacks;

import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.android.p_2;

import identity.IdentityStorageProvider;

public interface FlagUpdateListener {
    void onDataReceived(IdentityStorageProvider snapshot);

    default boolean shouldAcceptUpdate(boolean isNewCallToRegister, LDContext currentContext) {
        return true;
    }

    void onStatusChanged(p_2 status);
}
