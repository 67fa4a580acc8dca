/*
 * An immutable five-flag value type for the notification settings screen, with value-based equals,
 * hashCode and toString over all five fields. The static copy builds a new instance from an
 * existing one. It takes each of the first three flags either from its arguments or from the
 * source, according to bits of n, while the last two follow fixed rules.
 */
package com.misano.feature.settings.notifications.ui;

public final class NotificationSettingsState {
    public final boolean soundEnabled;
    public final boolean recommendationsEnabled;
    public final boolean insightsEnabled;
    public final boolean showResetReminders;
    public final boolean resetEnabled;

    public NotificationSettingsState(final boolean soundEnabled, final boolean recommendationsEnabled, final boolean insightsEnabled, final boolean showResetReminders, final boolean resetEnabled) {
        this.soundEnabled = soundEnabled;
        this.recommendationsEnabled = recommendationsEnabled;
        this.insightsEnabled = insightsEnabled;
        this.showResetReminders = showResetReminders;
        this.resetEnabled = resetEnabled;
    }

    // Bits of n pick which values are taken from the given state instead of the arguments
    public static NotificationSettingsState copy(final NotificationSettingsState notificationSettingsState, boolean soundEnabled, boolean recommendationsEnabled, boolean insightsEnabled, final int n) {
        // For example, n = 0x5 keeps soundEnabled and insightsEnabled from the source and takes
        // recommendationsEnabled from the argument; n = 0 takes all three from the arguments.
        if ((n & 0x1) != 0x0) {
            soundEnabled = notificationSettingsState.soundEnabled;
        }
        if ((n & 0x2) != 0x0) {
            recommendationsEnabled = notificationSettingsState.recommendationsEnabled;
        }
        if ((n & 0x4) != 0x0) {
            insightsEnabled = notificationSettingsState.insightsEnabled;
        }
        // showResetReminders is always copied from the source, whatever n is; bit 0x8 is never
        // read.
        final boolean showResetReminders = notificationSettingsState.showResetReminders;
        // resetEnabled is copied only when bit 0x10 is set and is false otherwise, so n = 0x7
        // yields false even if the source held true.
        final boolean resetEnabled = (n & 0x10) != 0x0 ? notificationSettingsState.resetEnabled : false;
        return new NotificationSettingsState(soundEnabled, recommendationsEnabled, insightsEnabled, showResetReminders, resetEnabled);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotificationSettingsState)) {
            return false;
        }
        final NotificationSettingsState notificationSettingsState = (NotificationSettingsState)o;
        // All five flags must match for two states to be equal.
        return this.soundEnabled == notificationSettingsState.soundEnabled && this.recommendationsEnabled == notificationSettingsState.recommendationsEnabled && this.insightsEnabled == notificationSettingsState.insightsEnabled && this.showResetReminders == notificationSettingsState.showResetReminders && this.resetEnabled == notificationSettingsState.resetEnabled;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is folded in with factor 31 in declaration order, and resetEnabled is
        // added last, after the final multiply.
        return Boolean.hashCode(this.resetEnabled) + ((((((Boolean.hashCode(this.soundEnabled) * 31) + Boolean.hashCode(this.recommendationsEnabled)) * 31) + Boolean.hashCode(this.insightsEnabled)) * 31) + Boolean.hashCode(this.showResetReminders)) * 31;
    }

    @Override
    public final String toString() {
        // The text begins with UiState( rather than the class name.
        final StringBuilder sb = new StringBuilder("UiState(soundEnabled=");
        sb.append(this.soundEnabled);
        sb.append(", recommendationsEnabled=");
        sb.append(this.recommendationsEnabled);
        sb.append(", insightsEnabled=");
        sb.append(this.insightsEnabled);
        sb.append(", showResetReminders=");
        sb.append(this.showResetReminders);
        sb.append(", resetEnabled=");
        sb.append(this.resetEnabled);
        sb.append(")");
        return sb.toString();
    }
}
