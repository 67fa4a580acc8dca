/*
 * Compose modifier extensions and small composable helpers. They cover conditional modifier
 * chaining, minimum widths taken from measured text or from the widest width seen so far,
 * scrolling a focused element into view, clickables without ripple feedback, and locale and
 * pixel-to-dp lookups. The stateful modifiers use `composed`, so each use site keeps its own
 * remembered state and observers.
 */
package com.misano.epsy.core.ui.utils

import android.os.LocaleList
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.designsystem.NoRippleInteractionSource
import com.misano.epsy.core.ui.designsystem.pressAnimation
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Appends the given modifier only when the condition holds; otherwise the chain is returned
 * unchanged.
 */
fun Modifier.ifTrue(condition: Boolean, modifier: Modifier): Modifier =
    if (condition) this.then(modifier) else this

/**
 * The block runs on the current chain, so it must return that chain with its additions rather than
 * a fresh Modifier.
 */
fun Modifier.ifTrue(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) this.block() else this

fun Modifier.ifTrueOr(condition: Boolean, trueModifier: Modifier, falseModifier: Modifier): Modifier =
    if (condition) this.then(trueModifier) else this.then(falseModifier)

fun Modifier.minWidthForText(textToMeasure: String, measuredTextStyle: TextStyle, paddingValue: Dp = 0.dp): Modifier =
    composed {
        val density = LocalDensity.current
        val textMeasurer = rememberTextMeasurer()
        // No remember keys are given, so the text is measured once; later changes to the text or
        // style are not measured again.
        val minWidth = remember {
            textMeasurer.measure(
                text = textToMeasure,
                style = measuredTextStyle,
            ).size.width
        }

        // Pixel width becomes dp, then padding is added: 120px at density 2 is 60dp, plus 8dp
        // padding gives a 68dp minimum.
        widthIn(min = with(density) { minWidth.toDp() } + paddingValue)
    }

// The minimum width only ever grows, so the element never shrinks back once it got wider.
fun Modifier.consistentWidthIn(minWidth: Dp): Modifier =
    composed {
        val density = LocalDensity.current
        // Seeded once from the first minWidth, so a different minWidth passed on a later
        // recomposition is ignored.
        var minWidthHolder by remember {
            mutableStateOf(minWidth)
        }

        val sizeObserver = remember(density) {
            { coordinates: LayoutCoordinates ->
                val newWidth = coordinates.size.width
                // Both sides are compared in pixels: a 50dp floor at density 2 is 100px, so a
                // 130px width raises the floor to 65dp.
                if (newWidth > with(density) { minWidthHolder.toPx() }) {
                    minWidthHolder = with(density) { newWidth.toDp() }
                }
            }
        }

        // Writing the holder changes state that sizeIn reads, which applies the larger floor on
        // the next layout.
        onGloballyPositioned(sizeObserver).sizeIn(minWidth = minWidthHolder)
    }

// Scrolls to the element's last known position shortly after it gains focus.
fun Modifier.forceBringIntoView(scrollState: ScrollState) =
    composed {
        var bringIntoVisibilityHolder by remember {
            mutableFloatStateOf(0f)
        }

        val scrollScope = rememberCoroutineScope()

        val posObserver = remember(scrollState) {
            { coordinates: LayoutCoordinates ->
                val newPos = scrollState.value + coordinates.positionInRoot().y
                bringIntoVisibilityHolder = newPos
            }
        }

        onGloballyPositioned(posObserver).onFocusChanged {
            if (it.isFocused) {
                scrollScope.launch {
                    // The holder is read after the delay, so the scroll uses the position recorded
                    // at that moment, not at focus time.
                    delay(100)
                    scrollState.animateScrollTo(bringIntoVisibilityHolder.toInt())
                }
            }
        }
    }

/**
 * A new interaction source is made each time this runs, and there is no indication, so a press
 * shows no visual feedback.
 */
fun Modifier.noIndicationClickable(role: Role? = null, onClick: () -> Unit): Modifier =
    this.clickable(interactionSource = NoRippleInteractionSource(), indication = null, role = role, onClick = onClick)

/**
 * Same as noIndicationClickable, but adds the press animation on top.
 */
fun Modifier.clickableWithPressAnim(role: Role? = null, onClick: () -> Unit): Modifier =
    this.clickable(interactionSource = NoRippleInteractionSource(), indication = null, role = role, onClick = onClick)
        .pressAnimation(true)

@Composable
fun String?.ifNotNullOrBlank(action: @Composable (String) -> Unit) {
    // Null and whitespace-only strings both skip the action; the check also smart-casts the
    // receiver to non-null.
    if (this?.isNotBlank() == true) {
        action(this)
    }
}

@Composable
@ReadOnlyComposable
fun getLocale(): Locale {
    // Uses the first locale of the current configuration and falls back to the first default
    // locale; the `!!` throws if that is null too.
    val companyLocale = LocalConfiguration.current.locales[0]

    return companyLocale
        ?: LocaleList.getDefault()[0]!!
}

/**
 * Returns a plain dp number, for example 300px at density 3 gives 100f.
 */
@Composable
fun pxToDp(px: Int): Float =
    with(LocalDensity.current) { px.toDp() }.value
