package com.misano.epsy.core.ui.theme

/**
 * An empty object that provides no assets.
 */
private object NoAssets : EpsyAssets {
    /**
     * The object is private, so only code in this file can use it.
     */
    override val epsyBookmark = ""
}
