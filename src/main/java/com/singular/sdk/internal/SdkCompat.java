/*
 * Static wrappers around newer Android platform APIs: the SDK extension version for R, attribution
 * contexts tagged for audio recording or camera use, and creation of a CloseGuard.
 */
package com.singular.sdk.internal;

import android.content.Context;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.util.CloseGuard;

public abstract class SdkCompat {

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static Context createRecordAudioContext(Context context) {
        // The returned context carries the attribution tag, so platform data-access tracking can
        // tie those operations to that tag.
        return context.createAttributionContext("android:record_audio");
    }

    public static CloseGuard createCloseGuard() {
        return new CloseGuard();
    }

    public static Context createCameraContext(Context context) {
        return context.createAttributionContext("android:camera");
    }

}
