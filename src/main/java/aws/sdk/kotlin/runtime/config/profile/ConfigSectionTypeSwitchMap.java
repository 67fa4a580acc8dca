/*
 * Maps each ConfigSectionType ordinal to a 1-based switch label, from PROFILE at 1 through UNKNOWN
 * at 4; any slot left unassigned stays 0. Each store sits in its own try, so a constant missing at
 * runtime raises NoSuchFieldError and skips only that entry.
 */
package aws.sdk.kotlin.runtime.config.profile;

public abstract class ConfigSectionTypeSwitchMap {
    public static final int[] $SwitchMap$aws$sdk$kotlin$runtime$config$profile$ConfigSectionType;

    static {
        int[] ordinals = new int[ConfigSectionType.values().length];
        try {
            ordinals[ConfigSectionType.PROFILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConfigSectionType.SSO_SESSION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConfigSectionType.SERVICES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConfigSectionType.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$aws$sdk$kotlin$runtime$config$profile$ConfigSectionType = ordinals;
    }
}
