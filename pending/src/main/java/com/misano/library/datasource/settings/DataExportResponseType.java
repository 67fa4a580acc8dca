package com.misano.library.datasource.settings;

import typecapture.CapturedType;

/**
 * Subclassing records DataExportResponse as a type argument reflection can read.
 */
public final class DataExportResponseType extends CapturedType<DataExportResponse> {
}
