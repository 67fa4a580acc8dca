package aws.sdk.kotlin.services.s3.serde

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import kotlinx.coroutines.channels.SendChannel

/** Given a [Context] and attribute resource, attempts to resolve it from the theme. */
fun Context.resolve(@AttrRes attrRes: Int): TypedValue? {
    val typedValue = TypedValue()
    // With resolveRefs set to true, references are followed to the final value.
    if (theme.resolveAttribute(attrRes, typedValue, true)) {
        return typedValue
    }
    return null
}

/**
 * Given a [Context] and attribute resource, attempts to resolve it from the theme, then returns
 * its boolean value. If the attribute is not in the theme, then returns [default].
 */
fun Context.resolveBoolean(@AttrRes attrRes: Int, default: Boolean): Boolean {
    val value = resolve(attrRes)
    // Only a value typed as boolean counts; any other type falls back to [default]. Any non-zero
    // data reads as true.
    return if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
        value.data != 0
    } else default
}

/**
 * Given a [Context] and attribute resource, attempts to resolve it from the theme and throws
 * an [IllegalArgumentException] if absent.
 */
fun Context.resolveOrThrow(@AttrRes attrRes: Int, componentName: String): TypedValue {
    // The message names both the component and the attribute's resource name.
    return resolve(attrRes)
        ?: throw IllegalArgumentException(
            String.format(
                "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either "
                        + "set the attribute in your theme or update your theme to inherit from "
                        + "Theme.MaterialComponents (or a descendant).",
                componentName, resources.getResourceName(attrRes)))
}

/** Sends [element] without suspending; the outcome is ignored. */
fun <E> SendChannel<E>.trySendResult(element: E) {
    // When the channel is full or closed, the failure is dropped and the caller is not told.
    trySend(element).isFailure
}
