/*
 * A view model whose constructor stores its collaborators in fields and then builds the initial
 * notification settings state in one pass. Three coroutine blocks, each given this, are run one
 * after another through C_2.H, and their Boolean results become the sound, recommendations and
 * insights flags. A remote-config flag and a fixed true fill the last two slots. The resulting
 * NotificationSettingsState is wrapped by m_2.c into uiState, which sharedUiState in turn wraps in
 * K0_2.
 */
package com.misano.feature.settings.notifications.ui;

import android.app.Application;

import androidx.lifecycle.p0_2;

import com.misano.library.datasource.insights.InsightsNotificationsRepository;
import com.misano.library.datasource.settings.SettingsPreferences;
import com.misano.library.medreminders.MedRemindersManager;
import com.misano.library.remoteconfig.RemoteConfigController;
import com.misano.library.remoteconfig.RemoteConfigValueBoolean;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.flow.K0_2;
import kotlinx.coroutines.flow.X0_2;
import kotlinx.coroutines.flow.m_2;

import navigation.NavigationCoordinator;

import audio.RingtonePlayer;

public final class NotificationSettingsViewModel extends p0_2 {
    public final Application application;
    public final InsightsNotificationsRepository insightsRepository;
    public final MedRemindersManager medRemindersRepository;
    public final RingtonePlayer analytics;
    public final SettingsPreferences settingsDataSource;
    public final NavigationCoordinator permissions;
    public final X0_2 uiState;
    public final K0_2 sharedUiState;

    public NotificationSettingsViewModel(final Application application, final InsightsNotificationsRepository insightsRepository, final MedRemindersManager medRemindersRepository, final RingtonePlayer analytics, final RemoteConfigController remoteConfigController, final SettingsPreferences settingsDataSource, final NavigationCoordinator permissions) {
        this.application = application;
        this.insightsRepository = insightsRepository;
        this.medRemindersRepository = medRemindersRepository;
        this.analytics = analytics;
        this.settingsDataSource = settingsDataSource;
        this.permissions = permissions;
        // The fields are assigned above, before any block that receives this is created, so the
        // blocks see them already set.
        final NotificationSettingsViewModel$_uiState$1 soundLoader = new NotificationSettingsViewModel$_uiState$1(this, null);
        final EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        // Each result is cast to Boolean and unboxed, so a null result would throw
        // NullPointerException here.
        final boolean booleanValue = (Boolean)C_2.H(context, soundLoader);
        final boolean booleanValue2 = (Boolean)C_2.H(context, new NotificationSettingsViewModel$_uiState$2(this, null));
        final boolean booleanValue4 = (Boolean)C_2.H(context, new NotificationSettingsViewModel$_uiState$3(this, null));
        // The ENABLE_TIMEZONE_CHANGE_DETECTION value goes into the showResetReminders slot of the
        // state.
        final boolean boolean1 = remoteConfigController.getBoolean(RemoteConfigValueBoolean.ENABLE_TIMEZONE_CHANGE_DETECTION);
        final X0_2 stateFlow = m_2.c(new NotificationSettingsState(booleanValue, booleanValue2, booleanValue4, boolean1, true));
        this.uiState = stateFlow;
        this.sharedUiState = new K0_2(this.uiState);
    }
}
