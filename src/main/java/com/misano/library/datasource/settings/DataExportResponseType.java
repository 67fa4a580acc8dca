/*
 * Gson TypeToken subclass capturing DataExportResponse for deserialization.
 */
package com.misano.library.datasource.settings;

import com.google.gson.reflect.TypeToken;

public final class DataExportResponseType extends TypeToken<DataExportResponse> {
}
