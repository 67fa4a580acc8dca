package com.misano.epsy

import com.misano.feature.signup.SignupDefaults
import org.koin.core.module.Module

import com.misano.core.ext.DependencyModule
import app.di3.module as questionnaireSettingsModule
import com.misano.epsy.core.amplify.AmplifyModule
import com.misano.core.ext.extModule
import com.misano.core.preferences.preferencesModule
import com.misano.core.share.shareModule
import com.misano.core.strings.stringsModule
import com.misano.feature.ageverification.ageVerificationFeatureModule
import com.misano.feature.appreview.appReviewFeatureModule
import com.misano.feature.home.homeFeatureModule
import com.misano.feature.insights.insightsFeatureModule
import com.misano.feature.medicationwidget.MedicationWidgetDefaults
import com.misano.feature.logging.loggingFeatureModule
import com.misano.feature.medication.medicationFeatureModule
import com.misano.feature.profile.profileFeatureModule
import com.misano.feature.settings.settingsFeatureModule
import com.misano.feature.timeline.timelineFeatureModule
import com.misano.library.datasource.appointment.appointmentLibraryModule
import com.misano.library.datasource.auth.authLibraryModule
import com.misano.library.datasource.caregivers.caregiversLibraryModule
import com.misano.library.datasource.devices.devicesLibraryModule
import com.misano.library.datasource.healthdata.HealthDataModule
import com.misano.library.datasource.insights.insightsLibraryModule
import com.misano.library.datasource.learning.learningLibraryModule
import com.misano.library.datasource.mediafiles.mediaFilesLibraryModule
import com.misano.library.datasource.medication.medicationLibraryModule
import com.misano.library.datasource.popularmeds.popularMedsLibraryModule
import com.misano.library.datasource.tooltips.tooltipLibraryModule
import com.misano.library.datasource.user.userLibraryModule
import com.misano.library.medreminders.MedRemindersModule
import com.misano.library.networking.networkingLibraryModule
import com.misano.library.pushnotifications.pushNotificationModule

/**
 * Defines all of the DI modules from all framework, library and application modules
 */
fun getDiModules() = listOf<Module>(
    appModule,
    ageVerificationFeatureModule,
    AmplifyModule,
    appointmentLibraryModule,
    appReviewFeatureModule,
    authLibraryModule,
    caregiversLibraryModule,
    devicesLibraryModule,
    DependencyModule.module,
    extModule,
    homeFeatureModule,
    HealthDataModule.moduleConfig,
    insightsFeatureModule,
    insightsLibraryModule,
    learningLibraryModule,
    loggingFeatureModule,
    mediaFilesLibraryModule,
    medicationFeatureModule,
    medicationLibraryModule,
    MedRemindersModule.module,
    MedicationWidgetDefaults.defaultOptions,
    networkingLibraryModule,
    popularMedsLibraryModule,
    preferencesModule,
    questionnaireSettingsModule,
    profileFeatureModule,
    pushNotificationModule,
    settingsFeatureModule,
    SignupDefaults.config,
    shareModule,
    stringsModule,
    timelineFeatureModule,
    tooltipLibraryModule,
    userLibraryModule,
)
