package com.misano.feature.ageverification.ui.updateuser;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.misano.feature.ageverification.core.UpdateRemediationStatusUseCase;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class UpdateRemediationStatusViewModel extends ViewModel {
    public final MutableStateFlow mutableStatus;
    public final UpdateRemediationStatusUseCase repository;
    public final StateFlow status;

    public UpdateRemediationStatusViewModel(UpdateRemediationStatusUseCase repository) {
        this.repository = repository;
        // status starts as null, so anything reading it must accept null before a value is set.
        this.mutableStatus = StateFlowKt.MutableStateFlow(null);
        this.status = FlowKt.asStateFlow(this.mutableStatus);
        // Created once per view model instance and paired with viewModelScope.
        C_2.D(ViewModelKt.getViewModelScope(this), null, null, new UpdateRemediationStatusViewModel$1(this, null), 3);
    }
}
