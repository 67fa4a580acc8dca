/*
 * Collects, in one Kotlin object, the string constants the app passes as analytics event names, as
 * keys of event parameters or user properties, and as the values those keys take. There is no
 * behaviour or mutable state: every member is a compile-time String, grouped by feature under
 * short comments. Two nested objects hold the parameter sets for timeline filters and logging-fan
 * event types. Two naming styles sit side by side, lowercase dotted subject.action strings and
 * capitalised underscore strings, so the value, not the constant name, decides what is reported.
 */
package com.misano.library.analytics

/**
 * Each member is a const val, so its string is inlined into calling code at compile time; a
 * changed value only reaches callers once they are recompiled.
 */
object Analytic {
    const val PRE_APPOINTMENT_NOTIFICATION_TAPPED = "pre_appointment_reminder.tapped"
    const val PRE_APPOINTMENT_NOTIFICATION_SEEN = "pre_appointment_reminder.viewed"
    /**
     * Unlike the two lines above, this is a parameter key, not an event name.
     */
    const val PRE_APPOINTMENT_NOTIFICATION_DATA_KEY = "time"

    // Content
    const val CONTENT_CATEGORY_ID = "category_id"
    const val CONTENT_INTERESTS_VIEWED = "content_interests.viewed"
    const val CONTENT_INTEREST_ADDED = "content_interest_added"
    const val CONTENT_INTEREST_REMOVED = "content_interest_removed"
    /**
     * The app review constants use capitalised underscore strings whose text differs from the
     * constant name (Review_Popup_Appear for PROMPT_SHOWN), so match reported data by value, not
     * by name.
     */
    const val APP_REVIEW_PROMPT_SHOWN = "Review_Popup_Appear"
    const val APP_REVIEW_ACCEPTED = "Feedback_Popup_Yes_Tapped"
    const val APP_REVIEW_LATER = "Feedback_Popup_Later_Tapped"

    // Profile properties
    const val IS_PATIENT = "is_patient"
    /**
     * These profile property keys are plain snake_case words, without the dotted action suffix
     * that event names carry.
     */
    const val IS_CAREGIVER = "is_caregiver"
    const val USER_ROLE = "user_role"
    const val NUMBER_OF_PATIENTS = "number_of_patients"
    const val NUMBER_OF_CAREGIVERS = "number_of_caregivers"

    // Time to Sync
    const val TIME_TO_SYNC_APP = "time_to_sync_app"

    /**
     * The value uses hyphens and shares no words with the name TESTER; only the string is
     * reported.
     */
    const val TESTER = "research-opt-in"
    const val MED_COMPLETE = "medication.completed"
    const val MED_COMPLETE_LOCATION = "location"
    /**
     * MED_COMPLETE_LOCATION and INTERACTION_LOCATION both equal location, so at runtime they are
     * the same key and cannot be told apart in reported data.
     */
    const val INTERACTION_LOCATION = "location"
    const val TIME_IN_SECONDS = "seconds"
    const val MED_DELETED = "medication.deleted"
    /**
     * The value is uppercase TIMELINE, unlike the lowercase values elsewhere, and Kotlin string
     * equality is case-sensitive.
     */
    const val LOCATION_TIMELINE = "TIMELINE"
    const val TIMEZONE = "timezone"
    @Deprecated("To be deleted when old medication flow is removed")
    const val IS_SINGLE_DOSE = "single_dose"
    @Deprecated("To be deleted when old medication flow is removed")
    const val PROFILE_ADD_MEDICATION_SUCCESS = "Profile_Add_Med_Success"
    @Deprecated("To be deleted when old medication flow is removed")
    const val PROFILE_CHANGE_MEDICATION = "Profile_Change_Med"
    @Deprecated("To be deleted when old medication flow is removed")
    const val PROFILE_CHANGE_MEDICATION_SUCCESS = "Profile_Change_Med_Success"
    /**
     * Profile edit screens come in VIEWED and DONE pairs with values Profile_X and
     * Profile_Update_X; the phone pair writes phone in lowercase where the others capitalise.
     */
    const val PROFILE_CHANGE_PASSWORD_VIEWED = "Profile_Password"
    const val PROFILE_CHANGE_PASSWORD_DONE = "Profile_Update_Password"
    const val PROFILE_CHANGE_PHONE_VIEWED = "Profile_phone"
    const val PROFILE_CHANGE_PHONE_DONE = "Profile_update_phone"
    const val PROFILE_CHANGE_EMAIL_VIEWED = "Profile_Email"
    const val PROFILE_CHANGE_EMAIL_DONE = "Profile_Update_Email"

