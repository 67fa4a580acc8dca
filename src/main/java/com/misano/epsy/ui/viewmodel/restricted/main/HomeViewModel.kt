/*
 * Gathers five readiness signals from home screen loaders and sets isReady to true once all five
 * have arrived, in any order.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import kotlinx.coroutines.flow.MutableStateFlow

class HomeViewModel(
	application: Application
) : AndroidViewModel(application) {
	val isReady = MutableStateFlow(false)
	private var content = false
	private var todaysEvents = false
	private var todaysMeds = false
	private var weeksEvents = false
	private var weeksMeds = false
	fun onTodaysMedsReady() {
		todaysMeds = true
		checkHomeReady()
	}
	fun onTodaysEventsReady() {
		todaysEvents = true
		checkHomeReady()
	}
	fun onContentReady() {
		content = true
		checkHomeReady()
	}
	fun onWeeklyMedicationReady() {
		weeksMeds = true
		checkHomeReady()
	}
	fun onWeeklyEventsReady() {
		weeksEvents = true
		checkHomeReady()
	}
	private fun checkHomeReady() {
		// Flags are never reset, so repeated callbacks change nothing and isReady stays true once
		// set; after four distinct calls it stays false until the fifth.
		if(content && todaysEvents && todaysMeds && weeksEvents && weeksMeds)
			isReady.value = true
	}
}
