/*
 * Declares the themed assets an implementation supplies, here one bookmark file name.
 */
package com.misano.epsy.core.ui.theme

interface EpsyAssets {
    val epsyBookmark: String
}
