/*
 * Enumerates one metric, S3_EXPRESS_BUCKET, whose fixed identifier string is returned by
 * getIdentifier for Identifiable.
 */
package aws.sdk.kotlin.runtime.http.interceptors;

import D3.Identifiable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AwsBusinessMetric implements Identifiable {
    S3_EXPRESS_BUCKET("J");

    /**
     * Built once from values() at class load, so getEntries returns the same list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String identifier;

    AwsBusinessMetric(String str) {
        this.identifier = str;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override // D3.Identifiable
    public String getIdentifier() {
        return this.identifier;
    }
}
