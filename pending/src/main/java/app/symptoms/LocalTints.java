/*
 * Key that SettingsToggleContent fills with BookmarkAnimation.ON_DARK or ON, chosen by darkMode.
 */
package app.symptoms;

import androidx.compose.runtime.S0;

import com.misano.epsy.ui.learning.ui.CompositionLocalDefaults;

public abstract class LocalTints {
    public static final S0 LocalTintsState = new S0(new CompositionLocalDefaults(19));
}
