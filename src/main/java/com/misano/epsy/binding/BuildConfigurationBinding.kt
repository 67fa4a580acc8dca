/*
 * Supplies fixed build details as constants: the application id, version name and code, the
 * flavour, and a debug flag that is always false.
 */
package com.misano.epsy.binding

import com.misano.core.buildconfiguration.BuildConfiguration

class BuildConfigurationBinding : BuildConfiguration {
    override val applicationId: String
        get() = "com.misano.epsy"

    override val versionName: String
        get() = "2.52.0"

    override val versionCode: Int
        get() = 342

    override val flavour: String
        get() = "productionExternal"

    override val isDebug: Boolean
        get() = false
}
