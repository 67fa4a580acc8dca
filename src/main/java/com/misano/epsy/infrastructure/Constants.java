/*
 * Holds the app's fixed string, integer, long and float constants, grouped into nested interfaces
 * that act as namespaces: stored-preference file names, intent extra keys, action strings,
 * deeplink targets, animation timings, request and notification ids, contact and legal addresses,
 * phone prefixes, analytics event names, user property keys and screen names. There is no state
 * and no logic; callers read values as Constants.GROUP.NAME. Each field set from a literal is a
 * Java constant variable, so its value is copied into every class that reads it, and an edit takes
 * effect only in classes compiled after the change.
 */
package com.misano.epsy.infrastructure;

/**
 * Declares no fields or methods of its own. Member interfaces are implicitly static, so each group
 * is reached through the class name without creating an instance. Interface fields are implicitly
 * public static final, so none of the values below can be reassigned at run time.
 */
public class Constants {

    // Shared Prefs Constants
    public interface PREFS {
        /**
         * Each value is the name that a stored preferences file is opened under, per the group's
         * comment. Editing a value makes readers open a differently named store, so entries saved
         * under the earlier name are no longer found and the new store starts empty.
         */
        String ALARMS_FILE = "alarms_v2";
        String REMINDERS_FILE = "reminders";
        String ALTERNATE_MED_REMINDER_SOUND = "alternate_med_reminder_sound";
        String HOME_TASKS = "home_tasks";
    }

    /**
     * Labels for where an article was opened from. None of the five labels contains a colon, so a
     * string made by joining labels with DELIMITER can be split on it back into the same pieces.
     */
    public interface ARTICLE_ORIGIN {
        String RECOMMENDED = "recommended";
        String TASK = "task";
        String HOME = "home";
        String INSIGHTS_RECOMMENDED = "insights_recommended";
        String LEARN = "learn";
        /**
         * A label that itself contained this separator would break a split. For example, joining
         * "a:b" with "home" gives "a:b:home", which splits into three parts rather than two.
         */
        String DELIMITER = ":";
    }

    // Extras
    public interface EXTRA {
        /**
         * Each constant in EXTRA is a key that values are put into and read from intent extras or
         * bundles under. Matching uses only the exact key text. Two constants with the same text
         * address one slot, so a later put replaces an earlier one.
         */
        String IS_SIGNED_OUT = "is_signed_out";
        String EDIT_MODE = "edit_mode";

        // Logging extras
        String CALENDAR = "timestamp";
        String USE_ORIGINAL_DATE = "use_original_date";
        String TRIGGERS = "triggers";
        String INTENSITY = "intensity";
        /**
         * This constant is stored under other_event_id, and OTHER_EVENT_TYPE is stored under
         * other_description_text. Only the key text has to match on the writing and reading sides.
         * Renaming a constant is harmless, but editing its string changes which slot both sides
         * use.
         */
        String LIFE_EVENT_ID = "other_event_id";
        String NOTES = "notes";
        String SINGLE_DOSE_MED_EVENT_ID = "single_dose_med_event_id";
        String SINGLE_DOSE_VNS_EVENT_ID = "single_dose_vns_event_id";
        String OTHER_EVENT_TYPE = "other_description_text";
        String SHOULD_SHOW_SYNC = "should_show_sync";
        String RETRY_CALL = "retry_call_name";
        String SHARE_PLATFORM = "platform";
        String OTHER_MOOD = "other_mood_text";

        // viewing insights
        String INDEX = "index";
        String DATE_RANGE = "date_range";

        // Device log Extras
        String DEVICE_TYPE = "type";
        /**
         * DEVICE_TYPE above uses the bare key "type", and no other EXTRA constant uses that text,
         * so it does not clash inside this group.
         */
        String DEVICE_OTHER_NAME = "other_name";

        // Pre-Populating Medication Tray Extras for Adding Medications
        String PLANNED_MEDICATION_ID = "plannedMedicationId";
        String COMPOUND = "compound";
        String DOSAGE = "dosage";
        /**
         * The plural keys MEDICATION_IDS, MEDICATION_TIME_IDS and MEDICATION_EVENT_IDS differ in
         * text from their singular forms below. A list and a single id can therefore travel in one
         * bundle without overwriting each other.
         */
        String MEDICATION_IDS = "medication_ids";
        String MEDICATION_TIME_IDS = "medication_time_ids";
        String MEDICATION_TIMES = "medication_times";
        String DAY_OF_MONTH = "day_of_month";
        String MEDICATION_ADDED = "medication_added";
        String MEDICATION_EVENT_IDS = "medication_event_ids";
        String NEXT_DOSE_ID = "nextDoseId";
        String SINGLE_DOSE_MEDICATION_ID = "single_dose_medication_id";
        String MEDICATION_ID = "medication_id";
        String MEDICATION_TIME_ID = "mediction_time_id";
        /**
         * Holds the same text, medication_id, as MEDICATION_ID. The two constants therefore
         * address one bundle slot, and a single bundle cannot carry separate values under both
         * keys.
         */
        String MEDICATION_EVENT_ID = "medication_id";
        String TAKING_SURVEY = "taking_survey";
        String CREATED_AT = "created_at";
        /**
         * REMINDER_MED_ID, REMINDER_TIME_ID and REMINDER_TIME have their own texts, distinct from
         * the MEDICATION_* keys. A reminder's ids can therefore sit in a bundle next to ordinary
         * medication ids.
         */
        String REMINDER_MED_ID = "reminder_med_id";
        String REMINDER_TIME_ID = "reminder_time_id";
        String REMINDER_TIME = "reminder_time";
        String MED_TAKEN = "med_taken";

        String DATE = "date";
        String USER = "user";

        // Questionnaire Extras
        String DOCTOR = "doctor";
        String QUESTIONNAIRE = "questionnaire";
        /**
         * Stored under questionnaire_id, although the constant speaks of a response id. When
         * tracing where this extra is set and read, search for the constant rather than the text.
         */
        String QUESTIONNAIRE_RESPONSE_ID = "questionnaire_id";
        String IS_CURRENT_PERIOD = "is_current_period";
        String ERROR_MESSAGE = "error_message";
        String LAUNCH_FROM_ONBOARDING = "launch_from_onboarding";

        // Caregiver invite extra
        String CAREGIVER_INVITE_CODE = "caregiver_invite_code";

        // Data share extras
        String DATASHARE_TOKEN = "datashare_token";
        String DATASHARE_ACTIVE = "datashare_active";

        // Article info extras
        String SOURCE = "source";
        String BOOKMARK = "bookmark";
        String ARTICLE_POSITION = "article_position";
        String ARTICLE_TRACKING_TOPIC = "article_tracking_topic";
        /**
         * Stored under reading_duration, so the key text does not follow the constant name. Search
         * for the constant when finding writers and readers of this extra.
         */
        String ARTICLE_TIME = "reading_duration";

