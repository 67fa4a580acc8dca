package com.misano.feature.ageverification.ui.userdob

/**
 * What the remediation date-of-birth screen is asked to do once Next has been accepted.
 */
enum class CoppaAction {
    OpenWho,
}
