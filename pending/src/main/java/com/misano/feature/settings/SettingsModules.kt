/*
 * Works as one two-argument function whose behaviour is fixed by the kind given at construction,
 * so a single class serves both as composable title lambdas and as dependency factories. For kinds
 * 0 to 4 the first argument is the Composer, the second holds the change flags, and the result is
 * Unit. For every other kind the first argument is a Koin Scope, the second is ignored, and the
 * result is a new object whose constructor arguments all come from that scope.
 */
package com.misano.feature.settings

import analytics.AnalyticsTracker
import android.app.Application
import androidx.compose.runtime.Composer
import buildconfig.BuildConfiguration
import com.misano.core.coroutines.ScopeMarker
import com.misano.core.ext.TimeFormatter
import com.misano.core.preferences.AppSettings
import com.misano.core.preferences.InsightsPreferences
import com.misano.core.preferences.UiPreferences
import com.misano.feature.settings.dataexport.DataExportViewModel
import com.misano.feature.settings.dataexport.core.DataExportUseCase
import com.misano.feature.settings.daynighttime.ui.DayNightTimeViewModel
import com.misano.feature.settings.deleteaccount.core.LogoutUserUseCase
import com.misano.feature.settings.notifications.ui.NotificationSettingsViewModel
import com.misano.feature.settings.settings.ui.SettingsViewModel
import com.misano.library.datasource.auth.AuthTokenStore
import com.misano.library.datasource.healthdata.HealthConnectManager
import com.misano.library.datasource.insights.InsightsNotificationsRepository
import com.misano.library.datasource.settings.DataExportRemoteSource
import com.misano.library.datasource.settings.SettingsPreferences
import com.misano.library.datasource.user.UserRepository
import com.misano.library.medreminders.MedRemindersManager
import com.misano.library.remoteconfig.RemoteConfigController
import com.google.android.gms.internal.mlkit_vision_common.I_2
import navigation.NavigationCoordinator
import org.koin.core.scope.Scope
import ringtone.RingtonePlayer

// Kinds 0-4 render the section titles, the other kinds build the feature's dependencies.
class SettingsModules(val kind: Int) : (Any?, Any?) -> Any {
    /**
     * Dispatches on kind at every call; if the argument type does not match the chosen kind, the
     * cast fails with a ClassCastException instead of falling through to another branch.
     */
    override fun invoke(first: Any?, second: Any?): Any {
        return when (kind) {
            0 -> {
                val composer = first as Composer
                // Skip when nothing changed and the composer allows skipping.
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    I_2.a(I_2.c(composer, R.string.settings_section_account), composer, 0)
                }
                // Each title branch ends with Unit so that invoke still returns a value of type
                // Any.
                Unit
            }
            // Kinds 1 to 4 repeat the kind 0 pattern and differ only in the string resource used
            // for the title.
            1 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    I_2.a(I_2.c(composer, R.string.settings_section_data_preview), composer, 0)
                }
                Unit
            }
            2 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    I_2.a(I_2.c(composer, R.string.settings_section_profile), composer, 0)
                }
                Unit
            }
            3 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    I_2.a(I_2.c(composer, R.string.settings_section_epilepsy_details), composer, 0)
                }
                Unit
            }
            4 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    I_2.a(I_2.c(composer, R.string.settings_section_support), composer, 0)
                }
                Unit
            }
            5 -> {
                val scope = first as Scope
                // Each call of a factory kind constructs a new object, and scope.get throws if the
                // scope has no definition for a requested type.
                DataExportUseCase(
                    scope.get<AnalyticsTracker>(),
                    scope.get<DataExportRemoteSource>()
                )
            }
            6 -> {
                val scope = first as Scope
                LogoutUserUseCase(scope.get<AuthTokenStore>())
            }
            7 -> {
                val scope = first as Scope
                RingtonePlayer(scope.get<Application>())
            }
            8 -> {
                val scope = first as Scope
                // Asks the scope for a DataExportUseCase, the type that kind 5 constructs, so that
                // definition must be resolvable for this view model to build.
                DataExportViewModel(
                    scope.get<UserRepository>(),
                    scope.get<DataExportUseCase>(),
                    scope.get<SettingsPreferences>()
                )
            }
            9 -> {
                val scope = first as Scope
                DayNightTimeViewModel(
                    scope.get<InsightsPreferences>(),
                    scope.get<TimeFormatter>(),
                    scope.get<ScopeMarker>()
                )
            }
            10 -> {
                val scope = first as Scope
                // Takes a RingtonePlayer, the type kind 7 builds from the Application, together
                // with six other dependencies from the scope.
                NotificationSettingsViewModel(
                    scope.get<Application>(),
                    scope.get<InsightsNotificationsRepository>(),
                    scope.get<MedRemindersManager>(),
                    scope.get<RingtonePlayer>(),
                    scope.get<RemoteConfigController>(),
                    scope.get<SettingsPreferences>(),
                    scope.get<NavigationCoordinator>()
                )
            }
            else -> {
                // Any kind not matched above, including values above 10 and negative ones, ends
                // here and builds SettingsViewModel, so no kind value is rejected.
                val scope = first as Scope
                SettingsViewModel(
                    scope.get<AppSettings>(),
                    scope.get<UiPreferences>(),
                    scope.get<HealthConnectManager>(),
                    scope.get<UserRepository>(),
                    scope.get<AuthTokenStore>(),
                    scope.get<AnalyticsTracker>(),
                    scope.get<RemoteConfigController>(),
                    scope.get<BuildConfiguration>()
                )
            }
        }
    }

    /**
     * Shared instances are kept only for the title kinds 0 to 4; none is held here for kinds 5 and
     * up.
     */
    companion object {
        @JvmField val Composable0 = SettingsModules(0)
        @JvmField val Composable1 = SettingsModules(1)
        @JvmField val Composable2 = SettingsModules(2)
        @JvmField val Composable3 = SettingsModules(3)
        @JvmField val Composable4 = SettingsModules(4)
    }
}
