/*
 * Packs many unrelated deferred jobs into one Runnable, so each job can be posted to a handler,
 * view or executor as a single object. The constructor stores a target, a selector and two
 * operands. run() switches on the selector, casts the operands to the types that branch expects
 * and performs that job once. The branches cover listener dispatch, work completion, media period
 * queue updates, balloon popup display and arrow placement, Sentry window and replay hooks,
 * Retrofit callback delivery, transport event scheduling and emoji font loading. When branch 13
 * shows a balloon, it builds a selector-14 dispatcher and posts it to the card view, so the arrow
 * is placed only after that branch has returned.
 */
package app.dispatch4

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Handler
import android.os.Parcel
import android.os.RemoteException
import android.util.Pair
import android.view.AttachedSurfaceControl
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast

import androidx.core.view.p0_2
import androidx.fragment.app.A0_2
import androidx.fragment.app.F0_2
import androidx.fragment.app.M0_2

import com.amplifyframework.hub.AWSHubPlugin
import com.amplifyframework.hub.HubChannel
import com.amplifyframework.hub.HubEvent
import com.amplifyframework.storage.TransferState
import com.amplifyframework.storage.s3.transfer.TransferListener
import com.amplifyframework.storage.s3.transfer.TransferRecord
import com.amplifyframework.storage.s3.transfer.TransferStatusUpdater
import com.misano.library.toaster.ToasterType
import com.google.android.gms.internal.mlkit_vision_face.U2_2
import com.google.android.gms.internal.mlkit_vision_face.m3_2
import com.google.android.gms.internal.mlkit_vision_face.o3_2
import com.google.common.collect.ImmutableList
import com.google.common.collect.c1_2
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.BalloonAlign
import com.skydoves.balloon.radius.RadiusLayout
import com.skydoves.balloon.vectortext.VectorTextView
import com.garsavex.sdk.internal.X9

import io.sentry.B1_2
import io.sentry.C0_2
import io.sentry.D1_2
import io.sentry.SentryLevel
import io.sentry.android.replay.util.PersistableLinkedList
import io.sentry.d1_2
import io.sentry.r1_2

import analytics.PlaybackEventCollector
import animation.RevealTask
import attachments.AttachmentUploader
import attachments.UploadCallback
import backend.TransportBackend
import backends.DecoratingBackend
import binding.BalloonViews
import emoji.ExecutorLoadCallback
import emoji.FontMetadataLoader
import emoji.MetadataLoader
import events.ListenerEntry
import guard.Guard
import health.HealthDataService
import health.PermissionTokenCallback
import intents.IntentHandler
import listeners.ListenerRegistration
import logging.DebugLog
import math.MathUtils
import preconditions.Checks
import scheduling.EventScheduler
import startup.EmojiLoadTask
import storage.PersistentStore
import store.EventStore
import store.PersistEventTask
import sync.DoneSignal
import tasks.CompletionSource
import toaster.SeizureToaster
import transport.TransportContext
import transport.TransportEvent
import video.SurfaceSyncer

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.WeakHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Logger

/**
 * Runs one of several deferred tasks; [selector] picks the task and
 * [target], [argument] and [extra] carry its inputs.
 */
