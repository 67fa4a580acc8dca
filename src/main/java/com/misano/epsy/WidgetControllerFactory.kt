package com.misano.epsy

import com.misano.epsy.ui.widget.WidgetController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WidgetControllerFactory : (Scope, ParametersHolder) -> WidgetController{
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): WidgetController {
        // Five dependencies resolve by parameter type, including the application, which is fetched
        // with get() rather than androidApplication().
        return WidgetController(
            application = scope.get(),
            coroutineScope = scope.get(),
            dataRepository = scope.get(),
            caregiversRepository = scope.get(),
            userRepository = scope.get(),
        )
    }
}