        // Android Extras
        String TRANSITION_NAME = "transition_name";
        String PREVIOUS_ACTIVITY = "previous_activity";

        // Questionnaire extras
        String FROM_DATE = "from_date";
        /**
         * FROM_DATE and TO_DATE differ in text from DATE, YEAR, MONTH and DAY. A date range and a
         * single date can therefore be passed in the same bundle.
         */
        String TO_DATE = "to_date";

        /**
         * Deprecated. Uses still compile, with a deprecation warning, and the value is still
         * inlined into callers, so the key keeps addressing the same slot for any code that reads
         * it.
         */
        @Deprecated
        String CONTENT_PAGE_TO_LOAD = "content_page_to_load";

        /**
         * Holds the same text, timestamp, as CALENDAR above, so both constants name one extra. If
         * one value is put under CALENDAR and another under TIMESTAMP in the same bundle, only the
         * last put survives, and a reader using either key gets that value.
         */
        String TIMESTAMP = "timestamp";
        String HOUR = "hour";
        String MINUTE = "minute";

        /**
         * The two time units get separate keys, so a receiver knows from the key which unit a
         * number is in. Reading a millis value as seconds scales it by 1000: for example, 90000
         * means 90 seconds as millis but 25 hours as seconds.
         */
        String TIME_IN_MILLIS = "millis";
        String TIME_IN_SECONDS = "seconds";

        // Deeplinks
        String TARGET_PAGE = "target_page";
        String ORIGIN = "origin";

        /**
         * Year, month and day travel as three separate keys, and a reader needs all three to
         * rebuild a date. This group does not fix whether MONTH counts from zero or one; the code
         * that writes the value decides that.
         */
        String YEAR = "year";
        String MONTH = "month";
        String DAY = "day";

        String USER_EMAIL_ADDRESS = "user_email_address";
        String ARTICLE_IMAGE_URL = "article_image_url";
        String IS_EMERGENCY = "is_emergency";

        String DOCTOR_ID = "doctor_id";
        /**
         * Stored under auto_load_log_event_menu, which differs from the constant's wording. Match
         * on the constant when tracing its use.
         */
        String AUTO_OPEN_LOG_MENU = "auto_load_log_event_menu";
        String ARTICLE = "article";

        // Intent Extras for Notifications
        String NOTIFICATION_TYPE = "notification_type";
        /**
         * Has different text from NOTIFICATION_TYPE, so the two never share a bundle slot.
         */
        String NOTIFCATION_TYPE_ADD_MEDS = "notification_type_add_meds";
        String TOPIC_ID = "topic";

        String APPOINTMENT_ID = "appointment_id";
        /**
         * Stored under appointment_data, a different text from DATE and from the other
         * APPOINTMENT_* keys, so it does not overwrite them.
         */
        String APPOINTMENT_DATE = "appointment_data";
        String APPOINTMENT_TITLE = "appointment_title";

        String NUMBER_OF_MEDS_ADDED = "number_of_meds_added";

        String SEIZURE_CONVULSIVE = "seizure_convulsive";

        String SEIZURE_AWARENESS = "seizure_awareness";

        /**
         * Stored under seizure_type; the word "changed" in the constant's name does not appear in
         * the key.
         */
        String SEIZURE_TYPE_CHANGED = "seizure_type";

        String VALUE_PROP_VARIANT = "value_prop_variant";
    }

    // Actions
    public interface ACTION {
        /**
         * Each constant in ACTION is an action string, compared by exact text. Many operations
         * come as a _SUCCESS and _REJECTED pair, so a handler that needs to learn either outcome
         * of an operation must match both members of its pair.
         */
        String REQUEST_FAILED = "request_failed";

        /**
         * The popular-medication and popular-single-dose requests use separate strings, so their
         * results can be routed apart.
         */
        String GET_POPULAR_MEDICATION = "get_popular_medication";
        String GET_POPULAR_SINGLE_DOSES = "get_popular_single_doses";

        // Handles Google Fit
        String GOOGLE_FIT_ENABLED = "google_fit_enabled";

        // Register or unregister the push token
        String REGISTER_PUSH_TOKEN = "register_push_token";
        String UNREGISTER_PUSH_TOKEN = "unregister_push_token";

        // Calendar Interactions
        String CALENDAR_DAY_CLICKED = "calendar_date_clicked";

        // Network responses for CRUD operations
        String ADD_DATA_SHARE_SUCCESS = "add_data_share_success";
        String ADD_DATA_SHARE_REJECTED = "add_data_share_rejected";

        String DELETE_DATA_SHARE_SUCCESS = "delete_data_share_success";
        /**
         * This rejection string contains data_shares, while its success partner contains
         * data_share. The update pair below differs in the same way. A test on a shared prefix
         * taken from the success string therefore misses these rejections, whereas comparing
         * against each constant works.
         */
        String DELETE_DATA_SHARE_REJECTED = "delete_data_shares_rejected";

        String GET_DATA_SHARES_SUCCESS = "get_data_shares_success";
        String GET_DATA_SHARES_REJECTED = "get_data_shares_rejected";

        String UPDATE_DATA_SHARE_SUCCESS = "update_data_share_success";
        String UPDATE_DATA_SHARE_REJECTED = "update_data_shares_rejected";

        /**
         * Has no matching success string in this group; only the rejected outcome of the insights
         * request has an action here.
         */
        String GET_INSIGHTS_REJECTED = "get_insights_rejected";

        // Auth Actions
        String UPDATE_USER_SUCCESS = "update_user_success";
        String UPDATE_USER_REJECTED = "update_user_rejected";

        /**
         * A single signal with no success and rejection pair.
         */
        String LIST_ANIMATED_OUT = "list_animated_out";

        // Local CRUD Actions for Medication Log Events
        String ADD_MEDICATION_EVENT_SUCCESS = "add_medication_event_success";
        String ADD_MEDICATION_EVENT_REJECTED = "add_medication_event_rejected";
        String EDIT_MEDICATION_SUCCESS = "edit_medication_success";
        String EDIT_MEDICATION_REJECTED = "edit_medication_rejected";
        /**
         * The text speaks of the careplan rather than of medication. It is distinct from the
         * ADD_TO_CAREPLAN_* strings, so add outcomes and delete outcomes stay apart.
         */
        String DELETE_MEDICATION_SUCCESS = "delete_from_careplan_success";
        String DELETE_MEDICATION_REJECTED = "delete_from_careplan_rejected";

        // For One-Off Medication CRUD Actions
        String ADD_SINGLE_DOSE_EVENT_SUCCESS = "add_single_dose_event_success";
        String ADD_SINGLE_DOSE_EVENT_REJECTED = "add_single_dose_event_rejected";
        String DELETE_SINGLE_DOSE_EVENT_SUCCESS = "delete_single_dose_event_success";
        String DELETE_SINGLE_DOSE_EVENT_REJECTED = "delete_single_dose_event_rejected";
        String EDIT_SINGLE_DOSE_EVENT_SUCCESS = "edit_single_dose_event_success";
        String EDIT_SINGLE_DOSE_EVENT_REJECTED = "edit_single_dose_event_rejected";

