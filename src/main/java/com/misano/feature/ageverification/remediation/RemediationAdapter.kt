package com.misano.feature.ageverification.remediation

import org.koin.core.Koin
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/** Creates the Koin scope that backs the remediation screens. */
internal val remediationScopeDefinition: Koin.() -> Scope = {
    createScope("RemediationScope", StringQualifier("RemediationScope"))
}
