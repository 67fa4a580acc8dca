/*
 * Bottom sheet offering three choices for an add-medication reminder: later today at 21:00,
 * tomorrow at 09:00, or skip. onCreateView computes both target times and wires each choice to a
 * ReminderOptionListener. That listener reads the calendars, the scheduler and the host activity
 * from this sheet's fields, so they must be set before any click arrives. The scheduler is fetched
 * from Koin when the sheet is constructed.
 */
package reminder.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.misano.epsy.R;
import com.misano.epsy.ui.activity.restricted.OnboardingActivity;
import com.misano.library.medreminders.MedRemindersListener;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.koin.java.KoinJavaComponent;

import java.util.Calendar;

public class MedReminderSheet extends BottomSheetDialogFragment
{
	
	public final MedRemindersListener reminderScheduler;
	public Calendar now;
	public TextView skipText;
	public Calendar tomorrowTime;
	public Calendar laterTodayTime;
	public OnboardingActivity activity;
	public Button laterTodayButton;
	public Button tomorrowButton;
	
	public MedReminderSheet()
	{
		super();
		
		this.reminderScheduler = KoinJavaComponent.get(MedRemindersListener.class);
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View sheetView = inflater.inflate(R.layout.med_reminder_sheet, container, false);
		// A sheet brought back after a turn was not given the new activity.
		this.activity = (OnboardingActivity) requireActivity();
		
		this.laterTodayTime = Calendar.getInstance();
		// Only hour and minute are set; seconds and milliseconds keep the current time's values.
		laterTodayTime.set(Calendar.HOUR_OF_DAY, 21);
		laterTodayTime.set(Calendar.MINUTE, 0);
		
		this.tomorrowTime = Calendar.getInstance();
		tomorrowTime.set(Calendar.HOUR_OF_DAY, 9);
		tomorrowTime.set(Calendar.MINUTE, 0);
		// The day is added after the hour is set, giving 09:00 on the next calendar day and
		// rolling over month and year ends.
		tomorrowTime.add(Calendar.DATE, 1);
		
		this.now = Calendar.getInstance();
		
		this.laterTodayButton = sheetView.findViewById(R.id.later_today);
		this.tomorrowButton = sheetView.findViewById(R.id.tomorrow);
		this.skipText = sheetView.findViewById(R.id.skip);
		
		// From 21:00 onward the later-today time has passed and its button is disabled; at 21:05,
		// now is after today's 21:00.
		if(now.after(laterTodayTime))
		{
			laterTodayButton.setEnabled(false);
		}
		
		// Option codes are 2 for later today, 1 for tomorrow and 0 for skip; the listener treats
		// any code other than 0 or 1 as later today.
		laterTodayButton.setOnClickListener(new ReminderOptionListener(this, 2));
		tomorrowButton.setOnClickListener(new ReminderOptionListener(this, 1));
		skipText.setOnClickListener(new ReminderOptionListener(this, 0));
		
		return sheetView;
	}
	
}
