/*
 * Empty class; SeizureDetailCardType holds one instance as its Companion.
 */
package com.misano.feature.insights.insights.core;

public final class SeizureDetailCardCompanion {
}
