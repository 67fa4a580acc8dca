/*
 * Home screen action that carries one MedToday value as a HomeActions.
 */
package com.misano.feature.home.ui

import com.misano.feature.home.core.MedToday

data class LogMed(val medToday: MedToday) : HomeActions
