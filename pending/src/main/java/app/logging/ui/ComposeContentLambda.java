/*
 * Stores three argument objects, a boolean, a changed-flags int and a kind, and replays them into
 * one of twelve content functions when invoked with a composer. Constructors only store values.
 * invoke casts its first argument to k_2, unboxes the second, then switches on kind. Each branch
 * casts the stored objects to the types it expects and passes them with the composer and d_2.f0(1
 * | changedFlags). The field names do not fix parameter order: each branch decides where firstArg,
 * secondArg and thirdArg go, and every branch ends by returning Unit.INSTANCE.
 */
package app.logging.ui;

import functions.Action;
import functions.Action1;
import functions.Action2;

import androidx.compose.runtime.d_2;
import androidx.compose.runtime.k_2;
import androidx.compose.ui.graphics.vector.f_2;
import androidx.compose.ui.q_2;

import app.actions.StateSetterLambda;
import app.collections.QuestionSectionList;

import com.misano.epsy.core.ui.components.SharedComponentsKt;
import com.misano.epsy.core.ui.designsystem.cards.AppointmentDetails;
import com.misano.epsy.core.ui.designsystem.cards.CardsKt;
import com.misano.feature.ageverification.ui.userdob.CoppaRemediationDateOfBirthScreenKt;
import com.misano.feature.ageverification.ui.userdob.CoppaRemediationDateOfBirthViewModel;
import com.misano.feature.insights.insights.ui.component.InsightsSheetComponents;
import com.misano.feature.logging.seizure.type.SeizureNewTypeViewKt;
import com.misano.feature.logging.seizure.type.SeizureTypeItem;
import com.misano.feature.signup.ui.SignupScreensKt;
import com.misano.feature.timeline.TimelineView;
import com.misano.feature.timeline.day.DayItem;
import com.misano.feature.timeline.day.MedicationEvent2;
import com.misano.feature.timeline.day.Seizure;
import com.misano.feature.timeline.day.ui.DayEventComposablesKt;
import com.misano.feature.timeline.day.ui.DayEventsCardViewKt;
import com.misano.library.datasource.questionnaire.domain.QuestionnaireType;

import com.google.android.gms.internal.mlkit_vision_common.V2_2;
import com.google.android.gms.internal.mlkit_vision_common.w;

import kotlin.Unit;

/**
 * Composable lambda whose kind selects which content function receives the captured arguments.
 */
public final class ComposeContentLambda implements Action2 {

    /**
     * Picks the branch in invoke: 0 to 10 each have a case, and any other value, such as 11 or -1,
     * reaches the default branch. It must match the types stored in the other fields, or the casts
     * in invoke throw ClassCastException.
     */
    public final int kind;
    /**
     * Every branch ORs 1 into this before passing it through d_2.f0, so 0 becomes d_2.f0(1) and 6
     * becomes d_2.f0(7).
     */
    public final int changedFlags;

    /**
     * Typed as Object because its meaning depends on kind: a MedicationEvent2 for kind 9, a String
     * for kinds 4, 7 and the default branch.
     */
    public final Object secondArg;
    /**
     * Also kind-dependent: the second action for kinds 2 and 9, a String for kinds 1 and 6, a q_2
     * for the default branch.
     */
    public final Object thirdArg;

    public final boolean flag;

    /**
     * Its position in the call varies: last before the composer for kinds such as 0, 1 and 4,
     * third for kinds 2 and 9, first for kind 5, and the view model argument for kind 3.
     */
    public final Object firstArg;

