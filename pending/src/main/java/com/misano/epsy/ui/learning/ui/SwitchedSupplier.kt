/*
 * Returns a value or runs a side effect chosen by a fixed integer case, behind the `Action`
 * interface, so a caller gets a supplier without a separate class for each. Some cases log a
 * back-press interception message and return Unit. Others touch a global formatter, return
 * constants or palettes, or build new objects such as a channel, a main-thread scope and handler,
 * a UUID, Compose state or a matrix. One case collects runtime version properties into a map.
 */
package com.misano.epsy.ui.learning.ui

import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextStyle
import chart.chartDateFormatter
import com.misano.feature.settings.dataexport.time24HourFormatter
import com.misano.library.remoteconfig.RemoteConfigController
import app.symptoms.AppPalette
import com.misano.epsy.core.ui.theme.EpsyTypography
import app.symptoms.FallbackPalette
import designsystem.LocalPreferenceEnabled
import app.symptoms.LocalTints
import designsystem.defaultTints
import functions.Action
import holder.Holder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import locals.LocalOptionalValue
import org.koin.compose.error.UnknownKoinContext
import platform.SystemProperties
import timber.log.Timber
import java.time.format.DateTimeFormatter
import java.util.UUID

/**
 * Several small [Action] lambdas bundled into one class; [caseId] selects which one runs.
 */
class SwitchedSupplier(val caseId: Int) : Action {
    /**
     * Branches on `caseId` on every call; since `caseId` is fixed at construction, one instance
     * always takes the same branch. The result is typed `Any?`, so callers must cast it to what
     * their case returns.
     */
    override fun invoke(): Any? = when (caseId) {
        0 -> null
        1 -> {
            Timber.a.a("Intercept back button")
            Unit
        }
        2 -> {
            Timber.a.a("Intercepting back button")
            Unit
        }
        3 -> {
            Timber.a.f("Intercept BackButton during garsavex")
            Unit
        }
        4 -> {
            // Only touches the formatter so that its holder gets initialized.
            val formatter: DateTimeFormatter = time24HourFormatter
            Unit
        }
        5 -> {
            Timber.a.f("Intercept BackButton during loading")
            Unit
        }
        6 -> {
            Timber.a.f("Intercept BackButton during loading")
            Unit
        }
        7 -> {
            Timber.a.f("Intercept back handler during loading")
            Unit
        }
        // Cases 8 and 9 return boxed `Int` constants.
        8 -> 10000
        9 -> 1000
        // Cases 10 to 14 construct a new object on every call, so two calls on one instance give
        // distinct objects, and two different UUIDs for case 14.
        10 -> RemoteConfigController()
        11 -> Channel<Any?>()
        12 -> CoroutineScope(Dispatchers.Main)
        13 -> Handler(Looper.getMainLooper())
        14 -> UUID.randomUUID()
        15 -> {
            // Only touches the formatter so that its holder gets initialized.
            val formatter: DateTimeFormatter = chartDateFormatter
            Unit
        }
        16 -> mutableStateOf(false)
        17 -> {
            // Mutable so the Android entries below can be added to the three JVM entries.
            val map = mutableMapOf(
                Pair("javaVersion", SystemProperties.read("java.version")),
                Pair("jvmName", SystemProperties.read("java.vm.name")),
                Pair("jvmVersion", SystemProperties.read("java.vm.version"))
            )
            // When the flag is true the map gains two more keys, giving five entries; otherwise it
            // has three.
            if (aws.smithy.kotlin.runtime.util.q_2.c.value as Boolean) {
                // Build.VERSION is read reflectively so this also runs off Android.
                val versionClass = Class.forName("android.os.Build\$VERSION")
                val sdkIntField = versionClass.getDeclaredField("SDK_INT")
                val releaseField = versionClass.getDeclaredField("RELEASE")
                // `null` is passed as the receiver because `SDK_INT` and `RELEASE` are static
                // fields.
                map["androidApiVersion"] = sdkIntField.getInt(null).toString()
                map["androidRelease"] = releaseField.get(null) as String
            }
            map
        }
        18 -> Holder(null, 3)
        19 -> {
            val tints = LocalTints
            defaultTints
        }
        20 -> FallbackPalette
        21 -> AppPalette
        22 -> {
            val preferenceEnabled = LocalPreferenceEnabled
            false
        }
        23 -> {
            val style = TextStyle.Default
            // One `TextStyle.Default` fills all ten slots.
            EpsyTypography(style, style, style, style, style, style, style, style, style, style)
        }
        // A new zero-filled array of eight floats on each call.
        24 -> FloatArray(8)
        25 -> Matrix()
        26 -> {
            val optionalValue = LocalOptionalValue
            null
        }
        // Case 27 and every unlisted `caseId` throw the same exception.
        27 -> throw UnknownKoinContext()
        else -> throw UnknownKoinContext()
    }
}
