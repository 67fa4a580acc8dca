/*
 * Implements many single-method callback interfaces in one class that holds a target object and an
 * integer kind; each method casts target to the type its case needs, so an instance only works for
 * the callbacks its target and kind were paired for. apply, invoke and onComplete switch on kind
 * to choose among targets, while the other methods ignore kind and use target directly. A wrong
 * pairing surfaces as a ClassCastException at the cast, not at construction. then turns a finished
 * task carrying a Bundle into a registration token or an IOException.
 */
package app.adapters

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.M_2
import androidx.media3.common.B_2
import androidx.media3.common.D_2
import androidx.media3.common.I_2
import androidx.media3.common.P_2
import androidx.media3.common.PlaybackException
import androidx.media3.common.U_2

import app.callbacks.SwitchResultHandler
import app.codec.CodecInfo
import app.codec.CodecScoreProvider
import app.codec.CodecUtil
import app.common.Checks
import app.media.SampleIndexMapper
import app.media.StreamInfo
import app.messaging.MessagingIntentHelper
import app.messaging.PendingMessage
import app.tasks.CompleteListener
import app.tasks.SuccessListener
import app.tasks.Task
import app.tasks.TaskContinuation
import app.tasks.TaskImpl
import app.text.CaptionGroup
import app.trace.AppComponentFactory
import app.trace.TrackInfo
import app.trace.TrackInfoFactory
import app.util.ListenerEvent
import app.util.NumberUtil

import com.amplifyframework.datastore.storage.LocalStorageAdapter
import com.amplifyframework.datastore.storage.StorageItemChange
import com.amplifyframework.datastore.storage.sqlite.ObserveQueryExecutor
import com.amplifyframework.datastore.storage.sqlite.PersistentModelVersion
import com.amplifyframework.datastore.storage.sqlite.SQLiteStorageAdapter
import com.amplifyframework.devmenu.DeveloperMenu
import com.amplifyframework.devmenu.DeveloperMenuActivity
import com.contentful.java.cda.CDAEntry
import com.contentful.java.cda.CDAResource
import com.contentful.java.cda.ObserveQuery
import com.contentful.java.cda.TransformQuery
import com.misano.epsy.ui.fragment.main.profile.about.careplan.PushPermissionHelper
import com.google.android.gms.internal.mlkit_common.m_2
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.common.cache.u_2
import com.google.common.collect.C_2
import com.google.common.collect.ImmutableList
import com.google.common.collect.P3_2

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledFuture

