/*
 * Empty interface with no members, usable only as a common type.
 */
package com.misano.feature.home.core;

public interface HomeSignal {
}