    const val EXCLUDE_FROM_ANALYTICS = "exclude_from_analytics"

    /**
     * The value repeats the constant name exactly, in uppercase.
     */
    const val MOBILE_APP_INSTALL = "MOBILE_APP_INSTALL"

    const val ALARM_RECEIVED = "alarm_received"

    // Medication events
    @Deprecated("To be deleted when old medication flow is removed")
    const val ADD_MEDICATION_NAME_VIEWED = "medication_name.viewed"
    @Deprecated("To be deleted when old medication flow is removed")
    const val ADD_MEDICATION_DOSE_VIEWED = "medication_dosage.viewed"
    @Deprecated("To be deleted when old medication flow is removed")
    const val ADD_MEDICATION_TIME_VIEWED = "medication_times.viewed"
    @Deprecated("To be deleted when old medication flow is removed")
    const val MED_SETUP_ADD_NEW = "Setup_Med_Add_new"
    @Deprecated("To be deleted when old medication flow is removed")
    const val MED_SETUP_DONE = "Setup_Meds_Done_Continue"
    @Deprecated("To be deleted when old medication flow is removed")
    const val MED_SETUP_SUCCESS = "Setup_Meds_Success"
    /**
     * From here on the medication constants carry no deprecation, unlike the setup events just
     * above.
     */
    const val MED_LIST_VIEWED = "medication_list.viewed"
    const val MED_DETAIL_VIEWED = "medication_detail.viewed"
    const val RESET_MED_REMINDERS = "med_reminders_manual_reset"
    const val USING_ALT_REMINDER_SOUND = "alt_reminder_sound"
    const val TIMELINE_DATE_SELECTED = "timeline.date_selected"
    const val TIMELINE_VIEWED = "timeline.viewed"
    /**
     * TIMELINE_MODE_PARAM is a key; the next two constants, day and month, are the only mode
     * values declared in this object.
     */
    const val TIMELINE_MODE_PARAM = "mode"
    const val TIMELINE_MODE_DAY = "day"
    const val TIMELINE_MODE_MONTH = "month"
    const val TIMELINE_MONTH_CHANGED = "timeline.month_changed"
    const val TIMELINE_FILTERS_OPENED = "timeline.filters_opened"
    const val TIMELINE_FILTERS_APPLIED = "timeline.filters_applied"
    /**
     * Nested object, read as Analytic.TimelineFiltersOptions.X; it holds the two words shown and
     * hidden alongside one name per filter category.
     */
    object TimelineFiltersOptions {
        const val OPTION_SHOWN = "shown"
        const val OPTION_HIDDEN = "hidden"
        const val AS_NEEDED = "as_needed"
        const val MED_TAKEN = "med_taken"
        const val MED_MISSED = "med_missed"
        const val AURAS = "auras"
        const val SIDE_EFFECTS = "side_effects"
        const val SEIZURES = "seizures"
        const val APPOINTMENT = "appointment"
        const val JOURNAL = "journal"
        /**
         * Same string as LoggingFanEventType.SINGLE_DOSE_DEVICE, so both nested objects yield
         * device_swipe for this entry.
         */
        const val DEVICE_SWIPE = "device_swipe"
    }

    // Appointment events
    const val FAN_APPOINTMENT_CLICKED = "fan_appointment.clicked"
    const val NEW_APPOINTMENT_COMPLETED = "new_appointment.completed"
    const val EDIT_APPOINTMENT_COMPLETED = "edit_appointment.completed"
    const val APPOINTMENT_DELETED = "appointment.deleted"
    const val APPOINTMENT_24_REMINDER_VIEWED = "appointment_24_reminder.viewed"
    const val APPOINTMENT_24_REMINDER_CLICKED = "appointment_24_reminder.clicked"

