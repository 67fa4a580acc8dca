/*
 * Gives typed access to the view_epsy_navbar layout. It holds four animation views, each with a
 * caption TextView, for the content, home, insights and timeline entries, plus a Space. The
 * inflate overloads create the tree and call bind. bind casts the root first, then looks up the
 * nine children in a fixed order and stops at the first that is absent. The navbar field is the
 * root itself, so epsyNavbar and rootView are the same object. The class only holds the
 * references; it sets no listeners and keeps no selection state.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.misano.epsy.R;

public final class ViewEpsyNavbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root in bind rather than by an ID lookup, so
   * it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout epsyNavbar;

  /**
   * Each of the four LottieAnimationView fields is paired by name with a caption TextView below
   * it; the class itself does not link a view to its caption.
   */
  @NonNull
  public final LottieAnimationView epsyNavbarContent;

  @NonNull
  public final TextView epsyNavbarContentCaption;

  @NonNull
  public final LottieAnimationView epsyNavbarHome;

  @NonNull
  public final TextView epsyNavbarHomeCaption;

  @NonNull
  public final LottieAnimationView epsyNavbarInsights;

  @NonNull
  public final TextView epsyNavbarInsightsCaption;

  @NonNull
  public final LottieAnimationView epsyNavbarTimeline;

  @NonNull
  public final TextView epsyNavbarTimelineCaption;

  /**
   * Must be present for bind to succeed, even though it is a plain Space with no content.
   */
  @NonNull
  public final Space spaceBetween;

  /**
   * Private, so bind is the only way to get an instance, and every argument has passed its null
   * check there.
   */
  private ViewEpsyNavbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout epsyNavbar, @NonNull LottieAnimationView epsyNavbarContent,
      @NonNull TextView epsyNavbarContentCaption, @NonNull LottieAnimationView epsyNavbarHome,
      @NonNull TextView epsyNavbarHomeCaption, @NonNull LottieAnimationView epsyNavbarInsights,
      @NonNull TextView epsyNavbarInsightsCaption,
      @NonNull LottieAnimationView epsyNavbarTimeline,
      @NonNull TextView epsyNavbarTimelineCaption, @NonNull Space spaceBetween) {
    this.rootView = rootView;
    this.epsyNavbar = epsyNavbar;
    this.epsyNavbarContent = epsyNavbarContent;
    this.epsyNavbarContentCaption = epsyNavbarContentCaption;
    this.epsyNavbarHome = epsyNavbarHome;
    this.epsyNavbarHomeCaption = epsyNavbarHomeCaption;
    this.epsyNavbarInsights = epsyNavbarInsights;
    this.epsyNavbarInsightsCaption = epsyNavbarInsightsCaption;
    this.epsyNavbarTimeline = epsyNavbarTimeline;
    this.epsyNavbarTimelineCaption = epsyNavbarTimelineCaption;
    this.spaceBetween = spaceBetween;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEpsyNavbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEpsyNavbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent supply layout parameters only; when attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_epsy_navbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEpsyNavbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child could be reported.
      ConstraintLayout epsyNavbar = (ConstraintLayout) rootView;

      // From here, each lookup assigns id first so that a break reports exactly the view that
      // failed; the order runs content, home, insights and timeline, each animation view followed
      // by its caption.
      id = R.id.epsy_navbar_content;
      LottieAnimationView epsyNavbarContent = ViewBindings.findChildViewById(rootView, id);
      if (epsyNavbarContent == null) {
        break missingId;
      }

      id = R.id.epsy_navbar_content_caption;
      // A view with this ID of a type other than TextView throws ClassCastException on assignment
      // rather than taking the missing-view path.
      TextView epsyNavbarContentCaption = ViewBindings.findChildViewById(rootView, id);
      if (epsyNavbarContentCaption == null) {
        break missingId;
      }

      id = R.id.epsy_navbar_home;
      LottieAnimationView epsyNavbarHome = ViewBindings.findChildViewById(rootView, id);
      if (epsyNavbarHome == null) {
        break missingId;
      }

      id = R.id.epsy_navbar_home_caption;
      TextView epsyNavbarHomeCaption = ViewBindings.findChildViewById(rootView, id);
      if (epsyNavbarHomeCaption == null) {
        break missingId;
      }

      id = R.id.epsy_navbar_insights;
      LottieAnimationView epsyNavbarInsights = ViewBindings.findChildViewById(rootView, id);
      if (epsyNavbarInsights == null) {
        break missingId;
      }

      id = R.id.epsy_navbar_insights_caption;
      TextView epsyNavbarInsightsCaption = ViewBindings.findChildViewById(rootView, id);
      if (epsyNavbarInsightsCaption == null) {
        break missingId;
      }

      id = R.id.epsy_navbar_timeline;
      LottieAnimationView epsyNavbarTimeline = ViewBindings.findChildViewById(rootView, id);
      if (epsyNavbarTimeline == null) {
        break missingId;
      }

      id = R.id.epsy_navbar_timeline_caption;
      TextView epsyNavbarTimelineCaption = ViewBindings.findChildViewById(rootView, id);
      if (epsyNavbarTimelineCaption == null) {
        break missingId;
      }

      // Last check. If only the Space is absent, all eight earlier lookups succeed, id holds
      // space_between at the break, and the message names it.
      id = R.id.space_between;
      Space spaceBetween = ViewBindings.findChildViewById(rootView, id);
      if (spaceBetween == null) {
        break missingId;
      }

      // The root is passed twice: once as the binding root and once as epsyNavbar.
      return new ViewEpsyNavbarBinding((ConstraintLayout) rootView, epsyNavbar, epsyNavbarContent,
          epsyNavbarContentCaption, epsyNavbarHome, epsyNavbarHomeCaption, epsyNavbarInsights,
          epsyNavbarInsightsCaption, epsyNavbarTimeline, epsyNavbarTimelineCaption, spaceBetween);
    }
    // Reached only through a break; the resource name comes from the ID that failed, in the
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
