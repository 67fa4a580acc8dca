/*
 * Holds a role tag c and a target d, and acts as a remote-operation hook, an MP4 WebVTT sample
 * parser, a retrofit callback bridge, or a helper for a binding, a provider check or a store
 * migration, depending on the tag. Each constructor fixes c and fills d with the object that a
 * later method casts it to. A method therefore works only on an instance built for it:
 * parseWebvttSample needs the ByteReader from tag 7, e and l need a coroutine continuation in d,
 * and c needs a StoreMigration. On an instance built for another role, the cast of d throws
 * ClassCastException.
 */
package io.sentry

import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import attributes.ContextKeys
import bindings.ArticleTopicBinding
import bindings.ResultHolder
import com.google.android.gms.internal.mlkit_vision_face.k3_2
import common.ByteReader
import common.Checks
import common.Consumer
import cues.Cue
import cues.CueBuilder
import java.util.Collections
import kotlin.KotlinNullPointerException
import kotlin.Result
import retrofit2.HttpException
import storage.StoreMigration
import subtitles.OutputOptions
import subtitles.SubtitleParser
import subtitles.TimedCues
import tracking.TrackerClient
import webvtt.CueInfoBuilder
import webvtt.CueParser

class D0_2 : aws.smithy.kotlin.runtime.http.operation.b_2, SubtitleParser, retrofit2.g_2<Any?> {

    /**
     * Role tag set by every constructor and never changed. f reads it to decide which registry
     * type d holds.
     */
    @JvmField
    val c: Int

    /**
     * Role-specific target. Each method casts it to the one type it needs, so a mismatch with the
     * constructor that was used throws ClassCastException.
     */
    @JvmField
    var d: Any? = null

    /**
     * Sets only the tag. d stays null and flag is not read, so only b, which never touches d,
     * works on such an instance.
     */
    constructor(type: Int, flag: Boolean) {
        this.c = type
    }

    /**
     * General form: the caller supplies both the tag and the target, for example the continuation
     * that e and l resume.
     */
    constructor(target: Any?, type: Int) {
        this.c = type
        this.d = target
    }

    /**
     * Tag 6 makes f look up the operation name in this config's registry, using its c map and d
     * default list.
     */
    constructor(config: aws.sdk.kotlin.services.cognitoidentity.d_2) {
        this.c = 6
        this.d = config
    }

    /**
     * Tag 9 falls into f's else branch, which reads this registry's d map and e default list.
     */
    constructor(config: aws.sdk.kotlin.services.cognitoidentityprovider.c_2) {
        this.c = 9
        this.d = config
    }

    /**
     * Creates its own target: tag 3 gives a binding for a, tag 7 gives a ByteReader for
     * parseWebvttSample, and any other tag gives a w built from n0_2.c.
     */
    constructor(type: Int) {
        this.c = type
        when (type) {
            3 -> {
                d = ArticleTopicBinding(0)
            }

            7 -> {
                d = ByteReader()
            }

            else -> {
                d = io.sentry.android.core.w(n0_2.c)
            }
        }
    }

    /**
     * Tag 5, with the layout as the target. The button and text view are not stored.
     */
    constructor(layout: ConstraintLayout, button: Button, view: TextView) {
        this.c = 5
        this.d = layout
    }

    /**
     * Completes the binding's holder with a null result. d must be an ArticleTopicBinding whose
     * holder is a ResultHolder, otherwise one of the casts throws.
     */
    fun a() {
        ((d as ArticleTopicBinding).holder as ResultHolder).complete(null)
    }

    /**
     * On API level 28 and below, throws SecurityException for any caller whose package is null or
     * differs from the provider's own package. On later levels it returns without checking. The
     * context!! assertion throws if the provider has no context.
     */
    fun b(provider: io.sentry.android.core.A_2) {
        if (Build.VERSION.SDK_INT <= 28) {
            val callingPackage = provider.callingPackage
            val packageName = provider.context!!.packageName
            if (callingPackage == null || callingPackage != packageName) {
                throw SecurityException("Provider does not allow for granting of Uri permissions")
            }
            return
        }
    }

    /**
     * Copies five tracker values from the migration's source into the destination's key-value
     * tables in the given database. The device and user ids go into store; opt-out, previous
     * session id and last event time go into long_store. The opt-out boolean is written as 1L when
     * true and 0L when false.
     */
    fun c(database: SQLiteDatabase) {
        val migration = d as StoreMigration
        (migration.destination as TrackerClient).dbHelper.insertOrReplaceKeyValue(
            database, "store", "device_id", (migration.source as TrackerClient).deviceId
        )
        (migration.destination as TrackerClient).dbHelper.insertOrReplaceKeyValue(
            database, "store", "user_id", (migration.source as TrackerClient).userId
        )
        (migration.destination as TrackerClient).dbHelper.insertOrReplaceKeyValue(
            database, "long_store", "opt_out", if ((migration.source as TrackerClient).optOut) 1L else 0L
        )
        (migration.destination as TrackerClient).dbHelper.insertOrReplaceKeyValue(
            database, "long_store", "previous_session_id", (migration.source as TrackerClient).previousSessionId
        )
        (migration.destination as TrackerClient).dbHelper.insertOrReplaceKeyValue(
            database, "long_store", "last_event_time", (migration.source as TrackerClient).lastEventTime
        )
    }

