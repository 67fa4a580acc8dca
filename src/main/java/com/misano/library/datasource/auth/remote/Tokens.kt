/*
 * Holds the access and ID token pair from a session fetch.
 */
package com.misano.library.datasource.auth.remote

data class Tokens(val accessToken: String, val idToken: String)
