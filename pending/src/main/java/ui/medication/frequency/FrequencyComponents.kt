/*
 * Builds Compose rows and a bordered card for choosing a medication frequency and time, plus
 * string and class helpers. FrequencyView wraps a FrequencySelection row in FrequencyCard, dims
 * the card when the frequency is UnknownMedicationType, and hands that frequency back through
 * execute when the row is tapped. FrequencySwitch and MedicationTime are standalone rows. The
 * composables hold no state of their own: they read theme values from composition locals and only
 * forward toggles and clicks to caller callbacks. The last three functions are pure helpers for
 * parenthesis-insensitive string comparison and KClass-to-Class conversion.
 */
package ui.medication.frequency

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.symptoms.LocalAppColors
import app.symptoms.LocalSpacing
import theme.LocalTextStyles
import app.ui.modifiers.noIndicationClickable
import app.ui.modifiers.thenIf

import com.misano.feature.medication.medicationdetail.view.MedicationDetailType
import com.misano.feature.medication.medicationdetail.view.MedicationTime
import com.misano.feature.medication.medicationdetail.view.UnknownMedicationType
import com.google.android.gms.internal.mlkit_vision_face.T2_2
import com.google.android.gms.internal.mlkit_vision_face.b0_2

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * Tappable two-line row with a trailing icon and no ripple. Padding comes before
 * noIndicationClickable, so the 16/8 dp padding band is outside the tap area.
 */
@Composable
fun FrequencySelection(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
) {
    val appColors = LocalAppColors.current
    val textStyles = LocalTextStyles.current

    Row(
        modifier =
            Modifier
                .height(IntrinsicSize.Min)
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .noIndicationClickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives the text column all the width the icon leaves, which keeps the icon at
        // the end and lets long titles ellipsize instead of pushing the icon out.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = title,
                style = textStyles.title3,
                color = appColors.textPrimary(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = subtitle,
                style = textStyles.body,
                color = appColors.textSecondary(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }

        // Purely decorative, so there is no content description. Screen readers rely on the title
        // and subtitle text.
        Icon(
            imageVector = T2_2.b(),
            tint = appColors.iconTint(),
            contentDescription = null,
        )
    }
}

/**
 * Row whose state is owned by the caller. checked is shown as given, and each toggle only reports
 * the new value through onCheckedChange, so the switch stays put unless the caller feeds back an
 * updated checked.
 */
@Composable
fun FrequencySwitch(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    val appColors = LocalAppColors.current
    val textStyles = LocalTextStyles.current

    Row(
        modifier =
            Modifier
                .height(IntrinsicSize.Min)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Title text
        Text(
            text = title,
            style = textStyles.title3,
            color = appColors.textPrimary(),
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
            modifier =
                Modifier
                    .padding(horizontal = 8.dp)
                    .weight(1f),
        )

        // Switch component
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
        )
    }
}

/**
 * The caller's modifier is extended with fillMaxWidth, so every card spans its parent's width
 * regardless of what is passed in. The container color comes from the spacing local and the 1 dp
 * border color from the app colors.
 */
@Composable
fun FrequencyCard(
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    val spacing = LocalSpacing.current
    val theme = LocalAppColors.current

    Card(
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = spacing.backgroundColor()),
        border = BorderStroke(1.dp, theme.border()),
        modifier = modifier.fillMaxWidth(),
    ) {
        content()
    }
}

/**
 * The alpha applies to the whole card. Dimming is visual only: an UnknownMedicationType row is
 * still clickable and still calls execute with that frequency.
 */
@Composable
fun FrequencyView(
    headline: String,
    subtitle: String,
    frequency: MedicationDetailType,
    execute: (MedicationDetailType) -> Unit,
) = FrequencyCard(
    modifier = Modifier.thenIf(frequency is UnknownMedicationType) { alpha(0.5f) },
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(8.dp),
    ) {
        FrequencySelection(
            title = headline,
            subtitle = subtitle,
            onClick = { execute(frequency) },
        )
    }
}

@Composable
fun MedicationTime(
    medicationTime: MedicationTime,
    onClick: (MedicationTime) -> Unit,
) {
    // Keyed on onClick and medicationTime, so the same lambda instance is reused across
    // recompositions. A new one is created only when either key changes, and it then captures the
    // latest time.
    val onClickWithData: () -> Unit =
        remember(onClick, medicationTime) {
            { onClick(medicationTime) }
        }

    val appColors = LocalAppColors.current
    val textStyles = LocalTextStyles.current

    Row(
        modifier =
            Modifier
                .height(IntrinsicSize.Min)
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .noIndicationClickable(onClick = onClickWithData),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = medicationTime.title,
                style = textStyles.title3,
                color = appColors.textPrimary(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The secondary line shows the scheduled time as formatted by getTime, limited to one
            // line.
            Text(
                text = medicationTime.scheduledTime.getTime(),
                style = textStyles.body,
                color = appColors.textSecondary(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }

        Icon(
            imageVector = b0_2.e(),
            tint = appColors.textSecondary(),
            contentDescription = null,
        )
    }
}

// True when current equals other, also when current is other (trimmed) wrapped in one pair of parentheses.
fun equalsIgnoringSurroundingParentheses(current: String, other: String?): Boolean {
    // The quick exact match also covers two empty strings. A null other never matches here, and it
    // later fails the final comparison too.
    if (current == other) {
        return true
    }
    if (current.isEmpty()) {
        return false
    }
    // depth counts currently open parentheses, so the scan can confirm that the first '(' closes
    // only at the last character.
    var depth = 0
    for ((index, char) in current.withIndex()) {
        if (index == 0 && char != '(') {
            return false
        }
        if (char == '(') {
            depth++
        } else if (char == ')') {
            depth--
            if (depth == 0 && index != current.length - 1) {
                return false
            }
        }
    }
    // Leftover depth means unbalanced input such as "(a" or "((a)", which is rejected.
    if (depth != 0) {
        return false
    }
    // Only one outer pair is stripped and only the inner text is trimmed. For example, "( abc )"
    // matches "abc", while "((abc))" compares "(abc)" with other.
    return current.substring(1, current.length - 1).trim() == other
}

/**
 * The unchecked cast throws ClassCastException for a KClass that is not a
 * ClassBasedDeclarationContainer. For a primitive-backed class, the result is the primitive Class
 * and not its wrapper.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.toJavaClass(): Class<T> =
    (this as ClassBasedDeclarationContainer).jClass as Class<T>

// Maps primitive classes to their boxed wrapper classes; other classes are returned unchanged.
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun <T : Any> KClass<T>.toJavaObjectClass(): Class<*> {
    val jClass = (this as ClassBasedDeclarationContainer).jClass
    if (!jClass.isPrimitive) {
        return jClass
    }
    // Matches on the JVM primitive type name. For example, Int::class has jClass named "int" and
    // maps to java.lang.Integer. The else branch keeps any unlisted primitive as it is.
    return when (jClass.name) {
        "double" -> java.lang.Double::class.java
        "int" -> java.lang.Integer::class.java
        "byte" -> java.lang.Byte::class.java
        "char" -> java.lang.Character::class.java
        "long" -> java.lang.Long::class.java
        "void" -> java.lang.Void::class.java
        "boolean" -> java.lang.Boolean::class.java
        "float" -> java.lang.Float::class.java
        "short" -> java.lang.Short::class.java
        else -> jClass
    }
}