    /**
     * Reads the operation name from input.a under ContextKeys.OPERATION_NAME and returns the list
     * registered for that name, or the registry's default list when the name has no entry. Tag 6
     * uses the cognitoidentity registry. Every other tag assumes the cognitoidentityprovider
     * registry, whose map and default list sit in differently named fields.
     */
    override suspend fun f(input: aws.smithy.kotlin.runtime.http.operation.w): List<*> {
        when (this.c) {
            6 -> {
                val key = k3_2.a(input.a, ContextKeys.OPERATION_NAME) as String
                val registry = (d as aws.sdk.kotlin.services.cognitoidentity.d_2).r
                val found = (registry.c as Map<*, *>)[key]
                return (found ?: registry.d as List<*>) as List<*>
            }

            else -> {
                val key = k3_2.a(input.a, ContextKeys.OPERATION_NAME) as String
                val registry = (d as aws.sdk.kotlin.services.cognitoidentityprovider.c_2).r
                val found = (registry.d as Map<*, *>)[key]
                return (found ?: registry.e as List<*>) as List<*>
            }
        }
    }

    /**
     * Parses the MP4 WebVTT sample held in bytes[init, init + length) and hands every cue it finds
     * to outputConsumer as a single TimedCues, including when no cue box is found. Each top-level
     * box starts with a 4-byte size, which includes the 8 header bytes, followed by a 4-byte type.
     */
    override fun parseWebvttSample(
        bytes: ByteArray,
        init: Int,
        length: Int,
        outputType: OutputOptions,
        outputConsumer: Consumer
    ) {
        (d as ByteReader).run {
            // Limits reads to the sample's end, so bytesLeft counts only this sample, then moves
            // to the sample's start offset.
            reset(init + length, bytes)
            setPosition(init)
            val mp4WebvttCues = mutableListOf<Cue>()
            while (bytesLeft() > 0) {
                // A trailing fragment shorter than a box header throws here instead of being read
                // past.
                Checks.checkArgument(
                    "Incomplete Mp4Webvtt Top Level box header found.",
                    bytesLeft() >= 8
                )

                val boxSize = readInt()
                val boxType = readInt()
                // box type 'vttc'
                if (boxType == 1987343459) {
                    // The children fill the rest of the box after its 8-byte header. Example: a
                    // vttc box of size 28 holding one payl child of size 20 starts at 20, drops to
                    // 12 after the child header, and reaches 0 after the 12-byte payload, which
                    // ends the loop.
                    var payloadRemaining = boxSize - 8
                    var cueText: CharSequence? = null
                    var cueBuilder: CueBuilder? = null
                    while (payloadRemaining > 0) {
                        Checks.checkArgument(
                            "Incomplete vtt cue box header found.",
                            payloadRemaining >= 8
                        )
                        val childSize = readInt()
                        val childType = readInt()
                        payloadRemaining -= 8
                        val payloadLength = childSize - 8
                        // Every child's payload is decoded and consumed, including children of
                        // unrecognised types, so the reader stays aligned on the next child
                        // header.
                        val payload = String(data, readPosition, payloadLength, com.google.common.base.i_2.c)
                        skipBytes(payloadLength)
                        payloadRemaining -= payloadLength
                        // box type 'sttg'
                        if (childType == 1937011815) {
                            val settings = CueInfoBuilder()
                            CueParser.parseCueSettingsList(payload, settings)
                            // If a box has several sttg children, the settings of the last one
                            // win.
                            cueBuilder = settings.toCueBuilder()
                        } else if (childType == 1885436268) {
                            // box type 'payl'
                            cueText = CueParser.parseCueText(
                                null,
                                payload.trim { it <= ' ' },
                                Collections.emptyList()
                            )
                        }
                    }
                    // A vttc box with no payl child still yields a cue, with empty text.
                    if (cueText == null) {
                        cueText = ""
                    }

                    val cue: Cue
                    // Without sttg settings, the cue is built from default settings that carry
                    // only the text.
                    if (cueBuilder != null) {
                        cueBuilder.text = cueText
                        cue = cueBuilder.build()
                    } else {
                        val settings = CueInfoBuilder()
                        settings.text = cueText
                        cue = settings.toCueBuilder().build()
                    }

                    mp4WebvttCues.add(cue)
                } else {
                    // Other boxes are skipped by their declared size minus the 8 header bytes
                    // already read.
                    skipBytes(boxSize - 8)
                }

            }
            // Both times get the same fixed value. x.apply_2's fallback branch returns 0 for a
            // TimedCues whose start time is this value.
            outputConsumer.accept(
                TimedCues(
                    mp4WebvttCues,
                    -9223372036854775807L,
                    -9223372036854775807L
                )
            )
        }
    }

    /**
     * Retrofit failure callback: resumes the continuation held in d with the throwable as the
     * failure.
     */
    override fun e(call: retrofit2.d_2<Any?>, t: Throwable) {
        val continuation = d as kotlinx.coroutines.k_2<Any?>
        continuation.resumeWith(Result.failure(t))
    }

    /**
     * Retrofit response callback that resumes the continuation in d: with the body on success,
     * with a KotlinNullPointerException when a successful response has no body, and with an
     * HttpException wrapping the response otherwise.
     */
    override fun l(call: retrofit2.d_2<Any?>, response: retrofit2.M_2<Any?>) {
        val successful = response.a.isSuccessful
        val continuation = d as kotlinx.coroutines.k_2<Any?>
        if (successful) {
            val body = response.b
            if (body == null) {
                // The names in the message come from the request's q_2 tag. The !! throws if the
                // request carries no such tag, and the continuation is then not resumed.
                val invocation = call.request().tag(
                    retrofit2.q_2::class.java
                )!!
                continuation.resumeWith(
                    Result.failure(
                        KotlinNullPointerException(
                            "Response from " +
                                    invocation.a.name +
                                    "." +
                                    invocation.c.name +
                                    " was null but response body type was declared as non-null"
                        )
                    )
                )
            } else {
                continuation.resumeWith(Result.success(body))
            }
        } else {
            continuation.resumeWith(Result.failure(HttpException(response)))
        }
    }

}
