/*
 * Packs one deferred composable call into a two-argument function object. A constructor stores an
 * object, a boolean, a function, the caller's changed flags and a selector. invoke later replays
 * the call with the composer it receives, casting the stored object and function to the types the
 * selected composable takes. The fields are final and set only in the constructors, so each
 * instance always replays the same call.
 */
package com.misano.epsy.core.ui.designsystem.cards;

import android.net.Uri;

import androidx.compose.runtime.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.q_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import video.VideoFile;

import com.misano.feature.home.ui.component.HomeScreenComponentsKt;
import com.misano.feature.insights.insights.ui.component.DataSection;
import com.misano.feature.insights.insights.ui.component.InsightsSheetComponents;
import com.misano.feature.logging.medication.view.MedicationLoggingViewKt;
import com.misano.feature.logging.recordvideo.RecordVideoViewKt;
import com.misano.feature.logging.seizure.type.SeizureNewTypeViewKt;
import com.misano.feature.logging.seizure.ui.SeizureLoggingViewModel;
import com.misano.feature.logging.seizure.ui.component.SeizureEventComponents;
import com.misano.feature.timeline.day.AsNeededDevice;
import com.misano.feature.timeline.day.AsNeededMedication;
import com.misano.feature.timeline.day.Aura;
import com.misano.feature.timeline.day.Journal;
import com.misano.feature.timeline.day.SideEffect;

import ui.medication.frequency.FrequencyComponents;

import kotlin.Function;
import kotlin.Unit;

/**
 * Re-invokes one of thirteen composables, picked by switching_field. Values 0 to 11 each have a
 * case, and any other value lands in the SideEffect branch.
 */
public final class CardContentLambda3 implements Function2 {

    /**
     * Read only by the switch in invoke. The four-argument constructor always sets it to 3, while
     * the five-argument one takes any value.
     */
    public final int switching_field;
    /**
     * Cast in invoke to Function0 for cases 4, 5 and 6, to Function2 only for case 2, and to
     * Function1 in every other case.
     */
    public final Function val$content;
    /**
     * invoke never reads this itself and forwards it unchanged to whichever composable is picked.
     */
    public final boolean val$enabled;
    /**
     * Holds the caller's changed flags, not a modifier. invoke always sets bit 0 on them before
     * passing them through d_2.f0.
     */
    public final int val$modifier;
    /**
     * Holds the first argument of whichever composable is picked. Its runtime type must match the
     * cast in that case, or invoke throws ClassCastException.
     */
    public final Object val$showBackButton;

