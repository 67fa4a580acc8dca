/*
 * No methods or constants; implementers are grouped only by this type.
 */
package com.misano.feature.insights.insights.ui;

public interface InsightsFilter {
}
