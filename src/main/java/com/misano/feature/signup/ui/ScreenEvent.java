/*
 * Declares no members; it only gives implementing types a common type.
 */
package com.misano.feature.signup.ui;

public interface ScreenEvent {
}
