package com.misano.epsy.config

/**
 * Body of the remote config lookup: the config is looked up for the (lowercased) email of the
 * account that signs in or signs up.
 */
data class FetchRemoteConfigBody(val email: String)
