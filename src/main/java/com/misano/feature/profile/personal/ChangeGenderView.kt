/*
 * Shows a gender picker in a bottom sheet by passing three localized labels, the current localized
 * gender and the save flag to SelectionBottomSheetModal. Because the options come from string
 * resources, they follow the app's language, so currentGender has to be in that same language to
 * match one of them.
 */
package com.misano.feature.profile.personal

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.designsystem.bottomsheet.SelectionBottomSheetModal

import io.sentry.compose.SentryModifier.sentryTag

import kotlinx.collections.immutable.persistentSetOf

@Composable
fun ChangeGenderView(
    sheetState: SheetState,
    currentGender: String, // Localized String
    isSaving: Boolean,
    onGenderChangeSaved: (String?) -> Unit
) {
    Modifier.sentryTag("ChangeGenderView")

    // Options are localized Strings, compared against currentGender
    val options = persistentSetOf(
        stringResource(R.string.male),
        stringResource(R.string.female),
        stringResource(R.string.non_binary)
    )

    // onGenderChangeSaved is handed over directly as the confirm callback, and isSaving is
    // forwarded unchanged.
    SelectionBottomSheetModal(
        sheetState = sheetState,
        title = stringResource(R.string.fragment_change_gender_title),
        options = options,
        currentOption = currentGender,
        confirmText = stringResource(R.string.save_btn),
        isSaving = isSaving,
        null,
        onOptionConfirmed = onGenderChangeSaved
    )
}
