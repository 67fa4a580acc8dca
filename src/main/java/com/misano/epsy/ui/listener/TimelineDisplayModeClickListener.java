package com.misano.epsy.ui.listener;

import android.view.View;

import com.misano.epsy.ui.viewmodel.restricted.main.TimelineViewModel;

/**
 * Listener that handles button clicks when the user wishes to change the display mode of the timeline/logs in the
 * app.
 */
public class TimelineDisplayModeClickListener implements View.OnClickListener {
    /**
     * The view model to associate with this listener to handle button clicks for changing the display mode.
     */
    private final TimelineViewModel timelineViewModel;
    /**
     * The display mode desired to be set as the active display mode on button click. This mode is only used if we are
     * not already in that mode.
     */
    private final TimelineViewModel.DisplayMode requestedDisplayMode;

    /**
     * Create a new instance of this listener that is associated with the given timeline view model and desired display
     * mode to set, as a member of the {@link TimelineViewModel.DisplayMode} enum.
     *
     * @param timelineViewModel    The timeline view model to associate with this listener and handle, on button click,
     *                             the request to switch to the desired {@link TimelineViewModel.DisplayMode}.
     * @param requestedDisplayMode The display mode desired to be set as the active display mode on button click. Only
     *                             used if we are not currently in this mode.
     */
    public TimelineDisplayModeClickListener(TimelineViewModel timelineViewModel,
                                            TimelineViewModel.DisplayMode requestedDisplayMode) {
        this.timelineViewModel = timelineViewModel;
        this.requestedDisplayMode = requestedDisplayMode;
    }

    @Override
    public void onClick(View view) {
        // Enum values compare by identity. The mode is set only on a real change, so LiveData
        // observers are not notified with the same mode again. A null current value counts as
        // different, so the first click always sets the mode.
        if (timelineViewModel.getActiveDisplayMode().getValue() != requestedDisplayMode) {
            timelineViewModel.getActiveDisplayMode().setValue(requestedDisplayMode);
        }
    }
}
