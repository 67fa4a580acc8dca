/*
 * A Gson type token that captures Set<? extends String> for generic deserialization.
 */
package com.misano.feature.logging.seizure.type;

import java.util.Set;

public final class SeizureTypeSetToken extends com.google.gson.reflect.TypeToken<Set<? extends String>> {
}
