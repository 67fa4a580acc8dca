/*
 * Wraps the inflated profile_seizures_fragment layout in an object whose root is a
 * CoordinatorLayout and whose nine public fields hold its child views: an add button, back
 * controls, a backdrop, three ListDoubleItemView rows, a container and a RecyclerView. Both
 * inflate methods pass the new root to bind, which finds each child by ID in a fixed order and
 * throws on the first one it cannot find. The resulting instance keeps these references for
 * callers to fill and wire up; it holds no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;
import com.misano.epsy.ui.view.ListDoubleItemView;

public final class ProfileSeizuresFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button addNewSeizure;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView backTitle;

  @NonNull
  public final ConstraintLayout fragmentProfileSeizuresBackdrop;

  @NonNull
  public final ListDoubleItemView numberOfMedsTried;

  @NonNull
  public final LinearLayout profileSeizuresRoot;

  @NonNull
  public final ListDoubleItemView seizureFrequency;

  @NonNull
  public final RecyclerView seizuresRv;

  @NonNull
  public final ListDoubleItemView timeSinceDiagnosis;

  /**
   * Private; bind is the only caller and passes only views it has confirmed exist.
   */
  private ProfileSeizuresFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button addNewSeizure, @NonNull ImageView back, @NonNull TextView backTitle,
      @NonNull ConstraintLayout fragmentProfileSeizuresBackdrop,
      @NonNull ListDoubleItemView numberOfMedsTried, @NonNull LinearLayout profileSeizuresRoot,
      @NonNull ListDoubleItemView seizureFrequency, @NonNull RecyclerView seizuresRv,
      @NonNull ListDoubleItemView timeSinceDiagnosis) {
    this.rootView = rootView;
    this.addNewSeizure = addNewSeizure;
    this.back = back;
    this.backTitle = backTitle;
    this.fragmentProfileSeizuresBackdrop = fragmentProfileSeizuresBackdrop;
    this.numberOfMedsTried = numberOfMedsTried;
    this.profileSeizuresRoot = profileSeizuresRoot;
    this.seizureFrequency = seizureFrequency;
    this.seizuresRv = seizuresRv;
    this.timeSinceDiagnosis = timeSinceDiagnosis;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the view bind received, typed as its CoordinatorLayout root.
    return rootView;
  }

  @NonNull
  public static ProfileSeizuresFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without a parent for its layout params; call the three-argument
    // form to size it against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSeizuresFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, only supplies layout params here; the later addView does the
    // attaching. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.profile_seizures_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSeizuresFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Every view below is required: a layout variant lacking any one of them makes bind throw
      // instead of leaving that field null.
      id = R.id.add_new_seizure;
      Button addNewSeizure = ViewBindings.findChildViewById(rootView, id);
      if (addNewSeizure == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_title;
      TextView backTitle = ViewBindings.findChildViewById(rootView, id);
      if (backTitle == null) {
        break missingId;
      }

      id = R.id.fragment_profile_seizures_backdrop;
      // The lookup searches only under this rootView, so other layouts that use the same ID names,
      // such as back or profile_seizures_root, cannot be picked up by mistake.
      ConstraintLayout fragmentProfileSeizuresBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileSeizuresBackdrop == null) {
        break missingId;
      }

      id = R.id.number_of_meds_tried;
      ListDoubleItemView numberOfMedsTried = ViewBindings.findChildViewById(rootView, id);
      if (numberOfMedsTried == null) {
        break missingId;
      }

      id = R.id.profile_seizures_root;
      LinearLayout profileSeizuresRoot = ViewBindings.findChildViewById(rootView, id);
      if (profileSeizuresRoot == null) {
        break missingId;
      }

      id = R.id.seizure_frequency;
      ListDoubleItemView seizureFrequency = ViewBindings.findChildViewById(rootView, id);
      if (seizureFrequency == null) {
        break missingId;
      }

      id = R.id.seizures_rv;
      // The RecyclerView is only found here; giving it a layout manager and adapter is left to the
      // caller.
      RecyclerView seizuresRv = ViewBindings.findChildViewById(rootView, id);
      if (seizuresRv == null) {
        break missingId;
      }

      id = R.id.time_since_diagnosis;
      ListDoubleItemView timeSinceDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (timeSinceDiagnosis == null) {
        break missingId;
      }

      // All nine children were found; the cast throws ClassCastException if the root is not a
      // CoordinatorLayout.
      return new ProfileSeizuresFragmentBinding((CoordinatorLayout) rootView, addNewSeizure, back,
          backTitle, fragmentProfileSeizuresBackdrop, numberOfMedsTried, profileSeizuresRoot,
          seizureFrequency, seizuresRv, timeSinceDiagnosis);
    }
    // Gives the full resource name, for example "com.misano.epsy:id/seizures_rv".
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the ID left in id by the last lookup tried, so with both seizure_frequency
    // and seizures_rv absent it names seizure_frequency.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
