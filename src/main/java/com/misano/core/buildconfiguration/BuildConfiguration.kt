/*
 * Exposes read-only build details as properties an implementation must supply.
 */
package com.misano.core.buildconfiguration

interface BuildConfiguration {

    val isDebug: Boolean

    val versionCode: Int

    val versionName: String

    val flavour: String

    val applicationId: String

}
