/*
 * Mutable holder for a View and its int position, which are null and 0 until set.
 */
package com.misano.epsy.infrastructure;

import android.view.View;

public final class ViewSnapshot {
    public View view;
    public int position;
}
