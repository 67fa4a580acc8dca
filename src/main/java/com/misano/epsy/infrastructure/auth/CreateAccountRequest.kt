/*
 * Gson payload for creating an account. Only acceptedAt has an explicit JSON name, accepted_at;
 * the other fields follow Gson's configured naming.
 */
package com.misano.epsy.infrastructure.auth

import com.google.gson.annotations.SerializedName

data class CreateAccountRequest(
    @SerializedName("accepted_at")
    val acceptedAt: String,
    val email: String,
    val isMinor: Boolean,
    val marketingOptIn: Boolean,
    val name: String,
    val password: String,
    val gaid: String,
    val invitationType: String
)
