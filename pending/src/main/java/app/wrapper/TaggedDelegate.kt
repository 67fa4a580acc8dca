/*
 * A single class plays many unrelated roles, chosen by the integer tag and backed by the object
 * stored in delegate. Each constructor fixes the tag and usually fills delegate. Every role method
 * casts delegate to the type it needs, so a method only works on an instance built for that role;
 * any other call throws on the cast. The executor methods c, isClosed, m and submit all share one
 * scheduled executor, and c and isClosed lock on it. The pool, migration, pointer and state
 * methods keep their mutable data inside delegate, so the same instance must be used across calls.
 */
package app.wrapper

import actionbar.ActionBarHost
import appcontext.AppContextHolder
import audio.AudioEventTask
import audio.AudioRenderer
import authscheme.AuthSchemeText
import builders.ConfigBuilder
import clientoptions.ClientOptions
import components.ComponentRef
import detection.DetectorConfig
import eventlog.LogEventBuilder
import faceclient.ContextClient
import imageutil.ImageUtil
import media.MediaUtil
import menu.MenuCallback
import menu.MenuModel
import messages.MessageSupplier
import migration.SchemaMigration
import modelloader.Loader
import modelloader.LoaderFactory
import modelloader.LoaderRegistry
import modelloader.PassThroughLoader
import modelloader.ResourceIdLoader
import pointerinput.PointerEventBatch
import pool.HeaderParser
import provider.InstanceProvider
import tasks.FailureListener
import typeinfo.TypeRef
import video.FirstFrameTask
import video.FrameListener
import video.VideoRenderer

import android.content.res.Resources
import android.graphics.Rect
import android.os.Handler
import android.os.SystemClock
import android.util.SparseArray
import android.util.TypedValue
import android.view.MenuItem
import android.widget.TextView

import androidx.collection.s_2
import androidx.compose.animation.core.B_2
import androidx.compose.animation.core.D_2
import androidx.compose.animation.core.n_2
import androidx.compose.ui.input.pointer.o_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.datastore.core.G_2
import androidx.datastore.core.x

import com.amplifyframework.core.model.query.predicate.Evaluable
import com.misano.epsy.ui.activity.unrestricted.LaunchActivity
import com.google.android.gms.internal.mlkit_vision_face.I2
import com.google.android.gms.internal.mlkit_vision_face.k3_2
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.l_2

import io.sentry.L_2
import io.sentry.u_2

import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.TreeMap
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.X0_2
import kotlinx.coroutines.flow.m_2

/**
 * Multi-purpose wrapper: [tag] selects which role the instance plays and
 * [delegate] holds the object that role works on.
 */
