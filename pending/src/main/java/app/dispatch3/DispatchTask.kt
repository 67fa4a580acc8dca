/*
 * Runs one of many unrelated deferred actions picked by kind, casting target to the type that kind
 * needs, so a mismatched target throws ClassCastException when run. Kinds 0 to 28 have their own
 * branches, and any other value is handled as an InsightsSelectionItem upload. Kind 11 re-posts
 * this same task every animation frame until its stop condition, and kind 16 blocks on a reference
 * queue until interrupted. Kind 12 calls readInvalidatedTableIds inside a transaction under the
 * tracker's read lock, then notifies the tracker's k entries after unlocking.
 */
package app.dispatch3

import analytics.AnswerOption
import analytics.InsightsSelectionItem
import analytics.TextChecks
import anim.AnimatorHolder
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.core.widget.e_2
import androidx.room.o_2
import androidx.work.impl.model.n_2
import apiclient.ApiHost
import apiclient.MedicationLoggingState
import apiclient.SaveError
import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar
import com.akexorcist.roundcornerprogressbar.common.BaseRoundCornerProgressBar
import com.bumptech.glide.load.engine.b_2
import com.google.android.gms.internal.mlkit_common.m_2
import extraction.ReleasableExtractor
import io.sentry.android.replay.capture.`BaseCaptureStrategy$special$$inlined$persistableAtomic$1$2`
import io.sentry.android.replay.capture.`BaseCaptureStrategy$special$$inlined$persistableAtomic$default$1$2`
import io.sentry.android.replay.capture.`BaseCaptureStrategy$special$$inlined$persistableAtomic$default$2$2`
import io.sentry.android.replay.capture.`BaseCaptureStrategy$special$$inlined$persistableAtomic$default$3$2`
import io.sentry.android.replay.capture.`BaseCaptureStrategy$special$$inlined$persistableAtomicNullable$default$1$2`
import io.sentry.android.replay.capture.`BaseCaptureStrategy$special$$inlined$persistableAtomicNullable$default$2$2`
import java.io.IOException
import java.lang.ref.ReferenceQueue
import media.SampleSource
import menus.DispatchingMenu
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONArray
import pager.PagerView
import panel.PanelHolder
import rpc.PendingCall
import scheduling.ScheduledItem
import status.ConnectionStatus
import wakelock.Bucket
import app.wrapper.TaggedDelegate

