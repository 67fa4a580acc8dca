/*
 * Turns SideEffectsEnum constants into display text and filters arrays of them for listing.
 * getDisplayName resolves each constant that has a branch to a localized string resource through
 * the caller's Context, and passes any other constant's name to
 * AmplifyModelsUtils.getEnumDisplayName. validate removes WEIGHT_CHANGE from an array and returns
 * the remaining constants as a list in their original order. The two functions share no state and
 * can be called in any order; getDisplayName still has a branch for WEIGHT_CHANGE, so a value that
 * validate filters out can still be shown if it arrives by another path.
 */
package com.misano.epsy.core.amplify.utils

import android.content.Context
import com.amplifyframework.datastore.generated.model.SideEffectsEnum
import com.misano.epsy.core.amplify.AmplifyModelsUtils
import com.misano.epsy.core.strings.R

/**
 * Returns a user-friendly display string for the enum
 *
 * @param[context] the application context required to get the string resource
 * @receiver[SideEffectsEnum]
 * @return[String]
 */
fun SideEffectsEnum.getDisplayName(context: Context): String = when(this) {
    // Each branch looks up a resource in the strings module's R through the given context at call
    // time, so the text follows that context's current configuration, such as its locale, with
    // Android's usual fallback to the default resource when no translation exists. A branch that
    // names a resource id which doesn't exist fails at compile time, not at run time. Branch order
    // has no effect on the result, because each constant matches exactly one branch.
    SideEffectsEnum.ABDOMINAL_PAIN -> context.getString(R.string.side_effects_enum_abdominal_pain)
    SideEffectsEnum.ACNE -> context.getString(R.string.side_effects_enum_acne)
    SideEffectsEnum.AGGRESSION -> context.getString(R.string.side_effects_enum_aggression)
    SideEffectsEnum.AGITATION -> context.getString(R.string.side_effects_enum_agitation)
    SideEffectsEnum.ALLERGIC_REACTION -> context.getString(R.string.side_effects_enum_allergic_reaction)
    SideEffectsEnum.ANGER -> context.getString(R.string.side_effects_enum_anger)
    SideEffectsEnum.ANXIETY -> context.getString(R.string.side_effects_enum_anxiety)
    SideEffectsEnum.ASHAMED -> context.getString(R.string.side_effects_enum_ashamed)
    SideEffectsEnum.BALANCE_PROBLEMS -> context.getString(R.string.side_effects_enum_balance_problems)
    SideEffectsEnum.BREATHING_PROBLEMS -> context.getString(R.string.side_effects_enum_breathing_problems)
    // CALLED_DOCTOR and EMERGENCY_ROOM_VISIT are handled like every other constant: each is a
    // plain one-to-one mapping to its own resource, with no special formatting.
    SideEffectsEnum.CALLED_DOCTOR -> context.getString(R.string.side_effects_enum_called_doctor)
    SideEffectsEnum.CLUMSY -> context.getString(R.string.side_effects_enum_clumsy)
    SideEffectsEnum.CONFUSION -> context.getString(R.string.side_effects_enum_confusion)
    SideEffectsEnum.CONSTIPATION -> context.getString(R.string.side_effects_enum_constipation)
    SideEffectsEnum.COORDINATION_PROBLEMS -> context.getString(R.string.side_effects_enum_coordination_problems)
    SideEffectsEnum.CRY -> context.getString(R.string.side_effects_enum_cry)
    SideEffectsEnum.DEJA_VU -> context.getString(R.string.side_effects_enum_deja_vu)
    SideEffectsEnum.DELUSIONS -> context.getString(R.string.side_effects_enum_delusions)
    SideEffectsEnum.DEPRESSION -> context.getString(R.string.side_effects_enum_depression)
    SideEffectsEnum.DIARRHOEA -> context.getString(R.string.side_effects_enum_diarrhoea)
    SideEffectsEnum.DIFFICULTY_CONCENTRATION -> context.getString(R.string.side_effects_enum_difficulty_concentration)
    SideEffectsEnum.DIZZINESS -> context.getString(R.string.side_effects_enum_dizziness)
    SideEffectsEnum.DOUBLE_VISION -> context.getString(R.string.side_effects_enum_double_vision)
    SideEffectsEnum.DROOLING -> context.getString(R.string.side_effects_enum_drooling)
    SideEffectsEnum.DROWSINESS -> context.getString(R.string.side_effects_enum_drowsiness)
    SideEffectsEnum.DRY_MOUTH -> context.getString(R.string.side_effects_enum_dry_mouth)
    SideEffectsEnum.EMERGENCY_ROOM_VISIT -> context.getString(R.string.side_effects_enum_emergency_room_visit)
    SideEffectsEnum.EUPHORIA -> context.getString(R.string.side_effects_enum_euphoria)
    SideEffectsEnum.EXHAUSTION -> context.getString(R.string.side_effects_enum_exhaustion)
    SideEffectsEnum.FEAR -> context.getString(R.string.side_effects_enum_fear)
    SideEffectsEnum.FEELING_FAINT -> context.getString(R.string.side_effects_enum_feeling_faint)
    SideEffectsEnum.FOGGY -> context.getString(R.string.side_effects_enum_foggy)
    SideEffectsEnum.FRUSTRATION -> context.getString(R.string.side_effects_enum_frustration)
    SideEffectsEnum.GUM_THICKENING -> context.getString(R.string.side_effects_enum_gum_thickening)
    SideEffectsEnum.HAIR_GROWTH -> context.getString(R.string.side_effects_enum_hair_growth)
    SideEffectsEnum.HAIR_LOSS -> context.getString(R.string.side_effects_enum_hair_loss)
    SideEffectsEnum.HALLUCINATIONS -> context.getString(R.string.side_effects_enum_hallucinations)
    SideEffectsEnum.HEADACHE -> context.getString(R.string.side_effects_enum_headache)
    SideEffectsEnum.HEARING_PROBLEMS -> context.getString(R.string.side_effects_enum_hearing_problems)
    SideEffectsEnum.HIGH_BLOOD_PRESSURE -> context.getString(R.string.side_effects_enum_high_blood_pressure)
    SideEffectsEnum.HIGH_HEART_RATE -> context.getString(R.string.side_effects_enum_high_heart_rate)
    SideEffectsEnum.HYPER_ACTIVE -> context.getString(R.string.side_effects_enum_hyper_active)
    SideEffectsEnum.HYPERSENSITIVITY -> context.getString(R.string.side_effects_enum_hypersensitivity)
    SideEffectsEnum.INCREASED_APPETITE -> context.getString(R.string.side_effects_enum_increased_appetite)
    SideEffectsEnum.INJURY_CUT -> context.getString(R.string.side_effects_enum_injury_cut)
    SideEffectsEnum.INJURY_HEAD -> context.getString(R.string.side_effects_enum_injury_head)
    SideEffectsEnum.INSOMNIA -> context.getString(R.string.side_effects_enum_insomnia)
    SideEffectsEnum.IRREGULAR_MENSTRUAL_CYCLES -> context.getString(R.string.side_effects_enum_irregular_menstrual_cycles)
    SideEffectsEnum.IRRITABILITY -> context.getString(R.string.side_effects_enum_irritability)
    SideEffectsEnum.KIDNEY_STONE -> context.getString(R.string.side_effects_enum_kidney_stone)
    SideEffectsEnum.LACK_OF_APPETITE -> context.getString(R.string.side_effects_enum_lack_of_appetite)
    SideEffectsEnum.LACK_OF_ENERGY -> context.getString(R.string.side_effects_enum_lack_of_energy)
    SideEffectsEnum.LETHARGIC -> context.getString(R.string.side_effects_enum_lethargic)
    SideEffectsEnum.LOSS_BLADDER_CONTROL -> context.getString(R.string.side_effects_enum_loss_bladder_control)
    SideEffectsEnum.LOSS_OF_BOWEL_CONTROL -> context.getString(R.string.side_effects_enum_loss_of_bowel_control)
    SideEffectsEnum.LOSS_OF_CONSCIOUSNESS -> context.getString(R.string.side_effects_enum_loss_of_consciousness)
    SideEffectsEnum.LOW_BLOOD_PRESSURE -> context.getString(R.string.side_effects_enum_low_blood_pressure)
    SideEffectsEnum.MEMORY_LOSS -> context.getString(R.string.side_effects_enum_memory_loss)
    SideEffectsEnum.MENTAL_STATE_CHANGES -> context.getString(R.string.side_effects_enum_mental_state_changes)
    SideEffectsEnum.MIGRAINE -> context.getString(R.string.side_effects_enum_migraine)
    SideEffectsEnum.MOOD_CHANGES -> context.getString(R.string.side_effects_enum_mood_changes)
    SideEffectsEnum.MOUTH_PROBLEMS -> context.getString(R.string.side_effects_enum_mouth_problems)
    SideEffectsEnum.NAUSEA -> context.getString(R.string.side_effects_enum_nausea)
    // NOT_SURE and OTHER get fixed resource strings like the rest of the constants; none of them
    // builds text from the constant's name.
    SideEffectsEnum.NOT_SURE -> context.getString(R.string.side_effects_enum_not_sure)
    SideEffectsEnum.NUMBNESS -> context.getString(R.string.side_effects_enum_numbness)
    SideEffectsEnum.OTHER -> context.getString(R.string.side_effects_enum_other)
    SideEffectsEnum.PANIC -> context.getString(R.string.side_effects_enum_panic)
    SideEffectsEnum.PARALYSIS -> context.getString(R.string.side_effects_enum_paralysis)
    SideEffectsEnum.PARANOIA -> context.getString(R.string.side_effects_enum_paranoia)
    SideEffectsEnum.PSYCHOSIS -> context.getString(R.string.side_effects_enum_psychosis)
    SideEffectsEnum.RASH -> context.getString(R.string.side_effects_enum_rash)
    SideEffectsEnum.RESTLESSNESS -> context.getString(R.string.side_effects_enum_restlessness)
    SideEffectsEnum.SAD -> context.getString(R.string.side_effects_enum_sad)
    SideEffectsEnum.SCREAM -> context.getString(R.string.side_effects_enum_scream)
    SideEffectsEnum.SEXUAL_DYSFUNCTION -> context.getString(R.string.side_effects_enum_sexual_dysfunction)
    SideEffectsEnum.SHAKING -> context.getString(R.string.side_effects_enum_shaking)
    SideEffectsEnum.SHIVERS -> context.getString(R.string.side_effects_enum_shivers)
    SideEffectsEnum.SKIN_PROBLEMS -> context.getString(R.string.side_effects_enum_skin_problems)
    SideEffectsEnum.SLEEP_ISSUES -> context.getString(R.string.side_effects_enum_sleep_issues)
    SideEffectsEnum.SLURRED_SPEECH -> context.getString(R.string.side_effects_enum_slurred_speech)
    SideEffectsEnum.SORE_MUSCLES -> context.getString(R.string.side_effects_enum_sore_muscles)
    SideEffectsEnum.SPEECH_PROBLEMS -> context.getString(R.string.side_effects_enum_speech_problems)
    SideEffectsEnum.STANDING_PROBLEMS -> context.getString(R.string.side_effects_enum_standing_problems)
    SideEffectsEnum.SWEATING -> context.getString(R.string.side_effects_enum_sweating)
    SideEffectsEnum.SWOLLEN_GUMS -> context.getString(R.string.side_effects_enum_swollen_gums)
    SideEffectsEnum.THIRSTY -> context.getString(R.string.side_effects_enum_thirsty)
    SideEffectsEnum.TIREDNESS -> context.getString(R.string.side_effects_enum_tiredness)
    SideEffectsEnum.UNABLE_TO_WORK -> context.getString(R.string.side_effects_enum_unable_to_work)
    SideEffectsEnum.UPSET_STOMACH -> context.getString(R.string.side_effects_enum_upset_stomach)
    SideEffectsEnum.URINARY_RETENTION -> context.getString(R.string.side_effects_enum_urinary_retention)
    SideEffectsEnum.VERTIGO -> context.getString(R.string.side_effects_enum_vertigo)
    SideEffectsEnum.VISION_PROBLEMS -> context.getString(R.string.side_effects_enum_vision_problems)
    SideEffectsEnum.VOMITING -> context.getString(R.string.side_effects_enum_vomiting)
    SideEffectsEnum.WALKING_PROBLEMS -> context.getString(R.string.side_effects_enum_walking_problems)
    // WEAKNESS and WEAKNESS_IN_PARTS_OF_BODY are separate constants with separate resources.
    // Matching is by exact constant, so neither branch catches the other.
    SideEffectsEnum.WEAKNESS -> context.getString(R.string.side_effects_enum_weakness)
    SideEffectsEnum.WEAKNESS_IN_PARTS_OF_BODY -> context.getString(R.string.side_effects_enum_weakness_in_parts_of_body)
    // This branch is kept even though validate drops WEIGHT_CHANGE. A WEIGHT_CHANGE value passed
    // here directly still resolves to its own resource instead of reaching the fallback.
    SideEffectsEnum.WEIGHT_CHANGE -> context.getString(R.string.side_effects_enum_weight_change)
    SideEffectsEnum.WEIGHT_GAIN -> context.getString(R.string.side_effects_enum_weight_gain)
    // After this last branch, any constant with no branch above goes to the else case. There,
    // with(AmplifyModelsUtils) makes that object the receiver so its getEnumDisplayName extension
    // on String can be called. Inside that block a bare this would refer to AmplifyModelsUtils, so
    // the code uses this@getDisplayName to reach the enum's name. To give a new constant a
    // translated string, add a branch here and a matching resource; without a branch, its text
    // comes only from its name.
    SideEffectsEnum.WEIGHT_LOSS -> context.getString(R.string.side_effects_enum_weight_loss)
    else -> with(AmplifyModelsUtils) { this@getDisplayName.name.getEnumDisplayName() }
}

/**
 * Returns the values without [SideEffectsEnum.WEIGHT_CHANGE].
 */
fun Array<SideEffectsEnum>.validate(): List<SideEffectsEnum> {
    // filterNot returns a new list and keeps every other element in its original order, including
    // duplicates. For example, arrayOf(ACNE, WEIGHT_CHANGE, RASH, WEIGHT_CHANGE).validate() yields
    // [ACNE, RASH], and an empty array yields an empty list. The receiver array is not modified.
    return this.filterNot { it == SideEffectsEnum.WEIGHT_CHANGE }
}
