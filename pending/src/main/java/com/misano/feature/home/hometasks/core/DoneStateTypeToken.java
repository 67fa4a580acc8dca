package com.misano.feature.home.hometasks.core;

import java.util.Map;

import reflection.GenericTypeBase;

/**
 * Subclassing fixes the type argument Map<String, ? extends Boolean>, so it stays in class
 * metadata at runtime.
 */
public final class DoneStateTypeToken extends GenericTypeBase<Map<String, ? extends Boolean>> {
}
