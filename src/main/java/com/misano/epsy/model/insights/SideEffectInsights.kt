/*
 * Holds side-effect names and counts as paired JSON lists, and treats the first entry of each as
 * the most popular.
 */
package com.misano.epsy.model.insights

import com.amplifyframework.datastore.generated.model.SideEffectsEnum
import com.google.gson.annotations.SerializedName

data class SideEffectInsights(
    val count:List<Int>,
    @SerializedName("side_effect")
    val sideEffect:List<String>,
) {
    fun getMostPopular():SideEffectsEnum? {
        if (sideEffect.isEmpty()) return null
        // valueOf throws IllegalArgumentException when the uppercased name matches no
        // SideEffectsEnum constant.
        return SideEffectsEnum.valueOf(sideEffect[0].uppercase())
    }
    fun getMostPopularCount():Int {
        if (count.isEmpty()) return 0
        return count[0]
    }
}