class DispatchTask(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    /**
     * The ApiHost constructor stores the ScheduledItem as target and fixes kind at 7, whose branch
     * in run throws NullPointerException.
     */
    constructor(host: ApiHost, target: ScheduledItem) : this(target, 7)

    /**
     * Collects the first column of each returned row as an int, closing the cursor through use,
     * then runs tracker.h's update only when some ids were found, so the ids reflect the rows
     * before that update. A null h makes checkNotNull throw IllegalStateException, which kind 12
     * catches.
     */
    fun readInvalidatedTableIds(): Set<Int> {
        val tracker = target as o_2
        val tableIds = buildSet {
            tracker.a.k(
                io.sentry.internal.debugmeta.c_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"),
                null
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    add(cursor.getInt(0))
                }
            }
        }
        if (tableIds.isNotEmpty()) {
            checkNotNull(tracker.h)
            val statement = requireNotNull(tracker.h)
            statement.executeUpdateDelete()
        }
        return tableIds
    }

    override fun run() {
        when (kind) {
            // Re-assigning the TextView its own current text makes it run setText again on
            // unchanged content.
            0 -> (target as TextView).text = target.text
            1 -> {
                val source = target as SampleSource
                // Each buffer is reset and, if it has a session, that session is released with the
                // buffer's event dispatcher; nulling session and format afterwards keeps a later
                // run from releasing it again.
                for (buffer in source.buffers) {
                    buffer.reset(true)
                    val session = buffer.session
                    if (session != null) {
                        session.release(buffer.eventDispatcher)
                        buffer.session = null
                        buffer.format = null
                    }
                }

                val holder = source.extractorHolder
                // The extractor is released only when present, but holder.f is cleared either way.
                val extractor = holder.e as ReleasableExtractor?
                if (extractor != null) {
                    extractor.release()
                    holder.e = null
                }
                holder.f = null
            }

            2 -> {
                val pager = target as PagerView
                pager.setScrollState(0)
                pager.populate(pager.currentItem)
            }

            3 -> {
                val timeout = IOException("TIMEOUT")
                // fail receives the TIMEOUT IOException; the No response message is passed to
                // m_2.g only when fail returns true.
                if ((target as PendingCall).fail(timeout)) {
                    m_2.g("Rpc", "No response")
                }
            }

            4 -> (target as MedicationLoggingState).refresh()
            5 -> {
                val delegate = ((target as TaggedDelegate).delegate as MedicationLoggingState).client
                delegate.c(delegate.javaClass.name + " disconnecting because it was signed out.")
            }

            6 -> (target as SaveError).listener.deliver(ConnectionStatus(4))
            7 -> throw NullPointerException()
            8 -> {
                val TextInputLayout = target as com.google.android.material.textfield.TextInputLayout
                val endIcon = TextInputLayout.e.i
                endIcon.performClick()
                // After the click, jumpDrawablesToCurrentState makes the icon's drawables show
                // their new state at once instead of animating to it.
                endIcon.jumpDrawablesToCurrentState()
            }

            9 -> {
                val almostRealProgressBar = target as zendesk.commonui.AlmostRealProgressBar
                // g is cleared in every case, but the finishing animation is built only when c
                // holds an animation, which is cancelled and cleared first.
                almostRealProgressBar.g = null
                almostRealProgressBar.c?.let { running ->
                    (running.animator as AnimatorSet).cancel()
                    almostRealProgressBar.c = null
                    val progressAnim = almostRealProgressBar.a(
                        almostRealProgressBar.progress,
                        100,
                        300L
                    )
                    val fadeOutAnim =
                        ObjectAnimator.ofFloat(almostRealProgressBar, "alpha", 1f, 0f)
                            .apply { duration = 100L }
                    val hideProgressAnim = almostRealProgressBar.a(
                        100,
                        0,
                        0L
                    )
                    val fadeInAnim =
                        ObjectAnimator.ofFloat(almostRealProgressBar, "alpha", 0f, 1f)
                            .apply { duration = 0L }

                    // Play order: the first animation from a, then alpha fading from 1 to 0, then
                    // the second animation from a, then alpha going from 0 back to 1.
                    val initialSet = AnimatorSet().apply { play(progressAnim).before(fadeOutAnim) }
                    val finalTransitionSet =
                        AnimatorSet().apply { play(hideProgressAnim).before(fadeInAnim) }

                    val overallSet = AnimatorSet().apply {
                        duration = 300L
                        play(initialSet).before(finalTransitionSet)
                    }
                    val completion = AnimatorHolder(overallSet)
                    almostRealProgressBar.d = completion
                    (completion.animator as AnimatorSet).start()
                }
            }

            10 -> {
                val composeView = target as AndroidComposeView
                // Removing this task's pending posts first keeps a queued copy from running the
                // same event afterwards.
                composeView.removeCallbacks(this)
                composeView.N1?.let { motionEvent ->
                    val sendHover = (motionEvent.getToolType(0) == 3)
                    val action = motionEvent.actionMasked
                    // For tool type 3, actions 10 and 1 are skipped; for any other tool only
                    // action 1 is. For example, tool type 3 with action 10 sends nothing, while
                    // another tool with action 10 is dispatched.
                    val shouldDispatch = if (sendHover) {
                        action != 10 && action != 1
                    } else {
                        action != 1
                    }
                    if (shouldDispatch) {
                        // Actions 7 and 9 reach G as type 7 and every other dispatched action as
                        // type 2, together with O1 and false.
                        val touchEventType =
                            if (action == 7 || action == 9) 7 else 2
                        composeView.G(
                            motionEvent,
                            touchEventType,
                            composeView.O1,
                            false
                        )
                    }
                }
            }

            11 -> {
                val helper = target as e_2
                // Work happens only while q is true; clearing q below ends the loop because the
                // task is then not re-posted.
                if (helper.q) {
                    val scrollerCompat = helper.c
                    val view = helper.e
                    // On the first pass, o is cleared and scrollerCompat's e and f are stamped
                    // with the current animation time, g with -1 and h with 0.5.
                    if (helper.o) {
                        helper.o = false
                        val currentTime = AnimationUtils.currentAnimationTimeMillis()
                        scrollerCompat.e = currentTime
                        scrollerCompat.g = -1L
                        scrollerCompat.f = currentTime
                        scrollerCompat.h = 0.5f
                    }
                    // && binds tighter than ||, so the loop stops when g is positive and the time
                    // g plus i has passed, or whenever helper.e() returns false.
                    if (scrollerCompat.g > 0 && (AnimationUtils.currentAnimationTimeMillis() > (scrollerCompat.g + scrollerCompat.i)) || !helper.e()) {
                        helper.q = false
                    } else {
                        // When p is set, one cancel event is sent to the view and p is cleared, so
                        // later frames skip this step.
                        if (helper.p) {
                            helper.p = false
                            val eventTime = SystemClock.uptimeMillis()
                            val motionEvent = MotionEvent.obtain(
                                eventTime,
                                eventTime,
                                3,
                                0.0f,
                                0.0f,
                                0
                            ) // MotionEvent.ACTION_CANCEL
                            view.onTouchEvent(motionEvent)
                            motionEvent.recycle()
                        }
                        // Elapsed time is measured from f, so an f of 0 is rejected.
                        if (scrollerCompat.f == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentTime = AnimationUtils.currentAnimationTimeMillis()
                        val value = scrollerCompat.a(currentTime)
                        val delta = currentTime - scrollerCompat.f
                        scrollerCompat.f = currentTime
                        // The factor 4v minus 4v squared is 0 at v = 0 and v = 1 and peaks at 1
                        // for v = 0.5; for example v = 0.5, 16 ms elapsed and d = 2 scroll by 32.
                        val dx = (delta * (value * 4.0f + -4.0f * value * value) * scrollerCompat.d).toInt()
                        helper.s.scrollListBy(dx)
                        // Re-posting this task on the next animation frame is what repeats the
                        // scroll until the stop condition clears q.
                        view.postOnAnimation(this)
                    }
                }
            }

            12 -> {
                val tracker = target as o_2
                val readLock = tracker.a.i.readLock()
                var set: Set<Int> = emptySet()
                // The read lock is released in finally, including on the early return below and
                // after a caught exception.
                readLock.lock()
                try {
                    // compareAndSet flips f from true to false atomically, so among concurrent
                    // runs only one reads the log for each time f was set to true.
                    if (tracker.c() && tracker.f.compareAndSet(true, false)) {
                        // If the database is already in a transaction the run returns without
                        // reading; f stays false and no entry is notified.
                        if (tracker.a.g().writableDatabase().inTransaction()) return
                        val database = tracker.a.g().writableDatabase()
                        database.beginTransaction()
                        try {
                            // Setting the transaction successful comes after the read, so if
                            // readInvalidatedTableIds throws, its update is not committed.
                            set = readInvalidatedTableIds()
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                    }
                } catch (e: IllegalStateException) {
                    // After either caught exception the set stays empty, so no entry is notified.
                    m_2.d("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                } catch (e: SQLiteException) {
                    m_2.d("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                } finally {
                    readLock.unlock()
                }
                // Entries are called after the read lock is released, while holding the monitor of
                // tracker.k so the iteration does not overlap other code synchronizing on it.
                if (set.isNotEmpty()) {
                    synchronized(tracker.k) {
                        for (entry in tracker.k) { // Iterate over entries
                            (entry.value as androidx.room.m_2).a(set)
                        }
                    }
                }
            }

            13 -> (target as TextRoundCornerProgressBar).drawTextProgressPosition()
            14 -> {
                val progressBar = target as BaseRoundCornerProgressBar
                progressBar.drawPrimaryProgress()
                progressBar.drawSecondaryProgress()
            }

            15 -> {
                val manager = target as com.bumptech.glide.k_2
                manager.e.e(manager)
            }

            16 -> {
                val cleaner = target as n_2
                // ReferenceQueue.remove blocks until a reference is enqueued; each one is cast to
                // b_2 and handed to cleaner.p. The loop ends only on interrupt, after which the
                // interrupt flag is restored before returning.
                while (true) {
                    try {
                        cleaner.p((cleaner.e as ReferenceQueue<*>).remove() as b_2)
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }

            17 -> {
                val appSetStore = target as com.google.android.gms.internal.appset.e_2
                var expiryTime = com.google.android.gms.internal.appset.e_2.b(appSetStore.a as Context)
                    .getLong("app_set_id_last_used_time", -1L)
                // -1 means no last-used time was stored; otherwise a last use at time t expires
                // once the clock passes t plus 33696000000 ms.
                if (expiryTime != -1L) {
                    expiryTime += 33696000000L
                }
                if (expiryTime != -1L && System.currentTimeMillis() > expiryTime) {
                    val context = appSetStore.a as Context
                    // commit writes synchronously and returns false on failure, in which case a
                    // message naming the package goes to m_2.c and clearing continues.
                    if (!com.google.android.gms.internal.appset.e_2.b(context).edit().remove("app_set_id").commit()) {
                        val packageName = context.packageName
                        m_2.c(
                            "AppSet",
                            "Failed to clear app set ID generated for App $packageName"
                        )
                    }
                    // The last-used time is removed from the app_set_id_storage preferences, in a
                    // separate commit from the ID removed above.
                    val storageEditor =
                        context.getSharedPreferences("app_set_id_storage", 0).edit()
                    if (!storageEditor.remove("app_set_id_last_used_time").commit()) {
                        val packageName = context.packageName
                        m_2.c(
                            "AppSet",
                            "Failed to clear app set ID last used time for App $packageName"
                        )
                    }
                }
            }

            // Kinds 18 and 19 throw on whatever thread runs the task: 18 with the builder's text
            // as message, 19 with the target exception as cause.
            18 -> throw NullPointerException((target as StringBuilder).toString())
            19 -> throw RuntimeException(target as Exception)
            20 -> {
                val holder = target as PanelHolder
                val callback = holder.callback
                val menu = holder.panelMenu()
                // Only a DispatchingMenu has its updates suspended and resumed; other menus are
                // cleared and filled without that.
                val menuBuilder =
                    if (menu is DispatchingMenu) menu else null
                menuBuilder?.suspendUpdates()
                try {
                    menu.clear()
                    // If the callback declines either to create or to prepare the panel menu, the
                    // menu is cleared again so no partial items remain; onPreparePanel gets null
                    // for the view.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear()
                    }
                } finally {
                    // Being in finally, resumeUpdates still pairs with suspendUpdates when a
                    // callback throws.
                    menuBuilder?.resumeUpdates()
                }
            }

            // Kinds 21 to 26 each call invoke on a target of the matching class and do nothing
            // else.
            21 -> (target as `BaseCaptureStrategy$special$$inlined$persistableAtomic$1$2`).invoke()
            22 -> (target as `BaseCaptureStrategy$special$$inlined$persistableAtomic$default$1$2`).invoke()
            23 -> (target as `BaseCaptureStrategy$special$$inlined$persistableAtomic$default$2$2`).invoke()
            24 -> (target as `BaseCaptureStrategy$special$$inlined$persistableAtomic$default$3$2`).invoke()
            25 -> (target as `BaseCaptureStrategy$special$$inlined$persistableAtomicNullable$default$1$2`).invoke()
            26 -> (target as `BaseCaptureStrategy$special$$inlined$persistableAtomicNullable$default$2$2`).invoke()
            27 -> {
                // Wakelock timeout
                val bucket = (target as Bucket)
                synchronized(bucket.lock) {
                    if (bucket.isHeld()) {
                        m_2.c("WakeLock", "${bucket.tag} ** IS FORCE-RELEASED ON TIMEOUT **")
                        bucket.release()
                        // One release may leave the bucket held; then count is set to 1 and
                        // forceRelease is called, all while bucket.lock is held.
                        if (bucket.isHeld()) {
                            bucket.count = 1
                            bucket.forceRelease()
                        }
                    }
                }
            }

            28 -> {
                val uploader = (target as AnswerOption).uploader
                uploader.flush(uploader.pendingEvents)
            }
            else -> {
                // Any kind not matched above lands here, including negative values.
                val item = target as InsightsSelectionItem
                if (!item.eventIds.isEmpty()) {
                    // Values are gathered in eventIds order, one per name, and serialized as a
                    // JSON array; an empty eventIds list or a payload that TextChecks.isEmpty
                    // reports empty skips the rest.
                    val values = ArrayList<Any?>(item.eventIds.size)
                    for (name in item.eventIds) {
                        values.add(item.events[name])
                    }
                    val payload = JSONArray(values).toString()
                    if (!TextChecks.isEmpty(payload)) {
                        val formBody: FormBody = FormBody.Builder()
                            .add("v", "1")
                            .add(
                                "client", null
                            )
                            .add("e", payload)
                            .add("upload_time", "" + System.currentTimeMillis())
                            .build()

                        Request.Builder()
                            .url(item.url)
                            .post(formBody)
                            .build()
                        // The built request is never sent
                        try {
                            throw NullPointerException()
                        } catch (ignored: Exception) {
                        }
                    }
                }
            }
        }
    }
}
