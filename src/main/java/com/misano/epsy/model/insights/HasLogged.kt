/*
 * Yes/no flags, one per logged category, read by Gson from snake_case keys where @SerializedName
 * is given and otherwise from the property name.
 */
package com.misano.epsy.model.insights

import com.google.gson.annotations.SerializedName

data class HasLogged(
    val seizures: Boolean,
    val auras: Boolean,
    @SerializedName("life_events")
    val lifeEvents: Boolean,
    val medications: Boolean,
    @SerializedName("single_doses")
    val singleDoses: Boolean,
    @SerializedName("side_effects")
    val sideEffects: Boolean,
)
