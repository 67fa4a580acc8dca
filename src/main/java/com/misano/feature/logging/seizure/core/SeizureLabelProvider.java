package com.misano.feature.logging.seizure.core;

import android.content.Context;

/**
 * Supplies a text label resolved with a {@link Context}.
 */
public interface SeizureLabelProvider {
    /**
     * The label text depends on the Context the caller passes in each time.
     */
    String getLabel(Context context);
}
