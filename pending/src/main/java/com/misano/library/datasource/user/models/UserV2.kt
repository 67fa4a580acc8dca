package com.misano.library.datasource.user.models

import serialization.JsonKey

data class UserV2(
    val id: String,
    val email: String,
    val name: String,
    @JsonKey("accepted_at")
    val acceptedAt: String?,
    @JsonKey("phone_number")
    val phoneNumber: String?,
    @JsonKey("marketing_opt_in")
    val marketingOptIn: Boolean,
    val birthdate: String?,
    val gender: String?,
    @JsonKey("is_minor")
    val isMinor: Boolean,
    @JsonKey("past_medications_count")
    val pastMedicationsCount: String?,
    @JsonKey("years_since_diagnosis")
    val yearsSinceDiagnosis: String?,
    @JsonKey("seizure_frequency")
    val seizureFrequency: String?,
    @JsonKey("email_verified")
    val emailVerified: Boolean,
    @JsonKey("created_at")
    val createdAt: String,
    @JsonKey("updated_at")
    val updatedAt: String,
    @JsonKey("analytics_id")
    val analyticsId: String,
    @JsonKey("profile_share_code_requested")
    val shareCodeRequested: Boolean,
    @JsonKey("tasks_add_meds")
    val taskAddMeds: String?,
    @JsonKey("tasks_contact_case_manager")
    val taskContactCaseManager: String?,
    @JsonKey("tasks_health_data")
    val taskHealthData: String?,
    @JsonKey("tasks_log_first_event")
    val taskLogFirstEvent: String?,
    @JsonKey("tasks_log_first_med")
    val taskLogFirstMed: String?,
    @JsonKey("tasks_meds_tried")
    val taskMedsTried: String?,
    @JsonKey("tasks_read_dre_article")
    val taskReadDreArticle: String?,
    @JsonKey("tasks_visit_vns_website")
    val taskVisitVnsWebsite: String?,
    @JsonKey("roles")
    val roles: List<Role>?,
    @JsonKey("coppa_remediation_status")
    val coppaRemediationStatus: CoppaRemediationStatus?,
    @JsonKey("patient_name")
    val patientName: String?,
    @JsonKey("patient_birthdate")
    val patientBirthdate: String?,
    @JsonKey("parent_name")
    val parentName: String?,
    @JsonKey("parent_email")
    val parentEmail: String?,
    @JsonKey("child_name")
    val childName: String?,
    @JsonKey("garsavex_session_id")
    val garsavexSessionId: String?,
    @JsonKey("privacy_notice_to_parents_purpose_id")
    val privacyNoticeToParentsPurposeId: String?
) {
    // The suffix match is case-sensitive, so an address ending in "@Company.Example" is not
    // excluded.
    val excludeFromAnalytics: Boolean
        get() = email.endsWith("@company.example") || email.endsWith("@partner.example")

    // A null roles list counts as not holding the role. One list may hold both roles, so
    // isCaregiver and isPatient can both be true.
    val isCaregiver: Boolean
        get() = roles?.contains(Role.APP_CAREGIVER) ?: false

    val isPatient: Boolean
        get() = roles?.contains(Role.APP_PATIENT) ?: false

    // Birthdate and phone number must both be non-null and non-empty; gender follows a different
    // rule, noted below.
    val hasCompletedPersonalProfile: Boolean
        get() {
            // A null gender passes; only an empty one fails
            return !birthdate.isNullOrEmpty() &&
                    gender != "" &&
                    !phoneNumber.isNullOrEmpty()
        }

    enum class Role {
        APP_CAREGIVER,
        APP_PATIENT;

        /**
         * The when has no else branch, so adding a Role constant breaks compilation until it is
         * given a tag here.
         */
        fun toCognitoMetaDataTag(): String {
            return when (this) {
                APP_CAREGIVER -> "CAREGIVER"
                APP_PATIENT -> "PATIENT"
            }
        }
    }

    enum class CoppaRemediationStatus {
        REQUIRED,
        STARTED,
        COMPLETE
    }
}
