/*
 * Creates a SearchPageViewModel typed to SeizureEventTriggerEnum for Koin; its behaviour comes
 * from a SeizureTriggersSearchViewDelegate that is built here rather than resolved.
 */
package com.misano.epsy

import android.app.Application
import com.amplifyframework.datastore.generated.model.SeizureEventTriggerEnum
import com.misano.feature.logging.components.SearchPageViewModel
import com.misano.feature.logging.seizure.core.SeizureTriggersSearchViewDelegate
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SeizureTriggersSearchPageViewModelDefinition :
    Function2<Scope, ParametersHolder, SearchPageViewModel<SeizureEventTriggerEnum>> {
    override fun invoke(
        scope: Scope, params: ParametersHolder
    ): SearchPageViewModel<SeizureEventTriggerEnum> {
        // Only the Application comes from the scope, and each invoke wraps it in a fresh delegate
        // that is passed through the named delegate argument.
        return SearchPageViewModel(
            delegate = SeizureTriggersSearchViewDelegate(scope.get<Application>())
        )
    }
}
