package app.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * caseIndex picks one action: case 0 opens an email chooser, the others navigate to a named route
 * or call a controller method.
 */
public final class SettingsNavigationAction implements Function0 {
    public final int caseIndex;
    public final NavController navController;

    public SettingsNavigationAction(NavController navController, int caseIndex) {
        this.caseIndex = caseIndex;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // The email extra expects an array, here holding a single recipient.
                String[] recipients = new String[1];

                NavController navigationController = this.navController;
                Context context = navigationController.getContext();
                Intent mailtoIntent = new Intent("android.intent.action.SENDTO");
                // Used as the selector below, so only apps that handle mailto: are offered, while
                // the SEND intent carries the recipient and subject.
                mailtoIntent.setData(Uri.parse("mailto:"));

                Intent sendIntent = new Intent("android.intent.action.SEND");

                String supportEmail = context.getString(2132017958);
                recipients[0] = supportEmail;
                sendIntent.putExtra("android.intent.extra.EMAIL", recipients);

                String subject = context.getString(2132017960);
                sendIntent.putExtra("android.intent.extra.SUBJECT", subject);

                sendIntent.setSelector(mailtoIntent);
                // The chooser has an empty title.
                Intent chooserIntent = Intent.createChooser(sendIntent, "");

                // The activity is started from the controller's own context.
                navigationController.getContext().startActivity(chooserIntent);
                return Unit.INSTANCE;
            case 1:
                // Route strings must match names registered in the navigation graph.
                this.navController.navigate("PatientName");
                return Unit.INSTANCE;
            case 2:
                this.navController.navigate("ParentNotice");
                return Unit.INSTANCE;
            // Cases 2 and 6 open the same route, as do 14, 15 and 19.
            case 3:
                this.navController.navigate("ParentConsent");
                return Unit.INSTANCE;
            case 4:
                this.navController.navigate("GarsavexVerification");
                return Unit.INSTANCE;
            case 5:
                this.navController.navigate("PatientDateOfBirth");
                return Unit.INSTANCE;
            case 6:
                this.navController.navigate("ParentNotice");
                return Unit.INSTANCE;
            case 7:
                this.navController.navigateUp();
                return Unit.INSTANCE;
            case 8:
                this.navController.navigate("UpdateRemediationStatusSheet");
                return Unit.INSTANCE;
            case 9:
                this.navController.navigate("RouteAgeVerification");
                return Unit.INSTANCE;
            case 10:
                this.navController.navigateUp();
                return Unit.INSTANCE;
            case 13:
                this.navController.navigate("Profile");
                return Unit.INSTANCE;
            case 14:
                this.navController.navigate("RouteSettings");
                return Unit.INSTANCE;
            case 15:
                this.navController.navigate("RouteSettings");
                return Unit.INSTANCE;
            case 16:
                this.navController.navigate("Personal");
                return Unit.INSTANCE;
            case 17:
                this.navController.navigate("Interests");
                return Unit.INSTANCE;
            case 18:
                this.navController.navigate("Logging");
                return Unit.INSTANCE;
            case 19:
                this.navController.navigate("RouteSettings");
                return Unit.INSTANCE;
            case 20:
                this.navController.navigate("DataExport");
                return Unit.INSTANCE;
            case 21:
                this.navController.navigate("DayNightTime");
                return Unit.INSTANCE;
            case 22:
                this.navController.navigate("Notifications");
                return Unit.INSTANCE;
            case 23:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 24:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 25:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 26:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 27:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 28:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            // Any caseIndex outside 0 through 28, including negative values, opens DateOfBirth. Cases 11 and
            // 12 stand as lambdas in the medication graph (MedicationNavGraphLambda, MedicationGraphLambda).
            default:
                this.navController.navigate("DateOfBirth");
                return Unit.INSTANCE;
        }
    }
}