        // For One-Off Other CRUD Actions
        String EDIT_LIFE_EVENT_SUCCESS = "edit_other_success";
        String EDIT_LIFE_EVENT_REJECTED = "edit_other_rejected";
        String DELETE_LIFE_EVENT_SUCCESS = "delete_other_success";
        String DELETE_LIFE_EVENT_REJECTED = "delete_other_rejected";
        String UPDATE_CREDENTIALS_SUCCESS = "update_credentials_success";
        String UPDATE_CREDENTIALS_REJECTED = "update_credentials_rejected";

        String ADD_TO_CAREPLAN_SUCCESS = "add_to_careplan_success";
        String ADD_TO_CAREPLAN_REJECTED = "add_to_careplan_rejected";

        // Token refresh
        String TOKEN_REFRESH_REJECTED = "token_refresh_rejected";
        /**
         * A separate string from TOKEN_REFRESH_REJECTED, so a launch following a token refresh can
         * be told apart from the refresh failure itself.
         */
        String LAUNCH_FROM_REFRESH_TOKEN = "launch_from_refresh_token";

        String HANDLE_BACK_NAV_LOCALLY = "handle_back_nav_locally";

        // Attempts to update a user with new notification preferences
        String RETRY_CALL_UPDATE_USER = "retry_update_user";

        // Retry actions for data share requests
        String RETRY_CALL_ADD_DATASHARES = "retry_call_add_datashares";
        /**
         * Together with RETRY_CALL_ADD_DATASHARES, RETRY_CALL_UPDATE_DATASHARES and
         * RETRY_CALL_DELETE_DATASHARES, this gives one retry string for each data share request.
         * Each matches one of the add, get, update and delete pairs above.
         */
        String RETRY_CALL_GET_DATASHARES = "retry_call_get_datashares";
        String RETRY_CALL_UPDATE_DATASHARES = "retry_call_update_datashares";
        String RETRY_CALL_DELETE_DATASHARES = "retry_call_delete_datashares";

        // Actions for Loading Content Pages
        String LOAD_CONTENT_PAGE = "load_content_page";

        // Action for when we hit an empty state with our content page
        String SHOW_CONTENT_EMPTY_STATE = "show_content_empty_state";

        String RATE_ARTICLE = "rate_article";

        /**
         * Stored as log_med_taken_on_time, which is shorter than the constant's name.
         */
        String LOG_MED_AS_TAKEN_ON_TIME = "log_med_taken_on_time";

        // Broadcast Receivers for Reminders
        String SHOW_LOG_MEDICATION_REMINDER = "show_log_medication_reminder";
        String SHOW_SNOOZED_LOG_MEDICATION_REMINDER = "show_snoozed_log_medication_reminder";
        /**
         * Scheduling a snoozed reminder and showing it use different strings. The step that sets
         * the later alarm and the step that posts the notification can therefore be told apart by
         * their action.
         */
        String SCHEDULE_SNOOZED_LOG_MEDICATION_REMINDER = "schedule_snoozed_log_medication_reminder";
        String SHOW_ADD_MEDICATION_REMINDER = "show_add_medication_reminder";
        String SHOW_ADD_MEDICAL_DEVICE_REMINDER = "show_add_medical_device_reminder";

        // Rezoning all reminders
        String REZONE_ALL_REMINDERS = "reschedule_all_reminders_for_timezone";

        /**
         * Unlike the other values in this group, this is the Android platform's standard
         * app-widget update action. A broadcast carrying it is the same action the system sends to
         * widget providers.
         */
        String REFRESH_WIDGETS = "android.appwidget.action.APPWIDGET_UPDATE";

        /**
         * A plain app-level string. It is not the platform's own time-change broadcast action,
         * which carries an android.intent.action prefix.
         */
        String TIME_CHANGED = "time_changed";

        /**
         * The one-hour and one-day appointment reminders have separate actions. They line up with
         * the separate notification ids 9999 and 9998 in TASK_ID.
         */
        String SHOW_ONE_HOUR_APPOINTMENT_REMINDER = "show_one_hour_appointment_reminder";
        String SHOW_ONE_DAY_APPOINTMENT_REMINDER = "show_one_day_appointment_reminder";
        String APPOINTMENT_REMINDER_CLICKED = "appointment_reminder_clicked";

        /**
         * Stored as keep_all_reminders, which differs from the constant's wording.
         */
        String KEEP_EXISTING_REMINDERS = "keep_all_reminders";
    }

    // Deeplinks
    public interface DEEPLINK {
        /**
         * The only value in this group that is prefixed with the group name and written in upper
         * case. Every other value is lower-case target text.
         */
        String KEY_TARGET = "DEEPLINK.KEY_TARGET";
        String CONTENT = "content";
        String PROFILE = "profile";
        String LOG_SEIZURE = "seizure";
        /**
         * CAREGIVER_INVITE, DOC_INVITE and OPEN_PAGE begin with a slash and hold multi-segment
         * paths; the rest are single words. Take care when matching:
         * "/deeplinks/connection/invite" does not end with "/deeplinks/invite", yet a test on the
         * last segment "invite" alone would match both.
         */
        String CAREGIVER_INVITE = "/deeplinks/connection/invite";
        String DOC_INVITE = "/deeplinks/invite";
        String TIMELINE = "timeline";
        String INSIGHTS = "insights";
        /**
         * The only target written with a hyphen; the other word targets have none, so it has to be
         * compared exactly as written.
         */
        String ADD_MED = "add-medication";
        String ARTICLE_ID = "id";
        String OPEN_PAGE = "/deeplinks/open";
    }

    /**
     * Animation timing and look. The durations are longs that rise in the order FAST 150, DEFAULT
     * 350, SLOW 600 and VERY_SLOW 1200, where VERY_SLOW is exactly twice SLOW. They are plain
     * numbers, so their unit is whatever the receiving animation call expects.
     */
    public interface ANIM {
        // These are purely visual only and serve to make the UI a bit more fun and playful
        long SLOW_ANIM_DURATION = 600;
        long VERY_SLOW_ANIM_DURATION = 1200;
        long DEFAULT_ANIM_DURATION = 350;
        long FAST_ANIM_DURATION = 150;

        /**
         * The toast delay of 900 is longer than SLOW (600) and shorter than VERY_SLOW (1200).
         */
        long TOAST_DELAY_DURATION = 900;
        // Overshoot animation tension for the interpolator
        float OVERSHOOT_TENSION = 1.5f;
        long OPTION_SELECTION_ANIMATION_DURATION = 1400;

