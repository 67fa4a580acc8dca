package reminder.picker;

import app.ui.feed.DeleteError;
import app.ui.tasks.IndexedClickListener;
import ui.click.ClickHandler;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.misano.epsy.R;
import com.misano.epsy.ui.view.NestedTimePicker;
import com.google.android.gms.internal.mlkit_common.m_2;
import com.google.android.gms.internal.mlkit_vision_common.N3_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.j_2;

import java.util.ArrayList;
import java.util.Calendar;

import timber.log.Timber;

/**
 * Shared calendar is mutated in place by DateSetListener and TimeConfirmListener, so both see the
 * same date and time.
 */
public class TimePickerSheet extends j_2
{
	
	public final Calendar calendar;
	public NestedTimePicker timePicker;
	public int alarmIndex;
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
		
		timePicker.setIs24HourView(DateFormat.is24HourFormat(timePicker.getContext()));
		
		dateRowView.setOnClickListener(new IndexedClickListener(this, 5));
		confirmButton.setOnClickListener(new TimeConfirmListener(this));
		cancelButton.setOnClickListener(new ClickHandler(this, 23));
		
		// setInitialTime must run before the view is created, since its values are only read here.
		if(hasInitialTime)
		{
			timePicker.setHour(initialHour);
			timePicker.setMinute(initialMinute);
		}
		
		// The date row is made visible only when setInitialTime was never called.
		if(!initialTimeSet)
		{
			dateRowView.setVisibility(View.VISIBLE);
			updateDateText(calendar);
		}
		
		return sheetView;
	}
	
	@Override
	public final void onStart()
	{
		super.onStart();
		
		FrameLayout bottomSheet = w.findViewById(com.google.android.material.R.id.design_bottom_sheet);
		BottomSheetBehavior sheetBehavior = BottomSheetBehavior.j(bottomSheet);
		
		sheetBehavior.p(N3_2.b(bottomSheet.getContext(), 800));
		
		DeleteError sheetCallback = new DeleteError(this, 3);
		
		// Replaces all registered sheet callbacks with this one
		m_2.g("BottomSheetBehavior", "BottomSheetBehavior now supports multiple callbacks. `setBottomSheetCallback()` removes all existing callbacks, including ones set internally by library authors, which may result in unintended behavior. This may change in the future. Please use `addBottomSheetCallback()` and `removeBottomSheetCallback()` instead to set your own callbacks.");
		ArrayList callbacks = sheetBehavior.W;
		callbacks.clear();
		callbacks.add(sheetCallback);
	}
	
	public final void updateDateText(Calendar calendar)
	{
		Calendar today = java.util.Calendar.getInstance();
		
		// Only day, month and year are compared, so any time on the current day shows as "today".
		if(today.get(Calendar.DATE) == calendar.get(Calendar.DATE) && today.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) && today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR))
		{
			dateText.setText(R.string.today);
			return;
		}
		
		String stringCalendar = com.google.android.gms.internal.mlkit_vision_face.O.g(calendar);
		dateText.setText(stringCalendar);
	}
	
	/**
	 * Expects "H:mm" optionally followed by a space and more text. For example, "9:30 AM" gives
	 * hour 9 and minute 30, and text after the first space is ignored. A missing colon throws
	 * ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
	 */
	public final void setInitialTime(int alarmIndex, String initialTime)
	{
		Timber.a.a("Setting initial time of picker sheet to: %s", new Object[]{initialTime});
		String[] hourAndMinute = initialTime.split(" ")[0].split(":");
		
		this.alarmIndex = alarmIndex;
		this.initialHour = Integer.parseInt(hourAndMinute[0]);
		this.initialMinute = Integer.parseInt(hourAndMinute[1]);
		this.hasInitialTime = true;
		this.initialTimeSet = true;
	}
	
}
