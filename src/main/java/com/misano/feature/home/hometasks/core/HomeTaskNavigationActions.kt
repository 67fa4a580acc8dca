package com.misano.feature.home.hometasks.core

// Actions a home task's button hands to the controller's pending action, one for each screen
// HomeTasksNavigation opens.
data object OpenAddMedicationActivity : HomeTasksListener

data object OpenCarers : HomeTasksListener

data object OpenHealthConnectSetup : HomeTasksListener

data object OpenLogMedsTried : HomeTasksListener

data object OpenSplfAppointments : HomeTasksListener

data object ShowAddMedicationDialog : HomeTasksListener

data object ShowLoggingMenu : HomeTasksListener

data object ShowLogMedIntro : HomeTasksListener
