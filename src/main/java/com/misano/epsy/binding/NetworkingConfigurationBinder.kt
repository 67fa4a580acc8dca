package com.misano.epsy.binding

import com.misano.epsy.config.AmplifyConfigProvider
import com.misano.library.networking.NetworkConfiguration

class NetworkingConfigurationBinder(
    private val amplifyConfigProvider: AmplifyConfigProvider
) : NetworkConfiguration {
    /**
     * Read on each access; a null config uses the fixed URL, but a config lacking the key makes
     * getString throw.
     */
    override val apiV1BaseUrl: String
        get() = amplifyConfigProvider.getConfig()?.getString("legacy")
            ?: "https://legacy.service.example/"
    override val apiV2BaseUrl: String
        get() = amplifyConfigProvider.getConfig()?.getString("rest")
            // Before an account's config is looked up (sign-up's age check calls the IAM API), the
            // server that the config setting names answers.
            ?: System.getProperty("epsy.config.url") ?: System.getenv("EPSY_CONFIG_URL")
            ?: "https://rest.service.example/"
    /**
     * Never taken from config: the lookup endpoint is the one the config itself comes from, which
     * the config setting names (as AmplifyConfigProvider reads it).
     */
    override val lookupBaseUrl: String
        get() = System.getProperty("epsy.config.url") ?: System.getenv("EPSY_CONFIG_URL")
            ?: "https://lookup.service.example/"
    /**
     * Read on each access, like the REST base URLs; a config without the key also uses the fixed URL.
     */
    override val contentfulBaseUrl: String
        get() = amplifyConfigProvider.getConfig()?.optString("contentful")?.takeIf { it.isNotEmpty() }
            ?: "https://contentful.service.example/"
}
