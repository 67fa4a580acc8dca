/*
 * Member-less interface; it declares nothing for implementers to provide.
 */
package com.misano.feature.home.ui;

public interface HomeActions {
}
