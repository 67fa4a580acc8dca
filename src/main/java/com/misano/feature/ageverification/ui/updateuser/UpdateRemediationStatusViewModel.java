/*
 * Holds the remediation status and starts a status update request as soon as it is constructed.
 * The status flow starts as null, so collectors must handle null until something assigns
 * mutableStatus. The request runs as a coroutine in the view model's scope and is cancelled when
 * the view model is cleared.
 */
package com.misano.feature.ageverification.ui.updateuser;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.misano.feature.ageverification.core.UpdateRemediationStatusUseCase;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class UpdateRemediationStatusViewModel extends ViewModel {
    public final MutableStateFlow<UpdateRemediationStatusEvents> mutableStatus;
    public final UpdateRemediationStatusUseCase repository;
    public final StateFlow<UpdateRemediationStatusEvents> status;

    public UpdateRemediationStatusViewModel(UpdateRemediationStatusUseCase repository) {
        this.repository = repository;
        this.mutableStatus = StateFlowKt.MutableStateFlow(null);
        this.status = FlowKt.asStateFlow(this.mutableStatus);
        // Launched after both flows are assigned, so requestStatusUpdate can safely touch the
        // status flow.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> RequestStatusUpdateKt.requestStatusUpdate(this, continuation));
    }
}
