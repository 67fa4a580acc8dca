package listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.misano.epsy.ui.viewmodel.restricted.EditMedicationViewModel
import java.util.Locale
import java.util.TimeZone

/**
 * Receives the time picker's "time_changed" broadcast on the add-medication time page or the
 * medication edit form and stores the picked time as that dose's reminder time in its view model.
 */
class TimeListener(val viewModel: EditMedicationViewModel) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // The same form as the view model's default times: "HH:mm" (ASCII digits) and the default zone id
        val time = "%02d:%02d".format(Locale.US, intent.getIntExtra("hour", 0), intent.getIntExtra("minute", 0)) +
            " " + TimeZone.getDefault().id
        // The picker counts doses from 1, the times list from 0
        viewModel.setReminderTime(intent.getIntExtra("index", 1) - 1, time)
    }
}
