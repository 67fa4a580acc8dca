/*
 * Contains no members; implementers gain only this common supertype.
 */
package com.misano.feature.insights.insights.ui;

public interface InsightsSheetEvent {
}