        /**
         * The starting state for list items. A scale of 0.96 is 96 percent of full size, and an
         * alpha of 0 is fully transparent. An item moved from these values to 1 therefore grows by
         * 4 percent while fading in.
         */
        float LIST_ITEM_INITIAL_SCALE = 0.96f;
        float LIST_ITEM_INITIAL_ALPHA = 0.0f;

        /**
         * Of the durations here, only LAUNCH_CAROUSEL_PAGE_LIFESPAN is longer, by 250: 3500
         * against 3250.
         */
        long MENU_SHIFT_HOLD_DURATION = 3250;

        // Indicates how long we want to show a carousel item animation for if we want to keep it in view
        long LAUNCH_CAROUSEL_PAGE_LIFESPAN = 3500;
    }

    /**
     * Integer ids used as request codes and notification ids. Ids used in the same role must stay
     * distinct. The platform replaces a posted notification when another is posted with the same
     * id, and matching request codes make results indistinguishable.
     */
    public interface TASK_ID {
        /**
         * Every other id in this group lies in 1003 to 1012 or in 9998 to 9999, all below 10000.
         * Ids formed by adding a non-negative offset to this base, such as 10000 + 3 = 10003,
         * therefore cannot collide with them.
         */
        int MED_NOTIFICATION_BASE = 10000;
        int GOOGLE_FIT_PERMISSIONS_REQUEST_CODE = 1003;
        int PERMISSIONS_REQUEST_ACTIVITY_RECOGNITION = 1004;
        /**
         * The one-hour and one-day appointment notifications have different ids, 9999 and 9998, so
         * both can be on screen at once without one replacing the other.
         */
        int NOTIFICATION_ONE_HOUR_ID = 9999;
        int NOTIFICATION_ONE_DAY_ID = 9998;
        int ADD_MED_REMINDER_NOTIFICATION_ID = 1006;
        int CLOUD_NOTIFICATION_ID = 1007;
        int SHOW_ADD_MEDICAL_DEVICE_REMINDER_NOTIFICATION_ID = 1008;
        int UPDATE_MEDICATION_WIDGET = 1009;

        /**
         * Request code kept in the same 1003 to 1012 run as the other numbered ids here. Any new
         * id should avoid the values already taken.
         */
        int UPDATE_APP_REQUEST_CODE = 1010;
        int TIMEZONE_CHANGE_NOTIFICATION_ID = 1011;
        int RESCHEDULE_REMINDERS_ID = 1012;
    }

    /**
     * Mailbox strings kept in one place, so every screen that reads them uses the same recipient.
     */
    public interface CONTACTS {
        String SUPPORT = "contact@support.example";
        String HUB = "hub@support.example";
    }

    /**
     * Full absolute web addresses, so each can be parsed as a URI on its own without a base
     * address.
     */
    public interface LEGAL {
        String PRIVACY_URL = "https://www.app.example/privacy/app-privacy-notice";
        String TERMS_URL = "https://content.app.example/legals/terms-of-use/";
    }

    /**
     * Dialling prefixes that include the leading plus sign. Text placed after one, such as "+1"
     * followed by "5550100", forms "+15550100" with no separator added.
     */
    public interface PHONE {
        String US_AREA_CODE = "+1";
        String UK_AREA_CODE = "+44";
    }

    // Analytics constants
    public interface ANALYTICS {

        // General Events
        String SIGN_UP_CLICKED = "signup.clicked";
        /**
         * Analytics event names mix styles: dotted lower-case names such as login.clicked,
         * underscore names such as login_initiated, and capitalised names such as View_Trends. The
         * receiving side sees only the exact text, so a new constant must reproduce the intended
         * text character for character.
         */
        String LOGIN_CLICKED = "login.clicked";
        String LOGIN_INITIATED = "login_initiated";
        String CREATE_ACCOUNT_INITIATED = "create_account_initiated";
        String LAUNCH_FROM_DEEPLINK = "deeplink_launch";
        String VARIATION = "variation";
        String VIEW_TRENDS = "View_Trends";
        String VIEW_EVENT_INSIGHTS = "View_Trends_Logs";
        String VIEW_SEIZURE_INSIGHTS = "View_Trends_Seizure";
        String VIEW_MED_INSIGHTS = "View_Trends_Medication";

        // Timeline
        String TIMELINE_VIEW = "View_calender";
        String TIMELINE_DAY_SCROLLED = "View_calender_scrol";
        String TIMELINE_VIEW_MED_DETAILS = "View_Medication_Log_Details";

        // Trends clicked
        String INSIGHTS_SETUP_MEDICATION = "Trends_Setup_Med_Clicked";
        String INSIGHTS_LOG_EVENT = "Trends_Log_Logs_Clicked";
        String TRENDS_CARD = "Card";
        String TRENDS_CARD_LOGS = "Logs";
        String TRENDS_CARD_MED = "Meds";
        String INSIGHTS_LOG_SEIZURE = "Trends_Log_Seizure_Clicked";
        String TRENDS_CARD_SEIZURE = "Seizure";
        String TRENDS_DETAILS_SELECTED = "Trends_Card_Clicked";
        String TRENDS_TIMEFRAME_SELECTED = "Trends_Timeframe_Selected";

        // Viewing empty states
        String VIEW_EVENT_INSIGHTS_NO_DATA = "Trends_Log_Empty_Viewed";
        String VIEW_MED_INSIGHTS_NO_DATA = "Trends_Medication_Empty_Viewed";
        String VIEW_SEIZURE_INSIGHTS_NO_DATA = "Trends_Seizure_Empty_Viewed";

