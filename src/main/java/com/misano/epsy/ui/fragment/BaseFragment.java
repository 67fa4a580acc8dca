/*
 * Base for fragments that host a top sheet controlled by BottomSheetBehavior. initTopLayer must
 * run before toggleFilters, which reads sheetBehavior. onDestroyView detaches and clears the
 * behavior so it does not outlive the fragment's view. The sheet moves only between its expanded
 * and half-expanded states.
 */
package com.misano.epsy.ui.fragment;

import android.content.res.Resources;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public abstract class BaseFragment extends Fragment {
  protected BottomSheetBehavior<LinearLayout> sheetBehavior;

  @Override
  public void onResume() {
    super.onResume();
  }

  public void initTopLayer(LinearLayout sheet) {
    /* Top sheet setup */
    sheetBehavior = BottomSheetBehavior.from(sheet);

    // fitToContents must be false for the half-expanded state and ratio to apply.
    sheetBehavior.setFitToContents(false);
    sheetBehavior.setDraggable(false);
    sheetBehavior.setHideable(false);
    // The half-expanded position is 24% of the parent height.
    sheetBehavior.setHalfExpandedRatio(0.24f);
    // Converts 64dp to pixels with the system density; a density of 3 gives 192px.
    sheetBehavior.setExpandedOffset((int) (64 * Resources.getSystem().getDisplayMetrics().density));

    // Start in the expanded state.
    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
  }

  public void toggleFilters() {
    // Any state other than expanded, including one mid-settle, leads to expanded.
    if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
      sheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
    } else {
      sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
  }

  @Override
  public void onDestroyView() {
    // The null check lets this run when initTopLayer was never called.
    if (sheetBehavior != null) {
      sheetBehavior.onDetachedFromLayoutParams();
      sheetBehavior = null;
    }

    super.onDestroyView();
  }
}
