/*
 * Handles a tap on one of the reminder sheet's choices, selected by the option code given at
 * construction. Every branch logs, dismisses the sheet and moves the onboarding activity to its
 * commitment step. The two reminder branches first schedule the add-medication alarm at the time
 * the sheet computed and show a confirmation toast.
 */
package reminder.picker;

import android.view.View;

import com.misano.epsy.infrastructure.notifications.MedReminderAlarmScheduler;
import com.misano.library.toaster.ToasterType;

import toast.SeizureToaster;
import timber.log.Timber;

public final class ReminderOptionListener implements View.OnClickListener
{
	public final int option;
	public final MedReminderSheet sheet;
	
	public ReminderOptionListener(MedReminderSheet sheet, int option)
	{
		super();
		
		this.option = option;
		this.sheet = sheet;
	}
	
	@Override
	public final void onClick(View view)
	{
		switch(option)
		{
			case 0:
				Timber.d("Not setting reminder to add medication", new Object[0]);
				sheet.dismiss();
				sheet.activity.showCommitmentStep();
				return;
			case 1:
				Timber.d("Setting reminder to add medication for tomorrow", new Object[0]);
				((MedReminderAlarmScheduler) sheet.reminderScheduler).scheduleAddMedicationReminder(sheet.activity, sheet.tomorrowTime);
				SeizureToaster.getInstance().show(sheet.activity, ToasterType.ADD_MED_REMINDER_SET);
				sheet.dismiss();
				sheet.activity.showCommitmentStep();
				return;
			default:
				Timber.d("Setting reminder to add medication for later today", new Object[0]);
				((MedReminderAlarmScheduler) sheet.reminderScheduler).scheduleAddMedicationReminder(sheet.activity, sheet.laterTodayTime);
				SeizureToaster.getInstance().show(sheet.activity, ToasterType.ADD_MED_REMINDER_SET);
				sheet.dismiss();
				sheet.activity.showCommitmentStep();
		}
	}
	
}
