/*
 * Interface declaring no methods, so implementing it imposes no obligations.
 */
package com.misano.feature.insights.insights.core;

public interface InsightsMarker {
}
