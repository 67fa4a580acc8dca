/*
 * Stand-in for the Singular SDK (com.singular.sdk:singular_sdk), which no registry serves: an
 * internal piece that the SDK fragments in the app source call. Only the members they use; it
 * sends nothing anywhere.
 */
package com.singular.sdk.internal;

/** What a device id resolution starts from. */
public final class SdidRequest {
    public final ChartValue chartValue;

    public SdidRequest(ChartValue chartValue) {
        this.chartValue = chartValue;
    }
}
