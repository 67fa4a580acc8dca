/*
 * An empty interface with no members; ObservedViewEvent is one type that implements it.
 */
package com.misano.feature.settings.deleteaccount.ui;

public interface ViewEvent {}
