/*
 * Declares no members and only provides a common type for implementing classes.
 */
package com.misano.feature.timeline;

public interface TimelineEvent {
}
