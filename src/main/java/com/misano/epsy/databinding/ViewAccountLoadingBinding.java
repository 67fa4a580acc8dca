/*
 * Binds the account loading layout. inflate builds it from R.layout.view_account_loading, and bind
 * finds the Lottie animation view and the two captions beneath the ConstraintLayout root, throwing
 * a NullPointerException that names the first one absent.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.misano.epsy.R;

public final class ViewAccountLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final TextView loadingCaption;

  @NonNull
  public final TextView loadingSubCaption;

  /**
   * Filled without an ID lookup, because findChildViewById only searches below the root; it is
   * identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout viewAccountLoading;

  private ViewAccountLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loader, @NonNull TextView loadingCaption,
      @NonNull TextView loadingSubCaption, @NonNull ConstraintLayout viewAccountLoading) {
    this.rootView = rootView;
    this.loader = loader;
    this.loadingCaption = loadingCaption;
    this.loadingSubCaption = loadingSubCaption;
    this.viewAccountLoading = viewAccountLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent to get LayoutParams but never attaches there. Attaching, if asked, is
    // the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_account_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loader;
      // Assigned as LottieAnimationView, so the view with this ID must be of that class or the
      // assignment throws ClassCastException.
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loading_caption;
      TextView loadingCaption = ViewBindings.findChildViewById(rootView, id);
      if (loadingCaption == null) {
        break missingId;
      }

      id = R.id.loading_sub_caption;
      TextView loadingSubCaption = ViewBindings.findChildViewById(rootView, id);
      if (loadingSubCaption == null) {
        break missingId;
      }

      // The root layout itself is also exposed as viewAccountLoading.
      ConstraintLayout viewAccountLoading = (ConstraintLayout) rootView;

      // rootView is cast twice, once for viewAccountLoading and once here, so both fields refer to
      // one ConstraintLayout. A root of another class already fails at the first cast.
      return new ViewAccountLoadingBinding((ConstraintLayout) rootView, loader, loadingCaption,
          loadingSubCaption, viewAccountLoading);
    }
    // id still holds the failed lookup's ID, since the break leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
