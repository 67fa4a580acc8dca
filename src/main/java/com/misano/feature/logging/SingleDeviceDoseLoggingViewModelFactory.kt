package com.misano.feature.logging

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.core.ext.TimeFormatter
import com.misano.feature.logging.singledevicedose.SingleDeviceDoseLoggingViewModel
import com.misano.feature.logging.singledevicedose.core.CreateDeviceDoseEventUseCase
import com.misano.feature.logging.singledevicedose.core.DeleteDeviceDoseEventUseCase
import com.misano.feature.logging.singledevicedose.core.EditDeviceDoseEventUseCase
import com.misano.feature.logging.singledevicedose.core.GetDeviceDoseEventUseCase
import com.misano.library.analytics.AnalyticsController
import com.misano.library.datasource.user.UserRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definition resolving every constructor dependency from the scope.
class SingleDeviceDoseLoggingViewModelFactory : (Scope, ParametersHolder) -> ViewModel {
    /**
     * Builds a new ViewModel on every call. Arguments are positional, so their order must match
     * the constructor's parameter order. Each scope.get throws if the scope has no definition for
     * that type, so all eight, including DefaultCoroutineScope, must be resolvable here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel =
        SingleDeviceDoseLoggingViewModel(
            scope.get<SavedStateHandle>(),
            scope.get<GetDeviceDoseEventUseCase>(),
            scope.get<DeleteDeviceDoseEventUseCase>(),
            scope.get<CreateDeviceDoseEventUseCase>(),
            scope.get<EditDeviceDoseEventUseCase>(),
            scope.get<DefaultCoroutineScope>(),
            scope.get<UserRepository>(),
            scope.get<TimeFormatter>()
        )
}
