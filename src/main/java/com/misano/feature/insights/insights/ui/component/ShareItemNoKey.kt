package com.misano.feature.insights.insights.ui.component

// Default content type: every item has none
object ShareItemNoKey : (Any?) -> Nothing? {
    /**
     * Ignores its argument, and the Nothing? return type means only null can come back.
     */
    override fun invoke(item: Any?): Nothing? = null
}
