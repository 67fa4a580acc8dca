/*
 * Adds two Ints as a reusable (Int, Int) -> Int function object.
 */
package com.misano.feature.insights.insights.core

object IntPlusAction : (Int, Int) -> Int {
    override fun invoke(t: Int, u: Int): Int = t + u

}
