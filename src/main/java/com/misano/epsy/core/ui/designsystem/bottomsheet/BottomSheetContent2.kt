package com.misano.epsy.core.ui.designsystem.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import aws.sdk.kotlin.services.s3.serde.l0_2
import button.ButtonStyle
import com.misano.epsy.core.ui.components.DropdownField
import com.misano.epsy.ui.learning.ui.LearningSearchResults
import com.misano.epsy.ui.learning.ui.LearningSearchView
import com.misano.epsy.ui.learning.ui.UiState
import com.misano.library.datasource.medication.MedicationUnit
import com.google.android.gms.internal.mlkit_vision_common.I_2
import com.google.android.gms.internal.mlkit_vision_common.h2_2
import com.google.android.gms.internal.mlkit_vision_common.j3_2
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.LocalAppTypography

/**
 * The caller owns scope and sheetState. If the scope is cancelled mid-animation, the sheet stays
 * visible and onDismiss is skipped.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetModalContent(
    title: String,
    description: String,
    primaryButtonText: String,
    onPrimaryButtonClick: () -> Unit,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    primaryButtonStyle: ButtonStyle
) = Column(
    modifier = Modifier.padding(16.dp, 32.dp, 16.dp, 0.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp)
) {
    Text(
        text = title,
        modifier = Modifier.testTag("BOTTOM_SHEET_MODAL_HEADER"),
        style = LocalAppTypography.current.title
    )
    Text(text = description, style = LocalAppTypography.current.body)
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 24.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        l0_2.b(
            primaryButtonText,
            {
                // This runs before the hide starts, so it fires even when the hide is later
                // interrupted and onDismiss never follows.
                onPrimaryButtonClick()
                // Hide the sheet first and only report the dismissal once it is gone
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    // invokeOnCompletion also runs if the hide is cancelled, for example by a drag
                    // or by the scope ending. The isVisible check then skips onDismiss while the
                    // sheet is still showing.
                    if (!sheetState.isVisible) onDismiss()
                }
            },
            Modifier.testTag("BOTTOM_SHEET_MODAL_PRIMARY_BUTTON"),
            style = primaryButtonStyle
        )
    }
}


@Composable
fun LearningSearchContent(
    uiState: MutableState<UiState>,
    onSearchQueryChange: (String) -> Unit,
    onSearch: () -> Unit,
    onClear: () -> Unit,
    onBack: () -> Unit,
    onArticleClick: (String) -> Unit,
    onCategoryClick: (String) -> Unit,
    onBookmarkClick: (String) -> Unit
) {
    Column {
        // Only the query is read here. The results receive the whole MutableState.
        LearningSearchView(uiState.value.searchQuery, onSearchQueryChange, onSearch, onClear, onBack)
        Surface(shape = RoundedCornerShape(topStart = 8.dp)) {
            LearningSearchResults(uiState, onArticleClick, onCategoryClick, onBookmarkClick)
        }
    }
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChangeDosageView(
    keyboardController: SoftwareKeyboardController?,
    scope: CoroutineScope,
    sheetState: SheetState,
    onSave: (String, MedicationUnit) -> Unit,
    dosage: MutableState<String>,
    selectedUnit: MutableState<MedicationUnit>,
    isUnitMenuExpanded: MutableState<Boolean>,
    units: ImmutableSet<MedicationUnit>
) {
    // Padding is start, top, end, bottom. Bottom is 0 because the button's padding supplies the
    // 16dp below it.
    Column(
        modifier = Modifier
            .padding(16.dp, 32.dp, 16.dp, 0.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(I_2.c(2132017536), color = j3_2.b().textPrimary, style = j3_2.d().title)
        Text(I_2.c(2132017535), color = j3_2.b().textSecondary, style = j3_2.d().body)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Every edit is written straight into dosage. KeyboardType.Number only chooses the
            // keyboard layout and does not filter the text.
            h2_2.a(
                dosage.value,
                I_2.c(2132018266),
                { dosage.value = it },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
            // DropdownMenu places itself relative to its parent, so this Box anchors the menu to
            // the unit field.
            Box(modifier = Modifier.align(Alignment.CenterVertically)) {
                DropdownField(
                    label = I_2.c(2132018269),
                    value = I_2.c(selectedUnit.value.stringResource),
                    onClick = { isUnitMenuExpanded.value = true },
                    modifier = Modifier.height(56.dp)
                )
                DropdownMenu(
                    expanded = isUnitMenuExpanded.value,
                    onDismissRequest = { isUnitMenuExpanded.value = false }
                ) {
                    // Items follow the set's iteration order. An empty set opens an empty menu and
                    // leaves selectedUnit unchanged.
                    units.forEach { unit ->
                        DropdownMenuItem(
                            text = { Text(I_2.c(unit.stringResource)) },
                            onClick = {
                                selectedUnit.value = unit
                                isUnitMenuExpanded.value = false
                            }
                        )
                    }
                }
            }
        }
        // The last argument is dosage.value.isNotBlank(), so a blank or whitespace-only dosage
        // passes false.
        l0_2.b(
            I_2.c(2132018806),
            {
                // The keyboard is hidden before the sheet starts closing. It stays hidden even if
                // the hide is interrupted and nothing is saved.
                keyboardController?.hide()
                // Hide the sheet first and only save once it is gone
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    // Dosage and unit are read when the hide finishes, not at click time.
                    if (!sheetState.isVisible) onSave(dosage.value, selectedUnit.value)
                }
            },
            Modifier
                .padding(top = 24.dp, bottom = 16.dp)
                .align(Alignment.CenterHorizontally),
            dosage.value.isNotBlank()
        )
    }
}
