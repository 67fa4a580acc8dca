/*
 * Marker type with no members, implemented by export outcomes such as ExportFailed.
 */
package com.misano.feature.ageverification.ui.who;

public interface ExportResult {
}
