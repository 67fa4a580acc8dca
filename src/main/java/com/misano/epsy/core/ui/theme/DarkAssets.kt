/*
 * Supplies the dark-theme assets, pointing the bookmark asset at a JSON file name.
 */
package com.misano.epsy.core.ui.theme

object DarkAssets: EpsyAssets {
    override val epsyBookmark = "epsy_bookmark_jelly_on_dark.json"
}
