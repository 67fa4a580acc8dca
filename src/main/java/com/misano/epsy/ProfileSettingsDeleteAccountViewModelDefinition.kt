package com.misano.epsy

import android.app.Application
import com.misano.core.coroutines.AppIoCoroutineScope
import com.misano.epsy.infrastructure.user.DeleteUserUseCase
import com.misano.epsy.ui.profile.settings.ProfileSettingsDeleteAccountViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileSettingsDeleteAccountViewModelDefinition : Function2<Scope, ParametersHolder, ProfileSettingsDeleteAccountViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileSettingsDeleteAccountViewModel {
        // Passes Application, DeleteUserUseCase, LogoutProcessor and AppIoCoroutineScope in
        // constructor order; each must be registered, otherwise scope.get throws when the view
        // model is created.
        return ProfileSettingsDeleteAccountViewModel(
            scope.get<Application>(),
            scope.get<DeleteUserUseCase>(),
            scope.get<LogoutProcessor>(),
            scope.get<AppIoCoroutineScope>()
        )
    }
}
