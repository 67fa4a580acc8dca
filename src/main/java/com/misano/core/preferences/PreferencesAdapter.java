/*
 * A Gson TypeToken subclass that captures AgeVerificationPersistentState as its runtime generic
 * type.
 */
package com.misano.core.preferences;

public final class PreferencesAdapter extends com.google.gson.reflect.TypeToken<app.verification.AgeVerificationPersistentState> {
}
