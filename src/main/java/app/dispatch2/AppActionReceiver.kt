package app.dispatch2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.navigation.fragment.findNavController
import com.misano.epsy.ui.activity.restricted.AddMedicationActivity
import com.misano.epsy.ui.fragment.main.profile.about.careplan.EditMedicationFragment
import com.misano.library.toaster.ToasterType
import toast.SeizureToaster

/**
 * Receives the care plan result broadcasts for the screen it was built for. [caseId] picks the
 * host: 4 is AddMedicationActivity, which goes on to its notification primer step or closes once
 * the medication is added, and shows an error toast when it is rejected; 7 is EditMedicationFragment,
 * which goes back to the care plan list once the medication is archived (a delete, or the original
 * of a saved edit: each sends that broadcast once). Other ids and other actions are ignored.
 */
class AppActionReceiver(val host: Any, val caseId: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (caseId) {
            4 -> {
                val activity = host as AddMedicationActivity
                when (intent.action) {
                    "add_to_careplan_success" -> activity.onMedicationAdded()
                    "add_to_careplan_rejected" -> SeizureToaster.getInstance().show(activity, ToasterType.ERROR)
                }
            }
            7 -> {
                val fragment = host as EditMedicationFragment
                if (intent.action == "delete_from_careplan_success") fragment.findNavController().popBackStack()
            }
        }
    }
}