open class TaggedDelegate : LoaderFactory, FrameListener, InstanceProvider, aws.smithy.kotlin.runtime.identity.e_2, n_2,
    aws.smithy.kotlin.runtime.http.operation.b_2, aws.smithy.kotlin.runtime.telemetry.logging.d_2,
    FailureListener, l_2, com.google.gson.f_2, MenuCallback, L_2 {
    /**
     * Fixed at construction; the typed constructors use 0, 10, 12, 20 or 27, and f branches on
     * whether it equals 20.
     */
    @JvmField
    val tag: Int

    /**
     * Public and mutable; every role method reads it through a cast, so it must hold the role's
     * object before any such method is called.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * flag is not read and delegate stays null, so the caller has to assign delegate before using
     * a role method.
     */
    constructor(tag: Int, flag: Boolean) {
        this.tag = tag
    }

    constructor(delegate: Any?, tag: Int) {
        this.tag = tag
        this.delegate = delegate
    }

    constructor(config: aws.sdk.kotlin.runtime.auth.credentials.internal.sso.e_2) {
        this.tag = 10
        this.delegate = config
    }

    constructor(config: aws.sdk.kotlin.runtime.auth.credentials.internal.sts.e_2) {
        this.tag = 27
        this.delegate = config
    }

    constructor(config: aws.sdk.kotlin.services.s3.g_2) {
        this.tag = 20
        this.delegate = config
    }

    /**
     * Builds a fresh container for tags 5, 15, 16, 18, 19, 22, 23 and 29, for example the parser
     * pool used by release (5), the migration map used by addMigrations (19) or the executor used
     * by c, m and submit (29); any other tag gets a plain Any, on which every role cast fails.
     */
    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            5 -> {
                val chars = ImageUtil.CHAR_TABLE
                // Starts empty and grows as release offers parsers.
                this.delegate = ArrayDeque<HeaderParser>(0)
            }
            15 -> {
                this.delegate = SparseArray<Any>(10)
            }
            16 -> {
                this.delegate = s_2<androidx.compose.ui.input.pointer.n_2>(null)
            }
            18 -> {
                this.delegate = m_2.c(G_2.b)
            }
            19 -> {
                // Outer keys are start versions; each inner TreeMap keeps end versions sorted.
                this.delegate = LinkedHashMap<Int, TreeMap<Int, SchemaMigration>>()
            }
            22 -> {
                this.delegate = HashMap<Any, Any>()
                HashMap<Any, Any>()
            }
            23 -> {
                this.delegate = Rect()
            }
            29 -> {
                this.delegate = Executors.newSingleThreadScheduledExecutor(u_2(1))
            }
            else -> {
                this.delegate = Any()
            }
        }
    }

    /**
     * Tag 0 role wraps the view in a TextViewHelper.
     */
    constructor(view: TextView) {
        this.tag = 0
        this.delegate = TextViewHelper(view)
    }

    /**
     * Tag 12 role; the returned spec is what get hands out.
     */
    constructor(dampingRatio: Float, stiffness: Float) {
        this.tag = 12
        this.delegate = D_2(dampingRatio, stiffness, 0.01f)
    }

    companion object {
        @JvmStatic
        fun buildDetectorConfig(options: I2): DetectorConfig {
            ConfigBuilder()
            HashMap<Any, Any>()
            throw NullPointerException()
        }
    }

    override fun G() {
        (delegate as LogEventBuilder).log()
    }

    override fun a(ex: Throwable) {
        (delegate as LogEventBuilder).setCause(ex)
    }

    /**
     * Fires once the renderer draws its first frame; needs a VideoRenderer delegate.
     */
    override fun onFirstFrameRendered() {
        val renderer = delegate as VideoRenderer
        // Fails early if the output surface is missing, before it is read and posted.
        MediaUtil.checkNotNull(renderer.outputSurface)
        val surface = renderer.outputSurface
        val dispatcher = renderer.eventDispatcher
        val handler = dispatcher.d as Handler?
        if (handler != null) {
            // Taken before posting, so the task carries the render time, not the time the handler
            // runs it.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            handler.post(FirstFrameTask(dispatcher, surface, elapsedRealtime, 0))
        }
        // Set even when no handler exists and no event is posted.
        renderer.firstFrameRendered = true
    }

    /**
     * Only the first call does anything; once the executor is shut down, later calls skip the
     * block.
     */
    override fun c(timeoutMillis: Long) {
        val executor = delegate as ScheduledExecutorService
        synchronized(executor) {
            if (!executor.isShutdown) {
                // Stops new tasks, then waits up to timeoutMillis; with 0 the wait returns at once
                // and any pending work is cancelled by shutdownNow.
                executor.shutdown()
                try {
                    if (!executor.awaitTermination(timeoutMillis, TimeUnit.MILLISECONDS)) {
                        executor.shutdownNow()
                    }
                } catch (e: InterruptedException) {
                    // Cancels remaining tasks and restores the interrupt flag so the caller can
                    // still see it.
                    executor.shutdownNow()
                    Thread.currentThread().interrupt()
                }
            }
        }
    }

    override fun d(value: Any, key: String) {
        (delegate as LogEventBuilder).addKeyValue(value, key)
    }

    override fun e(supplier: MessageSupplier) {
        val adapter = aws.smithy.kotlin.runtime.telemetry.logging.slf4j.g_2(supplier, 0)
        (delegate as LogEventBuilder).setMessage(adapter)
    }

    /**
     * Tag 20 resolves the S3 endpoint and asks the config's provider for the options; every other
     * tag reads a per-operation table from the STS config.
     */
    override suspend fun f(request: aws.smithy.kotlin.runtime.http.operation.w): List<*> {
        when (tag) {
            20 -> {
                val params = io.sentry.internal.debugmeta.c_2()
                params.d = k3_2.a(request.a, ClientOptions.OPERATION_NAME) as String
                val httpRequest = aws.smithy.kotlin.runtime.http.request.d_2.e(
                    request.b as aws.smithy.kotlin.runtime.http.request.b_2
                )
                val authContext = aws.smithy.kotlin.runtime.http.auth.c_2.a
                val attributes = request.a
                val context = aws.smithy.kotlin.runtime.http.operation.y(attributes, httpRequest, authContext)
                val config = delegate as aws.sdk.kotlin.services.s3.g_2
                params.c = aws.sdk.kotlin.services.s3.endpoints.internal.b_2.a(config, context)
                val authParams = aws.sdk.kotlin.services.s3.auth.b_2(params)
                val provider = config.A
                return provider.a(authParams)
            }
            else -> {
                val operationName = k3_2.a(request.a, ClientOptions.OPERATION_NAME) as String
                val options = (delegate as aws.sdk.kotlin.runtime.auth.credentials.internal.sts.e_2).r
                // Looks up the operation name; if the table has no entry, the default list in
                // options.e is returned.
                return ((options.d as Map<*, *>)[operationName] ?: options.e) as List<*>
            }
        }
    }

    /**
     * Requires the tag 19 map; migrations are grouped by start version, then keyed by end version.
     */
    fun addMigrations(vararg migrations: SchemaMigration) {
        for (migration in migrations) {
            val startVersion = migration.startVersion
            @Suppress("UNCHECKED_CAST")
            val byStart = delegate as LinkedHashMap<Int, TreeMap<Int, SchemaMigration>>
            val targets = byStart.getOrPut(startVersion) { TreeMap() }
            val endVersion = migration.endVersion
            // A second migration with the same start and end, for example two 1→2 migrations,
            // replaces the first and logs a warning.
            if (targets.containsKey(endVersion)) {
                com.google.android.gms.internal.mlkit_common.m_2.g(
                    "ROOM",
                    "Overriding migration " + targets[endVersion] + " with " + migration
                )
            }
            targets[endVersion] = migration
        }
    }

    /**
     * index is ignored; every index gets the same spec from the tag 12 constructor.
     */
    override fun get(index: Int): B_2 {
        return delegate as D_2
    }

    fun deserialize(json: com.google.gson.h?, type: Type): Any? {
        val gson = (delegate as TreeTypeAdapter).c
        val typeToken = TypeRef.get(type)
        // Null JSON returns null without calling the Gson instance.
        return if (json == null) null else gson.b(com.google.gson.internal.bind.e_2(json), typeToken)
    }

    /**
     * Shares the lock with c, so while c is waiting for termination this call blocks until c
     * finishes.
     */
    override fun isClosed(): Boolean {
        val executor = delegate as ScheduledExecutorService
        synchronized(executor) {
            return executor.isShutdown
        }
    }

    override fun onMenuModeChange(menu: MenuModel) {
        val host = delegate as ActionBarHost
        val overflowShowing = host.toolbar.widget.isOverflowMenuShowing()
        val callback = host.windowCallback
        // An open overflow menu closes panel 108; otherwise panel 108 is opened only if preparing
        // with id 0 succeeds.
        if (overflowShowing) {
            callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        // Never handles the selection.
        return false
    }

    override fun onFrameDropped() {
        (delegate as VideoRenderer).updateDroppedBufferCounters(0, 1)
    }

    /**
     * One-shot task; after c has shut the executor down, the standard executor rejects it.
     */
    override fun m(delayMillis: Long, runnable: Runnable): Future<*> {
        return (delegate as ScheduledExecutorService).schedule(runnable, delayMillis, TimeUnit.MILLISECONDS)
    }

    fun currentState(): androidx.datastore.core.D_2 {
        return (delegate as X0_2<*>).value as androidx.datastore.core.D_2
    }

    /**
     * registry is not used; each call wraps the resources in a new loader.
     */
    override fun build(registry: LoaderRegistry): Loader {
        val passThrough = PassThroughLoader.INSTANCE
        val resources = delegate as Resources
        return ResourceIdLoader(resources, passThrough)
    }

    override fun onFailure(e: Exception) {
        (delegate as kotlinx.coroutines.channels.s_2<*>).a(e)
    }

    /**
     * Needs a LaunchActivity delegate. One TypedValue is reused, so each resolveAttribute
     * overwrites the previous result.
     */
    fun applySplashTheme() {
        val value = TypedValue()
        val theme = (delegate as LaunchActivity).theme
        theme.resolveAttribute(2130970076, value, true)
        // The drawable is loaded only if this attribute resolves.
        if (theme.resolveAttribute(2130970074, value, true)) {
            theme.getDrawable(value.resourceId)
        }
        theme.resolveAttribute(2130969783, value, true)
        applyThemeAttribute(theme, value)
    }

    /**
     * Always logs; the error event is posted only if the dispatcher has a handler.
     */
    fun onAudioSinkError(e: Exception) {
        MediaUtil.logError("MediaCodecAudioRenderer", "Audio sink error", e)
        val dispatcher = (delegate as AudioRenderer).eventDispatcher
        val handler = dispatcher.d as Handler?
        if (handler != null) {
            handler.post(AudioEventTask(dispatcher, e, 5))
        }
    }

    /** Builds the pointer changes for [event], remembering the last down state of each pointer. */
    fun produceEvent(event: io.sentry.internal.debugmeta.c_2, view: AndroidComposeView): PointerEventBatch {
        val pointers = event.c as ArrayList<*>
        val changes = s_2<androidx.compose.ui.input.pointer.m_2>(pointers.size)
        for (i in 0 until pointers.size) {
            // Uses the tag 16 map, keyed by pointer id, as the previous state of each pointer.
            val data = pointers[i] as o_2
            @Suppress("UNCHECKED_CAST")
            val previous = delegate as s_2<androidx.compose.ui.input.pointer.n_2>
            val last = previous.b(data.a) as androidx.compose.ui.input.pointer.n_2?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // On a pointer's first appearance, its current time and position also serve as the
            // previous ones, and previousDown is false, so the change shows no movement.
            if (last == null) {
                previousTime = data.b
                previousPosition = data.d
                previousDown = false
            } else {
                // A stored position goes through view.E before it is used as the previous
                // position.
                previousPosition = view.E(last.b)
                previousTime = last.a
                previousDown = last.c
            }
            changes.e(
                data.a,
                androidx.compose.ui.input.pointer.m_2(
                    data.a, data.b, data.d, data.e, data.f,
                    previousTime, previousPosition, previousDown, data.g, data.i, data.j, data.k
                )
            )
            // State is kept only while data.e is true; otherwise the entry is removed, so the next
            // event for that id counts as a first appearance.
            if (data.e) {
                previous.e(data.a, androidx.compose.ui.input.pointer.n_2(data.b, data.c, data.e))
            } else {
                previous.f(data.a)
            }
        }
        return PointerEventBatch(changes, event)
    }

    /**
     * Locks this instance, because several threads may return parsers to the shared pool.
     */
    @Synchronized
    fun release(parser: HeaderParser) {
        // Drops the parser's data before pooling, so a pooled parser holds no reference to earlier
        // input.
        parser.rawData = null
        parser.header = null
        @Suppress("UNCHECKED_CAST")
        (delegate as ArrayDeque<HeaderParser>).offer(parser)
    }

    override fun submit(runnable: Runnable): Future<*> {
        return (delegate as ScheduledExecutorService).submit(runnable)
    }

    /**
     * Writes using the given type rather than the runtime class of src.
     */
    fun serializeAs(src: Evaluable, type: Class<*>): com.google.gson.h {
        val gson = (delegate as TreeTypeAdapter).c
        val writer = com.google.gson.internal.bind.g_2()
        gson.k(src, type, writer)
        return writer.d()
    }

    fun serialize(src: Any?): com.google.gson.h {
        val gson = (delegate as TreeTypeAdapter).c
        // Null yields a fixed constant instead of going through the Gson instance; otherwise the
        // runtime class picks the type.
        return if (src == null) {
            com.google.gson.i_2.c
        } else {
            val writer = com.google.gson.internal.bind.g_2()
            gson.k(src, src.javaClass, writer)
            writer.d()
        }
    }

    fun applyThemeAttribute(theme: Resources.Theme, value: TypedValue) {
        if (theme.resolveAttribute(2130969609, value, true)) {
            val resourceId = value.resourceId
            // A resourceId of 0 means no resource, so the theme is left unchanged.
            if (resourceId != 0) {
                (delegate as LaunchActivity).setTheme(resourceId)
            }
        }
    }

    /**
     * Only two scheme ids are supported; sigv4 returns the identity provider held by the SSO
     * config, and any other id throws.
     */
    override fun w(schemeId: String): aws.smithy.kotlin.runtime.identity.c_2 {
        return when (schemeId) {
            "aws.auth#sigv4" -> (delegate as aws.sdk.kotlin.runtime.auth.credentials.internal.sso.e_2).h
            "smithy.api#noAuth" -> aws.smithy.kotlin.runtime.http.auth.d_2.c
            else -> throw IllegalStateException(
                "auth scheme " + AuthSchemeText.toDisplayString(schemeId) + " not configured for client"
            )
        }
    }

    /** Replaces the stored state unless the current one is newer or final. */
    fun updateState(newState: androidx.datastore.core.D_2) {
        // Compare-and-set loop: it rereads the state, computes the next value, and retries if
        // another thread changed it first.
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val flow = delegate as X0_2<androidx.datastore.core.D_2>
            val current = flow.value
            // From x or G_2.b the new state always wins. From b_2 the current state is kept unless
            // newState.a is larger (current 3 and new 3 keeps current; new 4 replaces it). From
            // p_2 the current state is always kept.
            val next = if (current !is x && current != G_2.b) {
                when (current) {
                    is androidx.datastore.core.b_2 -> if (newState.a <= current.a) current else newState
                    is androidx.datastore.core.p_2 -> current
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                newState
            }
            if (flow.i(current, next)) {
                return
            }
        }
    }

    /**
     * Returns a new ContextClient on each call, built from the context reached through the
     * delegate's source.
     */
    override fun provide(): Any {
        val context = ((delegate as ComponentRef).source as AppContextHolder).context
        return ContextClient(context)
    }
}
