/*
 * An empty interface declaring no members, usable as a common marker type.
 */
package com.misano.feature.settings.deleteaccount.ui;

public interface DeleteAccountEvent {}
