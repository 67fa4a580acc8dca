/*
 * Binds the data-share list item layout to typed references for its root ConstraintLayout, an icon
 * and three text views. The inflate overloads inflate the layout and pass the view to bind, which
 * resolves each child by id and builds the immutable holder. The root itself fills the
 * datashareItemContainer field. A missing child ends in a NullPointerException naming its id.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class ViewDatashareItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView datashareItemActive;

  @NonNull
  public final ConstraintLayout datashareItemContainer;

  @NonNull
  public final ImageView datashareItemIcon;

  @NonNull
  public final TextView datashareItemName;

  @NonNull
  public final TextView datashareItemOrganisation;

  private ViewDatashareItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView datashareItemActive, @NonNull ConstraintLayout datashareItemContainer,
      @NonNull ImageView datashareItemIcon, @NonNull TextView datashareItemName,
      @NonNull TextView datashareItemOrganisation) {
    this.rootView = rootView;
    this.datashareItemActive = datashareItemActive;
    this.datashareItemContainer = datashareItemContainer;
    this.datashareItemIcon = datashareItemIcon;
    this.datashareItemName = datashareItemName;
    this.datashareItemOrganisation = datashareItemOrganisation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDatashareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams come from the root's layout_ attributes; whoever adds the
    // view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDatashareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added only if asked. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.view_datashare_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDatashareItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.datashare_item_active;
      TextView datashareItemActive = ViewBindings.findChildViewById(rootView, id);
      if (datashareItemActive == null) {
        break missingId;
      }

      // The cast sits between lookups: a missing datashare_item_active is reported before a wrong
      // root type, while any later missing child is reported only after the cast has succeeded.
      ConstraintLayout datashareItemContainer = (ConstraintLayout) rootView;

      id = R.id.datashare_item_icon;
      ImageView datashareItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (datashareItemIcon == null) {
        break missingId;
      }

      id = R.id.datashare_item_name;
      TextView datashareItemName = ViewBindings.findChildViewById(rootView, id);
      if (datashareItemName == null) {
        break missingId;
      }

      id = R.id.datashare_item_organisation;
      TextView datashareItemOrganisation = ViewBindings.findChildViewById(rootView, id);
      if (datashareItemOrganisation == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as the container, so both fields reference one
      // object.
      return new ViewDatashareItemBinding((ConstraintLayout) rootView, datashareItemActive,
          datashareItemContainer, datashareItemIcon, datashareItemName, datashareItemOrganisation);
    }
    // Only a break reaches here. If datashare_item_name and datashare_item_organisation are both
    // absent, name is reported, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
