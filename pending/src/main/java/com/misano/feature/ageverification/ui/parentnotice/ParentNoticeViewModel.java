package com.misano.feature.ageverification.ui.parentnotice;

import androidx.lifecycle.ViewModel;

import com.misano.feature.ageverification.core.AgeVerificationStore;
import com.misano.library.analytics.ampli.RegistrationViewed;
import com.misano.library.remoteconfig.RemoteConfigController;
import com.misano.library.remoteconfig.RemoteConfigValueJson;
import com.misano.library.remoteconfig.models.NoticeToParents;
import com.google.gson.Gson;

import kotlin.Result;
import kotlin.ResultKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import timber.log.Timber;

/**
 * ViewModel for the COPPA Notice to Parents screen.
 *
 * Responsibilities:
 * - Track screen view on init
 * - Fetch and parse notice content from Remote Config
 */
public final class ParentNoticeViewModel extends ViewModel {

    public final RemoteConfigController remoteConfig;
    public final AgeVerificationStore ageVerification;
    public final Gson gson;

    public final MutableStateFlow _uiState;
    public final StateFlow uiState;

    public final MutableStateFlow _notice;
    public final StateFlow notice;

    /**
     * Step tracking and loadNotice run synchronously here. uiState has already left the loading
     * state when the constructor returns, unless an exception escapes the success branch of
     * loadNotice.
     */
    public ParentNoticeViewModel(
            final RemoteConfigController remoteConfig,
            AgeVerificationStore ageVerification,
            Gson gson
    ) {
        this.remoteConfig = remoteConfig;
        this.ageVerification = ageVerification;
        this.gson = gson;

        _uiState = StateFlowKt.MutableStateFlow(ParentNoticeLoadingState.INSTANCE);
        _notice = StateFlowKt.MutableStateFlow(null);
        this.uiState = FlowKt.asStateFlow(_uiState);
        this.notice = FlowKt.asStateFlow(_notice);

        // Track screen view
        ageVerification.trackRegistrationStep(RegistrationViewed.RegistrationStep.NOTICE_TO_PARENTS);

        // Load notice content
        loadNotice();
    }

    /**
     * Load the COPPA notice to parents from Remote Config.
     * Parses the JSON and updates state.
     */
    public final void loadNotice() {
        Object parsed;
        // Any throw from reading or parsing the config value becomes a failure here and does not
        // leave the constructor.
        try {
            final String noticeJson = remoteConfig.getJson(RemoteConfigValueJson.MOBILE_COPPA_NOTICE_TO_PARENTS);
            parsed = Result.constructor_impl((NoticeToParents) gson.d(NoticeToParents.class, noticeJson));
        } catch (Throwable throwable) {
            parsed = Result.constructor_impl(ResultKt.createFailure(throwable));
        }
        Object result;
        checked: {
            if (Result.isSuccess_impl(parsed)) {
                try {
                    NoticeToParents parsedNotice = (NoticeToParents) parsed;
                    // A parse that yields null counts as a failure, so the success branch below
                    // never sees a null notice.
                    if (parsedNotice == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    result = Result.constructor_impl(parsedNotice);
                    break checked;
                } catch (Throwable throwable) {
                    // Replacing parsed with the failure lets the line below wrap it as a failed
                    // result.
                    parsed = ResultKt.createFailure(throwable);
                }
            }
            result = Result.constructor_impl(parsed);
        }
        MutableStateFlow state = _uiState;
        // Exactly one of the two branches below runs, because a result either succeeds or carries
        // an exception.
        if (Result.isSuccess_impl(result)) {
            final NoticeToParents parsedNotice = (NoticeToParents) result;
            String version = parsedNotice.getVersion();
            ageVerification.setFullName(version);
            Object current;
            // Keeps re-reading the value and retrying until i() returns true for the value just
            // read.
            do {
                current = state.getValue();
            } while (!state.i(current, new Notice(parsedNotice.getNotice())));
        }
        if (Result.exceptionOrNull_impl(result) != null) {
            // Only this fixed message is logged. The throwable itself is not passed to the logger.
            Timber.a.c("Failed to Parse Coppa notice to parents");
            Object current;
            do {
                current = state.getValue();
            } while (!state.i(current, ParentNoticeErrorState.INSTANCE));
        }
    }
}
