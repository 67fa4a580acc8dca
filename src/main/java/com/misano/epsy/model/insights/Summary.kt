/*
 * Holds event counts for seizures, auras, life events, medications taken, single doses and side
 * effects, with Gson mapping the snake_case JSON keys.
 */
package com.misano.epsy.model.insights

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Summary(
    val seizures: Int,
    val auras: Int,
    @SerializedName("life_events") val lifeEvents: Int,
    @SerializedName("meds_taken") val medsTaken: Int,
    @SerializedName("single_doses") val singleDoses: Int,
    @SerializedName("side_effects") val sideEffects: Int
)