    // Logging Fan events
    const val FAN_HELP_VIEWED = "logging_fan.help_viewed"
    const val FAN_SEIZURE_VIDEO_CLICKED = "fan_seizure_video.clicked"

    // single dose events
    const val INITIATE_SINGLE_DOSE_LOGGING = "log_single_dose.initiated"
    // Key and values for the logging fan event type
    object LoggingFanEventType {
        /**
         * The one key in this nested object; the remaining eight constants are values it can take.
         */
        const val FAN_EVENT_TYPE = "event_type"
        /**
         * The value as_needed_med differs from the name SINGLE_DOSE_MED, and
         * TimelineFiltersOptions.AS_NEEDED is the different string as_needed.
         */
        const val SINGLE_DOSE_MED = "as_needed_med"
        const val SINGLE_DOSE_DEVICE = "device_swipe"
        const val SIDE_EFFECT = "side_effect"
        const val SEIZURE = "seizure"
        const val AURA = "aura"
        const val VIDEO = "video"
        const val JOURNAL = "journal"
        const val APPOINTMENT = "appointment"
    }
    // events corresponding to "LoggingFanEventType"
    const val LOG_JOURNAL_SUBMITTED = "log_journal.submitted"
    const val LOG_AURA_SUBMITTED = "log_aura.submitted"
    /**
     * Pairs with INITIATE_SINGLE_DOSE_LOGGING above, which uses the dotted log_single_dose prefix,
     * whereas the other INITIATE_ events further down use capitalised underscore strings.
     */
    const val LOG_SINGLE_DOSE_SUBMITTED = "log_single_dose.submitted"

    const val LOG_SIDE_EFFECT_SUBMITTED = "log_side_effect.submitted"

    /**
     * The seizure logging flow has one submitted event plus per-step viewed, clicked and completed
     * events, all under the log_seizure prefix.
     */
    const val LOG_SEIZURE_SUBMITTED = "log_seizure.submitted"
    const val LOG_SEIZURE_TIME_VIEWED = "log_seizure_time.viewed"
    const val LOG_SEIZURE_DURATION_VIEWED = "log_seizure_duration.viewed"
    const val LOG_SEIZURE_TYPE_NEW_CLICKED = "log_seizure_type_new.clicked"
    const val LOG_SEIZURE_TYPE_NEW_COMPLETED = "log_seizure_type_new.completed"
    /**
     * Both name and value contain type_type, so any matching must keep the doubled word.
     */
    const val LOG_SEIZURE_TYPE_TYPE_NEW_VIEWED = "log_seizure_type_type_new.viewed"
    const val LOG_SEIZURE_TRIGGERS_VIEWED = "log_seizure_triggers.viewed"
    const val LOG_SEIZURE_NOTES_VIEWED = "log_seizure_notes.viewed"
    const val LOG_SEIZURE_VIDEO_VIEWED = "log_seizure_video.viewed"
    const val LOG_SEIZURE_VIDEO_COMPLETED = "log_seizure_video.completed"
    const val LOG_SEIZURE_EDIT_PROMPT_VIEWED = "log_seizure_edit_prompt.viewed"
    const val LOG_SEIZURE_EDIT_PROMPT_CLICKED = "log_seizure_edit_prompt.clicked"

    // Initiate events
    const val INITIATE_SEIZURE_LOGGING = "Initiate_Seizure_Logging"
    /**
     * Initiate events use capitalised underscore strings while their submitted counterparts above
     * are lowercase dotted, so the two ends of one flow follow different formats.
     */
    const val INITIATE_JOURNAL_LOGGING = "Initiate_Journal_Logging"
    const val INITIATE_AURA_LOGGING = "Initiate_Aura_Logging"
    const val INITIATE_SIDE_EFFECT_LOGGING = "Initiate_Side_Effect_Logging"