    /**
     * Fixes kind 5; the header action goes into firstArg because case 5 passes firstArg as
     * StickyHeader's first argument, ahead of the item.
     */
    public ComposeContentLambda(Action1 onHeaderAction, SeizureTypeItem seizureTypeItem, Action1 onItemAction, boolean flag, int changedFlags) {
        this.kind = 5;
        this.firstArg = onHeaderAction;
        this.secondArg = seizureTypeItem;
        this.thirdArg = onItemAction;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 9: firstAction lands in firstArg and secondAction in thirdArg, and case 9 passes
     * them back in that order after the event and flag.
     */
    public ComposeContentLambda(MedicationEvent2 medicationEvent, boolean flag, Action1 firstAction, Action1 secondAction, int changedFlags) {
        this.kind = 9;
        this.secondArg = medicationEvent;
        this.flag = flag;
        this.firstArg = firstAction;
        this.thirdArg = secondAction;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes a caller-chosen kind; it differs from the next constructor only in where the boolean
     * sits, so the argument types decide which one runs.
     */
    public ComposeContentLambda(Object secondArg, Object thirdArg, boolean flag, kotlin.e_2 firstArg, int changedFlags, int kind) {
        this.kind = kind;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.flag = flag;
        this.firstArg = firstArg;
        this.changedFlags = changedFlags;
    }

    public ComposeContentLambda(Object secondArg, boolean flag, Object thirdArg, kotlin.e_2 firstArg, int changedFlags, int kind) {
        this.kind = kind;
        this.secondArg = secondArg;
        this.flag = flag;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 2 with the same action layout as the kind 9 constructor, but the boolean comes
     * first because case 2 passes it first to AppointmentSection.
     */
    public ComposeContentLambda(boolean flag, AppointmentDetails appointmentDetails, Action1 firstAction, Action1 secondAction, int changedFlags) {
        this.kind = 2;
        this.flag = flag;
        this.secondArg = appointmentDetails;
        this.firstArg = firstAction;
        this.thirdArg = secondAction;
        this.changedFlags = changedFlags;
    }

    /**
     * General form with the boolean first; the caller supplies kind and must store values that
     * match that branch's casts.
     */
    public ComposeContentLambda(boolean flag, Object secondArg, Object thirdArg, Object firstArg, int changedFlags, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object num) {
        k_2 composer = (k_2) value;
        ((Integer) num).intValue();
        switch (this.kind) {
            case 0:
                w.a((QuestionSectionList) this.secondArg, (QuestionnaireType) this.thirdArg, this.flag, (Action1) this.firstArg, composer, d_2.f0(1 | this.changedFlags));
                break;
            case 1:
                SharedComponentsKt.RangeChangeButton(this.flag, (f_2) this.secondArg, (String) this.thirdArg, (Action) this.firstArg, composer, d_2.f0(1 | this.changedFlags));
                break;
            case 2:
                CardsKt.AppointmentSection(this.flag, (AppointmentDetails) this.secondArg, (Action1) this.firstArg, (Action1) this.thirdArg, composer, d_2.f0(1 | this.changedFlags));
                break;
            case 3:
                // Kinds 3, 9, 10 and the default compute the flags into a local first; the value
                // is the same one the other branches compute inline.
                int i3 = d_2.f0(1 | this.changedFlags);
                // For this kind firstArg holds the view model, passed fourth after the flag, state
                // setter and action.
                CoppaRemediationDateOfBirthViewModel viewModel = (CoppaRemediationDateOfBirthViewModel) this.firstArg;
                CoppaRemediationDateOfBirthScreenKt.CoppaRemediationDateOfBirthScreen(this.flag, (StateSetterLambda) this.secondArg, (Action) this.thirdArg, viewModel, composer, i3);
                break;
            case 4:
                InsightsSheetComponents.renderIconOptionSection((String) this.secondArg, (androidx.compose.ui.graphics.painter.a_2) this.thirdArg, this.flag, (Action) this.firstArg, composer, d_2.f0(1 | this.changedFlags));
                break;
            case 5:
                SeizureNewTypeViewKt.StickyHeader((Action1) this.firstArg, (SeizureTypeItem) this.secondArg, (Action1) this.thirdArg, this.flag, composer, d_2.f0(1 | this.changedFlags));
                break;
            case 6:
                SeizureNewTypeViewKt.TypeRow((androidx.compose.foundation.lazy.c_2) this.secondArg, (String) this.thirdArg, this.flag, (Action) this.firstArg, composer, d_2.f0(1 | this.changedFlags));
                break;
            case 7:
                SignupScreensKt.PasswordContent((String) this.secondArg, this.flag, (Action) this.thirdArg, (Action1) this.firstArg, composer, d_2.f0(1 | this.changedFlags));
                break;
            case 8:
                DayEventsCardViewKt.Event((DayItem) this.secondArg, (TimelineView) this.thirdArg, this.flag, (Action1) this.firstArg, composer, d_2.f0(1 | this.changedFlags));
                break;
            case 9:
                int i4 = d_2.f0(1 | this.changedFlags);
                DayEventComposablesKt.renderDayEvent((MedicationEvent2) this.secondArg, this.flag, (Action1) this.firstArg, (Action1) this.thirdArg, composer, i4);
                break;
            case 10:
                int i5 = d_2.f0(1 | this.changedFlags);
                aws.sdk.kotlin.services.s3.serde.c_2.b((Seizure) this.secondArg, this.flag, (Action) this.thirdArg, (Action) this.firstArg, composer, i5);
                break;
            // Any kind outside 0 to 10 lands here; secondArg must then be a String, thirdArg a q_2
            // and firstArg an Action.
            default:
                int i6 = d_2.f0(1 | this.changedFlags);
                V2_2.a((String) this.secondArg, this.flag, (q_2) this.thirdArg, (Action) this.firstArg, composer, i6);
        }
        return Unit.INSTANCE;
    }
}
