/*
 * Binds the medication details screen: a CoordinatorLayout root with eighteen required children,
 * including back and delete controls, three ConstraintLayout rows for name, status and time, each
 * with header and value texts, a status icon, a top LinearLayout and four divider views. inflate
 * creates the tree and forwards its root to bind. bind resolves the children one at a time in a
 * fixed order and returns a binding only when all eighteen are present; otherwise it throws naming
 * the first absent id. The private constructor copies each found view into a final public field.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class FragmentMedicationDetailsBinding implements ViewBinding {
  /**
   * Private and exposed by getRoot typed as CoordinatorLayout, so callers can use
   * CoordinatorLayout methods without casting.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final ConstraintLayout fragmentMedicationBackdrop;

  @NonNull
  public final ConstraintLayout fragmentMedicationDetailsName;

  @NonNull
  public final ConstraintLayout fragmentMedicationDetailsStatus;

  @NonNull
  public final ImageView fragmentMedicationDetailsStatusIcon;

  @NonNull
  public final ConstraintLayout fragmentMedicationDetailsTime;

  @NonNull
  public final TextView fragmentMedicationNameHeader;

  @NonNull
  public final TextView fragmentMedicationNameValue;

  @NonNull
  public final TextView fragmentMedicationStatusHeader;

  @NonNull
  public final TextView fragmentMedicationStatusValue;

  @NonNull
  public final TextView fragmentMedicationTimeHeader;

  @NonNull
  public final TextView fragmentMedicationTimeValue;

  @NonNull
  public final LinearLayout fragmentMedicationTopLayer;

  /**
   * The four dividers are typed as plain View, so any view class placed under their ids is
   * accepted.
   */
  @NonNull
  public final View nameDivider;

  @NonNull
  public final View statusDivider;

  @NonNull
  public final View timeDivider;

  @NonNull
  public final View topDivider;

  /**
   * Takes views in the same order bind finds them; changing a parameter's position means changing
   * the call in bind to match, since several parameters share a type and a swap would still
   * compile.
   */
  private FragmentMedicationDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView back, @NonNull Button deleteButton,
      @NonNull ConstraintLayout fragmentMedicationBackdrop,
      @NonNull ConstraintLayout fragmentMedicationDetailsName,
      @NonNull ConstraintLayout fragmentMedicationDetailsStatus,
      @NonNull ImageView fragmentMedicationDetailsStatusIcon,
      @NonNull ConstraintLayout fragmentMedicationDetailsTime,
      @NonNull TextView fragmentMedicationNameHeader,
      @NonNull TextView fragmentMedicationNameValue,
      @NonNull TextView fragmentMedicationStatusHeader,
      @NonNull TextView fragmentMedicationStatusValue,
      @NonNull TextView fragmentMedicationTimeHeader,
      @NonNull TextView fragmentMedicationTimeValue,
      @NonNull LinearLayout fragmentMedicationTopLayer, @NonNull View nameDivider,
      @NonNull View statusDivider, @NonNull View timeDivider, @NonNull View topDivider) {
    this.rootView = rootView;
    this.back = back;
    this.deleteButton = deleteButton;
    this.fragmentMedicationBackdrop = fragmentMedicationBackdrop;
    this.fragmentMedicationDetailsName = fragmentMedicationDetailsName;
    this.fragmentMedicationDetailsStatus = fragmentMedicationDetailsStatus;
    this.fragmentMedicationDetailsStatusIcon = fragmentMedicationDetailsStatusIcon;
    this.fragmentMedicationDetailsTime = fragmentMedicationDetailsTime;
    this.fragmentMedicationNameHeader = fragmentMedicationNameHeader;
    this.fragmentMedicationNameValue = fragmentMedicationNameValue;
    this.fragmentMedicationStatusHeader = fragmentMedicationStatusHeader;
    this.fragmentMedicationStatusValue = fragmentMedicationStatusValue;
    this.fragmentMedicationTimeHeader = fragmentMedicationTimeHeader;
    this.fragmentMedicationTimeValue = fragmentMedicationTimeValue;
    this.fragmentMedicationTopLayer = fragmentMedicationTopLayer;
    this.nameDivider = nameDivider;
    this.statusDivider = statusDivider;
    this.timeDivider = timeDivider;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; a non-null parent only
    // provides layout params at this step.
    View root = inflater.inflate(R.layout.fragment_medication_details, parent, false);
    // addView is called on parent directly, so a true attachToParent with a null parent fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicationDetailsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      // The assignment casts the generic result to ImageView; a view of another class under back
      // throws ClassCastException instead of reaching the null check.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.fragment_medication_backdrop;
      // The backdrop and the three detail rows share the ConstraintLayout type, so each id must
      // map to a ConstraintLayout in the layout or its lookup throws on the cast.
      ConstraintLayout fragmentMedicationBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMedicationBackdrop == null) {
        break missingId;
      }

      id = R.id.fragment_medication_details_name;
      ConstraintLayout fragmentMedicationDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMedicationDetailsName == null) {
        break missingId;
      }

      id = R.id.fragment_medication_details_status;
      ConstraintLayout fragmentMedicationDetailsStatus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMedicationDetailsStatus == null) {
        break missingId;
      }

      id = R.id.fragment_medication_details_status_icon;
      ImageView fragmentMedicationDetailsStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMedicationDetailsStatusIcon == null) {
        break missingId;
      }

      id = R.id.fragment_medication_details_time;
      ConstraintLayout fragmentMedicationDetailsTime = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMedicationDetailsTime == null) {
        break missingId;
      }

      id = R.id.fragment_medication_name_header;
      TextView fragmentMedicationNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMedicationNameHeader == null) {
        break missingId;
      }

      id = R.id.fragment_medication_name_value;
      TextView fragmentMedicationNameValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMedicationNameValue == null) {
        break missingId;
      }

      id = R.id.fragment_medication_status_header;
      TextView fragmentMedicationStatusHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMedicationStatusHeader == null) {
        break missingId;
      }

      id = R.id.fragment_medication_status_value;
      TextView fragmentMedicationStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMedicationStatusValue == null) {
        break missingId;
      }

      id = R.id.fragment_medication_time_header;
      TextView fragmentMedicationTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMedicationTimeHeader == null) {
        break missingId;
      }

      id = R.id.fragment_medication_time_value;
      TextView fragmentMedicationTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMedicationTimeValue == null) {
        break missingId;
      }

      id = R.id.fragment_medication_top_layer;
      LinearLayout fragmentMedicationTopLayer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMedicationTopLayer == null) {
        break missingId;
      }

      id = R.id.name_divider;
      // Typed as View, so this lookup, like the other three dividers, cannot fail on the cast and
      // fails only when no view carries the id.
      View nameDivider = ViewBindings.findChildViewById(rootView, id);
      if (nameDivider == null) {
        break missingId;
      }

      id = R.id.status_divider;
      View statusDivider = ViewBindings.findChildViewById(rootView, id);
      if (statusDivider == null) {
        break missingId;
      }

      id = R.id.time_divider;
      View timeDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeDivider == null) {
        break missingId;
      }

      id = R.id.top_divider;
      // The last of eighteen checks; the binding is built only after this passes, so a binding
      // never holds a partial set of views.
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Only children were looked up, so the unchecked cast requires the root itself to be a
      // CoordinatorLayout, or a ClassCastException is thrown.
      return new FragmentMedicationDetailsBinding((CoordinatorLayout) rootView, back, deleteButton,
          fragmentMedicationBackdrop, fragmentMedicationDetailsName, fragmentMedicationDetailsStatus,
          fragmentMedicationDetailsStatusIcon, fragmentMedicationDetailsTime,
          fragmentMedicationNameHeader, fragmentMedicationNameValue, fragmentMedicationStatusHeader,
          fragmentMedicationStatusValue, fragmentMedicationTimeHeader, fragmentMedicationTimeValue,
          fragmentMedicationTopLayer, nameDivider, statusDivider, timeDivider, topDivider);
    }
    // Example: if the first twelve lookups succeed and fragment_medication_time_value is missing,
    // id holds that id, and getResourceName gives a name of the form
    // package:id/fragment_medication_time_value for the message; the remaining five lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
