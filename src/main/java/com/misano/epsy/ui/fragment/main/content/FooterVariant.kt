package com.misano.epsy.ui.fragment.main.content

/**
 * A data class to represent the content of the Learning Hub Footer.
 *
 * @property body: String
 *  The message to display within the footer body
 * @property cta: String
 *  The text within the footer Button
 */
internal data class FooterVariant(
    val body: String,
    val cta: String,
)
