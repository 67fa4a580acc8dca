/*
 * Draws a bottom sheet of logging destinations and declares an abstract text-view contract
 * alongside it. LoggingFanSheet shows a full-height modal sheet only while uiState.isVisible is
 * true. Inside it, LoggingFanDestinations turns each destination into a styled description and a
 * colour set, then hands both to LoggingFanRow. Each row keeps its own expanded flag, which drives
 * the icon padding, the title-to-description crossfade and the Add/Check select button. A select
 * happens only on a second button tap, and its path runs from the row's onSelect through the
 * sheet, which hides, dismisses and then reports the destination.
 */
package logging.fan.ui

import android.text.InputFilter
import android.text.method.TransformationMethod
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.loggingfan.state.LoggingFanDestination
import app.loggingfan.state.LoggingFanState
import app.ui.appClickable
import com.misano.epsy.core.ui.designsystem.EmptyInteractionSource
import com.misano.epsy.core.ui.designsystem.pressAnimation
import com.misano.feature.loggingfan.ui.component.LoggingFanColors
import kotlinx.coroutines.launch

/**
 * The abstract members form a separate contract for subclasses, and none of the composables in the
 * companion object call them.
 */
abstract class LoggingFanUi {

    abstract fun wrapFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun isEnabled(): Boolean

    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun setEnabled(enabled: Boolean)

    abstract fun wrapTransformationMethod(method: TransformationMethod?): TransformationMethod?