        // Insights widgets
        String TIME_TO_READY_INSIGHTS = "time_to_load_insights";
        /**
         * Weekly, monthly and yearly period events. The monthly constant is named 4_WEEK, while
         * its text says monthly.
         */
        String VIEW_INSIGHTS_WEEK = "insights_period_weekly.clicked";
        String VIEW_INSIGHTS_4_WEEK = "insights_period_monthly.clicked";
        String VIEW_INSIGHTS_1_YEAR = "insights_period_yearly.clicked";
        /**
         * Each widget .viewed event in this block has a matching _empty.viewed partner. A view of
         * a widget with no data is therefore counted separately from a view with data.
         */
        String VIEW_INSIGHTS_AURAS = "insights_auras_widget.viewed";
        String VIEW_INSIGHTS_AURAS_EMPTY = "insights_auras_widget_empty.viewed";
        String VIEW_INSIGHTS_MEDS = "insights_meds_widget.viewed";
        String VIEW_INSIGHTS_MEDS_EMPTY = "insights_meds_widget_empty.viewed";
        String VIEW_INSIGHTS_SEIZURES = "insights_seizures_widget.viewed";
        String VIEW_INSIGHTS_SEIZURES_EMPTY = "insights_seizures_widget_empty.viewed";
        String VIEW_INSIGHTS_SINGLES = "insights_singledoses_widget.viewed";
        String VIEW_INSIGHTS_SINGLES_EMPTY = "insights_singledoses_widget_empty.viewed";
        String VIEW_INSIGHTS_WIDGET_AURAS_CTA = "insights_auras_widget_cta.clicked";
        String VIEW_INSIGHTS_WIDGET_DAYNIGHT = "insights_daynight_widget.viewed";
        String VIEW_INSIGHTS_WIDGET_DAYNIGHT_EMPTY = "insights_daynight_widget_empty.viewed";
        String VIEW_INSIGHTS_WIDGET_MEDS_CTA = "insights_meds_widget_cta.clicked";
        String VIEW_INSIGHTS_WIDGET_SEIZURES_CTA = "insights_seizures_widget_cta.clicked";
        String VIEW_INSIGHTS_WIDGET_SEIZURE_TYPE = "insights_seizures_type_widget.viewed";
        String VIEW_INSIGHTS_WIDGET_SEIZURE_TYPE_EMPTY = "insights_seizures_type_widget_empty.viewed";
        String VIEW_INSIGHTS_WIDGET_SIDE_EFFECTS = "insights_sideeffects_widget.viewed";
        String VIEW_INSIGHTS_WIDGET_SIDE_EFFECTS_CTA = "insights_sideeffects_widget_cta.clicked";
        String VIEW_INSIGHTS_WIDGET_SIDE_EFFECTS_EMPTY = "insights_sideeffects_widget_empty.viewed";
        String VIEW_INSIGHTS_WIDGET_SINGLES_CTA = "insights_singledoses_widget_cta.clicked";
        String VIEW_INSIGHTS_WIDGET_TRIGGERS = "insights_triggers_widget.viewed";
        String VIEW_INSIGHTS_WIDGET_TRIGGERS_EMPTY = "insights_triggers_widget_empty.viewed";

        // Content constants
        String TOPICS_BUTTON_PRESSED = "Content_Topics";
        String TOPIC_SELECTED = "Content_Select_Topic";
        String VIEW_ARTICLE = "Open_educational_article";
        String CONTENT_ARTICLE_CLOSED = "Close_educational_article";
        String VIEW_CONTENT = "View_Content";
        String CONTENT_CARD_CLICKED = "content_card.clicked";
        String CONTENT_SHARE_ARTICLE = "content_share.clicked";
        String ARTICLE_ID = "article_id";
        /**
         * The legacy article id goes under backend_id, a different text from ARTICLE_ID. Both ids
         * can therefore be sent together.
         */
        String ARTICLE_ID_LEGACY = "backend_id";

        String DOC_REPORT_SHARE_CLICKED = "Trends_Export_HCP_Report";

        // Individual Log Events
        String EVENT_TYPE = "type";
        String EVENT_TYPE_SINGLE_MED_DOSE = "single_dose";
        String EVENT_TYPE_MED = "medication";
        String EVENT_TYPE_AURA = "aura";
        String EVENT_TYPE_VIDEO = "video";
        String EVENT_TYPE_SIDE_EFFECT = "side_effect";

        String EVENT_TYPE_JOURNAL  = "journal";
        String EVENT_TYPE_SEIZURE =  "seizure";
        String EVENT_TYPE_SINGLE_DEVICE_DOSE = "single_dose_device";

        // Logging
        String LOGGING_INITIATED = "Initiate_Logging";
        String TIME_SELECTED = "time.selected";
        String MED_LOG_INITIATED = "Initiate_Medication_Logging";
        String MED_LOG_INITIATE_TAKEN_LATE = "Med_Log_Initiate_Taken_Late";
        String MED_LOG_NOT_TAKEN = "Med_Log_Not_taken";
        String MED_LOG_SCREEN_CLOSED = "Med_Log_screen_closed";
        /**
         * Deprecated. Uses still compile, with a warning, and the value is still inlined into
         * callers.
         */
        @Deprecated
        String MED_LOG_TAKEN = "Med_Log_Taken";
        String MED_LOG_TAKEN_LATE_CANCEL_TIMESUBMIT = "Med_Log_Taken_Late_cancel_timesubmit";
        String MED_LOG_TAKEN_LATE_SUBMITTED_TIME = "Med_Log_Taken_Late_submitted_time";
        /**
         * Deprecated, and stored as logged_before_due, which differs from the constant's wording.
         */
        @Deprecated
        String LOGGED_EARLY = "logged_before_due";
        String MEDICATION_DELETED = "Delete_Medication_Event_Success";
        /**
         * A different event from MEDICATION_DELETED, so deleting a medication and deleting one
         * logged medication event are counted separately.
         */
        String MEDICATION_EVENT_DELETED = "edit_medication_event.deleted";

        // Content interests
        String CONTENT_INTERESTS_CLICKED = "content_interests.clicked";
        String CONTENT_INTERESTS_SAVED = "content_interests_saved";

        // Content card impressions
        String CONTENT_CARD_SHOWN_IN_LIST = "Content_Card_Impression";
        String HOME_SECTION_TOPIC = "topic";
        String HOME_SECTION_LATEST = "latest";

        // Specific Interaction Locations with content cards
        @Deprecated
        String INTERACTION_LOCATION = "location";
        /**
         * The deprecated location key and its upper-case LOCATION_* values stay compilable. None
         * of those values equals any lower-case ARTICLE_LOCATION_* string below, because the texts
         * differ in case and spelling, so the two sets cannot be confused by comparison.
         */
        String ARTICLE_INTERACTION_LOCATION_SECTION = "section";
        @Deprecated
        String LOCATION_EPSY_HOME = "EPSY_HOME";
        @Deprecated
        String LOCATION_TIMELINE = "TIMELINE";
        @Deprecated
        String LOCATION_INSIGHTS = "INSIGTHS";
        @Deprecated
        String LOCATION_LEARNING = "LEARNING";
        @Deprecated
        String LOCATION_NOTIFICATION = "NOTIFICATION";
        String ARTICLE_LOCATION_ARTICLE = "article";

        String ARTICLE_LOCATION_HOME = "home";
        String ARTICLE_LOCATION_INSIGHTS = "insights";

        // Registration attempts
        String LOGIN_SUCCESSFUL = "Login";
        String CONFIRM_CREDENTIALS_COMPLETED = "login_details.completed";
        String CREATE_ACCOUNT_SUCCESS = "create_account_successful";

        // Registration screens
        String REGISTRATION_EMAIL_VIEWED = "email.viewed";
        String REGISTRATION_PASSWORD_VIEWED = "registration_password.viewed";
        String REGISTRATION_TERMS_VIEWED = "terms.viewed";
        String REGISTRATION_TERMS_RADIO_SELECTED = "terms_radio.selected";
        String REGISTRATION_TERMS_CONFIRM_CLICKED = "terms_confirm.clicked";
        String REGISTRATION_MARKETING_DESELECTED = "marketing_opt_in.deselected";

        // Account Profile
        // Change email
        String PROFILE_CHANGE_EMAIL_VIEWED = "Profile_email";
        String PROFILE_CHANGE_EMAIL_DONE = "Profile_Update_Email";
        String PROFILE_LOGOUT = "Profile_Logout";
        String PROFILE_FAQ = "Profile_faq";

