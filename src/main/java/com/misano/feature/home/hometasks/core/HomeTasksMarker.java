/*
 * Empty interface with no members, usable only as a type tag.
 */
package com.misano.feature.home.hometasks.core;

public interface HomeTasksMarker {
}
