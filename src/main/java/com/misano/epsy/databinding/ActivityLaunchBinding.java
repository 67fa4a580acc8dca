/*
 * Carries the root ConstraintLayout and seven views of the launch screen in public final fields,
 * all set once by the public constructor; with no inflate or bind here, the caller finds each view
 * and passes them in.
 */
package com.misano.epsy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.misano.epsy.ui.view.AutomatedCarousel;

/**
 * The views of activity_launch that LaunchActivity looks up.
 */
public final class ActivityLaunchBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, rootView is public, and getRoot returns it only as a View.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout launchContent;

  @NonNull
  public final Button launchCreateAccountButton;

  @NonNull
  public final TextView launchTipsTitle;

  @NonNull
  public final AutomatedCarousel launchCarousel;

  @NonNull
  public final ImageView launchLogo;

  @NonNull
  public final ImageButton launchNextButton;

  @NonNull
  public final TextView launchLoginText;

  public ActivityLaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout launchContent, @NonNull Button launchCreateAccountButton,
      @NonNull TextView launchTipsTitle, @NonNull AutomatedCarousel launchCarousel,
      @NonNull ImageView launchLogo, @NonNull ImageButton launchNextButton,
      @NonNull TextView launchLoginText) {
    this.rootView = rootView;
    this.launchContent = launchContent;
    this.launchCreateAccountButton = launchCreateAccountButton;
    this.launchTipsTitle = launchTipsTitle;
    this.launchCarousel = launchCarousel;
    this.launchLogo = launchLogo;
    this.launchNextButton = launchNextButton;
    this.launchLoginText = launchLoginText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