class TaskDispatcher(
    @JvmField val target: Any?,
    @JvmField val selector: Int,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?,
) : Runnable {
    /**
     * Builds a selector-15 task from the window, the callback and the draw callback. When it runs,
     * it installs the callback on the window and hooks a draw listener to the window's decor view.
     */
    constructor(window: Window?, callback: Window.Callback?, drawCallback: X9?, integration: io.sentry.android.core.w?) : this(
        window,
        15,
        callback,
        drawCallback
    )

    /**
     * Builds a selector-24 task that, when run, schedules the event through the scheduler for the
     * given transport context.
     */
    constructor(scheduler: EventScheduler?, transportContext: TransportContext?, listener: io.sentry.x?, event: TransportEvent?) : this(
        scheduler,
        24,
        transportContext,
        event
    )

    /**
     * Runs exactly one branch per call and then returns. Every cast throws ClassCastException if
     * the constructor was given operands of other types. Any selector outside 0..24 falls through
     * to the emoji-loading branch at the end.
     */
    override fun run() {
        when (selector) {
            0 -> {
                val entry = target as ListenerEntry
                val index = entry.index
                val listener = argument
                val eventInfo = extra as EventInfo
                (listener as EventListener).onEvent(index, entry.periodId, eventInfo)
                return
            }

            // The completion source is completed with null in finally, even when handle throws, so
            // anyone waiting on it is released. The exception itself still propagates out of
            // run().
            1 -> {
                val serviceIntent = (argument as Intent)
                val completion = (extra as CompletionSource)
                val handler = (target as IntentHandler)
                try {
                    handler.handle(serviceIntent)
                } finally {
                    completion.setResult(null)
                }
                return
            }

            // Resolves the URI strings to files on whatever thread runs this task. The list is
            // passed to internalSuccess only when a callback was supplied; with a null extra the
            // files are fetched and nothing else happens.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val sentFiles: List<File> = (target as AttachmentUploader).fileResolver.fetchFilesFromUris(argument as ArrayList<String>)

                val success = extra as UploadCallback?
                if (success != null) {
                    DebugLog.log("Sending to callback success")
                    success.internalSuccess(sentFiles)
                }
                return
            }

            // Any exception from c is passed to store.y. done.signal() runs in finally, so a
            // waiter is released on success, on failure, and also if y itself throws.
            3 -> {
                val flag = (argument as String)
                val done = (extra as DoneSignal)
                val store = (target as androidx.work.impl.model.x)
                try {
                    (store.e as com.launchdarkly.sdk.android.K_2).c(flag, done)
                } catch (clientException: Exception) {
                    store.y(clientException)
                } finally {
                    done.signal()
                }
                return
            }

            // endViewTransition runs before effect.c.a.c(effect), so the container no longer
            // counts the view as transitioning when that call is made.
            4 -> {
                val container = target as ViewGroup
                val effect = extra as androidx.fragment.app.e_2
                container.endViewTransition(argument as View?)
                effect.c.a.c(effect)
                return
            }

            5 -> {
                val transitionInfo = extra as androidx.fragment.app.o_2
                val inFragment = (target as M0_2).c
                val outFragment = (argument as M0_2).c
                val transitionEffect: F0_2 = A0_2.a

                if (transitionInfo.o) {
                    outFragment.enterTransitionCallback
                } else {
                    inFragment.enterTransitionCallback
                }
                return
            }

            6 -> {
                // Replaces the period queue's list b with an immutable snapshot of the result, so
                // later changes to the source list do not reach the queue.
                val playerHolder = target as androidx.media3.exoplayer.K_2
                val result = (argument as c1_2).E0()
                val collector = playerHolder.c
                val player = collector.player!!
                val periodQueue = collector.periodQueue
                periodQueue.b = ImmutableList.copyOf(result)

                // e and f change only for a non-empty result. For an empty one, the queue keeps
                // its previous e and f even though b is now empty.
                if (!result.isEmpty()) {
                    periodQueue.e = result[0] as PeriodId?
                    periodQueue.f = extra as PeriodId
                }

                // d is filled only while it is null, so an existing d survives a new list. The
                // player's X() value is then passed to z in every case; player!! throws if the
                // collector has no player.
                if ((periodQueue.d as PeriodId?) == null) {
                    periodQueue.d = com.google.crypto.tink.internal.s_2.n(
                        player,
                        periodQueue.b as ImmutableList<*>,
                        periodQueue.e as PeriodId?,
                        periodQueue.a as androidx.media3.common.M_2
                    )
                }
                periodQueue.z((player as androidx.media3.exoplayer.x).X())

                return
            }

            7 -> {
                // Unpacks the pair into an Int index and an optional period id, then forwards them
                // with extra to the collector registered on target's e.
                val receiver = (((target as androidx.work.impl.model.c_2).e as ListenerRegistration).listener as PlaybackEventCollector)
                val event = (argument as Pair<*, *>)
                receiver.onEvent(
                    event.first as Int,
                    event.second as PeriodId?,
                    extra as EventInfo
                )
                return
            }

            8 -> {
                val manager = (target as androidx.work.impl.f_2)
                val future = (argument as androidx.concurrent.futures.k_2)
                val finished = extra as androidx.work.impl.A_2

                // The reschedule flag defaults to true. If get() is interrupted or fails, the flag
                // stays true, so listeners are still told to reschedule.
                var isReschedulable = true
                try {
                    isReschedulable = future.d.get() as Boolean
                } catch (exception: InterruptedException) {
                } catch (exception: ExecutionException) {
                }

                // Holds manager.k while checking, calling b, logging and notifying, so these steps
                // do not interleave with other blocks that synchronize on the same object.
                synchronized(manager.k) {
                    val workSpec = U2_2.a(finished.a)
                    val workSpecId = workSpec.a
                    // b is called only when c returns this very finished object (reference
                    // equality). A different object stored under the same id does not trigger it.
                    if (manager.c(workSpecId) === finished) {
                        manager.b(workSpecId)
                    }
                    // Logs the id and the flag under tag f_2.l, for example "f_2 abc executed;
                    // reschedule = true", before any listener is called.
                    androidx.work.u_2.d().a(
                        androidx.work.impl.f_2.l,
                        androidx.work.impl.f_2::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + isReschedulable
                    )
                    @Suppress("UNCHECKED_CAST")
                    val listeners = manager.j as ArrayList<androidx.work.impl.b_2>
                    // Every listener in j gets the same workSpec and flag, in list order, while
                    // the lock is still held.
                    for (listener in listeners) {
                        listener.b(workSpec, isReschedulable)
                    }
                }
                return
            }

            9 -> {
                ((target as d1_2).d as androidx.work.impl.f_2)
                    .h(
                        (argument as androidx.work.impl.l_2),
                        (extra as com.google.common.reflect.x)
                    )
                return
            }

            10 -> {
                // The event is cast with a star projection, so any payload type passes to
                // AWSHubPlugin.a.
                AWSHubPlugin.a(target as AWSHubPlugin, argument as HubChannel, extra as HubEvent<*>)
                return
            }

            11 -> {
                // The listener may be null; the nullable cast allows it, and
                // TransferStatusUpdater.c receives it as is.
                TransferStatusUpdater.c(
                    (target as TransferRecord),
                    (argument as TransferListener?),
                    extra as TransferState
                )
                return
            }

            12 -> {
                val store = target as PersistentStore
                // Stores extra in the LaunchDarkly namespace under "anonKey_" plus argument's c. A
                // c of abc gives the key anonKey_abc.
                store.putString(
                    "LaunchDarkly",
                    "anonKey_" + (argument as com.launchdarkly.sdk.c_2).c,
                    extra as String
                )
                return
            }

            13 -> {
                val balloon = (target as com.skydoves.balloon.k_2)
                val anchor = argument as View

                // The whole popup setup runs only when c(anchor) returns true; otherwise the task
                // does nothing. i is set to true as soon as that check passes.
                if (balloon.c(anchor)) {
                    val options = balloon.d
                    balloon.i = true
                    val placement = extra as com.skydoves.balloon.t_2
                    val autoDismissDuration = options.H
                    // An H of -1 means no delayed post. Any other value posts the lazily created
                    // runnable m to the lazily created handler l after H milliseconds.
                    if (autoDismissDuration != -1L) {
                        ((balloon.l as Lazy<*>).value as Handler)
                            .postDelayed((balloon.m as Lazy<*>).value as com.skydoves.balloon.c_2, autoDismissDuration)
                    }

                    val views: BalloonViews = balloon.e
                    // A non-null C selects o on the card; otherwise m receives both the text view
                    // and the card.
                    if (options.C != null) {
                        balloon.o(views.card as RadiusLayout)
                    } else {
                        balloon.m(views.text as VectorTextView, views.card as RadiusLayout)
                    }

                    (views.root as FrameLayout).measure(0, 0)
                    // Width and height come from k() and j(), which are read only after the root
                    // has been measured with spec 0 (MeasureSpec.UNSPECIFIED) for both axes.
                    val bodyWindow: PopupWindow = balloon.g
                    bodyWindow.width = balloon.k()
                    bodyWindow.height = balloon.j()

                    // -1 is MATCH_PARENT for both dimensions, so the text view fills its parent.
                    val textParams = FrameLayout.LayoutParams(-1, -1)
                    (views.text as VectorTextView).layoutParams = textParams

                    val arrowSize = options.n
                    // The arrow view is a square of options.n pixels per side, with all padding
                    // removed.
                    val arrowParams = FrameLayout.LayoutParams(arrowSize, arrowSize)

                    val arrow = views.arrow as ImageView
                    arrow.layoutParams = arrowParams
                    arrow.alpha = options.A
                    arrow.setPadding(0, 0, 0, 0)

                    val arrowColor = options.l
                    // Int.MIN_VALUE marks an unset arrow colour; in that case the tint falls back
                    // to options.t.
                    if (arrowColor != Int.MIN_VALUE) {
                        arrow.imageTintList = ColorStateList.valueOf(arrowColor)
                    } else {
                        arrow.imageTintList = ColorStateList.valueOf(options.t)
                    }

                    // BOUNDS gives the arrow a rectangular outline taken from its view bounds.
                    arrow.outlineProvider = ViewOutlineProvider.BOUNDS

                    // The task is posted to the card view, so it runs after this branch returns,
                    // by which time showAsDropDown has been called.
                    val arrowTask = TaskDispatcher(
                        balloon,
                        14,
                        anchor,
                        arrow
                    )

                    (views.card as RadiusLayout).post(arrowTask)
                    balloon.l()

                    val overlayWindow: PopupWindow = balloon.h_2
                    val animationStyle = options.J
                    // When K is Int.MIN_VALUE, the overlay's style follows animation M: switch
                    // index 1 gets one fixed style and every other index another. Otherwise the
                    // overlay takes J.
                    if (options.K == Int.MIN_VALUE) {
                        when (com.skydoves.balloon.h.`$SwitchMap$com$skydoves$balloon$overlay$BalloonOverlayAnimation`[options.M.ordinal]) {
                            1 -> overlayWindow.animationStyle = 2132082704
                            else -> overlayWindow.animationStyle = 2132082706
                        }
                    } else {
                        overlayWindow.animationStyle = animationStyle
                    }

                    // When J is unset, the body animation L picks one of five fixed styles, and an
                    // index outside 1..5 throws. Index 2 also hides the content view (4 is
                    // View.INVISIBLE) and posts a RevealTask with N to bring it back.
                    if (animationStyle == Int.MIN_VALUE) {
                        when (com.skydoves.balloon.h.`$SwitchMap$com$skydoves$balloon$BalloonAnimation`[options.L.ordinal]) {
                            1 -> bodyWindow.animationStyle = 2132082703
                            2 -> {
                                val contentView = bodyWindow.contentView
                                contentView.visibility = 4
                                contentView.post(
                                    RevealTask(
                                        contentView,
                                        options.N,
                                        0
                                    )
                                )
                                bodyWindow.animationStyle = 2132082707
                            }
                            3 -> bodyWindow.animationStyle = 2132082704
                            4 -> bodyWindow.animationStyle = 2132082708
                            5 -> bodyWindow.animationStyle = 2132082705
                            else -> throw NoWhenBranchMatchedException()
                        }
                    } else {
                        bodyWindow.animationStyle = animationStyle
                    }

                    (views.wrapper as FrameLayout).post(com.skydoves.balloon.f_2(balloon, 0))

                    // Offsets for showAsDropDown. Placement index 1 uses the raw d and e offsets
                    // as given. Indexes 2 and 3 derive the offsets from the anchor and balloon
                    // sizes and the alignment, and multiply each x by R.
                    val placementIndex = com.skydoves.balloon.h.`$SwitchMap$com$skydoves$balloon$PlacementType`[placement.f.ordinal]
                    val yOffset = placement.e
                    val xOffset = placement.d
                    val offsets: kotlin.Pair<Int, Int> = when (placementIndex) {
                        1 -> xOffset to yOffset
                        else -> {
                            val direction = options.R
                            val align: BalloonAlign = placement.c
                            val placementAnchor = placement.a
                            when (placementIndex) {
                                2 -> {
                                    val anchorHalfWidth = MathUtils.roundToInt(placementAnchor.measuredWidth * 0.5f)
                                    val anchorHalfHeight = MathUtils.roundToInt(placementAnchor.measuredHeight * 0.5f)
                                    val balloonHalfWidth = MathUtils.roundToInt(balloon.k() * 0.5f)
                                    val balloonHalfHeight = MathUtils.roundToInt(balloon.j() * 0.5f)
                                    // Type 2 aligns the balloon to the anchor's edges. Sizes are
                                    // halved and rounded so that horizontal and vertical centring
                                    // can be expressed in whole pixels.
                                    when (com.skydoves.balloon.h.`$SwitchMap$com$skydoves$balloon$BalloonAlign`[align.ordinal]) {
                                        // Index 1 centres the balloon above the anchor. For an
                                        // anchor of 100x40, k()=60, j()=30, zero offsets and R=1:
                                        // x = 50-30 = 20 and y = -(40+30) = -70. The balloon's
                                        // bottom therefore meets the anchor's top.
                                        1 -> {
                                            (anchorHalfWidth - balloonHalfWidth + xOffset) * direction to
                                                    (-(placementAnchor.measuredHeight + balloon.j()) + yOffset)
                                        }

                                        // Index 2 centres the balloon horizontally. Since y is
                                        // just e, it keeps showAsDropDown's default position
                                        // directly under the anchor.
                                        2 -> {
                                            (anchorHalfWidth - balloonHalfWidth + xOffset) * direction to yOffset
                                        }

                                        // Index 3 puts the balloon's right edge on the anchor's
                                        // left edge and centres it vertically. With j()=30 and an
                                        // anchor height of 40, y = -(15+20) = -35, so both centres
                                        // sit 20 above the anchor's bottom.
                                        3 -> {
                                            (-balloon.k() + xOffset) * direction to
                                                    (-(balloonHalfHeight + anchorHalfHeight) + yOffset)
                                        }

                                        // Index 4 starts the balloon at the anchor's right edge
                                        // and centres it vertically in the same way.
                                        4 -> (placementAnchor.measuredWidth + xOffset) * direction to
                                                (-(balloonHalfHeight + anchorHalfHeight) + yOffset)

                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                }

                                // Type 3 measures from the anchor's centre point instead of its
                                // edges.
                                3 -> {
                                    val anchorHalfWidth = MathUtils.roundToInt(placementAnchor.measuredWidth * 0.5f)
                                    val anchorHalfHeight = MathUtils.roundToInt(placementAnchor.measuredHeight * 0.5f)
                                    val balloonHalfWidth = MathUtils.roundToInt(balloon.k() * 0.5f)
                                    val balloonHalfHeight = MathUtils.roundToInt(balloon.j() * 0.5f)

                                    // Index 1 puts the balloon's bottom at the anchor centre, and
                                    // index 2 puts its top there, both centred horizontally. Index
                                    // 3 puts its right edge at the centre and index 4 its left
                                    // edge, both centred vertically.
                                    when (com.skydoves.balloon.h.`$SwitchMap$com$skydoves$balloon$BalloonAlign`[align.ordinal]) {
                                        1 -> {
                                            (anchorHalfWidth - balloonHalfWidth + xOffset) * direction to
                                                    (-(balloon.j() + anchorHalfHeight) + yOffset)
                                        }

                                        2 -> {
                                            (anchorHalfWidth - balloonHalfWidth + xOffset) * direction to
                                                    (-anchorHalfHeight + yOffset)
                                        }

                                        3 -> {
                                            (anchorHalfWidth - balloon.k() + xOffset) * direction to
                                                    (-balloonHalfHeight - anchorHalfHeight + yOffset)
                                        }

                                        4 -> {
                                            (anchorHalfWidth + xOffset) * direction to
                                                    (-balloonHalfHeight - anchorHalfHeight + yOffset)
                                        }

                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                }

                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }

                    // The pair is applied as offsets from showAsDropDown's default reference
                    // point, the anchor's bottom-left corner in a left-to-right layout.
                    bodyWindow.showAsDropDown(anchor, offsets.first, offsets.second)
                }
                return
            }

            // Places the arrow once the popup is on screen. It first corrects the orientation when
            // the popup did not land on the side the orientation assumed.
            14 -> {
                val balloon = (target as com.skydoves.balloon.k_2)
                val layoutListener = balloon.k
                val views: BalloonViews = balloon.e

                // When a layout listener is set, its c is called with the card before any arrow
                // work.
                if (layoutListener != null) {
                    (layoutListener as com.skydoves.balloon.o_2).c.invoke(views.card as RadiusLayout)
                }

                val options = balloon.d
                val anchor = argument as View

                // Any rule other than ALIGN_FIXED lets r be flipped based on on-screen positions,
                // comparing the popup content's screen location with the anchor's visible
                // rectangle.
                if (options.q != ArrowOrientationRules.ALIGN_FIXED) {
                    val anchorRect = Rect()
                    anchor.getGlobalVisibleRect(anchorRect)
                    val location = intArrayOf(0, 0)
                    balloon.g
                        .contentView.getLocationOnScreen(location)

                    val verticalOrientation = options.r
                    val top = ArrowOrientation.TOP

                    // TOP flips to BOTTOM when the popup's top lies above the anchor's bottom, and
                    // BOTTOM flips to TOP when it lies below the anchor's top. For example, a
                    // popup y of 300 with an anchor spanning 280..320 turns TOP into BOTTOM.
                    if (verticalOrientation == top && location[1] < anchorRect.bottom) {
                        options.r = ArrowOrientation.BOTTOM
                    } else if (verticalOrientation == ArrowOrientation.BOTTOM && location[1] > anchorRect.top) {
                        options.r = top
                    }

                    // r is read again after the vertical check. A START or END value is then
                    // compared against the anchor's right and left edges in the same way, using x.
                    val horizontalOrientation = options.r
                    val start = ArrowOrientation.START

                    if (horizontalOrientation == start &&
                        location[0] < anchorRect.right) {
                        options.r = ArrowOrientation.END
                    } else if (horizontalOrientation == ArrowOrientation.END &&
                        location[0] > anchorRect.left) {
                        options.r = start
                    }
                    // l() is called only when the flip checks ran.
                    balloon.l()
                }

                val arrow = views.arrow as ImageView

                // START and END trade places when options.Q is set.
                val orientation = if (options.Q) {
                    when (options.r) {
                        ArrowOrientation.START -> ArrowOrientation.END
                        ArrowOrientation.END -> ArrowOrientation.START
                        else -> options.r
                    }
                } else {
                    options.r
                }

                val card: View = views.card as RadiusLayout
                // Each index sets a rotation and places the arrow one pixel into the card's edge
                // (the -1 and +1 terms), so arrow and card overlap by a pixel. The coordinate
                // along that edge comes from f(anchor) or g(anchor).
                when (com.skydoves.balloon.h.`$SwitchMap$com$skydoves$balloon$ArrowOrientation`[orientation.ordinal]) {
                    // Index 1 turns the arrow to sit under the card's bottom edge. L_2.k is called
                    // on the arrow with 0.0 before h builds the foreground from the arrow's x and
                    // the card height.
                    1 -> {
                        arrow.rotation = 180f
                        arrow.x = balloon.f(anchor)
                        arrow.y = card.y + card.height - 1
                        val viewProperties: WeakHashMap<*, *> = androidx.core.view.U_2.a
                        androidx.core.view.L_2.k(arrow, 0.0f)

                        arrow.foreground = balloon.h(
                            arrow,
                            arrow.x,
                            card.height.toFloat()
                        )
                    }
                    // Index 2 keeps the arrow unrotated, with its bottom one pixel inside the
                    // card's top edge.
                    2 -> {
                        arrow.rotation = 0f
                        arrow.x = balloon.f(anchor)
                        arrow.y = (card.y - options.n + 1)

                        arrow.foreground = balloon.h(arrow, arrow.x, 0f)
                    }
                    // Index 3 turns the arrow -90 degrees, with its right side one pixel inside
                    // the card's left edge.
                    3 -> {
                        arrow.rotation = -90f
                        arrow.x = (card.x - options.n + 1)
                        arrow.y = balloon.g(anchor)

                        arrow.foreground = balloon.h(arrow, 0f, arrow.y)
                    }

                    // Index 4 turns the arrow 90 degrees, starting one pixel inside the card's
                    // right edge. h gets the card width as the x value.
                    4 -> {
                        arrow.rotation = 90f
                        arrow.x = card.x + card.width - 1
                        arrow.y = balloon.g(anchor)

                        arrow.foreground =
                            balloon.h(arrow, card.width.toFloat(), arrow.y)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }

                (extra as ImageView).visibility = when (options.k) {
                    // When k is false the arrow becomes GONE, so it takes no layout space at all.
                    true -> View.VISIBLE
                    false -> View.GONE
                }
                return
            }

            15 -> {
                val window = target as Window
                // peekDecorView does not create a decor view. While the window has none, the task
                // changes nothing, not even the callback.
                val decorView = window.peekDecorView()
                if (decorView != null) {
                    window.callback = argument as Window.Callback?
                    val drawCallback = extra as X9?
                    val drawListener = io.sentry.android.core.internal.util.d_2(decorView, drawCallback)
                    // The draw listener is built from the decor view and the draw callback in
                    // extra, which may be null.
                    decorView.viewTreeObserver.addOnDrawListener(drawListener)
                }
                return
            }

            // Runs the wrapped runnable and logs any Throwable, errors included, at ERROR level as
            // "Failed to execute task " plus the name, instead of letting it escape run().
            16 -> {
                val runnable = (target as Runnable)
                val options = argument as r1_2
                val taskName = extra as String
                try {
                    runnable.run()
                } catch (throwable: Throwable) {
                    options.logger
                        .r(
                            SentryLevel.ERROR,

                            "Failed to execute task ".plus(
                                taskName
                            ),

                            throwable
                        )
                }
                return
            }

            17 -> {
                val event = argument as C0_2
                val replay = extra as io.sentry.android.replay.e_2
                // Passes the list, the event and the replay to PersistableLinkedList.b.
                PersistableLinkedList.b(target as PersistableLinkedList, event, replay)
                return
            }

            18 -> {
                val traceFile = (target as io.sentry.cache.g_2)
                // A non-null transaction is written to trace.json as is. Otherwise a new context
                // is built from the propagation's c and d, the string default and two nulls, with
                // k set to auto, and that is written instead.
                val transaction = argument as B1_2?
                if (transaction == null) {
                    val propagation = (extra as io.sentry.F0_2).q
                    val traceCtx = B1_2(
                        propagation.c as io.sentry.protocol.r_2,
                        propagation.d as D1_2,

                        "default",

                        null,
                        null
                    )

                    traceCtx.k = "auto"

                    traceFile.k(traceCtx, "trace.json")
                } else {
                    traceFile.k(transaction, "trace.json")
                }
                return
            }

            19 -> {
                val token = (argument as String?)
                val service = (target as HealthDataService)
                val tokenCallback = extra as PermissionTokenCallback?

                val context = (service.context) as Context
                // Mode 0 is MODE_PRIVATE. commit() writes synchronously, so the token is stored
                // before the remote callback is invoked.
                val sharedPreferences =
                    context.getSharedPreferences("PermissionTokenManager.healthdata", 0)

                val sharedPref = sharedPreferences.edit()
                sharedPref.putString("token", token).commit()

                try {
                    val callback = tokenCallback!!
                    val parcel = Parcel.obtain()
                    try {
                        parcel
                            .writeInterfaceToken(

                                "androidx.health.platform.client.impl.sdkservice.ISetPermissionTokenCallback"
                            )

                        // Sends code 1 with only the interface token and flag 1 (FLAG_ONEWAY). The
                        // call does not wait for the remote side, which is why no reply parcel is
                        // passed.
                        callback.remote.transact(1, parcel, null, 1)
                    } finally {
                        // The parcel is recycled in finally, so it goes back to the pool whether
                        // or not transact throws.
                        parcel.recycle()
                    }
                } catch (e: RemoteException) {

                    // A RemoteException is passed to m_2.c with its message and is not rethrown.
                    com.google.android.gms.internal.mlkit_common.m_2.c(

                        "b",

                        "HealthDataSdkService#setPermissionToken failed: " + e.message
                    )
                }
                return
            }

            20 -> {
                val call = (((target as androidx.work.impl.model.c_2).e) as retrofit2.k_2)
                // Cancellation is checked at delivery time. A call canceled after its response
                // arrived gets e with an IOException reading "Canceled", and the response is never
                // delivered.
                val canceled = call.d.isCanceled()
                val callback = argument as retrofit2.g_2
                if (canceled) {
                    callback.e(
                        call,

                        IOException("Canceled")
                    )
                } else {
                    val response = extra as retrofit2.M_2
                    callback.l(
                        call,
                        response
                    )
                }

                return
            }

            21 -> {
                val call = (((target as androidx.work.impl.model.c_2).e) as retrofit2.k_2)
                val failure = (extra as Throwable)
                val callback = argument as retrofit2.g_2
                // Delivers extra as the failure through e, with no cancellation check.
                callback.e(call, failure)
                return
            }

            22 -> {
                val toaster = target as SeizureToaster
                val toastProxy = argument as Toast

                // The toast is shown before the type is set to ERROR. extra, which may be null,
                // then goes to N_2.e.
                toastProxy.show()

                toaster.type = ToasterType.ERROR
                com.google.android.gms.internal.mlkit_vision_face.N_2.e(extra as View?)
                return
            }

            23 -> {
                val syncer = (target as SurfaceSyncer)
                val surfaceView = (argument as SurfaceView)
                val onSynced = extra as Runnable

                val rootSurfaceControl: AttachedSurfaceControl? = surfaceView.rootSurfaceControl
                // Nothing happens when the surface view returns no root surface control.
                if (rootSurfaceControl != null) {
                    val syncGroup = androidx.health.connect.client.impl.platform.response.a_2.i()
                    syncer.syncGroup = syncGroup

                    // checkState throws if add returns false. In that case onSynced and p are
                    // never run, though the new group is already stored on the syncer.
                    Checks.checkState(
                        syncGroup.add(rootSurfaceControl, io.sentry.android.ndk.d_2(1))
                    )

                    // onSynced runs after the root control has joined the group and before p is
                    // called on it.
                    onSynced.run()

                    androidx.core.splashscreen.a_2.p(rootSurfaceControl, p0_2.g())
                }

                return
            }

            24 -> {
                val transportContext = argument as TransportContext
                val backendName = transportContext.backendName
                val event = (extra as TransportEvent)
                val scheduler = target as EventScheduler
                val logger: Logger = EventScheduler.LOGGER

                try {
                    // An unregistered backend name is logged as a warning, for example "Transport
                    // backend 'x' is not registered", and the event is not stored.
                    val backend: TransportBackend? = scheduler.backendRegistry.get(backendName)
                    if (backend == null) {
                        val message = "Transport backend '" + backendName + "' is not registered"
                        logger.warning(message)
                        IllegalArgumentException(message)
                    } else {
                        // A known backend decorates the event, and a PersistEventTask for the
                        // decorated event runs through the guard's runGuarded.
                        val decoratedEvent = (backend as DecoratingBackend).decorate(event)
                        val guard: Guard = scheduler.guard
                        val task = PersistEventTask(scheduler, transportContext, decoratedEvent)
                        (guard as EventStore).runGuarded(task)
                    }
                } catch (error: Exception) {
                    // Any exception from the lookup, the cast, decoration or the guarded run is
                    // logged with its message and swallowed.
                    logger.warning(
                        "Error scheduling event ".plus(
                            error.message
                        )
                    )
                }
                return
            }

            else -> {
                // Reached by every selector outside 0..24. Loads emoji font metadata with the
                // given executor.
                val loadTask = ((target as EmojiLoadTask))
                val loaderCallback = (argument as o3_2)
                val executor = (extra as ThreadPoolExecutor)

                try {
                    // A null config from m3_2.b is turned into a RuntimeException, so it takes the
                    // same failure path as any other error.
                    val config = m3_2.b(loadTask.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")

                    val fontLoader = config.b as FontMetadataLoader
                    // The executor is assigned under the loader's lock, before load is called.
                    synchronized(fontLoader.lock) {
                        fontLoader.executor = executor
                    }

                    (config.b as MetadataLoader).load(ExecutorLoadCallback(loaderCallback, executor))
                } catch (throwable: Throwable) {
                    // On any failure the callback is told first, and then the executor is shut
                    // down so it accepts no further tasks.
                    loaderCallback.a(throwable)
                    executor.shutdown()
                }
                return
            }
        }
    }
}
