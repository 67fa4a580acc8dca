package com.misano.feature.ageverification.ui.updateuser;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.misano.feature.ageverification.core.UpdateRemediationStatusUseCase;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.flow.K0_2;
import kotlinx.coroutines.flow.X0_2;
import kotlinx.coroutines.flow.m_2;

public final class UpdateRemediationStatusViewModel extends ViewModel {
    public final X0_2 mutableStatus;
    public final UpdateRemediationStatusUseCase repository;
    public final K0_2 status;

    public UpdateRemediationStatusViewModel(UpdateRemediationStatusUseCase repository) {
        this.repository = repository;
        // status starts as null, so anything reading it must accept null before a value is set.
        this.mutableStatus = m_2.c(null);
        this.status = new K0_2(this.mutableStatus);
        // Created once per view model instance and paired with viewModelScope.
        C_2.D(ViewModelKt.getViewModelScope(this), null, null, new UpdateRemediationStatusViewModel$1(this, null), 3);
    }
}
