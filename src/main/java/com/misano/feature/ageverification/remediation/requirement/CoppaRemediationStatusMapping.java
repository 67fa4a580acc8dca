/*
 * Fills the table once, when the class loads. Any constant not assigned below keeps 0, which no
 * switch case matches.
 */
package com.misano.feature.ageverification.remediation.requirement;

import com.misano.library.datasource.user.models.UserV2;

// Maps CoppaRemediationStatus ordinals to switch case indices.
public abstract class CoppaRemediationStatusMapping {
    public static final int[] $SwitchMap$com$misano$library$datasource$user$models$UserV2$CoppaRemediationStatus;

    static {
        int[] ordinals = new int[UserV2.CoppaRemediationStatus.values().length];
        // Each assignment has its own try, so a constant missing at run time raises
        // NoSuchFieldError for that entry only and the other entries are still filled.
        try {
            ordinals[UserV2.CoppaRemediationStatus.REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[UserV2.CoppaRemediationStatus.STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[UserV2.CoppaRemediationStatus.COMPLETE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$misano$library$datasource$user$models$UserV2$CoppaRemediationStatus = ordinals;
    }
}
