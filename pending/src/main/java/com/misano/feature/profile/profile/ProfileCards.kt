package com.misano.feature.profile.profile

import com.misano.core.ext.getInitials
import com.misano.core.strings.StringsWrapper
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.components.ImageData
import com.misano.library.datasource.user.hasCompleteDiagnosis
import com.misano.library.datasource.user.models.UserV2

/**
 * Get the user's personal information card info
 *
 * @param stringsWrapper The locale string wrapper
 * @param user The member's information
 * @return The personal information card data
 */
fun personalCard(stringsWrapper: StringsWrapper, user: UserV2): CardData =
    CardData(
        title = user.name.ifBlank { null } ?: stringsWrapper.stringFor(
            R.string.profile_card_title_personal
        ),
        body = stringsWrapper.stringFor(R.string.profile_card_caption_personal),
        CardType.Personal,
        showFlag = !user.hasCompletedPersonalProfile,
        imageData = if (user.name.isEmpty()) ImageData.Image else ImageData.Text(
            getInitials(
                user.name
            )
        )
    )

/**
 * Get the goal card info
 *
 * @param stringsWrapper The locale string wrapper
 * @param hasAddedInterests True if the user has added any interests to their profile, false otherwise
 * @return The user's goal card data
 */
fun goalsCard(stringsWrapper: StringsWrapper, hasAddedInterests: Boolean): CardData =
    CardData(
        title = stringsWrapper.stringFor(R.string.profile_card_title_interests),
        body = stringsWrapper.stringFor(R.string.profile_card_caption_interests),
        CardType.Goals,
        showFlag = !hasAddedInterests
    )

/**
 * Get the logging card info
 *
 * @param stringsWrapper The locale string wrapper
 * @param isPatient True if the user is a patient
 * @return Logging card data
 */
fun loggingCard(stringsWrapper: StringsWrapper, isPatient: Boolean): CardData =
    CardData(
        title = stringsWrapper.stringFor(R.string.profile_card_title_logging),
        body = when {
            // The caption depends only on isPatient. Patients get the deactivate-logging caption,
            // and the title stays the same in both branches. This card never shows a flag,
            // whichever caption is chosen.
            isPatient -> {
                // Changing this string changes what patients read on the logging card. The card
                // type stays Logging, so any handling keyed on CardType is unaffected by the
                // caption choice.
                stringsWrapper.stringFor(R.string.profile_card_caption_deactivate_logging)
            }

            else -> {
                // Since isPatient is a non-null Boolean, this branch covers exactly the false
                // case. Every non-patient user gets the activate-logging caption.
                stringsWrapper.stringFor(R.string.profile_card_caption_activate_logging)
            }
        },
        CardType.Logging,
        showFlag = false
    )

/**
 * Get the medication card
 *
 * @param stringsWrapper The locale string wrapper
 * @param hasMeds True if this user has any meds in their list, false otherwise
 * @return The medication card data
 */
fun medicationCard(
    stringsWrapper: StringsWrapper,
    hasMeds: Boolean
): CardData =
    CardData(
        title = stringsWrapper.stringFor(R.string.profile_card_title_medication),
        body = stringsWrapper.stringFor(R.string.profile_card_caption_medication),
        CardType.Medication,
        showFlag = !hasMeds
    )

/**
 * Get the medical device card data
 *
 * @param stringsWrapper Locale string wrapper
 * @return The medical device card data
 */
fun medicalDevicesCard(
    stringsWrapper: StringsWrapper
): CardData =
    CardData(
        title = stringsWrapper.stringFor(R.string.profile_card_title_medical_device),
        body = stringsWrapper.stringFor(R.string.profile_card_caption_medical_device),
        CardType.MedicalDevices,
        showFlag = false
    )

/**
 * Get the seizure type profile card
 *
 * @param stringsWrapper The locale string wrapper
 * @param user The member we're loading seizure info for
 * @return The user's card
 */
fun seizuresCard(stringsWrapper: StringsWrapper, user: UserV2): CardData =
    CardData(
        title = stringsWrapper.stringFor(R.string.profile_card_title_seizure),
        body = stringsWrapper.stringFor(R.string.profile_card_caption_seizures),
        CardType.Seizure,
        showFlag = !user.hasCompleteDiagnosis
    )

/**
 * Get the appointments profile card
 *
 * @param stringsWrapper The locale string wrapper
 * @return The appointments profile card data
 */
fun appointmentsCard(stringsWrapper: StringsWrapper): CardData =
    CardData(
        title = stringsWrapper.stringFor(R.string.profile_card_title_apointment),
        body = stringsWrapper.stringFor(R.string.profile_card_caption_appointment),
        CardType.Appointments,
        showFlag = false
    )

/**
 * Get the questionnaires profile card
 *
 * @param stringsWrapper The locale string wrapper
 * @return The questionnaires profile card data
 */
fun questionnairesCard(stringsWrapper: StringsWrapper): CardData =
    CardData(
        title = stringsWrapper.stringFor(R.string.profile_card_title_questionnaires),
        body = stringsWrapper.stringFor(R.string.profile_card_caption_questionnaires),
        CardType.Questionnaires,
        showFlag = false
    )

/**
 * Get the care givers profile card
 *
 * @param stringsWrapper The locale string wrapper
 * @return The care givers profile card data
 */
fun careGiversCard(stringsWrapper: StringsWrapper): CardData =
    CardData(
        title = stringsWrapper.stringFor(R.string.profile_card_title_caregiver),
        body = stringsWrapper.stringFor(R.string.profile_card_caption_caregiver),
        CardType.Caregivers,
        showFlag = false
    )

/**
 * Get the provider setup card data
 *
 * @param stringsWrapper The locale strings wrapper
 * @param user Data required about the user whose card this is
 * @param sharingVisited True if the user has visited the sharing page before
 * @return THe card data
 */
fun doctorsCard(
    stringsWrapper: StringsWrapper,
    user: UserV2,
    sharingVisited: Boolean
): CardData =
    CardData(
        title = stringsWrapper.stringFor(R.string.profile_card_title_sharing),
        body = stringsWrapper.stringFor(R.string.profile_card_caption_sharing),
        CardType.ManageDoctors,
        showFlag = !user.shareCodeRequested && !sharingVisited
    )