        // FAQ
        String PROFILE_FAQ_CLICKED = "profile.faq_clicked";

        // Profile sections
        String PROFILE_SETTINGS_VIEWED = "settings.viewed";
        String PROFILE_CONTACT_CLICKED = "contact.clicked";
        String PROFILE_CONTACT_FEATURE_CLICKED = "contact.feature_request.clicked";
        String PROFILE_CONTENT_INTERESTS_VIEWED = "profile_content_interests.viewed";
        String PROFILE_FIT_SETUP_VIEWED = "Profile_fit_setup_viewed";
        String PROFILE_PROMPT_CARD_CLICKED = "profile_prompt_card.clicked";
        String PROFILE_GENDER_DONE = "gender.completed";
        String PROFILE_MEDS_TRIED_VIEWED = "meds_tried.viewed";
        String PROFILE_MEDS_TRIED_DONE = "meds_tried.completed";
        String PROFILE_TIME_DIAGNOSIS_VIEWED = "time_diagnosis.viewed";
        String PROFILE_TIME_DIAGNOSIS_DONE = "time_diagnosis.completed";
        String PROFILE_SHARING_VIEWED = "sharing.viewed";
        String PROFILE_SHARING_DONE = "sharing.completed";
        String PROFILE_DRE_SECTION_VIEWED = "dre_section.viewed";
        String PROFILE_DRE_SECTION_DONE = "dre_section.completed";
        String PROFILE_DRE_SURVEY_START = "dre_survey.started";

        // Profile seizures
        String PROFILE_SEIZURES_VIEWED = "profile_seizures.viewed";
        String PROFILE_SEIZURE_FREQUENCY_VIEWED = "seizure_frequency.viewed";
        String PROFILE_SEIZURE_FREQUENCY_DONE = "seizure_frequency.completed";
        String PROFILE_SEIZURE_TYPE_VIEWED = "seizure_type.viewed";
        String PROFILE_SEIZURE_TYPE_DONE = "seizure_type.completed";
        String PROFILE_SEIZURE_TYPE_DELETED = "profile_seizure_type.deleted";
        String PROFILE_SEIZURE_TYPE_DETAIL_VIEWED = "profile_seizure_type_detail.viewed";
        /**
         * The new seizure type flow has a clicked event, per-step viewed events and a completed
         * event, so each step of that flow can be counted.
         */
        String PROFILE_SEIZURE_TYPE_NEW_CLICKED = "profile_seizure_type_new.clicked";
        String PROFILE_SEIZURE_TYPE_NEW_COMPLETED = "profile_seizure_type_new.completed";
        String PROFILE_SEIZURE_TYPE_AWARENESS_NEW_VIEWED = "profile_seizure_type_awareness_new.viewed";
        String PROFILE_SEIZURE_TYPE_NICKNAME_NEW_VIEWED = "profile_seizure_type_nickname_new.viewed";
        String PROFILE_SEIZURE_TYPE_TYPE_NEW_VIEWED = "profile_seizure_type_type_new.viewed";

        // Account deletion
        String ACCOUNT_DELETE_VIEWED = "account_delete.viewed";
        String ACCOUNT_DELETE_COMPLETED = "account_delete.completed";

        // Safeguarding helpline
        String HELPLINE_VIEWED = "safeguarding.viewed";
        String HELPLINE_CALLED = "safeguarding_helpline.clicked";

        // App updates
        String SOFT_UPDATE_VIEWED = "soft_update.viewed";
        String SOFT_UPDATE_CLICKED = "soft_update.clicked";
        String UPDATE_REQUIRED_SHOWN = "update_required_shown";
        String UPDATE_REQUIRED_ACCEPTED = "update_required_accepted";

        // Medication tracking
        String ADD_MEDICATION_REMINDER_SET = "add_medication_time.clicked";
        String ADD_MEDICATION_TIME_SKIPPED = "medication_times_skip.clicked";
        String ADD_MEDICATION_TIME_CONTINUE = "medication_times_save.clicked";
        String ADD_MEDICATION_POPULAR = "medication_name_popular.clicked";
        String ADD_MEDICATION_NAME_CONTINUE = "medication_name_continue.clicked";
        String ADD_MEDICATION_NAME_SKIPPED = "medication_name_skip.clicked";
        String ADD_MEDICATION_DOSE_SKIPPED = "medication_dosage_skip.clicked";

        // Medication setup
        String MED_SETUP_ADDED_NAME = "Setup_Meds_Added_MedName";
        String MED_SETUP_ADDED_DOSAGE = "Setup_Meds_Added_Dosage";
        String MED_SETUP_ADDED_FREQUENCY = "Setup_Meds_Added_Frequency";
        String MED_SETUP_CHANGE_REMINDERS = "Setup_Meds_Change_Reminder";

        // Appointment tracking
        String APPOINTMENT_LIST_VIEWED = "appointment_list.viewed";
        String APPOINTMENT_DELETED = "appointment.deleted";
        String NEW_APPOINTMENT_COMPLETED = "new_appointment.completed";

        // Articles saved
        String ARTICLE_DISLIKED = "article.disliked";
        String ARTICLE_LIKED = "article.liked";
        String ARTICLE_SHARED = "article.shared";
        String ARTICLE_SAVED = "article.saved";

        // Articles bookmarks
        String BOOKMARKS_VIEWED = "saved_articles.viewed";

        // Enable notifications
        String ENABLE_NOTIFICATIONS = "Enable Notifications";

        // Data Sharing
        String DATA_SHARING_CODE_SUBMITTED = "Profile_data_sharing_code_submit_tapped";
        /**
         * The delete tap and its confirmation tap are separate events, so a started deletion can
         * be told from a confirmed one.
         */
        String PROFILE_SHARING_DELETED = "Profile_data_sharing_delete_confirmation_tapped";
        String PROFILE_SHARING_SWITCH_USED = "Profile_data_sharing_switch_tapped";
        String PROFILE_SHARING_DEACTIVATED = "Profile_data_sharing_switch_off_confirmation_tapped";
        String PROFILE_SHARING_DELETE = "Profile_data_sharing_delete_tapped";

        // Widgets Changes
        String WIDGET_MEDICATION_ENABLED = "med_widget.installed";
        /**
         * Installing and removing the medication widget are separate events, as are its add, log
         * and launch clicks.
         */
        String WIDGET_MEDICATION_DISABLED = "med_widget.removed";
        String WIDGET_MEDICATION_ADD_MED = "med_widget_add.clicked";
        String WIDGET_MEDICATION_LOG_MED = "med_widget_log.clicked";
        String WIDGET_MEDICATION_LAUNCH_APP = "med_widget.clicked";

