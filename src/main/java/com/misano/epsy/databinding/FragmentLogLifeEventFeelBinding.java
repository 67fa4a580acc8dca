/*
 * Wraps an inflated fragment_log_life_event_feel layout, which has a ConstraintLayout root, so
 * callers reach its views as typed, non-null fields. inflate creates the tree and hands it to
 * bind. bind resolves eighteen children by id in alphabetical order and wraps the included time
 * bar in its own binding. It builds an instance only when every lookup has succeeded. A missing
 * view stops binding with a NullPointerException that names the resource.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

/**
 * Fields are final and set once, so an instance stays tied to the tree it was bound from.
 */
public final class FragmentLogLifeEventFeelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton angry;

  @NonNull
  public final ImageButton anxious;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageButton confused;

  @NonNull
  public final ImageButton depressed;

  @NonNull
  public final LinearLayout fragmentEventFeelBody;

  /**
   * Uses the fragment_log_other_subtitle and fragment_log_other_title ids, the same ones the
   * describe layout uses. R.id values are app-wide, and each bind searches only its own root, so
   * the two layouts do not interfere.
   */
  @NonNull
  public final TextView fragmentLogOtherSubtitle;

  @NonNull
  public final TextView fragmentLogOtherTitle;

  @NonNull
  public final ImageButton happy;

  @NonNull
  public final ImageButton nervous;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ImageButton pain;

  @NonNull
  public final ImageButton sad;

  @NonNull
  public final ImageButton scared;

  @NonNull
  public final ImageButton sick;

  @NonNull
  public final ImageButton stressed;

  /**
   * Binding of the included time bar layout rather than a plain View; its inner views are reached
   * through this object.
   */
  @NonNull
  public final FragmentEventLoggingTimeBarBinding timeBar;

  @NonNull
  public final ImageButton tired;

  /**
   * Private so that instances come only from bind, which has already found every view passed in.
   */
  private FragmentLogLifeEventFeelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton angry, @NonNull ImageButton anxious, @NonNull ImageView close,
      @NonNull ImageButton confused, @NonNull ImageButton depressed,
      @NonNull LinearLayout fragmentEventFeelBody, @NonNull TextView fragmentLogOtherSubtitle,
      @NonNull TextView fragmentLogOtherTitle, @NonNull ImageButton happy,
      @NonNull ImageButton nervous, @NonNull Button nextButton, @NonNull ImageButton pain,
      @NonNull ImageButton sad, @NonNull ImageButton scared, @NonNull ImageButton sick,
      @NonNull ImageButton stressed, @NonNull FragmentEventLoggingTimeBarBinding timeBar,
      @NonNull ImageButton tired) {
    this.rootView = rootView;
    this.angry = angry;
    this.anxious = anxious;
    this.close = close;
    this.confused = confused;
    this.depressed = depressed;
    this.fragmentEventFeelBody = fragmentEventFeelBody;
    this.fragmentLogOtherSubtitle = fragmentLogOtherSubtitle;
    this.fragmentLogOtherTitle = fragmentLogOtherTitle;
    this.happy = happy;
    this.nervous = nervous;
    this.nextButton = nextButton;
    this.pain = pain;
    this.sad = sad;
    this.scared = scared;
    this.sick = sick;
    this.stressed = stressed;
    this.timeBar = timeBar;
    this.tired = tired;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogLifeEventFeelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller adds getRoot to a hierarchy, and the root receives
    // layout params only then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogLifeEventFeelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's ConstraintLayout root for bind; the
    // parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_log_life_event_feel, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing tree without inflating. Children are searched below rootView, and the
   * lookups run in alphabetical id order. If both angry and tired are missing, only angry is
   * reported because the first failure ends the search.
   */
  @NonNull
  public static FragmentLogLifeEventFeelBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.angry;
      ImageButton angry = ViewBindings.findChildViewById(rootView, id);
      if (angry == null) {
        break missingId;
      }

      id = R.id.anxious;
      ImageButton anxious = ViewBindings.findChildViewById(rootView, id);
      if (anxious == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confused;
      ImageButton confused = ViewBindings.findChildViewById(rootView, id);
      if (confused == null) {
        break missingId;
      }

      id = R.id.depressed;
      ImageButton depressed = ViewBindings.findChildViewById(rootView, id);
      if (depressed == null) {
        break missingId;
      }

      id = R.id.fragment_event_feel_body;
      LinearLayout fragmentEventFeelBody = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEventFeelBody == null) {
        break missingId;
      }

      id = R.id.fragment_log_other_subtitle;
      TextView fragmentLogOtherSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogOtherSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_log_other_title;
      TextView fragmentLogOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogOtherTitle == null) {
        break missingId;
      }

      id = R.id.happy;
      ImageButton happy = ViewBindings.findChildViewById(rootView, id);
      if (happy == null) {
        break missingId;
      }

      id = R.id.nervous;
      ImageButton nervous = ViewBindings.findChildViewById(rootView, id);
      if (nervous == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pain;
      ImageButton pain = ViewBindings.findChildViewById(rootView, id);
      if (pain == null) {
        break missingId;
      }

      id = R.id.sad;
      ImageButton sad = ViewBindings.findChildViewById(rootView, id);
      if (sad == null) {
        break missingId;
      }

      id = R.id.scared;
      ImageButton scared = ViewBindings.findChildViewById(rootView, id);
      if (scared == null) {
        break missingId;
      }

      id = R.id.sick;
      ImageButton sick = ViewBindings.findChildViewById(rootView, id);
      if (sick == null) {
        break missingId;
      }

      id = R.id.stressed;
      ImageButton stressed = ViewBindings.findChildViewById(rootView, id);
      if (stressed == null) {
        break missingId;
      }

      id = R.id.time_bar;
      View timeBar = ViewBindings.findChildViewById(rootView, id);
      if (timeBar == null) {
        break missingId;
      }
      // Binding the include here, before tired is checked, means the time bar's own lookups run
      // even when a later view turns out to be missing.
      FragmentEventLoggingTimeBarBinding binding_timeBar = FragmentEventLoggingTimeBarBinding.bind(timeBar);

      id = R.id.tired;
      ImageButton tired = ViewBindings.findChildViewById(rootView, id);
      if (tired == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; rootView is cast to ConstraintLayout,
      // which throws ClassCastException if the layout root is another type.
      return new FragmentLogLifeEventFeelBinding((ConstraintLayout) rootView, angry, anxious, close,
          confused, depressed, fragmentEventFeelBody, fragmentLogOtherSubtitle,
          fragmentLogOtherTitle, happy, nervous, nextButton, pain, sad, scared, sick, stressed,
          binding_timeBar, tired);
    }
    // id still holds the failing lookup; getResourceName gives a name ending in, for example,
    // id/time_bar when the include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
