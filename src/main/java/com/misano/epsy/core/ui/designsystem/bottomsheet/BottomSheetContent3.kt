package com.misano.epsy.core.ui.designsystem.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import aws.sdk.kotlin.services.s3.serde.l0_2
import com.misano.epsy.core.ui.components.CountryCodeDropdown
import com.google.android.gms.internal.mlkit_vision_common.I_2
import com.google.android.gms.internal.mlkit_vision_common.h2_2
import com.google.android.gms.internal.mlkit_vision_common.j3_2
import com.google.android.gms.internal.mlkit_vision_face.w4_2
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import textfield.FieldState
import theme.LocalEpsyColors

/**
 * Only the two public constructors can build this, and each fills just the fields of its own mode,
 * leaving the rest null. The !! reads below rely on that pairing.
 */
class BottomSheetContent3 private constructor(
    // true renders the option picker, false the phone-number form
    private val isSelectionMode: Boolean,
    private val isLoading: Boolean,
    private val title: String?,
    private val subtitle: String?,
    private val buttonText: String?,
    private val onConfirm: ((Enum<*>?) -> Unit)?,
    private val options: ImmutableMap<Enum<*>, String>?,
    private val selectedOption: MutableState<Enum<*>?>?,
    private val keyboardController: SoftwareKeyboardController?,
    private val onChangeNumber: ((String, String) -> Unit)?,
    private val phoneNumber: MutableState<String>?,
    private val isCountryMenuExpanded: MutableState<Boolean>?,
    private val countryCode: MutableState<String>?,
    private val countryCodes: ImmutableList<String>?,
) {
    /**
     * Phone-number form. keyboardController may be null; the keyboard is then simply not hidden on
     * submit.
     */
    constructor(
        keyboardController: SoftwareKeyboardController?,
        onChangeNumber: (String, String) -> Unit,
        isLoading: Boolean,
        phoneNumber: MutableState<String>,
        isCountryMenuExpanded: MutableState<Boolean>,
        countryCode: MutableState<String>,
        countryCodes: ImmutableList<String>,
    ) : this(
        false, isLoading, null, null, null, null, null, null,
        keyboardController, onChangeNumber, phoneNumber, isCountryMenuExpanded, countryCode, countryCodes,
    )

    /**
     * Option picker. subtitle may be null, in which case no subtitle line is drawn.
     */
    constructor(
        title: String,
        subtitle: String?,
        buttonText: String,
        onConfirm: (Enum<*>?) -> Unit,
        isLoading: Boolean,
        options: ImmutableMap<Enum<*>, String>,
        selectedOption: MutableState<Enum<*>?>,
    ) : this(
        true, isLoading, title, subtitle, buttonText, onConfirm, options, selectedOption,
        null, null, null, null, null, null,
    )

    @Composable
    operator fun invoke() {
        if (isSelectionMode) {
            SelectionContent()
        } else {
            ChangeNumberContent()
        }
    }

    @Composable
    private fun SelectionContent() {
        Column(
            modifier = Modifier.padding(16.dp, 32.dp, 16.dp, 0.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(text = title!!, color = j3_2.b().F(), style = j3_2.d().b)
            if (subtitle != null) {
                Text(text = subtitle, color = j3_2.b().x(), style = j3_2.d().d)
            }

            Column(modifier = Modifier.fillMaxWidth()) {
                // Rows follow the map's iteration order. Tapping a row writes its key into the
                // shared selectedOption state, which redraws the marks.
                for ((option, label) in options!!) {
                    val isSelected = selectedOption!!.value == option
                    w4_2.a({ selectedOption.value = option }, label, isSelected)
                    HorizontalDivider(color = LocalEpsyColors.current.divider)
                }
            }

            // The last argument is false while loading or before any option is chosen. onConfirm
            // receives whatever is selected at click time.
            l0_2.b(
                buttonText!!,
                { onConfirm!!(selectedOption!!.value) },
                Modifier.padding(top = 24.dp, bottom = 16.dp).align(Alignment.CenterHorizontally),
                !isLoading && selectedOption!!.value != null,
            )
        }
    }

    @Composable
    private fun ChangeNumberContent() {
        Column(
            modifier = Modifier.padding(16.dp, 32.dp, 16.dp, 0.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(text = I_2.c(2132017575), color = j3_2.b().F(), style = j3_2.d().b)
            Text(text = I_2.c(2132017574), color = j3_2.b().x(), style = j3_2.d().d)

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The field gets the Disabled state while loading. Each edit overwrites
                // phoneNumber, so the state always holds the raw typed text.
                h2_2.a(
                    phoneNumber!!.value,
                    I_2.c(2132017573),
                    { phoneNumber.value = it },
                    Modifier.fillMaxWidth(),
                    if (isLoading) FieldState.Disabled else FieldState.Default,
                    false,
                    null,
                    null,
                    KeyboardOptions(keyboardType = KeyboardType.Phone),
                    {
                        // The dropdown also receives isLoading, so the country code is tied to the
                        // same loading flag as the number.
                        CountryCodeDropdown(isCountryMenuExpanded!!, countryCode!!, countryCodes!!, isLoading)
                    },
                )
            }

            l0_2.b(
                I_2.c(2132018806),
                {
                    // The keyboard is hidden before the callback runs. The two then happen in that
                    // order on the same click.
                    keyboardController?.hide()
                    // Argument order is country code first, then the number.
                    onChangeNumber!!(countryCode!!.value, phoneNumber!!.value)
                },
                Modifier.padding(top = 24.dp, bottom = 16.dp).align(Alignment.CenterHorizontally),
                !isLoading,
            )
        }
    }
}
