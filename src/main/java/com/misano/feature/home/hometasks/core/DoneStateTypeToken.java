/*
 * Gson type token describing a map from String keys to Boolean values.
 */
package com.misano.feature.home.hometasks.core;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class DoneStateTypeToken extends TypeToken<Map<String, ? extends Boolean>> {
}