        // Amplify events
        String SYNC_STARTED = "sync.start";
        String LAST_SYNC_STARTED = "last_sync_started";
        String SYNC_COMPLETED = "sync.complete";
        String LAST_SYNC_COMPLETED = "last_sync_completed";
        String LAST_SYNC_OUTBOX_COMPLETED = "last_sync_outbox_completed";
        /**
         * SYNC_ID has underscore text with no dot, unlike the dotted sync.start and sync.complete
         * events above.
         */
        String SYNC_ID = "sync_id";
        String AMPLIFY_DATA_CONFLICT = "amplify_data_conflict";
        String DATA_CONFLICT_RESOLUTION = "resolution";
        /**
         * REMOTE and LOCAL are the only two resolution labels defined in this group.
         */
        String CONFLICT_RESOLVED_REMOTE = "remote";
        String CONFLICT_RESOLVED_LOCAL = "local";
        String DATA_CONFLICT_MODEL = "model";

        // Migration events
        String SCHEMA_CHANGE_DETECTED = "migration.schema_change_detected";
        String MIGRATION_RUNNING = "migration.running";
        /**
         * Not-required, none-found, full success and partial success are four separate outcome
         * strings, so a migration run can report which of them happened.
         */
        String MIGRATION_NOT_REQUIRED = "migration.not_required";
        String MIGRATION_NONE_FOUND = "migration.no_mutations_found";
        String MIGRATION_ALL_SUCCEEDED = "migration.success";
        String MIGRATION_SOME_FAILED = "migration.partial_success";

        String DEBUG_RETRYING_SUBSCRIBE = "debug.retrying_subscribe";
        String DEBUG_RETRYING_OBSERVE = "debug.retrying_observe_query";
        String DEBUG_TOKEN_REFRESHED = "debug.token_refreshed";
        String DEBUG_TOKEN_EXPIRY = "debug.token_expired";
        /**
         * Unlike the other three DEBUG_* constants, this one's text has no debug prefix.
         */
        String DEBUG_ITEM_OBSERVED = "item_observed";

        // Accessibility events
        String ACCESSIBILITY_FONT_SCALING = "accessibility_font_scaling";
        String ACCESSIBILITY_FONT_BOLD = "accessibility_font_bold";
        /**
         * Stored as accessibility_motion_reduced, which differs from the constant's wording.
         */
        String ACCESSIBILITY_DISABLE_ANIM = "accessibility_motion_reduced";

        // Reminder set
        String ADD_MEDICATION_NOTIFICATION_PROMPT_VIEWED = "medication_notificaiton_prompt.viewed";

        String HISTORIC_EVENT_ADDED = "historic_event_added";


        // Onboarding tracking
        String HOME_VIEWED = "home.viewed";
        String PROFILE_COMPLETE = "profile.complete";

        // Device types
        String DEVICE_LIST_VIEWED = "device_list.viewed";
        String DEVICE_NEW_CLICKED = "device_new.clicked";
        String DEVICE_NEW_COMPLETED = "device_new.completed";
        String DEVICE_MODEL_VIEWED = "device_model.viewed";

        // Device setup
        String DEVICE_REMINDER_VIEWED = "device_reminder.viewed";
        String DEVICE_REMINDER_SET = "device_reminder.set";
        String DEVICE_PHOTO_VIEWED = "device_photo.viewed";
        String DEVICE_PHOTO_COMPLETED = "device_photo.completed";
        String DEVICE_TYPE_VIEWED = "device_type.viewed";
        String DEVICE_TYPE_SET = "device_type.set";
        String DEVICE_LEAD_VIEWED = "device_lead.viewed";
        String DEVICE_DATE_VIEWED = "device_date.viewed";
        String DEVICE_CONTACT_VIEWED = "device_contact.viewed";
        String DEVICE_SERIAL_VIEWED = "device_serial.viewed";
        String DEVICE_VNS_TUTORIAL_VIEWED = "device_vns_tutorial.viewed";

        // Reimplantation
        String DEVICE_REIMPLANT_CLICKED = "device_reimplant.clicked";
        String DEVICE_REIMPLANT_COMPLETED = "device_reimplant.completed";
        String DEVICE_REIMPLANT_NEW_VIEWED = "device_reimplant.new.viewed";
        String DEVICE_REIMPLANTSTATUS_VIEWED = "device_reimplantstatus.viewed";
        String DEVICE_REIMPLANTDATE_VIEWED = "device_reimplantdate.viewed";

        // Questionnaire Completed
        String QUESTIONNAIRE_COMPLETED = "questionnaire.completed";
        String QUESTIONNAIRE_EXPORT_EMAIL = "questionnaire_export.email";
        String QUESTIONNAIRE_EXPORT_DOCTOR = "questionnaire_export.doctor";
        String QUESTIONNAIRE_EXPORT = "questionnaire_export.tapped";
        String QUESTIONNAIRE_DELETED = "questionnaire.deleted";
        String QUESTIONNAIRE_RESULT_LIST_VIEWED = "questionnaire_results_list.viewed";
        String QUESTIONNAIRE_RESULT_SINGLE_VIEWED = "questionnaire_result_single.viewed";
        String QUESTIONNAIRE_TYPE_PRE_APPOINTMENT = "preappointment";

        /**
         * The onboarding flow is bracketed by the started event here and ONBOARDING_V2_COMPLETE.
         * The steps between have viewed events plus continue or skip clicks.
         */
        String ONBOARDING_V2_STARTED = "onboarding_flow.started";
        String ONBOARDING_V2_VALUE_PROP_VIEWED =  "value_prop.viewed";
        String ONBOARDING_V2_GOALS_VIEWED = "goals.viewed";
        String ONBOARDING_V2_GOALS_SKIPPED = "goals_skip.clicked";
        String ONBOARDING_V2_GOALS_CONTINUE = "goals_continue.clicked";

        String ONBOARDING_V2_COMMITMENT_VIEWED = "commitment.viewed"; // primary ctas commitment_yes.clicked and commitment_skip.clicked
        String ONBOARDING_V2_COMMITMENT_SKIPPED = "commitment_skip.clicked";
        String ONBOARDING_V2_COMMITMENT_CONTINUE = "commitment_yes.clicked";

        String ONBOARDING_V2_GOAL_SUBMIT_APPOINTMENT = "goal_appointment.submitted";
        String ONBOARDING_V2_GOAL_SUBMIT_SEIZURES = "goal_seizures.submmitted";
        String ONBOARDING_V2_GOAL_SUBMIT_MED = "goal_medication.submitted";
        String ONBOARDING_V2_GOAL_SUBMIT_LEARN = "goal_learn.submitted";

        String ONBOARDING_V2_MED_PRIMER_VIEWED = "medication_primer.viewed";
        String ONBOARDING_V2_MED_PRIMER_CONTINUE = "medication_primer_continue.clicked";
        String ONBOARDING_V2_MED_PRIMER_SKIPPED = "medication_primer_skip.clicked";