    /**
     * switchingField must fit the types of showBackButton and content expected by that case.
     * Nothing checks this until invoke casts them.
     */
    public CardContentLambda3(Object showBackButton, boolean enabled, Function content, int changed, int switchingField) {
        // Values are stored as given, without checks, and invoke casts them later.
        this.switching_field = switchingField;
        this.val$showBackButton = showBackButton;
        this.val$enabled = enabled;
        this.val$content = content;
        this.val$modifier = changed;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int changedFlags;
        // The composer is cast before the switch, so a wrong composer type fails before any case
        // runs, whatever switching_field holds.
        k_2 composerRef = (k_2) composerArg;
        switch (this.switching_field) {
            case 0:
                ((Integer) changedArg).intValue();
                // The caller's Integer is only unboxed as a type check, and its value is
                // discarded. A null throws NullPointerException. The flags actually passed on are
                // the stored ones with bit 0 set, so a stored 6 becomes 7 before d_2.f0.
                changedFlags = d_2.f0(this.val$modifier | 1);
                // The stored object must be a MedicationDay here, and the callback a Function1.
                CardsKt.MedicationSection((MedicationDay) this.val$showBackButton, this.val$enabled, (Function1) this.val$content, composerRef, changedFlags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).intValue();
                changedFlags = d_2.f0(this.val$modifier | 1);
                HomeScreenComponentsKt.EventsCarousel((ImmutableList) this.val$showBackButton, this.val$enabled, (Function1) this.val$content, composerRef, changedFlags);
                return Unit.INSTANCE;
            case 2:
                ((Integer) changedArg).intValue();
                changedFlags = d_2.f0(this.val$modifier | 1);
                // The only case whose content is cast to Function2 rather than Function0 or
                // Function1.
                InsightsSheetComponents.renderSection((DataSection) this.val$showBackButton, this.val$enabled, (Function2) this.val$content, composerRef, changedFlags);
                return Unit.INSTANCE;
            case 3:
                ((Integer) changedArg).getClass();
                // Here and in case 5 the Integer check uses getClass instead of intValue. Both
                // throw on null, and neither value is used.
                changedFlags = d_2.f0(this.val$modifier | 1);
                // Unlike every other branch, this call takes enabled before the object.
                MedicationLoggingViewKt.BottomActions(this.val$enabled, (q_2) this.val$showBackButton, (Function1) this.val$content, composerRef, changedFlags);
                return Unit.INSTANCE;
            case 4:
                ((Integer) changedArg).intValue();
                changedFlags = d_2.f0(this.val$modifier | 1);
                // Cases 4, 5 and 6 take a no-argument Function0, paired with a Uri, a view model
                // and a VideoFile respectively.
                RecordVideoViewKt.VideoPlayer((Uri) this.val$showBackButton, this.val$enabled, (Function0) this.val$content, composerRef, changedFlags);
                return Unit.INSTANCE;
            case 5:
                ((Integer) changedArg).getClass();
                changedFlags = d_2.f0(this.val$modifier | 1);
                SeizureNewTypeViewKt.DiscardDialog((SeizureLoggingViewModel) this.val$showBackButton, this.val$enabled, (Function0) this.val$content, composerRef, changedFlags);
                return Unit.INSTANCE;
            case 6:
                ((Integer) changedArg).intValue();
                changedFlags = d_2.f0(this.val$modifier | 1);
                SeizureEventComponents.VideoPlayer((VideoFile) this.val$showBackButton, this.val$enabled, (Function0) this.val$content, composerRef, changedFlags);
                return Unit.INSTANCE;
            case 7:
                ((Integer) changedArg).intValue();
                changedFlags = d_2.f0(this.val$modifier | 1);
                // In this case the stored object is a plain String.
                FrequencyComponents.FrequencySwitch((String) this.val$showBackButton, this.val$enabled, (Function1) this.val$content, composerRef, changedFlags);
                return Unit.INSTANCE;
            case 8:
                ((Integer) changedArg).intValue();
                changedFlags = d_2.f0(this.val$modifier | 1);
                // Cases 8 to 12 each hand a different timeline day type, together with a
                // Function1, to a static method named a.
                android.support.v4.media.session.b_2.a((AsNeededDevice) this.val$showBackButton, this.val$enabled, (Function1) this.val$content, composerRef, changedFlags);
                return Unit.INSTANCE;
            case 9:
                ((Integer) changedArg).intValue();
                changedFlags = d_2.f0(this.val$modifier | 1);
                aws.sdk.kotlin.runtime.auth.credentials.internal.sts.serde.b_2.a((AsNeededMedication) this.val$showBackButton, this.val$enabled, (Function1) this.val$content, composerRef, changedFlags);
                return Unit.INSTANCE;
            case 10:
                ((Integer) changedArg).intValue();
                changedFlags = d_2.f0(this.val$modifier | 1);
                aws.sdk.kotlin.runtime.auth.credentials.internal.sts.serde.c_2.a((Aura) this.val$showBackButton, this.val$enabled, (Function1) this.val$content, composerRef, changedFlags);
                return Unit.INSTANCE;
            case 11:
                ((Integer) changedArg).intValue();
                changedFlags = d_2.f0(this.val$modifier | 1);
                aws.sdk.kotlin.services.cognitoidentity.serde.b_2.a((Journal) this.val$showBackButton, this.val$enabled, (Function1) this.val$content, composerRef, changedFlags);
                return Unit.INSTANCE;
            // Reached for 12 and for any value without a case of its own.
            default:
                ((Integer) changedArg).intValue();
                changedFlags = d_2.f0(this.val$modifier | 1);
                // A value such as -1 or 13 also reaches this call, and then the SideEffect cast
                // throws unless the stored object is one.
                aws.sdk.kotlin.services.s3.serde.d_2.a((SideEffect) this.val$showBackButton, this.val$enabled, (Function1) this.val$content, composerRef, changedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Shortcut for case 3. The parameter order follows BottomActions, with enabled first.
     */
    public CardContentLambda3(boolean enabled, q_2 modifier, Function1 content, int changed) {
        // Instances built here always take the BottomActions branch, so the stored object must be
        // a q_2 and the content a Function1.
        this.switching_field = 3;
        this.val$enabled = enabled;
        this.val$showBackButton = modifier;
        this.val$content = content;
        this.val$modifier = changed;
    }
}
