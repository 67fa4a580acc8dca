package com.misano.feature.signup.ui

/**
 * What the name step opens next, chosen by the birthday-verification flag.
 */
internal sealed interface NameAction

internal data object OpenDobAction : NameAction

internal data object OpenEmailAction : NameAction

/**
 * The passcode was accepted and the login after it succeeded, so account creation can finish.
 */
data object PasscodeFinishedAction

/**
 * The email check passed, so the passcode screen opens next.
 */
internal data object EmailAction

/**
 * The account was created and needs no passcode check.
 */
internal data object FinishCreateAccountAction : ScreenEvent

/**
 * The account was created and its passcode must be checked next.
 */
internal data object OpenPasscodeAction : ScreenEvent
