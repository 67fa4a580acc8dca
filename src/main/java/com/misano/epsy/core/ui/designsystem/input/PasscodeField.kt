/*
 * Keeps the code in the caller's hands: the text field's value is rebuilt each time from digits,
 * and every edit becomes a new fixed-length slot list passed to onCodeChange, so nothing changes
 * on screen until the caller feeds that list back. The decoration box draws one box per slot from
 * digits rather than from the field's text. One remembered interaction source is passed both to
 * the text field and to each box's textFieldBorder.
 */
package com.misano.epsy.core.ui.designsystem.input

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.components.ErrorMessage
import com.misano.epsy.core.ui.theme.EpsyTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Code entry shown as one box per slot of digits (a null slot is empty). Typing keeps only digits,
 * at most one per slot, and reports the whole code, padded with nulls, through onCodeChange.
 * errors, when not null, turns the boxes to the error style and lists the messages below.
 */
@Composable
fun PasscodeField(
    digits: ImmutableList<Char?>,
    errors: ImmutableList<String>?,
    modifier: Modifier = Modifier,
    onCodeChange: (ImmutableList<Char?>) -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Null slots are dropped before joining, so ['1', null, '3'] gives the text "13".
    val text = digits.filterNotNull().joinToString("")
    Column(modifier = modifier) {
        // Edits drop non-digits, cut to the slot count and pad with nulls: with four slots, typing
        // "12a3" reports ['1', '2', '3', null] and pasting "123456" reports ['1', '2', '3', '4'].
        BasicTextField(
            value = text,
            onValueChange = { typed ->
                val entered = typed.filter { it.isDigit() }.take(digits.size)
                onCodeChange(List(digits.size) { entered.getOrNull(it) }.toImmutableList())
            },
            modifier = Modifier.testTag("PASSCODE_FIELD"),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            singleLine = true,
            interactionSource = interactionSource,
            decorationBox = {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // An errors list that is empty but not null still gives every box the error
                    // border, while no message is listed.
                    digits.forEach { digit ->
                        Box(
                            modifier = Modifier
                                .size(width = 44.dp, height = 56.dp)
                                .textFieldBorder(
                                    enabled = true,
                                    isError = errors != null,
                                    isValidated = false,
                                    interactionSource = interactionSource,
                                )
                                .background(EpsyTheme.colors.neutralGrey60, RoundedCornerShape(8.dp)),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = digit?.toString() ?: "",
                                style = EpsyTheme.typography.b1,
                                color = EpsyTheme.colors.neutralGrey10,
                            )
                        }
                    }
                }
            },
        )
        // Null errors adds nothing below the boxes; otherwise each message gets its own
        // ErrorMessage in list order.
        errors?.forEach { ErrorMessage(it) }
    }
}
