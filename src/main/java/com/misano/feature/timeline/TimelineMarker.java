package com.misano.feature.timeline;

/**
 * Declares no members, so implementing it adds no methods to a class.
 */
public interface TimelineMarker {

}
