/*
 * Gson TypeToken subclass whose declared superclass captures Set<? extends String>, letting Gson
 * read that generic type at runtime.
 */
package com.misano.feature.logging.sideeffect.core;

import java.util.Set;

import com.google.gson.reflect.TypeToken;

public final class StringSetTypeToken extends TypeToken<Set<? extends String>> {
}
