package com.misano.epsy.ui.fragment.main.content

/**
 * A data class to represent the content of the Learning Hub Header.
 *
 * @property title: String
 *  The text in the title of the header
 * @property cta: String
 *  The call to action text of the header
 * @property body: String
 *  The body text of the header
 */
internal data class HeaderVariant(
    val title: String,
    val cta: String,
    val body: String
)