    // Key for edit events
    const val EDIT_SEIZURE_VIEWED = "edit_seizure.viewed"
    const val EDIT_SEIZURE_SUBMITTED = "edit_seizure.submitted"
    const val EDIT_SEIZURE_DELETED = "edit_seizure.deleted"
    // Seizure edit
    const val EDIT_SEIZURE_TIME_VIEWED = "edit_seizure_time.viewed"
    /**
     * The edit seizure steps mirror the log seizure steps under an edit_seizure prefix and add
     * video changed and deleted events that the logging flow lacks.
     */
    const val EDIT_SEIZURE_DURATION_VIEWED = "edit_seizure_duration.viewed"
    const val EDIT_SEIZURE_TYPE_NEW_CLICKED = "edit_seizure_type_new.clicked"
    const val EDIT_SEIZURE_TYPE_NEW_COMPLETED = "edit_seizure_type_new.completed"
    const val EDIT_SEIZURE_TYPE_TYPE_NEW_VIEWED =
            "edit_seizure_type_type_new.viewed"
    const val EDIT_SEIZURE_TRIGGERS_VIEWED = "edit_seizure_triggers.viewed"
    const val EDIT_SEIZURE_NOTES_VIEWED = "edit_seizure_notes.viewed"
    const val EDIT_SEIZURE_VIDEO_VIEWED = "edit_seizure_video.viewed"
    const val EDIT_SEIZURE_VIDEO_CHANGED = "edit_seizure_video.changed"
    const val EDIT_SEIZURE_VIDEO_DELETED = "edit_seizure_video.deleted"
    const val EDIT_SEIZURE_VIDEO_COMPLETED = "edit_seizure_video.completed"
    const val EDIT_SEIZURE_EDIT_PROMPT_VIEWED = "edit_seizure_edit_prompt.viewed"
    const val EDIT_SEIZURE_EDIT_PROMPT_CLICKED = "edit_seizure_edit_prompt.clicked"

    // Journal
    const val EDIT_JOURNAL_SUBMITTED = "edit_journal.submitted"
    /**
     * The name includes EVENT, but the value is edit_journal.deleted, matching the other edit
     * deletions.
     */
    const val EDIT_JOURNAL_EVENT_DELETED = "edit_journal.deleted"

    // Aura
    const val EDIT_AURA_SUBMIT = "edit_aura.submitted"
    /**
     * Names here end in SUBMIT and DELETE while the values use the past forms submitted and
     * deleted.
     */
    const val EDIT_AURA_DELETE = "edit_aura.deleted"

    // Side Effects
    const val EDIT_SIDE_EFFECT_SUBMITTED = "edit_side_effect.submitted"
    const val EDIT_SIDE_EFFECT_DELETE = "edit_side_effect.deleted"

    // Single Dose
    const val EDIT_SINGLE_DOSE_SUBMITTED = "edit_single_dose.submitted"
    const val EDIT_SINGLE_DOSE_DELETE = "edit_single_dose.deleted"

    // Log and edit Medication
    const val LOG_MEDICATION_EVENT_SUBMITTED = "log_medication_event.submitted"
    const val EDIT_MEDICATION_EVENT_SUBMITTED = "edit_medication_event.submitted"

    // Notification
    const val MEDS_NOTIFICATION = "Meds_Notification"
    /**
     * Meds_Notification is the base name; each variant below appends a dotted suffix to it.
     */
    const val MEDS_NOTIFICATION_INVALID = "Meds_Notification.invalid"
    const val MEDS_NOTIFICATION_SEEN = "Meds_Notification.viewed"
    const val MEDS_NOTIFICATION_IGNORED = "Meds_Notification.ignored"
    const val MEDS_NOTIFICATION_TIMEOUT = "Meds_Notification.time_out"
    const val MEDS_NOTIFICATION_BLOCKED = "Meds_Notification.blocked"

    // Action taken from notification, (MEDS_NOTIFICATION)
    const val NOTIFICATION_ACTION = "Action"
    /**
     * Snooze and Taken are the values for the Action key declared just above.
     */
    const val NOTIFICATION_SNOOZED = "Snooze"
    const val NOTIFICATION_LOG_NOW = "Taken"

    /**
     * A separate event from NOTIFICATION_LOG_NOW, which is only the value Taken for the Action
     * key.
     */
    const val MED_LOG_TAKEN = "Med_Log_Taken"

    const val INSIGHTS_REPORT_SHARED = "insights.report_shared"

    // Settings
    const val DARK_MODE_ACTIVE = "dark_mode_active"

    /**
     * The values say load while the constant names say READY.
     */
    const val TIME_TO_READY_INSIGHTS = "time_to_load_insights"
    const val TIME_TO_READY_CONTENT = "time_to_load_content"

