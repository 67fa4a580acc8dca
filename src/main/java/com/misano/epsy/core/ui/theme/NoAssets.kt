package com.misano.epsy.core.ui.theme

/**
 * An empty object that provides no assets.
 */
internal object NoAssets : EpsyAssets {
    /**
     * Only code in this module uses it.
     */
    override val epsyBookmark = ""
}
