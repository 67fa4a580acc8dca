package app.di3

import org.koin.core.module.Module
import org.koin.dsl.module

public val module: Module =
    module {
        // With factory, Koin builds a new QuestionnaireSettings on every lookup.
        factory<QuestionnaireSettings> { QuestionnaireSettings() }
    }
