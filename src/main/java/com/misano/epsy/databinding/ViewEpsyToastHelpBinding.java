/*
 * Gives typed access to the view_epsy_toast_help layout. Under its LinearLayout root are top and
 * bottom spacers, an accent view, an icon and a message TextView. There is no title and no inner
 * ConstraintLayout field. The inflate overloads create the tree and call bind. bind checks the
 * five children in a fixed order and throws on the first absent one, and casts the root only when
 * all are found.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class ViewEpsyToastHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space bottomSpacer;

  /**
   * Plain View type, so any view class with this ID satisfies bind.
   */
  @NonNull
  public final View epsyToastAccent;

  @NonNull
  public final ImageView epsyToastIcon;

  @NonNull
  public final TextView epsyToastMessage;

  @NonNull
  public final Space topSpacer;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private ViewEpsyToastHelpBinding(@NonNull LinearLayout rootView, @NonNull Space bottomSpacer,
      @NonNull View epsyToastAccent, @NonNull ImageView epsyToastIcon,
      @NonNull TextView epsyToastMessage, @NonNull Space topSpacer) {
    this.rootView = rootView;
    this.bottomSpacer = bottomSpacer;
    this.epsyToastAccent = epsyToastAccent;
    this.epsyToastIcon = epsyToastIcon;
    this.epsyToastMessage = epsyToastMessage;
    this.topSpacer = topSpacer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEpsyToastHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEpsyToastHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent supply layout parameters only; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_epsy_toast_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEpsyToastHelpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups stop at the first failure. For example, if only the icon is absent, id holds
      // epsy_toast_icon at the break, and message and top_spacer are never searched.
      id = R.id.bottom_spacer;
      Space bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.epsy_toast_accent;
      View epsyToastAccent = ViewBindings.findChildViewById(rootView, id);
      if (epsyToastAccent == null) {
        break missingId;
      }

      id = R.id.epsy_toast_icon;
      ImageView epsyToastIcon = ViewBindings.findChildViewById(rootView, id);
      if (epsyToastIcon == null) {
        break missingId;
      }

      id = R.id.epsy_toast_message;
      // A view with this ID that is not a TextView throws ClassCastException on assignment rather
      // than being reported missing.
      TextView epsyToastMessage = ViewBindings.findChildViewById(rootView, id);
      if (epsyToastMessage == null) {
        break missingId;
      }

      id = R.id.top_spacer;
      Space topSpacer = ViewBindings.findChildViewById(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so missing children are reported
      // before a root type mismatch.
      return new ViewEpsyToastHelpBinding((LinearLayout) rootView, bottomSpacer, epsyToastAccent,
          epsyToastIcon, epsyToastMessage, topSpacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
