/*
 * Bottom sheet for choosing one alarm's time and, optionally, its date. A single calendar object
 * is shared: DateSetListener writes the chosen date into it, and TimeConfirmListener adds hour and
 * minute and broadcasts the result. setInitialTime has to run before the view is created for its
 * hour and minute to reach the picker, and the date row is made visible only when it was not
 * called. onStart sizes the sheet and cancels the dialog when the sheet is dragged fully away.
 */
package reminder.picker;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.misano.epsy.R;
import com.misano.epsy.ui.factory.FormatFactory;
import com.misano.epsy.ui.view.NestedTimePicker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;

import timber.log.Timber;

public class TimePickerSheet extends BottomSheetDialogFragment
{
	
	/**
	 * Starts at the time the sheet is constructed, so an untouched date means today.
	 */
	public final Calendar calendar;
	public NestedTimePicker timePicker;
	/**
	 * Sent with the broadcast so the receiver knows which alarm changed.
	 */
	public int alarmIndex;
	/**
	 * setInitialTime sets this flag and initialTimeSet together; the first controls the picker's
	 * starting time and the second hides the date row.
	 */
	public boolean hasInitialTime;
	public int initialHour;
	public int initialMinute;
	public View dateRowView;
	public TextView dateText;
	public boolean initialTimeSet;
	public Button cancelButton;
	public Button confirmButton;
	
	public TimePickerSheet()
	{
		super();
		
		this.calendar = java.util.Calendar.getInstance();
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View sheetView = inflater.inflate(R.layout.time_sheet, container, false);
		
		timePicker = sheetView.findViewById(R.id.time_picker);
		cancelButton = sheetView.findViewById(R.id.time_cancel);
		confirmButton = sheetView.findViewById(R.id.time_confirm);
		dateRowView = sheetView.findViewById(R.id.date_row);
		dateText = sheetView.findViewById(R.id.date);
		
		// Follows the device's 12- or 24-hour setting.
		timePicker.setIs24HourView(DateFormat.is24HourFormat(timePicker.getContext()));
		
		// The date picker opens on the sheet's current date
		dateRowView.setOnClickListener(v -> new DatePickerDialog(requireContext(), new DateSetListener(this),
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());
		confirmButton.setOnClickListener(new TimeConfirmListener(this));
		cancelButton.setOnClickListener(v -> dismiss());
		
		// Without an initial time the picker keeps its own default time.
		if(hasInitialTime)
		{
			timePicker.setHour(initialHour);
			timePicker.setMinute(initialMinute);
		}
		
		if(!initialTimeSet)
		{
			dateRowView.setVisibility(View.VISIBLE);
			// The label starts at today's date, since the calendar has not been changed yet.
			updateDateText(calendar);
		}
		
		return sheetView;
	}
	
	@Override
	public final void onStart()
	{
		super.onStart();
		
		// design_bottom_sheet is the container the material dialog places its content in; its
		// behavior controls peek height and hiding.
		FrameLayout bottomSheet = requireDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
		BottomSheetBehavior<FrameLayout> sheetBehavior = BottomSheetBehavior.from(bottomSheet);
		
		// The peek height is in pixels: 800 dp
		sheetBehavior.setPeekHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 800, bottomSheet.getResources().getDisplayMetrics()));
		
		// Replaces all registered sheet callbacks with this one. Dragging the sheet fully away
		// cancels the dialog.
		sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged(View sheet, int newState) {
				if (newState == BottomSheetBehavior.STATE_HIDDEN) {
					requireDialog().cancel();
				}
			}
			
			@Override
			public void onSlide(View sheet, float slideOffset) {
			}
		});
	}
	
	/**
	 * Compares day, month and year with the current date, so only a same-day calendar reads as
	 * today; a calendar set to tomorrow shows FormatFactory's full date instead.
	 */
	public final void updateDateText(Calendar calendar)
	{
		Calendar today = java.util.Calendar.getInstance();
		
		if(today.get(Calendar.DATE) == calendar.get(Calendar.DATE) && today.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) && today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR))
		{
			dateText.setText(R.string.today);
			return;
		}
		
		String stringCalendar = FormatFactory.getPrettyDateFull(calendar);
		dateText.setText(stringCalendar);
	}
	
	/**
	 * Expects hours and minutes separated by a colon, and ignores everything after the first
	 * space; "09:15" gives hour 9 and minute 15. Input without a colon throws
	 * ArrayIndexOutOfBoundsException, and non-digit parts throw NumberFormatException.
	 */
	public final void setInitialTime(int alarmIndex, String initialTime)
	{
		Timber.d("Setting initial time of picker sheet to: %s", initialTime);
		String[] hourAndMinute = initialTime.split(" ")[0].split(":");
		
		this.alarmIndex = alarmIndex;
		this.initialHour = Integer.parseInt(hourAndMinute[0]);
		this.initialMinute = Integer.parseInt(hourAndMinute[1]);
		this.hasInitialTime = true;
		this.initialTimeSet = true;
	}
	
}
