/*
 * Four states for Amplify configuration: Loading, Fetch, Found, or Error with an optional message.
 */
package com.misano.epsy.config

sealed class AmplifyConfig {
    object Loading: AmplifyConfig()
    object Fetch: AmplifyConfig()
    object Found: AmplifyConfig()
    data class Error(val errorMsg: String?): AmplifyConfig()
}
