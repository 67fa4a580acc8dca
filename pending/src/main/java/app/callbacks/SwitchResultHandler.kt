/*
 * Implements a one-argument function whose body is chosen by kind, so one class serves many
 * unrelated callbacks. These include launching an in-app update, turning an activity result into
 * an aura state, copying optional input fields into parameter builders, copying retry and delay
 * settings, filtering header keys, formatting address segments and filtering articles. The
 * receiver is cast to whatever type the selected branch expects, so the receiver and kind given at
 * construction must match; a mismatch only surfaces as a ClassCastException when invoke runs. Most
 * branches return Unit; kinds 13, 28 and the else branch return a Boolean, kind 17 returns a
 * String and kind 4 returns null.
 */
package app.callbacks

import android.app.Activity
import android.widget.Button
import androidx.activity.result.a_2
import androidx.compose.runtime.I0_2
import androidx.compose.runtime.b0_2
import androidx.compose.ui.layout.Z_2
import androidx.compose.ui.layout.a0
import androidx.compose.ui.layout.r_2
import androidx.compose.ui.layout.s_2
import androidx.compose.ui.text.H_2
import app.branding.GarsavexExtras
import app.branding.GarsavexResult
import app.medication.rename.AppUpdateInfo
import app.medication.rename.AppUpdateInfoProvider
import app.sso.credentials.CredentialsInput
import aws.sdk.kotlin.runtime.ConfigurationException
import aws.smithy.kotlin.runtime.collections.l_2
import aws.smithy.kotlin.runtime.retries.delay.h
import cache.CacheKey
import com.misano.epsy.R
import com.misano.epsy.core.ui.designsystem.tooltips.BalloonTooltipController
import com.misano.library.datasource.learning.models.Article
import com.misano.library.datasource.learning.models.Topic
import com.skydoves.balloon.compose.k_2
import compose.AuraState
import compose.FailedAuraState
import compose.IdleAuraState
import compose.ResultDelegateHolder
import kotlinx.coroutines.C_2
import kotlinx.coroutines.N_2
import kotlinx.coroutines.g0_2
import navigation.navigateTo
import retry.RetryOptions
import storage.ContinuationListInput
import storage.ContinuationPageInput
import storage.MultipartUploadInput
import storage.ObjectListInput
import storage.UploadPartInput
import java.util.Locale

/**
 * Dispatches between single-argument lambda bodies based on [kind]; [receiver] holds the
 * captured value of the selected body.
 */
