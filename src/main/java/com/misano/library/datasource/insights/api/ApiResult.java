/*
 * Marker type for API outcomes; ApiFailure is one implementation, holding an error code.
 */
package com.misano.library.datasource.insights.api;

public interface ApiResult {
}
