/*
 * Gson type token that carries the generic type Set<? extends String>, which plain class literals
 * cannot express.
 */
package com.misano.epsy.ui.profile.seizure.common;

import java.util.Set;

import com.google.gson.reflect.TypeToken;

public final class StringSetTypeToken extends TypeToken<Set<? extends String>> {
}
