/*
 * Holds state for several unrelated jobs in one class: Sentry baggage key/value maps, an XML
 * writer's stack of open tags, a reader over one XML element, a serial task queue, a disk-cache
 * editor, a Custom Tabs intent builder, a TabLayout-to-ViewPager2 sync, a spatializer check,
 * per-slot change polling and the messaging auto-init setting. Each constructor fills the four
 * untyped fields target, secondary, owner and enabled with the objects for one job. The methods
 * cast those fields back to the types stored there, so a method works only on an instance built by
 * the matching constructor; any other pairing throws ClassCastException. For several jobs, enabled
 * carries that job's state between calls, such as frozen, finished or busy.
 */
package app.trace

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.Spatializer
import android.opengl.Matrix
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import androidx.media3.common.Format
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.model.x

import aws.sdk.kotlin.services.s3.serde.A0_2
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.xml.i_2
import aws.smithy.kotlin.runtime.serde.xml.j_2
import aws.smithy.kotlin.runtime.serde.xml.l_2
import aws.smithy.kotlin.runtime.serde.xml.n_2

import browser.LocaleTags
import browser.OptionsFactory
import browser.OptionsFlags
import browser.TabSession

import com.google.android.gms.internal.mlkit_common.o_2
import com.google.android.gms.internal.mlkit_vision_common.C_2
import com.google.android.gms.internal.mlkit_vision_face.N3_2
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.google.mlkit.common.sdkinternal.p_2

import config.CollectionConfig
import connectivity.ConnectivityState
import disk.CacheEntry
import disk.DiskCache
import eventbus.EventBus
import events.EventSubscriber
import handlers.EventHandler

import io.sentry.ILogger
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.SentryTracer
import io.sentry.TraceContext
import io.sentry.protocol.Contexts
import io.sentry.protocol.SentryId
import io.sentry.protocol.TransactionNameSource
import io.sentry.protocol.User

import media.AudioUtil
import app.network.NetworkCallbackListener
import network.NetworkWatcher
import render.RotationQueue
import tabs.TabConfigurer
import tasks.TaskRunnable
import xmlstate.LexerStates
import xmlwriter.TagNode
import xmlwriter.TextNode

import java.io.File
import java.io.IOException
import java.net.URLDecoder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicReference

import kotlin.math.sqrt

@Suppress("UNCHECKED_CAST")
class BaggageHolder {

    /**
     * Sets up the XML writer: text and endElement read owner as the stack of open TagNode entries,
     * and endElement writes a finished top-level node into the StringBuilder in target.
     */
    constructor(enabled: Boolean) {
        this.enabled = enabled
        target = StringBuilder()
        secondary = LinkedHashMap<Any?, Any?>()
        owner = ArrayDeque<TagNode>()
    }

    /**
     * Sets up an element reader: target is the start token whose matching end nextToken looks for,
     * secondary is the shared x, and enabled stays false until that end is consumed; owner later
     * holds the child reader made by nextTag.
     */
    constructor(start: i_2, reader: x) {
        target = start
        secondary = reader
    }

    /**
     * Kind 8 gives the serial-executor state used by execute, runNext and dispatch: target is the
     * lock object, secondary the FIFO of waiting p_2 items, and enabled means a task is in flight.
     * Any other kind gives two 16-float arrays, the 4x4 matrix size that extractYawRotation reads
     * and writes.
     */
    constructor(kind: Int, flag: Boolean) {
        when (kind) {
            8 -> {
                target = Any()
                secondary = java.util.ArrayDeque<p_2>()
                owner = AtomicReference<Any?>()
            }
            else -> {
                target = FloatArray(16)
                secondary = FloatArray(16)
                owner = RotationQueue(0.toByte(), 7)
            }
        }
    }

