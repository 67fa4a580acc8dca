/*
 * Holds a Context in a final field so it can be passed along to code that needs one.
 */
package com.misano.epsy.ui.fragment.main.profile.about.caregivers;

import android.content.Context;

public final class CaregiverContextHolder {
    public final Context context;
    public CaregiverContextHolder(Context context) {
      this.context = context;
    }
}