    companion object {

        // Lays out one row per entry of uiState.destinations, in list order, inside a vertically
        // scrolling column with 8dp between rows. An empty list shows only the bottom spacer.
        @JvmStatic
        @Composable
        fun LoggingFanDestinations(
            uiState: LoggingFanState,
            onDestinationSelection: (LoggingFanDestination) -> Unit,
            onHelpClick: (LoggingFanDestination) -> Unit,
        ) {
            val scrollState = rememberScrollState()
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 32.dp)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                for (destination in uiState.destinations) {
                    val destinationColors = destination.colors
                    val highlightColor = destinationColors.accentColor()
                    val description = destination.description
                    // Builds "prefix highlight suffix", with only the highlight bold and in the
                    // accent colour. For example, prefix "Send", highlight "logs" and suffix "to
                    // file" give "Send logs to file", and with no prefix the text is "logs to
                    // file". A null suffixRes throws here because of the !! operator.
                    val text = buildAnnotatedString {
                        val prefixRes = description.prefixRes
                        if (prefixRes != null) {
                            append(stringResource(prefixRes))
                            append(" ")
                        }
                        withStyle(SpanStyle(color = highlightColor, fontWeight = FontWeight.Bold)) {
                            append(stringResource(description.highlightRes))
                        }
                        append(" ")
                        append(stringResource(description.suffixRes!!))
                    }
                    // The accent colour is used twice, once for the highlight span above and again
                    // as the third colour of the row.
                    val rowColors = LoggingFanColors(
                        destinationColors.backgroundColor(),
                        destinationColors.contentColor(),
                        destinationColors.accentColor(),
                    )
                    LoggingFanRow(
                        titleRes = destination.titleRes,
                        text = text,
                        iconRes = destination.iconRes,
                        colors = rowColors,
                        showSelectButton = uiState.showSelectButton,
                        onSelect = { onDestinationSelection(destination) },
                        modifier = Modifier.testTag("DESTINATION_" + destination.type.name),
                        onHelpClick = { onHelpClick(destination) },
                    )
                }
                // Adds space equal to the navigation bar height, so the last row can scroll clear
                // of the system navigation bar.
                Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
            }
        }

        // When expanded, the button's start padding animates from 0 to 24dp and the icon changes
        // from Add to Check.
        @JvmStatic
        @Composable
        fun LoggingFanSelectButton(expanded: Boolean, onClick: () -> Unit) {
            val paddingStart by animateDpAsState(
                targetValue = if (expanded) 24.dp else 0.dp,
                label = "Logging Fan imagePaddingStart animateDpAsState",
            )
            IconButton(
                onClick = onClick,
                modifier = Modifier.padding(start = paddingStart, end = 8.dp),
                interactionSource = EmptyInteractionSource(),
            ) {
                Icon(
                    imageVector = if (expanded) Icons.Filled.Check else Icons.Filled.Add,
                    contentDescription = null,
                )
            }
        }

        // Tapping anywhere on the row calls onHelpClick, while selecting is left to the separate
        // select button. The row height is fixed at 80dp.
        @JvmStatic
        @Composable
        fun LoggingFanRow(
            titleRes: Int,
            text: AnnotatedString,
            iconRes: Int,
            colors: LoggingFanColors,
            showSelectButton: Boolean,
            onSelect: () -> Unit,
            modifier: Modifier,
            onHelpClick: () -> Unit,
        ) {
            // The expanded flag starts false, and nothing in this function sets it back to false.
            // Because the caller's loop gives no key, the remembered flag belongs to the row's
            // position in the list rather than to a particular destination.
            var expanded by remember { mutableStateOf(false) }
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .background(colors.backgroundColor, RoundedCornerShape(8.dp))
                    .appClickable(null, onHelpClick)
                    .pressAnimation(true),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                LoggingFanIcon(iconRes, colors.iconColor, expanded)
                LoggingFanText(stringResource(titleRes), expanded, text, colors.textColor)
                // When showSelectButton is false, nothing can set expanded, so the row keeps
                // showing its title only.
                if (showSelectButton) {
                    LoggingFanSelectButton(
                        expanded = expanded,
                        onClick = {
                            // The first tap expands the row, the next one selects it
                            if (expanded) onSelect() else expanded = true
                        },
                    )
                }
            }
        }

        @OptIn(ExperimentalMaterial3Api::class)
        @JvmStatic
        @Composable
        fun LoggingFanSheet(
            uiState: LoggingFanState,
            onDestinationSelection: (LoggingFanDestination) -> Unit,
            onHelpClick: (LoggingFanDestination) -> Unit,
            onDismissed: () -> Unit,
        ) {
            val coroutineScope = rememberCoroutineScope()
            // Skipping the partially expanded state makes the sheet open straight to full height.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            // The sheet state and coroutine scope are remembered outside this check, so they
            // survive while the sheet is hidden and removed from the composition.
            if (uiState.isVisible) {
                ModalBottomSheet(
                    onDismissRequest = onDismissed,
                    modifier = Modifier.testTag("LOGGING_FAN_ROOT"),
                    sheetState = sheetState,
                    tonalElevation = 0.dp,
                ) {
                    LoggingFanDestinations(
                        uiState = uiState,
                        onDestinationSelection = { destination ->
                            coroutineScope.launch {
                                // hide() suspends until the hide animation ends. Only after that
                                // does onDismissed let the caller clear isVisible, and then the
                                // selection is reported. If the sheet were dismissed first, it
                                // would leave the composition without animating out.
                                sheetState.hide()
                                onDismissed()
                                onDestinationSelection(destination)
                            }
                        },
                        onHelpClick = onHelpClick,
                    )
                }
            }
        }

        // The icon's start padding animates from 24dp to 8dp and its end padding from 8dp to 0dp.
        // Together with the select button's 0dp to 24dp start padding and fixed 8dp end padding,
        // the total horizontal padding stays 40dp, both collapsed (32 + 8) and expanded (8 + 32).
        // The text area therefore keeps its width and only shifts sideways.
        @JvmStatic
        @Composable
        fun LoggingFanIcon(iconRes: Int, tint: Color, expanded: Boolean) {
            val paddingStart by animateDpAsState(
                targetValue = if (expanded) 8.dp else 24.dp,
                label = "Logging Fan imagePaddingStart animateDpAsState",
            )
            val paddingEnd by animateDpAsState(
                targetValue = if (expanded) 0.dp else 8.dp,
                label = "Logging Fan imagePaddingEnd animateDpAsState",
            )
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.padding(start = paddingStart, end = paddingEnd),
                tint = tint,
            )
        }

        // The weight fills whatever width the icon and button leave. Within the 80dp row, the 8dp
        // vertical padding leaves 64dp of height for either the title or the description.
        @JvmStatic
        @Composable
        fun RowScope.LoggingFanText(title: String, expanded: Boolean, text: AnnotatedString, textColor: Color) {
            Crossfade(
                targetState = expanded,
                modifier = Modifier
                    .weight(1f, true)
                    .animateContentSize()
                    .fillMaxHeight()
                    .padding(vertical = 8.dp),
                label = "Logging Fan text crossfade",
            ) { showText ->
                if (showText) {
                    Text(text = text, color = textColor)
                } else {
                    Text(text = title, color = textColor)
                }
            }
        }
    }
}