@OptIn(ExperimentalUnsignedTypes::class)
class SwitchResultHandler(
    val receiver: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Binds kind 0 with the activity as receiver, so invoke treats its argument as an
     * AppUpdateInfo; the provider argument is not stored.
     */
    constructor(updateProvider: AppUpdateInfoProvider, activity: Activity?) : this(activity, 0)

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            // Only updateType 2 can lead to a launch; any other type returns Unit with no side
            // effects.
            val updateInfo = arg as AppUpdateInfo
            if (updateInfo.updateType == 2) {
                // Update options are checked for their required properties before use.
                val setFlags = 1 or 2
                if (setFlags != 3) {
                    val missing = StringBuilder()
                    if ((setFlags and 1) == 0) {
                        missing.append(" appUpdateType")
                    }
                    if ((setFlags and 2) == 0) {
                        missing.append(" allowAssetPackDeletion")
                    }
                    throw IllegalStateException("Missing required properties:" + missing.toString())
                }
                // A null receiver skips the launch entirely, so the callback does nothing when no
                // activity is bound.
                val act = receiver as Activity?
                if (act != null) {
                    val intent = updateInfo.updateIntent
                    // downloadRequested is set before the call, so a second delivery of the same
                    // info does not start the intent sender again; 1010 is the request code the
                    // activity receives with the result.
                    if (intent != null && !updateInfo.downloadRequested) {
                        updateInfo.downloadRequested = true
                        act.startIntentSenderForResult(intent.intentSender, 1010, null, 0, 0, 0, null)
                    }
                }
            }
            Unit
        }
        1 -> {
            val activityResult = arg as a_2
            val data = activityResult.d
            // The status extra is required: with no intent data or no status the result stays
            // null, which maps to IdleAuraState below.
            val statusName = data?.getStringExtra(GarsavexExtras.EXTRA_STATUS)
            val result = if (data != null && statusName != null) {
                // Enum valueOf throws IllegalArgumentException if the extra holds a name that is
                // not a constant of the enum.
                val status = com.garsavex.Result.Status.valueOf(statusName)
                val error = if (status == com.garsavex.Result.Status.ERROR) {
                    val errorName = data.getStringExtra(GarsavexExtras.EXTRA_ERROR)
                    // An ERROR status with no error extra falls back to UNKNOWN_ERROR, while
                    // non-error statuses carry a null error.
                    errorName?.let(com.garsavex.Result.Error::valueOf) ?: com.garsavex.Result.Error.UNKNOWN_ERROR
                } else {
                    null
                }
                GarsavexResult(status, error)
            } else {
                null
            }
            // Example: DONE yields AuraState, ERROR yields FailedAuraState, and CANCELED or a
            // missing result yields IdleAuraState; the chosen state is then passed to the holder's
            // delegate.
            val resultAura = when (result?.status) {
                com.garsavex.Result.Status.CANCELED, null -> IdleAuraState
                com.garsavex.Result.Status.DONE -> AuraState
                com.garsavex.Result.Status.ERROR -> FailedAuraState
            }
            (receiver as ResultDelegateHolder).delegate(resultAura)
            Unit
        }
        2 -> {
            val credentials = arg as l_2
            val input = receiver as CredentialsInput
            // Each optional credential field is passed to v together with a fixed key string, and
            // only when it is non-null.
            input.accountId?.let { credentials.v(it, "account_id") }
            input.roleName?.let { credentials.v(it, "role_name") }
            Unit
        }
        3 -> {
            val item = arg as aws.smithy.kotlin.runtime.retries.g_2
            // A null receiver leaves the builder's b untouched; a value below 1, such as 0, throws
            // ConfigurationException before anything is written.
            val maxAttempts = receiver as Int?
            if (maxAttempts != null) {
                if (maxAttempts < 1) {
                    throw ConfigurationException("max attempts was $maxAttempts, but should be at least 1")
                }
                item.b = maxAttempts
            }
            Unit
        }
        4 -> null
        5 -> {
            // Kinds 5, 6, 10, 11 and 12 share one pattern: each optional field of the receiver is
            // passed to v with its key string, and absent fields add nothing.
            val parameters = arg as l_2
            (receiver as MultipartUploadInput)
                .let { value ->
                    value.uploadId?.let {
                        parameters.v(it, "uploadId")
                    }
                }
            Unit
        }
        6 -> {
            val parameters = arg as l_2
            (receiver as UploadPartInput)
                .let { value ->
                    value.uploadId?.let {
                        parameters.v(it, "uploadId")
                    }
                }
            Unit
        }
        // Kinds 7 to 9 have no effect and return Unit.
        7 -> Unit
        8 -> Unit
        9 -> Unit
        10 -> {
            val parameters = arg as l_2
            (receiver as ContinuationListInput)
                .let { value ->
                    value.continuationToken?.let {
                        parameters.v(it, "continuation-token")
                    }
                }
            Unit
        }
        11 -> {
            val parameters = arg as l_2
            (receiver as ContinuationPageInput)
                .let { value ->
                    value.continuationToken?.let {
                        parameters.v(it, "continuation-token")
                    }
                }
            Unit
        }
        12 -> {
            val parameters = arg as l_2
            (receiver as ObjectListInput)
                .let { input ->
                    input.continuationToken?.let {
                        parameters.v(it, "continuation-token")
                    }
                    input.delimiter?.let {
                        parameters.v(it, "delimiter")
                    }
                    input.maxKeys?.let {
                        // maxKeys is the only non-string field here, so it is converted with
                        // toString before being passed.
                        parameters.v(it.toString(), "max-keys")
                    }
                    input.prefix?.let {
                        parameters.v(it, "prefix")
                    }
                }
            Unit
        }
        13 -> {
            val entry = arg as Map.Entry<*, *>
            val ruleset = receiver as aws.smithy.kotlin.runtime.auth.awssigning.f_2
            val key = entry.key as String
            // Lowercasing with Locale.ROOT keeps the membership check below independent of the
            // device's default locale.
            val lowerKey = key.lowercase(Locale.ROOT)
            // True only when the lowercased key is absent from that collection and d, called with
            // the original key as given, also returns true.
            !aws.smithy.kotlin.runtime.auth.awssigning.l_2.a.contains(lowerKey) &&
                (ruleset.d.invoke(key) as Boolean)
        }
        14 -> {
            val orgError = arg as Throwable?
            val res = receiver as g0_2
            // A null throwable adds nothing; otherwise the error's message and the throwable
            // itself go through C_2.a and the result is handed to H.
            if (orgError != null) {
                res.H(C_2.a(orgError.message, orgError))
            }
            Unit
        }
        15 -> {
            (receiver as N_2).dispose()
            Unit
        }
        16 -> {
            (receiver as aws.smithy.kotlin.runtime.http.engine.e_2).d()
            Unit
        }
        17 -> {
            val index = arg as Int
            val address = receiver as aws.smithy.kotlin.runtime.net.i_2
            // The segment is masked to its unsigned 16-bit value and written in lowercase hex
            // without padding, so 0x0DB8 gives "db8"; an index outside the array throws.
            val segment = (address.c.value as UShortArray)[index].toInt() and 0xffff
            segment.toString(16)
        }
        18 -> {
            val builder = arg as aws.smithy.kotlin.runtime.retries.g_2
            val options = receiver as RetryOptions
            // Copies the delay settings, maxAttempts and the token bucket settings from the
            // options into the builder.
            builder.a.a(options.delayConfig as h)
            builder.b = options.maxAttempts
            builder.c.a(options.tokenBucketConfig as aws.smithy.kotlin.runtime.retries.delay.l_2)
            Unit
        }
        19 -> {
            val builder = arg as aws.smithy.kotlin.runtime.retries.delay.a_2
            val source = receiver as aws.smithy.kotlin.runtime.retries.delay.b_2
            // Kinds 19 and 20 copy every field from the source into a builder of the same shape,
            // five fields and four fields respectively.
            builder.a = source.a
            builder.b = source.b
            builder.c = source.c
            builder.d = source.d
            builder.e = source.e
            Unit
        }
        20 -> {
            val builder = arg as aws.smithy.kotlin.runtime.retries.delay.f_2
            val source = receiver as aws.smithy.kotlin.runtime.retries.delay.g_2
            builder.a = source.a
            builder.b = source.b
            builder.c = source.c
            builder.d = source.d
            Unit
        }
        21 -> {
            val t = (arg as H_2).b.f
            ((receiver as b0_2) as I0_2).k(t)
            Unit
        }
        22 -> {
            (receiver as BalloonTooltipController).balloonHandle = (arg as k_2)
            Unit
        }
        23 -> {
            val l = (arg as r_2)
            (receiver as CacheKey).callback = s_2.f(l)
            Unit
        }
        24 -> {
            (arg as Z_2).e(
                receiver as a0, 0, 0,
                0f,
            )
            Unit
        }
        28 -> {
            val article = arg as Article
            // Kind 28 keeps an article only if its contentId is in the receiver list; contains
            // compares by equals, so the ids must be of the same type.
            val articleId = article.contentId
            (receiver as List<*>).contains(articleId)
        }
        else -> {
            // Every other kind, including 25 to 27, treats the argument as an Article and checks
            // whether its topics include the receiver topic.
            val article = arg as Article
            article.topics.contains(receiver as Topic)
        }
    }
}
