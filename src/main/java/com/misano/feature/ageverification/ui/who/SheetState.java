package com.misano.feature.ageverification.ui.who;

/**
 * Marker type for the bottom sheet the screen shows. It has no members.
 */
public interface SheetState {
}