    /**
     * owner stays null here, so populateTabs only calls tabLayout.i() until an adapter is stored
     * in owner.
     */
    constructor(tabLayout: TabLayout, viewPager: ViewPager2, configurer: TabConfigurer) {
        target = tabLayout
        secondary = viewPager
    }

    /**
     * enabled starts true, so getIntent sets the instant-apps extra to true unless it is changed.
     * With a session, the intent is limited to the session's package and carries its binder;
     * without one, getIntent later adds a null binder under the same key.
     */
    constructor(session: TabSession?) {
        target = Intent(Intent.ACTION_VIEW)
        secondary = o_2(24)

        enabled = true

        if (session != null) {
            val intent = target as Intent
            intent.setPackage(session.componentName.packageName)

            val binder = session.binder
            val b = Bundle()
            b.putBinder("android.support.customtabs.extra.SESSION", binder)
            intent.putExtras(b)
        }
    }

    /**
     * Builds three parallel arrays of equal length for pollChanges: counts in target, last seen
     * active state in secondary, change codes in owner.
     */
    constructor(size: Int) {
        target = LongArray(size)
        secondary = BooleanArray(size)
        owner = IntArray(size)
    }

    constructor(state: ConnectivityState, watcher: NetworkWatcher) {
        owner = NetworkCallbackListener(this, 0)
        secondary = state
        target = watcher
    }

    /**
     * Starts with an empty, mutable map and no third-party header, so putValue stores every write
     * until enabled is set to false.
     */
    constructor(logger: ILogger) : this(HashMap<Any?, Any?>(), null, true, logger)

    /**
     * mutable goes into enabled, which gates every putValue; the raw third-party header text is
     * stored in secondary.
     */
    constructor(
        values: HashMap<*, *>,
        thirdPartyHeader: String?,
        mutable: Boolean,
        logger: ILogger
    ) {
        target = values
        owner = logger
        enabled = mutable
        secondary = thirdPartyHeader
    }

    constructor(messaging: FirebaseMessaging, subscriber: EventSubscriber) {
        owner = messaging
        target = subscriber
    }

