/*
 * Empty interface that declares no methods; it serves only as a type.
 */
package com.misano.feature.home.hometasks.core;

public interface HomeTasksListener {
}
