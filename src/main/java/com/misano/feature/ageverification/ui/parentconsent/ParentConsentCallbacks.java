/*
 * Empty marker interface; it declares no methods, so implementing it requires nothing.
 */
package com.misano.feature.ageverification.ui.parentconsent;

public interface ParentConsentCallbacks {
}
