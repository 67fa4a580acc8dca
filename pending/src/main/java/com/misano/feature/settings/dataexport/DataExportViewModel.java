/*
 * A view model whose constructor builds the whole data export screen state in one pass. It reads a
 * timestamp through C_2.H, derives a pending flag from it, and wraps the resulting
 * DataExportUiState with m_2.c into uiState.
 */
package com.misano.feature.settings.dataexport;

import androidx.lifecycle.p0_2;

import com.misano.feature.settings.dataexport.core.DataExportUseCase;
import com.misano.library.datasource.settings.SettingsPreferences;
import com.misano.library.datasource.user.UserRepository;

import java.time.OffsetDateTime;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.flow.X0_2;
import kotlinx.coroutines.flow.m_2;

public final class DataExportViewModel extends p0_2 {
    public final DataExportUseCase useCase;
    public final SettingsPreferences settingsDataSource;
    public final X0_2 uiState;

    public DataExportViewModel(final UserRepository userRepository, final DataExportUseCase useCase, final SettingsPreferences settingsDataSource) {
        this.useCase = useCase;
        this.settingsDataSource = settingsDataSource;
        final OffsetDateTime offsetDateTime = (OffsetDateTime)C_2.H(EmptyCoroutineContext.INSTANCE, new DataExportViewModel$uiState$1(this, null));
        // The flag is true only for a non-null time after now, so a time one hour ahead gives true
        // while null or a past time gives false; the last two flags start false.
        final X0_2 stateFlow = m_2.c(new DataExportUiState(userRepository.getUserBlocking().getEmail(), offsetDateTime != null && offsetDateTime.isAfter(OffsetDateTime.now()), offsetDateTime, false, false));
        this.uiState = stateFlow;
    }
}
