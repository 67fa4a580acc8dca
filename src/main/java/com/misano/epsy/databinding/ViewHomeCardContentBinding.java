/*
 * Binds the view_home_card_content layout, whose ConstraintLayout root holds a title, a
 * RecyclerView, a see-all text and an included item view. bind checks each child under the root in
 * order and throws a NullPointerException naming the first one missing. The included view is not
 * stored directly. It is handed to ViewNewsfeedItemLargeBinding.bind, and the resulting binding
 * becomes a field, so its own children are reached through that nested object.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class ViewHomeCardContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout homeCardContent;

  @NonNull
  public final TextView homeCardContentTitle;

  @NonNull
  public final RecyclerView recommendedContent;

  /**
   * Built by passing the recommended_content_loader view to ViewNewsfeedItemLargeBinding.bind,
   * rather than holding that view directly.
   */
  @NonNull
  public final ViewNewsfeedItemLargeBinding recommendedContentLoader;

  @NonNull
  public final TextView seeAll;

  private ViewHomeCardContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout homeCardContent, @NonNull TextView homeCardContentTitle,
      @NonNull RecyclerView recommendedContent,
      @NonNull ViewNewsfeedItemLargeBinding recommendedContentLoader, @NonNull TextView seeAll) {
    this.rootView = rootView;
    this.homeCardContent = homeCardContent;
    this.homeCardContentTitle = homeCardContentTitle;
    this.recommendedContent = recommendedContent;
    this.recommendedContentLoader = recommendedContentLoader;
    this.seeAll = seeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeCardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_card_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeCardContentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The root itself serves as homeCardContent; casting it first means a non-ConstraintLayout
      // root fails with ClassCastException before any child lookup.
      ConstraintLayout homeCardContent = (ConstraintLayout) rootView;

      id = R.id.home_card_content_title;
      TextView homeCardContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeCardContentTitle == null) {
        break missingId;
      }

      id = R.id.recommended_content;
      RecyclerView recommendedContent = ViewBindings.findChildViewById(rootView, id);
      if (recommendedContent == null) {
        break missingId;
      }

      id = R.id.recommended_content_loader;
      // Looked up as a plain View because it is only passed on to the nested bind, which takes a
      // View.
      View recommendedContentLoader = ViewBindings.findChildViewById(rootView, id);
      if (recommendedContentLoader == null) {
        break missingId;
      }
      // The nested bind runs before see_all is checked, so if it throws, that exception surfaces
      // instead of a report about see_all.
      ViewNewsfeedItemLargeBinding binding_recommendedContentLoader = ViewNewsfeedItemLargeBinding.bind(recommendedContentLoader);

      id = R.id.see_all;
      TextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      return new ViewHomeCardContentBinding((ConstraintLayout) rootView, homeCardContent,
          homeCardContentTitle, recommendedContent, binding_recommendedContentLoader, seeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
