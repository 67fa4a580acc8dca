/*
 * Draws a single-select chip and holds reflection helpers. The chip is a rounded, bordered box
 * with a centred one-line label. It gets its filled container and chosen colours only when
 * selected, and radio-button semantics and clicks only when enabled. chipColors builds a
 * ChipColors from a ColorToken. instantiateGlideModule loads a class by name and builds it with
 * its no-argument constructor. Each reflective failure goes to throwInstantiationFailure.
 */
package aws.sdk.kotlin.services.s3.serde

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import chip.ChipColors
import modifiers.thenIf
import modifiers.thenIfElse
import theme.ColorToken
import app.symptoms.LocalAppColors
import theme.LocalAppTypography
import java.lang.reflect.InvocationTargetException

/**
 * The default colors read LocalAppColors at composition, so they follow whatever theme colours are
 * provided above this chip.
 */
@Composable
fun SingleSelectChip(
    name: String,
    selected: Boolean,
    modifier: Modifier,
    colors: ChipColors =
        ChipColors(
            LocalAppColors.current.selectedContainer,
            LocalAppColors.current.onSelectedContainer,
            LocalAppColors.current.outline,
        ),
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Modifier order matters: clip comes before background, border and clickable, so the fill and
    // the ripple stay inside the 8dp corners. The final padding sits inside the border. When
    // disabled, the chip still draws but has no role and no click handler.
    Box(
        modifier =
            modifier
                .thenIf(enabled) { semantics { role = Role.RadioButton } }
                .sizeIn(minHeight = 40.dp)
                .clip(RoundedCornerShape(8.dp))
                .thenIfElse(
                    selected,
                    Modifier
                        .background(colors.container)
                        .border(1.dp, colors.border, RoundedCornerShape(8.dp)),
                    Modifier.border(1.dp, LocalAppColors.current.outline, RoundedCornerShape(8.dp)),
                ).thenIf(enabled) { clickable(onClick = onClick) }
                .padding(8.dp),
    ) {
        // An unselected label uses onSurface instead of colors.content, and maxLines = 1 keeps the
        // chip one row high.
        Text(
            text = name,
            modifier = Modifier.align(Alignment.Center),
            color = if (selected) colors.content else LocalAppColors.current.onSurface,
            maxLines = 1,
            style = LocalAppTypography.current.label,
        )
    }
}

/**
 * Loads the class named [className] and instantiates it through its no-argument constructor.
 * The created instance is never accepted as a module, so this always ends in an exception.
 */
fun instantiateGlideModule(className: String) {
    val clazz: Class<*>
    try {
        // A missing class is reported as IllegalArgumentException, unlike construction failures,
        // which become RuntimeException.
        clazz = Class.forName(className)
    } catch (e: ClassNotFoundException) {
        throw IllegalArgumentException("Unable to find GlideModule implementation", e)
    }
    val module: Any
    try {
        // This needs a declared no-argument constructor. Each catch calls a function returning
        // Nothing, so the compiler treats module as assigned after the try.
        module = clazz.getDeclaredConstructor().newInstance()
    } catch (e: InstantiationException) {
        throwInstantiationFailure(clazz, e)
    } catch (e: IllegalAccessException) {
        throwInstantiationFailure(clazz, e)
    } catch (e: NoSuchMethodException) {
        throwInstantiationFailure(clazz, e)
    } catch (e: InvocationTargetException) {
        throwInstantiationFailure(clazz, e)
    }
    throw RuntimeException("Expected instanceof GlideModule, but found: $module")
}

/**
 * background() is passed twice, so the border colour matches the container colour.
 */
@Composable
fun chipColors(colors: ColorToken): ChipColors = ChipColors(colors.background(), colors.foreground(), colors.background())

/**
 * The Nothing return type lets each catch branch above end without producing a value.
 */
fun throwInstantiationFailure(
    clazz: Class<*>,
    e: ReflectiveOperationException,
): Nothing = throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
