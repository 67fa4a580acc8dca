/*
 * Response body mapped by Gson that carries a single exportUserData flag, read from the JSON key
 * of the same name. Equality and hashing depend only on that flag.
 */
package com.misano.library.datasource.settings;

import com.google.gson.annotations.SerializedName;

public final class DataExportResponse {

    /**
     * Being a primitive, the field stays false when the JSON key is missing.
     */
    @SerializedName("exportUserData")
    private boolean exportUserData;

    public final boolean getExportUserData() {
        return exportUserData;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataExportResponse)) {
            return false;
        }
        DataExportResponse that = (DataExportResponse) other;
        return exportUserData == that.exportUserData;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(exportUserData);
    }

    @Override
    public final String toString() {
        return "DataExportResponse(exportUserData=" + exportUserData + ")";
    }
}
