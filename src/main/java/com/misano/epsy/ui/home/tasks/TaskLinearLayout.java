/*
 * A LinearLayout subclass that adds only the single-context constructor.
 */
package com.misano.epsy.ui.home.tasks;

import android.content.Context;
import android.widget.LinearLayout;

public final class TaskLinearLayout extends LinearLayout {
    public TaskLinearLayout(Context context) {
        super(context);
    }
}