class MultiTaskAdapter2(val target: Any?, val kind: Int) : ListenerEvent, SuccessListener,
    CodecScoreProvider,
    TrackInfoFactory,
    TaskContinuation,
    CompleteListener,
    SampleIndexMapper,
    Predicate<Any>,
    SingleOnSubscribe<Any>,
    Function<Any, Any>,
    DeveloperMenu.HideAction,
    androidx.activity.result.b_2,
    com.google.common.base.q_2
{
    // The event info argument is dropped; only target and kind are kept.
    constructor(eventInfo: AnalyticsEventInfo, target: Any?, kind: Int) : this(target, kind)

    public override fun apply(p0: Any?): Any? { return when (kind) {
22 -> SQLiteStorageAdapter.a(target as SQLiteStorageAdapter, p0 as Iterator<*>)
24 -> ObserveQuery.b(target as ObserveQuery, p0 as CDAResource)
25 -> TransformQuery.a(target as TransformQuery, p0 as CDAEntry)
// Passes p0 to target.d.l for its side effect and returns p0 itself, so the value flowing through
// is unchanged.
28 -> { val target0 = target as u_2; target0.d.l(p0); p0; }
else -> (((target as com.google.common.collect.i_2).f as P3_2<Any, Any>).g as C_2<Any?, Any?>).get(p0)
}
}
public override fun b(p0: SingleEmitter<Any>) { PersistentModelVersion.b(target as LocalStorageAdapter, p0); }
// The permission result must be a Boolean, and the activity is finished only after the push
// manager has handled it.
public override fun c(p0: Any) { val target0 = target as PushPermissionHelper; (target0.pushManagerLazy.value).handlePermissionResult(p0 as Boolean); target0.activity.finishWithMedicationCreated(); }
// Maps a time in microseconds to a sample index clamped to the stream's range.
public override fun toSampleIndex(p0: Long): Long { val target0 = target as StreamInfo; return (NumberUtil.constrainValue(p0 * target0.sampleRate / 1000000L, 0L, target0.sampleCount - 1L)); }
// Scores 1 when the codec's MIME type equals the format's m or its alternative MIME type and the
// codec supports the format (second argument false), otherwise 0; a codec that matches by type but
// fails isFormatSupported still scores 0.
public override fun getScore(p0: Any): Int { val p00 = p0 as CodecInfo; val target0 = target as androidx.media3.common.p_2; return (if ((((p00.mimeType == target0.m || p00.mimeType == CodecUtil.getAlternativeMimeType(target0)) && p00.isFormatSupported(target0, false)))) 1 else 0);
}
// Reads the registration token out of the completed task's result bundle.
@Throws(IOException::class)
public override fun then(p0: Task): Any? {
 val target0 = target as com.google.crypto.tink.internal.s_2;
 val p00 = p0 as TaskImpl;
    // Task state is read under the task's lock so that complete, canceled, exception and result
    // are seen together; the checks run in order: an incomplete task fails checkState, a canceled
    // one throws CancellationException, an IOException is rethrown as is, and any other exception
    // is wrapped in RuntimeExecutionException.
    val result = synchronized (p00.lock) {
        Checks.checkState("Task is not yet complete", p00.complete);
        if ((p00.canceled)) throw CancellationException("Task is already canceled.");
        if (IOException::class.java.isInstance(p00.exception)) throw IOException::class.java.cast(p00.exception);
        val exception = p00.exception
        if (exception != null) throw RuntimeExecutionException(exception);
        p00.result
    }
    // A null result bundle is treated as the service being unavailable.
    val bundle = (result as Bundle?) ?: throw IOException("SERVICE_NOT_AVAILABLE");
    // registration_id wins; failing that, the unregistered value is returned as the token string,
    // and only when both are absent is error consulted.
    var string = bundle.getString("registration_id");
    if (string == null) {
        string = bundle.getString("unregistered");
        if (string == null) {
            val string_ = bundle.getString("error");
            // An RST error maps to INSTANCE_ID_RESET, any other error text becomes the exception
            // message, and a bundle with none of the three keys is logged with a stack trace
            // before failing as SERVICE_NOT_AVAILABLE.
            if ("RST" == string_) throw IOException("INSTANCE_ID_RESET");
            if ((string_ != null)) throw IOException(string_);
            m_2.h("FirebaseMessaging", "Unexpected response: $bundle", Throwable());
            throw IOException("SERVICE_NOT_AVAILABLE");
        }
    }
    return (string);
}
public override fun hideDeveloperMenu() { val target0 = target as DeveloperMenuActivity; target0.finish(); }
// Kinds 13 to 17 and the default forward target to one method of I_2; kinds 0 and 1 instead update
// a PlaybackStatsTracker.
public override fun invoke(p0: Any?) { val target0 = target; when (kind) {
13 -> (p0 as I_2).n(target0 as B_2)
14 -> (p0 as I_2).p(target0 as U_2)
15 -> (p0 as I_2).j(target0 as CaptionGroup)
// c must be non-null or this throws NullPointerException; R is read from it at call time.
16 -> (p0 as I_2).n((target0 as androidx.media3.exoplayer.u_2).c!!.R)
17 -> (p0 as I_2).s(target0 as D_2)
// Counts accumulate, so each call adds g to dropped and e to rendered; for example, totals of 5
// and 100 plus counters of 2 and 30 become 7 and 130.
0 -> { val tracker = p0 as PlaybackStatsTracker; val counters = target0 as androidx.media3.exoplayer.e_2; tracker.totalDroppedBuffers += counters.g; tracker.totalRenderedBuffers += counters.e; }
1 -> { (p0 as PlaybackStatsTracker).fatalError = target0 as PlaybackException; }
else -> (p0 as I_2).w(target0 as List<Nothing>)
} }
// Kind 8 finishes the intent, 9 completes the pending message's result with null, 10 cancels a
// scheduled future, and any other kind broadcasts review_flow_complete through target.
public override fun onComplete(p0: Task) { val target0 = target; when (kind) {
8 -> { MessagingIntentHelper.finish(target0 as Intent); }
9 -> (target0 as PendingMessage).resultSource.complete(null)
// Passing false stops the future from running if it has not started but does not interrupt it once
// running.
10 -> { (target0 as ScheduledFuture<*>).cancel(false); }
else -> { target0 as M_2; val intent = Intent("review_flow_complete"); target0.sendBroadcast(intent); }
} }
public override fun onSuccess(p0: Any?) { (target as SwitchResultHandler).invoke(p0); }
public override fun test(p0: Any): Boolean {
    // Delegates the filter decision to ObserveQueryExecutor.f, with target cast to a Class.
    return ObserveQueryExecutor.f(target as Class<*>, p0 as StorageItemChange<*>);
}
// Builds one TrackInfo per track of group, pairing position i with iArr[i]; a null group throws
// NullPointerException, as does a null target once group has a track, and an iArr shorter than
// group.a throws ArrayIndexOutOfBoundsException. For a = 2 and iArr [4, 0], it yields
// TrackInfo(index, group, 0, factory, 4) and TrackInfo(index, group, 1, factory, 0).
public override fun create(index: Int, group: P_2?, iArr: IntArray): ImmutableList<TrackInfo> {
    val mediaMetaData_ = ImmutableList.builder<TrackInfo>();

    for (i in 0 until group!!.a) {
        val i2 = iArr.get(i);
        val appComponentFactory_ = target as AppComponentFactory?;
        mediaMetaData_.z0(TrackInfo(index, group, i, appComponentFactory_!!, i2))
    }

    return (mediaMetaData_.E0());
}
}
