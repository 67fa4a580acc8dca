/*
 * Holds no members; it only tags implementing classes with one type.
 */
package com.misano.feature.insights.insights.ui;

public interface InsightsMarker {
}