    // Notification properties
    const val LOGGED_EARLY = "logged_before_due"

    const val CONNECTIONS_VIEWED = "connections.viewed"
    @Deprecated("To be deleted when old medication flow is removed")
    const val EMERGENCY = "emergency"
    // time to ready launch

    const val TIME_LAUNCH_LOADER_SHOWN = "time_launch_loader_shown"

    /**
     * The name has no VIEWED suffix, but the value ends in .viewed.
     */
    const val TIMEZONE_NOTIFICATION = "Timezone_Notification.viewed"
    const val TIMEZONE_NOTIFICATION_DISMISSED = "Timezone_Notification.dismissed"
    const val TIMEZONE_NOTIFICATION_RESET = "Timezone_Notification.rescheduled"

    // user data download
    const val DATA_DOWNLOAD_SUBMITTED = "data_download.submitted"
    // Key for the date range to download
    const val DATA_DOWNLOAD_DATA_RANGE = "date_range"
    // When specifying ALL, there is no date range
    const val DATA_DOWNLOAD_DATA_RANGE_ALL = "ALL"

    // Switching epsy profiles
    const val PROFILE_SWITCHED = "profile.switched"
    /**
     * The caregiver constants below use caregiver_list, caregiver_invite and caregiver prefixes in
     * their values despite their PROFILE_ names.
     */
    const val PROFILE_VIEWED = "profile.viewed"
    const val PROFILE_CAREGIVER_LIST_VIEWED = "caregiver_list.viewed"
    const val PROFILE_CAREGIVER_INVITED = "caregiver_invite.generated"
    const val PROFILE_CAREGIVER_ACCEPTED = "caregiver_invite.accepted"
    const val PROFILE_CAREGIVER_REMOVED = "caregiver.deleted"

    // Health data
    const val HEALTH_DATA_CONNECTED = "health_data.connected"
    /**
     * A single word rather than a dotted event name.
     */
    const val HEALTH_PERMISSION_ACCEPTED = "accepted"

    // health data primers
    const val HEALTH_DATA_PRIMER_VIEWED = "health_data_permission_primer.viewed"
    /**
     * Shares the health_data_permission_primer prefix with the primer event above; only the
     * segment before .viewed differs.
     */
    const val HEALTH_DATA_SETTINGS_PRIMER_VIEWED = "health_data_permission_primer_settings_instructions.viewed"
    const val HEALTH_DATA_INSTALL_PRIMER_VIEWED = "health_data_permission_primer_install_health.viewed"

    const val PROFILE_DOB_VIEWED = "dob.viewed"
    const val PROFILE_DOB_DONE = "dob.completed"

    const val PROFILE_PERSONAL_VIEWED = "personal.viewed"
    const val PROFILE_CHANGE_NAME_VIEWED = "Profile_Name"
    const val PROFILE_CHANGE_NAME_DONE = "Profile_Update_Name"
    const val PROFILE_CHANGE_GENDER_VIEWED = "Profile_Gender"
    const val PROFILE_CHANGE_GENDER_DONE = "Profile_Update_Gender"

    /**
     * Patient disable and enable report self_logging.deactivated and self_logging.activated, not
     * profile-prefixed names.
     */
    const val PROFILE_PATIENT_DISABLED = "self_logging.deactivated"
    const val PROFILE_PATIENT_ENABLED = "self_logging.activated"

    /**
     * The key is the word state, and its value is one of the eight card names that follow.
     */
    const val PROFILE_CARD = "state"
    // Values for above
    const val PROFILE_CARD_MEDICATION = "medication"
    const val PROFILE_CARD_QUESTIONNAIRES = "questionnaires"
    const val PROFILE_CARD_CONNECTION = "connection"
    const val PROFILE_CARD_PERSONAL = "personal"
    const val PROFILE_CARD_LOGGING = "logging"
    const val PROFILE_CARD_SHARING = "sharing"
    const val PROFILE_CARD_CAREGIVERS = "caregivers"
    const val PROFILE_CARD_INTERESTS = "interests"

    // Event that's logged when the profile card is clicked
    const val PROFILE_CARD_CLICKED = "profile_card.clicked"
}
