/*
 * Wraps the inflated profile_select_device_fragment layout in an object whose root is a
 * ConstraintLayout and whose nine public fields hold its child views, among them four
 * select_device buttons, a next button and a RoundCornerProgressBar. Callers inflate the layout or
 * hand an existing view to bind, which resolves every child by ID in a fixed order and throws on
 * the first missing one. Since only bind can construct the class, every field of a returned
 * instance refers to a view under its root.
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

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.misano.epsy.R;

public final class ProfileSelectDeviceFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView headline;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RoundCornerProgressBar progress;

  @NonNull
  public final Button selectDeviceDbs;

  @NonNull
  public final Button selectDeviceOther;

  @NonNull
  public final Button selectDeviceRns;

  @NonNull
  public final Button selectDeviceVns;

  /**
   * Private; receives views that bind has already checked, and does no checks of its own.
   */
  private ProfileSelectDeviceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView caption, @NonNull ImageView closeBtn, @NonNull TextView headline,
      @NonNull Button nextButton, @NonNull RoundCornerProgressBar progress,
      @NonNull Button selectDeviceDbs, @NonNull Button selectDeviceOther,
      @NonNull Button selectDeviceRns, @NonNull Button selectDeviceVns) {
    this.rootView = rootView;
    this.caption = caption;
    this.closeBtn = closeBtn;
    this.headline = headline;
    this.nextButton = nextButton;
    this.progress = progress;
    this.selectDeviceDbs = selectDeviceDbs;
    this.selectDeviceOther = selectDeviceOther;
    this.selectDeviceRns = selectDeviceRns;
    this.selectDeviceVns = selectDeviceVns;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, typed as its ConstraintLayout root.
    return rootView;
  }

  @NonNull
  public static ProfileSelectDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSelectDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params; addView
    // attaches when asked. A null parent with attachToParent true throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.profile_select_device_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSelectDeviceFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // A view found under an ID but of a different class than declared throws ClassCastException
      // on assignment instead of breaking out of the block.
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progress;
      RoundCornerProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The four select_device buttons are looked up separately, so each must exist under its own
      // ID.
      id = R.id.select_device_dbs;
      Button selectDeviceDbs = ViewBindings.findChildViewById(rootView, id);
      if (selectDeviceDbs == null) {
        break missingId;
      }

      id = R.id.select_device_other;
      Button selectDeviceOther = ViewBindings.findChildViewById(rootView, id);
      if (selectDeviceOther == null) {
        break missingId;
      }

      id = R.id.select_device_rns;
      Button selectDeviceRns = ViewBindings.findChildViewById(rootView, id);
      if (selectDeviceRns == null) {
        break missingId;
      }

      id = R.id.select_device_vns;
      Button selectDeviceVns = ViewBindings.findChildViewById(rootView, id);
      if (selectDeviceVns == null) {
        break missingId;
      }

      // Runs only after all nine lookups return views; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ProfileSelectDeviceFragmentBinding((ConstraintLayout) rootView, caption, closeBtn,
          headline, nextButton, progress, selectDeviceDbs, selectDeviceOther, selectDeviceRns,
          selectDeviceVns);
    }
    // The exception names the first missing view in lookup order, for example
    // "com.misano.epsy:id/close_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException instead if id is not a known resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
