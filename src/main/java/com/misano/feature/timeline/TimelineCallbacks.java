/*
 * Adds no members of its own beyond what TimelineContract declares.
 */
package com.misano.feature.timeline;

public interface TimelineCallbacks extends TimelineContract {

}
