/*
 * Holds a user record read from JSON, with Gson's SerializedName mapping snake_case keys to Kotlin
 * property names, and derives flags from its stored values each time they are read. The computed
 * properties keep no state of their own: the role checks look in the roles list and treat a null
 * list as having no roles, and the profile check tests birthdate, gender and phone number. Nested
 * enums give the role values and a remediation status, and each role maps to an uppercase tag
 * string.
 */
package com.misano.library.datasource.user.models

import com.google.gson.annotations.SerializedName

/**
 * Only remediationDeadlineAt and firstName have defaults, so Kotlin callers can omit just those
 * two when constructing.
 */
data class UserV2(
    val id: String,
    val email: String,
    val name: String,
    @SerializedName("accepted_at")
    val acceptedAt: String?,
    @SerializedName("phone_number")
    val phoneNumber: String?,
    @SerializedName("marketing_opt_in")
    val marketingOptIn: Boolean,
    val birthdate: String?,
    val gender: String?,
    @SerializedName("is_minor")
    val isMinor: Boolean,
    @SerializedName("past_medications_count")
    val pastMedicationsCount: String?,
    @SerializedName("years_since_diagnosis")
    val yearsSinceDiagnosis: String?,
    @SerializedName("seizure_frequency")
    val seizureFrequency: String?,
    @SerializedName("email_verified")
    val emailVerified: Boolean,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("analytics_id")
    val analyticsId: String,
    @SerializedName("profile_share_code_requested")
    val shareCodeRequested: Boolean,
    @SerializedName("tasks_add_meds")
    val taskAddMeds: String?,
    @SerializedName("tasks_contact_case_manager")
    val taskContactCaseManager: String?,
    @SerializedName("tasks_health_data")
    val taskHealthData: String?,
    @SerializedName("tasks_log_first_event")
    val taskLogFirstEvent: String?,
    @SerializedName("tasks_log_first_med")
    val taskLogFirstMed: String?,
    @SerializedName("tasks_meds_tried")
    val taskMedsTried: String?,
    @SerializedName("tasks_read_dre_article")
    val taskReadDreArticle: String?,
    @SerializedName("tasks_visit_vns_website")
    val taskVisitVnsWebsite: String?,
    @SerializedName("roles")
    val roles: List<Role>?,
    @SerializedName("coppa_remediation_status")
    val coppaRemediationStatus: CoppaRemediationStatus?,
    @SerializedName("patient_name")
    val patientName: String?,
    @SerializedName("patient_birthdate")
    val patientBirthdate: String?,
    @SerializedName("parent_name")
    val parentName: String?,
    @SerializedName("parent_email")
    val parentEmail: String?,
    @SerializedName("child_name")
    val childName: String?,
    @SerializedName("garsavex_session_id")
    val garsavexSessionId: String?,
    @SerializedName("privacy_notice_to_parents_purpose_id")
    val privacyNoticeToParentsPurposeId: String?,
    @SerializedName("remediation_deadline_at")
    val remediationDeadlineAt: String? = null,
    @SerializedName("first_name")
    val firstName: String? = null
) {
    // Recomputed from the email on every access; endsWith here is case-sensitive, so only these
    // exact lowercase endings match.
    val excludeFromAnalytics: Boolean
        get() = email.endsWith("@company.example") || email.endsWith("@partner.example")

    // A null roles list gives false, as it does for isPatient; a user whose list holds both roles
    // is both caregiver and patient.
    val isCaregiver: Boolean
        get() = roles?.contains(Role.APP_CAREGIVER) ?: false

    val isPatient: Boolean
        get() = roles?.contains(Role.APP_PATIENT) ?: false

    // True only when birthdate and phone number are both non-null and non-empty; for example
    // birthdate "x", gender null and phone "y" gives true.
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
         * The when lists both constants with no else branch, so a new role will not compile until
         * it is given a tag here.
         */
        fun toCognitoMetaDataTag(): String {
            return when (this) {
                APP_CAREGIVER -> "CAREGIVER"
                APP_PATIENT -> "PATIENT"
            }
        }
    }

    // The field holding this status is nullable, so callers must handle a missing status as well
    // as these three values.
    enum class CoppaRemediationStatus {
        REQUIRED,
        STARTED,
        COMPLETE
    }
}
