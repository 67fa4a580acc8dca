package com.misano.epsy.ui.viewmodel.restricted.main

/**
 * File-private, so changing it affects only this file's insights recalculation wait.
 */
private const val INSIGHTS_API_RECALCULATION_DELAY = 10_000L