    /**
     * secondary is null for a readable entry; otherwise it holds one written flag per cache value,
     * and getFile sets index 0.
     */
    constructor(cache: DiskCache, entry: CacheEntry) {
        owner = cache
        target = entry
        secondary = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    /**
     * enabled is true only when the reported immersive level is anything other than
     * SPATIALIZER_IMMERSIVE_LEVEL_NONE.
     */
    constructor(b: Spatializer) {
        target = b
        val level: Int = b.immersiveAudioLevel
        enabled = level != Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_NONE
    }

    /**
     * Every constructor assigns target exactly once, since it is a val; secondary may be left null
     * by a constructor that does not set it.
     */
    @JvmField
    val target: Any?

    @JvmField
    var secondary: Any? = null

    /**
     * Left null by constructors that don't set it; getIntent fills it lazily on API 34 and above,
     * and nextTag replaces it with each new child reader.
     */
    @JvmField
    var owner: Any? = null

    /**
     * Its meaning depends on the constructor: baggage mutability, reader finished, task in flight,
     * instant-apps flag, change pending, auto-init setting loaded, or spatialization available.
     */
    @JvmField
    var enabled: Boolean = false

    companion object {

        // Sets fArr to a rotation around the Y axis taken from fArr2.
        @JvmStatic
        fun extractYawRotation(fArr: FloatArray, fArr2: FloatArray) {
            Matrix.setIdentityM(fArr, 0)
            // Normalises entries 10 and 8 by their combined length. Example: fArr2[10]=3 and
            // fArr2[8]=4 give sqrt=5, so fArr[0]=0.6, fArr[2]=0.8, fArr[8]=-0.8, fArr[10]=0.6. If
            // both are 0, the float divisions give NaN.
            val sqrt = sqrt((fArr2[10] * fArr2[10] + fArr2[8] * fArr2[8]).toDouble()).toFloat()
            fArr[0] = fArr2[10] / sqrt
            fArr[2] = fArr2[8] / sqrt
            fArr[8] = -fArr2[8] / sqrt
            fArr[10] = fArr2[10] / sqrt
        }

        @JvmStatic
        fun fromEvent(event: SentryEvent, options: SentryOptions): BaggageHolder {
            // The logger constructor makes the map mutable; without that, every putValue below
            // would be dropped.
            val baggage = BaggageHolder(options.logger)
            val contexts: Contexts = event.d
            val trace = contexts.getTrace()
            baggage.putValue("sentry-trace_id", if (trace != null) trace.c.toString() else null)
            baggage.putValue("sentry-public_key", options.parsedDsn.b)
            baggage.putValue("sentry-release", event.h)
            baggage.putValue("sentry-environment", event.i)
            val user = event.k
            baggage.putValue("sentry-user_segment", if (user != null) getSegment(user) else null)
            baggage.putValue("sentry-transaction", event.x)
            // These two keys are stored with null values. getValue then returns null for them, and
            // toTraceContext skips them when it collects unknown keys.
            baggage.putValue("sentry-sample_rate", null)
            baggage.putValue("sentry-sampled", null)

            // only inject replay_id if a replay is occurring
            val replayId = contexts.get("replay_id")
            // Compares string forms, so any replay id whose text equals SentryId.d's is treated as
            // no replay. A match is also removed from the event's contexts, which changes the
            // event passed in.
            if (replayId != null && replayId.toString() != SentryId.d.toString()) {
                baggage.putValue("sentry-replay_id", replayId.toString())
                contexts.remove("replay_id")
            }
            // we freeze here the baggage since it's a new one
            baggage.enabled = false
            return baggage
        }

        /**
         * Splits the header on commas. Entries whose trimmed text starts with "sentry-" are
         * URL-decoded into the map; all other entries are kept trimmed for the third-party header.
         * Example: "sentry-trace_id=abc, vendor=1" gives {sentry-trace_id=abc}, third-party list
         * ["vendor=1"] and a frozen holder. A null header gives an empty, mutable holder.
         */
        @JvmStatic
        fun parseBaggage(baggage: String?, logger: ILogger): BaggageHolder {
            val keyValues = HashMap<String, String>()
            val thirdPartyKeys: MutableList<String> = ArrayList()
            var isThirdPartyBaggage = true
            try {
                if (baggage != null) {
                    val items: List<String> =
                        baggage.split(",")
                    for (item in items) {
                        if (item.trim { it <= ' ' }.startsWith("sentry-")) {
                            try {
                                // Splits on the first '='; an entry with no '=' gets -1, so
                                // substring throws, and the catch below logs only that entry and
                                // the loop continues.
                                val equalSignIndex: Int = item.indexOf("=")
                                val key = URLDecoder.decode(
                                    item.substring(0, equalSignIndex).trim { it <= ' ' }, "UTF-8"
                                )
                                val value = URLDecoder.decode(
                                    item.substring(equalSignIndex + 1).trim { it <= ' ' }, "UTF-8"
                                )
                                // A repeated key overwrites the earlier value, so the last
                                // occurrence wins.
                                keyValues[key] = value

                                // if we're here, it means that we have at least one sentry- value
                                isThirdPartyBaggage = false
                            } catch (t: Throwable) {
                                logger.log(
                                    SentryLevel.ERROR,
                                    t,
                                    "Unable to decode baggage key value pair %s",
                                    item
                                )
                            }
                        } else {
                            // if we're here, it means that we have a 3rd party vendor's dynamic context;
                            // it is kept as is, only trimmed of white space
                            thirdPartyKeys.add(item.trim { it <= ' ' })
                        }
                    }
                }
            } catch (t: Throwable) {
                logger.log(
                    SentryLevel.ERROR,
                    t,
                    "Unable to decode baggage header %s",
                    baggage
                )
            }
            var thirdPartyBaggage: String? = null

            // With no third-party entries, secondary stays null instead of holding an empty
            // string.
            if (!thirdPartyKeys.isEmpty()) {
                thirdPartyBaggage = io.sentry.util.h.b(thirdPartyKeys)
            }

            // isThirdPartyBaggage becomes the mutable flag: a header with at least one decoded
            // sentry- entry is frozen, while a header with only third-party entries stays open for
            // setValuesFromTransaction to fill.
            return BaggageHolder(keyValues, thirdPartyBaggage, isThirdPartyBaggage, logger)
        }

        @JvmStatic
        fun getSegment(user: User): String? {
            // Returns user.f when it is non-null; otherwise looks up "segment" in the map user.j
            // and casts it to String?, returning null when the map is absent.
            val segment = user.f
            if (segment != null) {
                return segment
            }
            val data = user.j
            return if (data != null) {
                data["segment"] as String?
            } else {
                null
            }
        }
    }

    /**
     * Hands this editor back to the cache with a false flag, using the same completeEdit path that
     * other code uses for this editor.
     */
    @Throws(IOException::class)
    fun abort() {
        DiskCache.completeEdit(owner as DiskCache, this, false)
    }

    /**
     * Adds the extras in a fixed order to the intent stored in target, then wraps the intent and
     * the options bundle, or null, in an l_2 with 23.
     */
    fun getIntent(): androidx.work.impl.model.l_2 {
        val intent = target as Intent

        // Make sure the session extra is always present.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            val session = Bundle()
            session.putBinder("android.support.customtabs.extra.SESSION", null)
            intent.putExtras(session)
        }

        // Defaults to true from the TabSession constructor unless enabled is changed before this
        // call.
        val enabled: Boolean = this.enabled
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", enabled)

        intent.putExtras(Bundle())
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)