        String ONBOARDING_V2_LOG_SOMETHING_VIEWED = "recent_experience.viewed";
        String ONBOARDING_V2_LOG_SOMETHING_CONTINUE = "recent_experience_log.clicked";
        String ONBOARDING_V2_LOG_SOMETHING_SKIP = "recent_experience_skip.clicked";

        String ONBOARDING_V2_MED_LATER_VIEWED = "add_medication_reminder.viewed";
        /**
         * Holds the same text as ADD_MEDICATION_REMINDER_SET, so the analytics side receives one
         * event name for both and cannot tell them apart by name alone.
         */
        String ONBOARDING_V2_MED_LATER_CONTINUE = "add_medication_time.clicked";
        String ONBOARDING_V2_MED_LATER_SKIPPED = "add_medication_reminder_skip.clicked";

        String ONBOARDING_V2_MED_DONE_VIEWED = "medication_success.viewed";
        String ONBOARDING_V2_MED_DONE_ANOTHER = "medication_success_another.clicked";
        String ONBOARDING_V2_MED_DONE_CONTINUE = "medication_success_continue.clicked";
        String ONBOARDING_V2_MED_DONE_SKIPPED = "medication_success_skip.clicked";

        String ONBOARDING_V2_COMPLETE = "onboarding_flow.completed";

        /**
         * Viewed, clicked and not-interested events for the single recommended article widget.
         */
        String INSIGHTS_RECOMMENDED_ARTICLE_WIDGET_VIEWED  = "single_article_widget.viewed";
        String INSIGHTS_RECOMMENDED_ARTICLE_WIDGET_CLICKED   = "single_article_widget.clicked";
        String INSIGHTS_RECOMMENDED_ARTICLE_NOT_INTERESTED_CLICKED  = "single_article_not_interested.clicked";

        // Home Screen Widget Analytics
        String HOME_LOG_ALL_MEDS_CLICKED = "log_all_meds_today.clicked";
        String HOME_LOGS_BANNER_CLICKED = "home_logs_banner.clicked";
        String HOME_LOGS_ICON_CLICKED = "home_logs_icon.clicked";
        String HOME_MED_CLICKED = "home_medication.clicked";
        String HOME_MED_DAY_CLICKED = "home_medication_widget_day.clicked";
        String HOME_ADD_MED_CLICKED = "home_medication_add.clicked";
        String HOME_CONTENT_ALL_CLICKED = "home_content_widget_all.clicked";
        String HOME_INSIGHTS_CLICKED = "home_insights_widget.clicked";
        String HOME_NOTIFICATION_PRIMER_VIEWED = "home_notification_primer.viewed";

        // Home tasks analytics
        public static final String HOME_TASK_COMPLETED = "home_task.completed";
        /**
         * These fields spell out public static final, which interface fields already are. They
         * behave exactly like the undecorated constants above.
         */
        public static final String HOME_TASK_SKIP_CLICKED = "home_task_skip.clicked";
        public static final String HOME_TASK_SKIP_CANCELLED = "home_task_skip.cancelled";
        public static final String HOME_TASK_SKIP_COMPLETED = "home_task_skip.completed";
        public static final String HOME_TASK_TODO_IMPRESSION = "home_task_todo.impression";
        public static final String HOME_TASK_TODO_CTA_CLICKED = "home_task_todo_cta.clicked";
        public static final String HOME_TASK_CAROUSELL_VIEWED = "home_task_carousell.viewed";
        public static final String HOME_NAV_ICON_CLICKED = "home_tab_icon.clicked";

        public static final String HOME_TASK_DONE_IMPRESSION = "home_task_done.impression";
        public static final String HOME_TASK_DONE_NEXT_CLICKED = "home_task_done_next.clicked";

        public static final String PROFILE_NUDGE_VIEWED = "profile_nudge.viewed";
        public static final String PROFILE_NUDGE_CLICKED = "profile_nudge.clicked";

        /**
         * The short values dre and complete sit in this group next to the profile nudge events.
         */
        public static final String PROFILE_CARD_DRE = "dre";
        public static final String PROFILE_CARD_COMPLETE = "complete";

    }

    /**
     * Keys for user properties, kept separate from event names; the group holds one key.
     */
    public interface USER_PROPS {
        String  NOTIFICATION_ENABLED = "android_notificaiton_enabled";
    }

    // Analytics Screen Names
    public interface SCREEN_NAME {
        /**
         * Screen names. Some share text with other groups: INSIGHTS and TIMELINE equal
         * DEEPLINK.INSIGHTS and DEEPLINK.TIMELINE, and LEARNING equals ARTICLE_ORIGIN.LEARN. As
         * separate constants, each can be edited without changing the other.
         */
        String FORGOT_LOGIN = "forgot_login";
        String SAVE_PASSWORD = "save_password";
        String LOGIN_FRAGMENT = "login";
        String CREATE_ACCOUNT = "create_account";
        String CREATE_ACCOUNT_NAME = "create_account_name";
        String CREATE_ACCOUNT_EMAIL = "create_account_email";
        String CREATE_ACCOUNT_PASSWORD = "create_account_password";
        String INSIGHTS = "insights";
        String LEARNING = "learn";
        String TIMELINE = "timeline";

        String LEARNING_ARTICLE = "learning_article";

        String LOG_SEIZURE = "log_seizure";
        String LOG_SIDE_EFFECT = "log_side_effect";
        String LOG_MEDICATION = "log_medication";
        String LOG_OTHER = "log_other";
        String SINGLE_DOSE_DETAILS = "single_dose_details";
        String MEDICATION_DETAILS = "medication_details";

        String OTHER_DETAILS = "other_event_details";

        String ONBOARDING_MEDICATION = "onboarding_medication";
        String ONBOARDING_SEIZURES = "onboarding_seizures";

        String DATA_SHARE_HOME = "data_share_home";
        String DATA_SHARE_DETAILS = "data_share_details";

        String SETTINGS = "settings";
        String SETTINGS_EDIT_MEDICATION = "settings_medication";

        String PROFILE_DIAGNOSIS = "profile_diagnosis";
        String PROFILE_PERSONAL = "profile_personal";
        String PROFILE_SHARING = "profile_sharing";

        String CONTENT_INTERESTS = "content_interests";
        String CONTENT_INTERESTS_SHEET = "content_interests_sheet";

        /**
         * The onboarding screen names use an onboarding_ prefix. Their texts differ from the
         * ONBOARDING_V2_* analytics event texts, so a screen name and an event name are never
         * equal.
         */
        String ONBOARDING_V2_WELCOME = "onboarding_welcome";
        String ONBOARDING_V2_WHO = "onboarding_who";
        String ONBOARDING_V2_COMMITMENT = "onboarding_commitment";
        String ONBOARDING_V2_MED_PRIMER = "onboarding_med_primer";
        String ONBOARDING_V2_LOG_SOMETHING = "onboarding_log_something";
        String ONBOARDING_V2_MED_DONE = "onboarding_med_done";
    }
}
