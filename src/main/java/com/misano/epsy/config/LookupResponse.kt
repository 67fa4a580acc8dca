package com.misano.epsy.config

import com.google.gson.JsonObject

/**
 * Answer of the remote config lookup. config is the whole app config: the Amplify configuration
 * under "amplify", the REST base URLs under "legacy" and "rest", and the analytics settings.
 * A lookup that finds no config for the email answers without one.
 */
data class LookupResponse(val config: JsonObject?)
