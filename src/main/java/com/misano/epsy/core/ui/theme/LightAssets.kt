/*
 * Gives the light theme's EpsyAssets, naming a JSON file for the bookmark.
 */
package com.misano.epsy.core.ui.theme

public object LightAssets : EpsyAssets {
    override val epsyBookmark: String = "epsy_bookmark_jelly_on.json"
}
