package com.misano.feature.ageverification.ui.parentnotice;

import androidx.lifecycle.ViewModel;

import com.misano.feature.ageverification.core.AgeVerificationStore;
import com.misano.library.analytics.ampli.RegistrationViewed;
import com.misano.library.remoteconfig.RemoteConfigController;
import com.misano.library.remoteconfig.RemoteConfigValueJson;
import com.misano.library.remoteconfig.models.NoticeToParents;
import com.google.gson.Gson;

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

    public final MutableStateFlow<ParentNoticeUiState> mutableUiState;
    public final StateFlow<ParentNoticeUiState> uiState;

    public final MutableStateFlow<ConsentRequest> mutableNotice;
    public final StateFlow<ConsentRequest> notice;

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

        mutableUiState = StateFlowKt.MutableStateFlow(ParentNoticeLoading.INSTANCE);
        mutableNotice = StateFlowKt.MutableStateFlow(null);
        this.uiState = FlowKt.asStateFlow(mutableUiState);
        this.notice = FlowKt.asStateFlow(mutableNotice);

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
        NoticeToParents result;
        // Any throw from reading or parsing the config value becomes a failure here and does not
        // leave the constructor.
        try {
            final String noticeJson = remoteConfig.getJson(RemoteConfigValueJson.MOBILE_COPPA_NOTICE_TO_PARENTS);
            result = gson.fromJson(noticeJson, NoticeToParents.class);
            // A parse that yields null counts as a failure, so the success branch below never
            // sees a null notice.
            if (result == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
        } catch (Throwable throwable) {
            result = null;
        }
        MutableStateFlow<ParentNoticeUiState> state = mutableUiState;
        // Exactly one of the two branches below runs: the notice was read, or it was not.
        if (result != null) {
            final NoticeToParents parsedNotice = result;
            String version = parsedNotice.getVersion();
            ageVerification.setFullName(version);
            Object current;
            // Keeps re-reading the value and retrying until compareAndSet succeeds for the value
            // just read.
            do {
                current = state.getValue();
            } while (!state.compareAndSet((ParentNoticeUiState) current, new Notice(parsedNotice.getNotice())));
        } else {
            // Only this fixed message is logged. The throwable itself is not passed to the logger.
            Timber.Forest.e("Failed to Parse Coppa notice to parents");
            Object current;
            do {
                current = state.getValue();
            } while (!state.compareAndSet((ParentNoticeUiState) current, ParentNoticeErrorState.INSTANCE));
        }
    }
}