        val sdkInt = Build.VERSION.SDK_INT

        // Pass the locales as an Accept-Language header.
        val locales: String? = LocaleTags.current()
        // Reuses any existing headers bundle, and never overwrites an Accept-Language header that
        // is already present.
        if (!TextUtils.isEmpty(locales)) {
            val headers = if (intent.hasExtra("com.android.browser.headers"))
                intent.getBundleExtra("com.android.browser.headers")
            else
                Bundle()

            if (!headers!!.containsKey("Accept-Language")) {
                headers.putString("Accept-Language", locales)
                intent.putExtra("com.android.browser.headers", headers)
            }
        }

        // On API 34 and above, the options object is created once and kept in owner, so later
        // calls reuse it and only OptionsFlags.apply runs again; below 34, owner keeps whatever it
        // already holds.
        if (sdkInt >= 34) {
            if (owner == null) {
                owner = OptionsFactory.create()
            }
            OptionsFlags.apply(owner as ActivityOptions, false)
        }
        val options = owner as ActivityOptions?

        return androidx.work.impl.model.l_2(23, intent, options?.toBundle())
    }

    /**
     * A track with mimeType "audio/eac3-joc" and A == 16 is checked as 12 channels; any other
     * track uses A as is. Example: that 16 becomes 12, which is then mapped to a channel mask. An
     * invalid mask returns false without asking the Spatializer stored in target.
     */
    fun canSpatialize(attributes: androidx.media3.common.AudioAttributes, trackFormat: Format): Boolean {
        val channelCount: Int
        if ("audio/eac3-joc" == trackFormat.m && trackFormat.A == 16) {
            channelCount = 12
        } else {
            channelCount = trackFormat.A
        }

        val channelMask: Int = AudioUtil.channelMaskFor(channelCount)
        if (channelMask == AudioFormat.CHANNEL_INVALID) {
            return false
        }

        val format = AudioFormat.Builder()
            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
            .setChannelMask(channelMask)
        // A value of -1 leaves the sample rate unset on the builder.
        if (trackFormat.B != -1) {
            format.setSampleRate(trackFormat.B)
        }
        return (target as Spatializer).canBeSpatialized(
            (attributes.a().d as AudioAttributes), format.build()
        )
    }

    // Consumes the remaining tokens of this element.
    fun drain() {
        // Ends when nextToken returns null, either after the element's end token or at end of
        // document; once enabled is true, later calls return at once.
        while (nextToken() != null) {
        }
    }

    /**
     * End the current element.
     */
    fun endElement(tag: l_2) {
        // Pops before comparing, so on a mismatch the exception is thrown after the open node has
        // already left the stack.
        val stack = owner as ArrayDeque<*>
        val node = (if (stack.isEmpty()) null else stack.removeLast()) as TagNode?
            ?: throw SerializationException("Unexpected end of tag while no tags are open")
        val openTag = node.tag
        if (openTag != tag) {
            throw SerializationException("Tried to end tag $tag but expected end of $openTag tag")
        }
        // Only closing the last open tag writes output, so target receives one complete top-level
        // node at a time.
        if (stack.isEmpty()) {
            node.writeTo(target as StringBuilder)
        }
    }

    /**
     * Returns null both for a missing key and for a key stored with a null value, such as the
     * sample-rate entries made by fromEvent.
     */
    fun getValue(key: String): String? {
        return (target as HashMap<String, String?>)[key]
    }

    fun getFile(): File {
        val cache = owner as DiskCache
        // Holds the cache lock while it checks that this holder is still the entry's current
        // editor; a stale editor gets IllegalStateException.
        synchronized(cache) {
            val entry = target as CacheEntry
            if (entry.currentEditor !== this) {
                throw IllegalStateException()
            }
            // Only slot 0 is marked as written, and only for an entry that is not yet readable,
            // which matches the null secondary set in the constructor.
            if (!entry.readable) {
                (secondary as BooleanArray)[0] = true
            }
            val file = entry.dirtyFiles[0]
            cache.directory.mkdirs()
            return file
        }
    }

    // Returns the change of each slot since the last call (1 = became active,
    // 2 = became inactive, 0 = unchanged), or null if nothing was marked.
    fun pollChanges(): IntArray? {
        // enabled means something was marked since the last poll; it is cleared here, so a second
        // call in a row returns null. Example: counts [2,0] with active [false,true] give changes
        // [1,2], and active becomes [true,false].
        synchronized(this) {
            if (enabled) {
                val counts = target as LongArray
                val active = secondary as BooleanArray
                val changes = owner as IntArray
                for (i in counts.indices) {
                    val isActive = counts[i] > 0L
                    if (isActive != active[i]) {
                        changes[i] = if (isActive) 1 else 2
                    } else {
                        changes[i] = 0
                    }
                    active[i] = isActive
                }
                enabled = false
                // Returns a copy, because the next poll overwrites the changes array in owner.
                return changes.clone()
            }
        }
        return null
    }

    fun getTagName(): String {
        return (target as i_2).b.toString()
    }

    /**
     * The first call loads the stored setting once under the lock, and enabled records that it has
     * been loaded. When no setting exists, the call subscribes an EventHandler on target; after
     * that, and on later calls, it falls back to the config flag, read under the config's own
     * lock.
     */
    fun isAutoInitEnabled(): Boolean {
        synchronized(this) {
            if (!enabled) {
                secondary = readAutoInitSetting()
                if (secondary == null) {
                    (target as EventBus).subscribe(EventHandler(4))
                }
                enabled = true
            }
            val setting = secondary as Boolean?
            if (setting != null) {
                return setting
            }
            val app = (owner as FirebaseMessaging).a
            app.a()
            val config = app.g.get() as CollectionConfig
            synchronized(config) {
                return config.enabled
            }
        }
    }

    // Skips to the next start tag and returns a reader for it.
    fun nextTag(): BaggageHolder? {
        // Drains the previous child first so its unread tokens are not scanned as siblings here;
        // the new reader, or null, replaces it in owner.
        val child = owner as BaggageHolder?
        child?.drain()
        var token = nextToken()
        while (token != null && token !is i_2) {
            token = nextToken()
        }
        val start = token as? i_2
        val reader = if (start != null) N3_2.b(start, secondary as x) else null
        owner = reader
        return reader
    }

    // Returns null once the end tag of this element has been consumed.
    fun nextToken(): n_2? {
        // Set once the matching end token is consumed, so the reader cannot run past its own
        // element.
        if (enabled) {
            return null
        }
        val reader = secondary as x
        val buffer = reader.e as ArrayDeque<Any?>
        // Adds lexer.E() results to reader.e until it holds one item, or stops early when the
        // lexer state equals endOfDocument, which leaves the buffer empty.
        while (buffer.size < 1) {
            val lexer = reader.d as io.sentry.internal.debugmeta.c_2
            if ((lexer.d as A0_2) == LexerStates.endOfDocument) {
                break
            }
            buffer.addLast(lexer.E()!!)
        }
        val peeked = (if (buffer.size > 0) buffer[0] else null) as n_2?
        if (peeked != null) {
            val start = target as i_2
            // An end token counts only when both a and b equal those of the start token; it is
            // then taken with reader.E() and the reader marks itself finished.
            if (peeked is j_2) {
                if (peeked.a == start.a && peeked.b == start.b) {
                    reader.E()
                    enabled = true
                    return null
                }
            }
        }
        return reader.E()
    }

    /**
     * Calls tabLayout.i(), then adds one g() tab per adapter item, then selects the pager's page
     * clamped to the last tab. Example: 5 items and currentItem 7 give lastTab 4, so tab 4 is
     * selected unless it already is.
     */
    fun populateTabs() {
        val tabLayout = target as TabLayout
        tabLayout.i()
        val adapter = owner as RecyclerView.Adapter<*>?
        if (adapter != null) {
            val itemCount = adapter.itemCount
            for (i in 0 until itemCount) {
                tabLayout.a(tabLayout.g(), false)
            }
            if (itemCount > 0) {
                val lastTab = tabLayout.tabCount - 1
                val current = Math.min((secondary as ViewPager2).currentItem, lastTab)
                if (current != tabLayout.selectedTabPosition) {
                    tabLayout.j(tabLayout.f(current), true)
                }
            }
        }
    }

    fun readAutoInitSetting(): Boolean? {
        val app = (owner as FirebaseMessaging).a
        app.a()
        val context: Context = app.a
        // The shared-preferences value wins; the manifest meta-data key is read only when
        // "auto_init" was never stored.
        val sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0)
        if (sharedPreferences.contains("auto_init")) {
            return sharedPreferences.getBoolean("auto_init", false)
        }
        try {
            val packageManager = context.packageManager
            if (packageManager != null) {
                val applicationInfo = packageManager.getApplicationInfo(context.packageName, 128)
                if (applicationInfo != null) {
                    val metaData = applicationInfo.metaData
                    if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // no manifest setting
        }
        return null
    }

    /**
     * Writes made after the holder is frozen are dropped silently; a null value still records the
     * key.
     */
    fun putValue(key: String, value: String?) {
        if (enabled) {
            (target as HashMap<String, String?>).put(key, value)
        }
    }

    fun setValuesFromTransaction(
        tracer: SentryTracer,
        user: User?,
        replayId: SentryId?,
        options: SentryOptions,
        decision: androidx.work.impl.model.i_2?
    ) {
        putValue("sentry-trace_id", tracer.b.c.c.toString())
        putValue("sentry-public_key", options.parsedDsn.b)
        putValue("sentry-release", options.release)
        putValue("sentry-environment", options.environment)
        putValue("sentry-user_segment", if (user != null) getSegment(user) else null)
        val source = tracer.n
        // The transaction name is included only when its source is known and is not URL; in all
        // other cases the key is stored as null.
        putValue("sentry-transaction", if (source != null && TransactionNameSource.URL != source) tracer.e else null)
        if (replayId != null && SentryId.d != replayId) {
            putValue("sentry-replay_id", replayId.toString())
        }
        // Formatted in Locale.ROOT, so the decimal separator is always '.', with up to 16 fraction
        // digits and no trailing zeros. Example: 0.25 becomes "0.25" and 1.0 becomes "1". A rate
        // rejected by C_2.b is stored as null.
        val sampleRate = if (decision == null) null else decision.d as Double?
        putValue(
            "sentry-sample_rate",
            if (!C_2.b(sampleRate, false)) null
            else DecimalFormat("#.################", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(sampleRate)
        )
        val sampled = if (decision == null) null else decision.c as Boolean?
        putValue("sentry-sampled", sampled?.toString())
    }

    // Runs tasks one at a time; tasks arriving while one runs wait in the queue.
    fun execute(runnable: Runnable, executor: Executor) {
        // The busy check and the flag change share one lock, so only one caller at a time can
        // start dispatching; the executor is called after the lock is released.
        synchronized(target as Any) {
            if (enabled) {
                (secondary as java.util.ArrayDeque<p_2>).add(p_2(runnable, executor))
                return
            }
            enabled = true
        }
        dispatch(runnable, executor)
    }

    fun toTraceContext(): TraceContext? {
        val traceId = getValue("sentry-trace_id")
        val replayId = getValue("sentry-replay_id")
        val publicKey = getValue("sentry-public_key")
        // Returns null unless both the trace id and the public key are present; the other fields
        // may be null.
        if (traceId != null && publicKey != null) {
            val traceContext = TraceContext(
                SentryId(traceId), publicKey, getValue("sentry-release"), getValue("sentry-environment"),
                getValue("sentry-user_id"), getValue("sentry-user_segment"), getValue("sentry-transaction"),
                getValue("sentry-sample_rate"), getValue("sentry-sampled"),
                if (replayId == null) null else SentryId(replayId)
            )
            val unknown = ConcurrentHashMap<String, Any>()
            for ((key, value) in target as HashMap<String, String?>) {
                // Keys not listed in io.sentry.b_2.a are copied with the first "sentry-" removed,
                // so "sentry-foo" becomes "foo". Null values are skipped, because
                // ConcurrentHashMap rejects them.
                if (!io.sentry.b_2.a.contains(key) && value != null) {
                    unknown[key.replaceFirst("sentry-", "")] = value
                }
            }
            traceContext.m = unknown
            return traceContext
        }
        return null
    }

    fun runNext() {
        val next: p_2
        // Takes the head of the queue, so tasks run in arrival order. An empty queue clears the
        // busy flag, which lets the next execute dispatch directly.
        synchronized(target as Any) {
            val queue = secondary as java.util.ArrayDeque<p_2>
            if (queue.isEmpty()) {
                enabled = false
                return
            }
            next = queue.remove()
        }
        dispatch(next.b, next.a)
    }

    fun dispatch(runnable: Runnable, executor: Executor) {
        // The task is wrapped in a TaskRunnable built with this holder, the runnable and 18.
        val task = TaskRunnable(18, this, runnable)
        try {
            executor.execute(task)
        } catch (e: RejectedExecutionException) {
            runNext()
        }
    }

    /**
     * Adds text content to the currently open element.
     */
    fun text(text: String) {
        val stack = owner as ArrayDeque<*>
        // Text needs an open element; it is added as a TextNode child of the innermost open
        // TagNode, the last one on the stack.
        if (stack.isEmpty()) {
            throw SerializationException("Attempted to serialize text or attribute without containing tag")
        }
        val node = stack.last() as TagNode
        node.children.add(TextNode(text))
    }
}
