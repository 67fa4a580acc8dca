package com.misano.feature.timeline;

/**
 * Common type of the timeline's navigator and callback contracts. Declares no members: the
 * sub-interfaces and the types that implement them only share this type.
 */
public interface TimelineContract {
}
