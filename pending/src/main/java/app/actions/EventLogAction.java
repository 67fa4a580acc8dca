/*
 * Opens the detail screen for one logged health event, with the event type chosen by caseIndex and
 * the event id passed to invoke. Each branch first asks the caregiver checker whether an account
 * switch is needed and does nothing if so. Otherwise it takes the event router from the session
 * lazy, gets a NavController from the owner's compose view, and builds that type's directions with
 * the id stored under a type-specific argument key. The finished directions go to
 * NavigationHelper.navigate. Both lazy dependencies are resolved only when invoke runs, not when
 * the action is built.
 */
package app.actions;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.C_2;
import androidx.navigation.NavController;

import app.functions.Action1;
import app.navigation.NavigationHelper;
import app.routing.DefaultEventDetailRouter;

import com.misano.epsy.AuraDirections;
import com.misano.epsy.JournalSplfDirections;
import com.misano.epsy.SeizureDirections;
import com.misano.epsy.SideEffectDirections;
import com.misano.epsy.SingleDeviceDoseDirections;
import com.misano.epsy.SingleMedDoseDirections;
import com.misano.library.datasource.caregivers.CaregiverAccessChecker;

import kotlin.Lazy;
import kotlin.Unit;

public final class EventLogAction implements Action1 {
    /**
     * Picks the event type: 0 aura, 1 seizure, 2 an action-only destination, 3 side effect, 4
     * journal, 5 medication dose, and any other value a device dose.
     */
    public final int caseIndex;
    public final NavigateBackAction navigationOwner;
    /**
     * Held as Object and cast back to Lazy in invoke, so the caregiver checker is only created or
     * looked up on the first invoke that reaches it.
     */
    public final Object caregiversLazy;
    public final Object sessionLazy;

    public EventLogAction(NavigateBackAction navigationOwner, Lazy caregiversLazy, Lazy sessionLazy, int caseIndex) {
        this.caseIndex = caseIndex;
        this.navigationOwner = navigationOwner;
        this.caregiversLazy = caregiversLazy;
        this.sessionLazy = sessionLazy;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is the event id. It is cast to String, so a caller passing any other type
        // gets a ClassCastException before any branch runs.
        String str = (String) obj;
        Lazy caregiversLazy = (Lazy) this.caregiversLazy;
        Lazy sessionLazy = (Lazy) this.sessionLazy;

        switch (this.caseIndex) {
            case 0:
                // When needsAccountSwitch returns true the action does nothing and still returns
                // Unit. Every branch begins with this same guard, so no event detail opens while a
                // switch is pending.
                if (!((CaregiverAccessChecker) caregiversLazy.getValue()).needsAccountSwitch()) {
                    EventDetailRouter session = (EventDetailRouter) sessionLazy.getValue();
                    // The controller is taken from the compose view of the NavigateBackAction
                    // given at construction, so this action navigates in that view's graph.
                    NavController navigationController = C_2.d(navigationOwner.composeView);
                    ((DefaultEventDetailRouter) session).getClass();
                    AuraDirections auraDirections = new AuraDirections();

                    // The destination reads the id back under this exact key; renaming it on only
                    // one side leaves the detail screen without its id.
                    auraDirections.arguments.put("auraEventId", str);

                    NavigationHelper.navigate(navigationController, auraDirections);
                }
                return Unit.INSTANCE;
            case 1:
                if (!((CaregiverAccessChecker) caregiversLazy.getValue()).needsAccountSwitch()) {
                    EventDetailRouter session = (EventDetailRouter) sessionLazy.getValue();
                    NavController navigationController = C_2.d(navigationOwner.composeView);
                    ((DefaultEventDetailRouter) session).getClass();
                    SeizureDirections seizureDirections = new SeizureDirections();

                    seizureDirections.arguments.put("seizureId", str);

                    NavigationHelper.navigate(navigationController, seizureDirections);
                }
                return Unit.INSTANCE;
            case 2:
                if (!((CaregiverAccessChecker) caregiversLazy.getValue()).needsAccountSwitch()) {
                    EventDetailRouter session = (EventDetailRouter) sessionLazy.getValue();
                    NavController navigationController = C_2.d(navigationOwner.composeView);
                    ((DefaultEventDetailRouter) session).getClass();
                    // Unlike the other branches, case 2 uses only a numeric action id and carries
                    // no arguments, so the event id passed to invoke is ignored here.
                    NavigationHelper.navigate(navigationController, new ActionOnlyNavDirections(2131361971));
                }
                return Unit.INSTANCE;
            case 3:
                if (!((CaregiverAccessChecker) caregiversLazy.getValue()).needsAccountSwitch()) {
                    EventDetailRouter session = (EventDetailRouter) sessionLazy.getValue();
                    NavController navigationController = C_2.d(navigationOwner.composeView);
                    ((DefaultEventDetailRouter) session).getClass();
                    SideEffectDirections sideEffectDirections = new SideEffectDirections();

                    sideEffectDirections.arguments.put("sideEffectEventId", str);

                    NavigationHelper.navigate(navigationController, sideEffectDirections);
                }
                return Unit.INSTANCE;
            case 4:
                if (!((CaregiverAccessChecker) caregiversLazy.getValue()).needsAccountSwitch()) {
                    EventDetailRouter session = (EventDetailRouter) sessionLazy.getValue();
                    NavController navigationController = C_2.d(navigationOwner.composeView);
                    ((DefaultEventDetailRouter) session).getClass();
                    JournalSplfDirections journalDirections = new JournalSplfDirections();

                    journalDirections.arguments.put("journalEventId", str);

                    NavigationHelper.navigate(navigationController, journalDirections);
                }
                return Unit.INSTANCE;
            case 5:
                if (!((CaregiverAccessChecker) caregiversLazy.getValue()).needsAccountSwitch()) {
                    EventDetailRouter session = (EventDetailRouter) sessionLazy.getValue();
                    NavController navigationController = C_2.d(navigationOwner.composeView);
                    ((DefaultEventDetailRouter) session).getClass();
                    SingleMedDoseDirections medDoseDirections = new SingleMedDoseDirections();

                    medDoseDirections.arguments.put("singleMedDoseEventId", str);

                    NavigationHelper.navigate(navigationController, medDoseDirections);
                }
                return Unit.INSTANCE;
            // Reached for caseIndex 6 and for every value outside 0 through 5, negatives included,
            // so all of them open the device dose detail.
            default:
                if (!((CaregiverAccessChecker) caregiversLazy.getValue()).needsAccountSwitch()) {
                    EventDetailRouter session = (EventDetailRouter) sessionLazy.getValue();
                    NavController navigationController = C_2.d(navigationOwner.composeView);
                    ((DefaultEventDetailRouter) session).getClass();
                    SingleDeviceDoseDirections deviceDoseDirections = new SingleDeviceDoseDirections();

                    deviceDoseDirections.arguments.put("singleDeviceDoseEventId", str);

                    NavigationHelper.navigate(navigationController, deviceDoseDirections);
                }
                return Unit.INSTANCE;
        }
    }
}
