/*
 * Fills, once when the class loads, a table that lets a switch on media file status find its
 * branch number from an ordinal.
 */
package com.misano.feature.logging.seizure.ui.component;

import com.amplifyframework.datastore.generated.model.MediaFileStatusEnum;

public abstract class MediaFileStatusSwitchMapHolder {
    // Maps each status ordinal to its branch number in a switch over the status.
    public static final int[] $SwitchMap$com$amplifyframework$datastore$generated$model$MediaFileStatusEnum;

    static {
        // The array length equals the number of statuses, so every ordinal indexes safely; any
        // status without a store below reads 0, the default branch.
        int[] ordinals = new int[MediaFileStatusEnum.values().length];
        // Catching NoSuchFieldError on each store means a constant absent at runtime just leaves 0
        // rather than breaking class loading.
        try {
            ordinals[MediaFileStatusEnum.NEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MediaFileStatusEnum.UPLOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MediaFileStatusEnum.PROCESSING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MediaFileStatusEnum.ERROR_PROCESSING_TIMED_OUT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$amplifyframework$datastore$generated$model$MediaFileStatusEnum = ordinals;
    }
}
