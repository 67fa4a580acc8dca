/*
 * Empty interface; implementers share only this type, with no methods.
 */
package com.misano.feature.insights.insights.ui;

public interface InsightsCardAction {
}
