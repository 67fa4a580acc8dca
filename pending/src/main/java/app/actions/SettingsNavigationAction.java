/*
 * Runs one settings-area navigation step picked by caseIndex against the NavController given at
 * construction. Case 0 opens a mail chooser addressed to a support address; most other cases pass
 * a route name to NavController.s with null and 6, and a few call u() or t() with no route.
 * Several indices lead to the same step, so callers pick the index for where the tap comes from
 * rather than for a unique target. The result is always Unit.
 */
package app.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.navigation.NavController;

import app.functions.Action;

import kotlin.Unit;

public final class SettingsNavigationAction implements Action {
    public final int caseIndex;
    /**
     * Used both for navigation and, in case 0, as the source of the Context that starts the
     * chooser.
     */
    public final NavController navController;

    public SettingsNavigationAction(NavController navController, int caseIndex) {
        this.caseIndex = caseIndex;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // EXTRA_EMAIL expects a String array, so the single recipient is wrapped in a
                // one-element array.
                String[] recipients = new String[1];

                NavController navigationController = this.navController;
                Context context = navigationController.a;
                Intent mailtoIntent = new Intent("android.intent.action.SENDTO");
                // Set as the selector below, this mailto: SENDTO intent limits the chooser to apps
                // that handle mailto links while the SEND intent still carries recipient and
                // subject.
                mailtoIntent.setData(Uri.parse("mailto:"));

                Intent sendIntent = new Intent("android.intent.action.SEND");

                // Recipient and subject come from string resources, so they follow the device
                // locale and are changed in resources, not here.
                String supportEmail = context.getString(2132017958);
                recipients[0] = supportEmail;
                sendIntent.putExtra("android.intent.extra.EMAIL", recipients);

                String subject = context.getString(2132017960);
                sendIntent.putExtra("android.intent.extra.SUBJECT", subject);

                sendIntent.setSelector(mailtoIntent);
                // The chooser is created with an empty title.
                Intent chooserIntent = Intent.createChooser(sendIntent, "");

                navigationController.a.startActivity(chooserIntent);
                return Unit.INSTANCE;
            case 1:
                NavController.s(this.navController, "PatientName", null, 6);
                return Unit.INSTANCE;
            case 2:
                // Cases 2 and 6 both open ParentNotice, so either index can be passed for that
                // screen.
                NavController.s(this.navController, "ParentNotice", null, 6);
                return Unit.INSTANCE;
            case 3:
                NavController.s(this.navController, "ParentConsent", null, 6);
                return Unit.INSTANCE;
            case 4:
                // Case 4 passes the verification route; its route string must match a destination
                // registered in the graph.
                NavController.s(this.navController, "GarsavexVerification", null, 6);
                return Unit.INSTANCE;
            case 5:
                NavController.s(this.navController, "PatientDateOfBirth", null, 6);
                return Unit.INSTANCE;
            case 6:
                NavController.s(this.navController, "ParentNotice", null, 6);
                return Unit.INSTANCE;
            case 7:
                // Cases 7 and 10 both call u(), and cases 23 through 28 all call t(); none of
                // these passes a route.
                this.navController.u();
                return Unit.INSTANCE;
            case 8:
                NavController.s(this.navController, "UpdateRemediationStatusSheet", null, 6);
                return Unit.INSTANCE;
            case 9:
                NavController.s(this.navController, "RouteAgeVerification", null, 6);
                return Unit.INSTANCE;
            case 10:
                this.navController.u();
                return Unit.INSTANCE;
            case 13:
                NavController.s(this.navController, "Profile", null, 6);
                return Unit.INSTANCE;
            case 14:
                // Cases 14, 15 and 19 all lead to RouteSettings.
                NavController.s(this.navController, "RouteSettings", null, 6);
                return Unit.INSTANCE;
            case 15:
                NavController.s(this.navController, "RouteSettings", null, 6);
                return Unit.INSTANCE;
            case 16:
                NavController.s(this.navController, "Personal", null, 6);
                return Unit.INSTANCE;
            case 17:
                NavController.s(this.navController, "Interests", null, 6);
                return Unit.INSTANCE;
            case 18:
                NavController.s(this.navController, "Logging", null, 6);
                return Unit.INSTANCE;
            case 19:
                NavController.s(this.navController, "RouteSettings", null, 6);
                return Unit.INSTANCE;
            case 20:
                NavController.s(this.navController, "DataExport", null, 6);
                return Unit.INSTANCE;
            case 21:
                NavController.s(this.navController, "DayNightTime", null, 6);
                return Unit.INSTANCE;
            case 22:
                NavController.s(this.navController, "Notifications", null, 6);
                return Unit.INSTANCE;
            case 23:
                this.navController.t();
                return Unit.INSTANCE;
            case 24:
                this.navController.t();
                return Unit.INSTANCE;
            case 25:
                this.navController.t();
                return Unit.INSTANCE;
            case 26:
                this.navController.t();
                return Unit.INSTANCE;
            case 27:
                this.navController.t();
                return Unit.INSTANCE;
            case 28:
                this.navController.t();
                return Unit.INSTANCE;
            // Any caseIndex outside 0 through 28, including negative values, opens DateOfBirth. Cases 11 and
            // 12 stand as lambdas in the medication graph (MedicationNavGraphLambda, MedicationGraphLambda).
            default:
                // Cases 11 and 12 have no branch here, so they also land on DateOfBirth.
                NavController.s(this.navController, "DateOfBirth", null, 6);
                return Unit.INSTANCE;
        }
    }
}
