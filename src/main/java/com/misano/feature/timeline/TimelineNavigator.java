/*
 * Another extension of TimelineContract with no members, told apart from TimelineCallbacks only by
 * type.
 */
package com.misano.feature.timeline;

public interface TimelineNavigator extends TimelineContract {
}
