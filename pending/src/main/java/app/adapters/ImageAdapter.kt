/*
 * Bundles several unrelated callback implementations into one class whose integer kind, fixed at
 * construction, picks the behaviour inside the methods that switch on it. apply serves database,
 * cursor, delegate and track-group lookups, invoke updates a PlaybackStatsTracker, and dispatch
 * forwards a state snapshot to one StateObserver callback. The companion's decodeBitmap turns
 * decoding failures into ImageDecoderException. Methods that don't read kind behave the same for
 * every instance.
 */
package app.adapters

import app.components.ComponentFactory
import app.container.ComponentLookup
import app.dispatch4.LoadData
import app.dispatch4.LoadInfo
import app.dispatch4.PeriodSource
import app.dispatch4.SourceHolder
import app.media.DelegateHolder
import app.persistence.DatabaseFunction
import app.priority.Priorities
import app.runtime.TransportContext
import app.transfer.ObserverEvent
import app.transfer.StateObserver
import app.transfer.StateSnapshot
import app.util.IterationFinishedEvent
import app.util.ListenerEvent
import app.util.ValueConsumer

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.util.Base64
import android.view.View

import androidx.core.view.u0_2
import androidx.core.view.u_2
import androidx.media3.common.P_2
import androidx.media3.common.ParserException
import androidx.media3.exoplayer.image.ImageDecoderException

import com.google.android.gms.internal.mlkit_vision_face.c3_2
import com.google.common.collect.ImmutableList
import com.google.common.collect.Y1_2
import com.google.firebase.installations.FirebaseInstallationsRegistrar

import java.io.IOException
import java.util.ArrayList

public class ImageAdapter(val kind: Int) : IterationFinishedEvent, ListenerEvent, DatabaseFunction, u_2, ComponentFactory,
    com.google.common.base.q_2, ValueConsumer, ObserverEvent {
    /**
     * Instances built through this constructor always get kind 8, the only kind for which invoke
     * changes the tracker; none of its arguments are kept.
     */
    constructor(eventInfo: AnalyticsEventInfo, loadInfo: LoadInfo, loadData: LoadData, error: IOException, wasCanceled: Boolean) : this(8)

    companion object {
        @JvmStatic
        @Throws(ImageDecoderException::class)
        fun decodeBitmap(i: Int, bs: ByteArray): Bitmap {
            try {
                return c3_2.a(i, bs)
            } catch (e: ParserException) {
                throw ImageDecoderException("Could not decode image data with BitmapFactory. (data.length = "
                        + bs.size + ", input length = " + i + ")", e)
            } catch (e: IOException) {
                throw ImageDecoderException(e)
            }
        }
    }

    public override fun onFinished(p0: Any, p1: androidx.media3.common.n_2?) {
        p0 as PlaybackStatsTracker
    }
    public override fun create(p0: ComponentLookup): Any {
        return FirebaseInstallationsRegistrar.a(p0);
    }
    public override fun accept(p0: Any?) { (p0 as SourceHolder).source!!; }
    public override fun apply(p0: Any?): Any? {
val p02 = kind;
val r: Any?;
when (p02) {
16 -> {
// The join keeps only contexts that have at least one row in events, and distinct collapses a
// context with many events into one row; for example, a context with three events yields one
// TransportContext.
val cursor_ = (p0 as SQLiteDatabase).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf<String>());
val arrayList_ = ArrayList<Any?>();
try { while ((cursor_.moveToNext())) { val transportContext_ = TransportContext.builder();
transportContext_.setBackendName(cursor_.getString(1));
val i = cursor_.getInt(2);
transportContext_.priority = Priorities.fromValue(i);
val extras_ = cursor_.getString(3);
// Extras are stored as Base64 text decoded with the default flags; a null column stays null rather
// than becoming an empty array.
transportContext_.extras = if((extras_ == null)) null else Base64.decode(extras_, 0);
arrayList_.add(transportContext_.build()); }
} finally { cursor_.close(); }
r = arrayList_; }
// True when the cursor holds at least one row; the cursor is neither moved nor closed here.
17 -> { r = ((p0 as Cursor).count > 0) }
21 -> { r = (p0 as DelegateHolder).getDelegate().javaClass.simpleName; }
22 -> {
val p1 = (p0 as PeriodSource).getTrackGroups();
// If Y1_2.t0 calls apply on it, the new kind-24 adapter takes the else branch of apply and reads c
// from each element as a P_2.
val r1 = ImmutableList.copyOf(Y1_2.t0(p1.groups, ImageAdapter(24)));
r = r1; }
else -> { r = (p0 as P_2).c; }
}
return r;
}
/**
 * The cast to PlaybackStatsTracker runs before the kind check, so any other argument fails with
 * ClassCastException for every kind; only kind 8 then records a load error by setting
 * loadErrorState to 1.
 */
public override fun invoke(p0: Any?) { val tracker = p0 as PlaybackStatsTracker; val p00 = kind;
when (p00) {
2 -> { }
3 -> { }
7 -> { }
11 -> { }
12 -> { }
1 -> { }
4 -> { }
10 -> { }
13 -> { }
14 -> { }
5 -> { }
6 -> { }
9 -> { }
8 -> { tracker.loadErrorState = 1; }
}
}
public override fun p(p0: View, p1: u0_2): u0_2 {
// Top and bottom padding come from p1.a.f(7), while left and right keep their current values; the
// insets object is returned unchanged.
val insets = p1.a.f(7);
p0.setPadding(p0.getPaddingLeft(), insets.top, p0.getPaddingRight(), insets.bottom);
return p1;
}
public override fun dispatch(p0: StateObserver, p1: StateSnapshot, p2: Boolean) {
 val p00 = kind;
 val target_ = p00.toLong();
// Kinds 25 to 28 each pick one observer callback; every other kind, including those used by the
// other methods, ends in onFinished.
when (target_) {
25L -> { p0.onEntered(p1) }
26L -> { p0.onUpdated(p1) }
27L -> { p0.onExited(p1) }
28L -> { p0.onCleared() }
else -> { p0.onFinished() }
}
}
}
