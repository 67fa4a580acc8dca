/*
 * Gives typed access to the views of the home medication item layout: a button, an icon, and name
 * and time texts inside a ConstraintLayout root. inflate creates the view tree and hands its root
 * to bind, and bind can also be used alone on a root that was inflated elsewhere. bind finds each
 * child by id and then calls the private constructor, which only stores the references. A missing
 * child stops binding with an exception that names its id.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class ViewHomeMedicationItemBinding implements ViewBinding {
  /**
   * Also exposed as homeMedicationItemContainer, since bind passes the same root object for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button homeMedicationButton;

  @NonNull
  public final ImageView homeMedicationIcon;

  @NonNull
  public final ConstraintLayout homeMedicationItemContainer;

  @NonNull
  public final TextView homeMedicationName;

  @NonNull
  public final TextView homeMedicationTime;

  private ViewHomeMedicationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button homeMedicationButton, @NonNull ImageView homeMedicationIcon,
      @NonNull ConstraintLayout homeMedicationItemContainer,
      @NonNull TextView homeMedicationName, @NonNull TextView homeMedicationTime) {
    this.rootView = rootView;
    this.homeMedicationButton = homeMedicationButton;
    this.homeMedicationIcon = homeMedicationIcon;
    this.homeMedicationItemContainer = homeMedicationItemContainer;
    this.homeMedicationName = homeMedicationName;
    this.homeMedicationTime = homeMedicationTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeMedicationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeMedicationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater size the root for that
    // container but still return the root itself. The later addView therefore needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_medication_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeMedicationItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block stands in for an error path: any failed lookup jumps past the return with
    // id still holding the searched id.
    missingId: {
      id = R.id.home_medication_button;
      Button homeMedicationButton = ViewBindings.findChildViewById(rootView, id);
      if (homeMedicationButton == null) {
        break missingId;
      }

      id = R.id.home_medication_icon;
      ImageView homeMedicationIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeMedicationIcon == null) {
        break missingId;
      }

      // Taken from the root instead of looked up. The block has already run one lookup, so a
      // missing button or icon is reported before a wrong root type is noticed here.
      ConstraintLayout homeMedicationItemContainer = (ConstraintLayout) rootView;

      id = R.id.home_medication_name;
      TextView homeMedicationName = ViewBindings.findChildViewById(rootView, id);
      if (homeMedicationName == null) {
        break missingId;
      }

      id = R.id.home_medication_time;
      TextView homeMedicationTime = ViewBindings.findChildViewById(rootView, id);
      if (homeMedicationTime == null) {
        break missingId;
      }

      return new ViewHomeMedicationItemBinding((ConstraintLayout) rootView, homeMedicationButton,
          homeMedicationIcon, homeMedicationItemContainer, homeMedicationName, homeMedicationTime);
    }
    // Reached only through a break; the id is turned into its resource name so the exception says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
