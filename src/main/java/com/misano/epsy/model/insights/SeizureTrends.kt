/*
 * Carries seizure trend counts from JSON; fields without an annotation, such as total, day and
 * night, are matched by their property names.
 */
package com.misano.epsy.model.insights

import com.google.gson.annotations.SerializedName

data class SeizureTrends(
    val total:Int,
    val day:Int,
    val night:Int,
    val convulsive:Int,
    @SerializedName("non_convulsive")
    val nonConvulsive:Int,
    @SerializedName("not_sure_if_convulsive")
    val notSureIfConvulsive:Int,
    val aware:Int,
    @SerializedName("non_aware")
    val nonAware:Int,
    @SerializedName("not_sure_if_aware")
    val notSureIfAware:Int,
    val auras:Int,
    @SerializedName("count-by-type")
    val countByType: Map<String,Int> = mapOf()
)
