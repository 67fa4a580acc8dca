/*
 * Wraps the view_insights_recommended_article layout in typed, final view fields. Either inflate
 * overload builds the layout and passes its root to bind. bind looks up six children by id in a
 * fixed order and returns a binding only when every one is found; otherwise it throws, naming the
 * first id that was missing. The root must be a CardView, and getRoot hands it back unchanged.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

/**
 * A view binding for a single recommended article in Insights
 */
public final class ViewInsightsRecommendedArticleBinding implements ViewBinding {
  /**
   * The exact view given to bind, cast to CardView; unlike the public fields, it is never looked
   * up by id.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Chevron icon
   */
  @NonNull
  public final ImageView chevron;

  /**
   * Contact button
   */
  @NonNull
  public final AppCompatTextView contactBtn;

  /**
   * Article headline
   */
  @NonNull
  public final TextView headline;

  /**
   * Image for the article
   */
  @NonNull
  public final AppCompatImageView image;

  /**
   * Article introduction
   */
  @NonNull
  public final TextView intro;

  /**
   * Not interested button
   */
  @NonNull
  public final AppCompatTextView notInterestedBtn;

  private ViewInsightsRecommendedArticleBinding(@NonNull final CardView rootView,
      @NonNull final ImageView chevron, @NonNull final AppCompatTextView contactBtn,
      @NonNull final TextView headline, @NonNull final AppCompatImageView image,
      @NonNull final TextView intro, @NonNull final AppCompatTextView notInterestedBtn) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.contactBtn = contactBtn;
    this.headline = headline;
    this.image = image;
    this.intro = intro;
    this.notInterestedBtn = notInterestedBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInsightsRecommendedArticleBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInsightsRecommendedArticleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent without adding it. Attaching happens below, so both cases reach the same
    // bind.
    final View root = inflater.inflate(R.layout.view_insights_recommended_article, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing view throws while the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewInsightsRecommendedArticleBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break leaves this block past the return and reaches the throw. For example, if chevron
    // is found but contact_btn is not, id still holds R.id.contact_btn, and the lookups from
    // headline onward never run.
    missingId: {
      id = R.id.chevron;
      final ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.contact_btn;
      final AppCompatTextView contactBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactBtn == null) {
        break missingId;
      }

      id = R.id.headline;
      final TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.image;
      final AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.intro;
      final TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.not_interested_btn;
      final AppCompatTextView notInterestedBtn = ViewBindings.findChildViewById(rootView, id);
      if (notInterestedBtn == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException, not
      // NullPointerException.
      return new ViewInsightsRecommendedArticleBinding((CardView) rootView, chevron, contactBtn,
          headline, image, intro, notInterestedBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
