/*
 * Stand-in for LaunchDarkly's Android client SDK (not served): the flag change callback.
 */
package com.launchdarkly.sdk.android;

public interface FeatureFlagChangeListener {
    void onFeatureFlagChange(String flagKey);
}
