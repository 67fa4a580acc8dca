/*
 * Doctor record read by Gson, with the JSON field is_active mapped to isActive.
 */
package com.misano.epsy.model

import com.google.gson.annotations.SerializedName

data class Doctor(
    val name: String,
    val organization: String,
    val id: String,
    @SerializedName("is_active") var isActive: Boolean
)
