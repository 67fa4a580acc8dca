/*
 * Keeps typed references to the child views of the fragment_questionnaire_list layout so callers
 * reach them without repeated ID lookups. Callers either call inflate, which inflates the layout
 * and passes the new root to bind, or pass an already inflated root straight to bind. bind looks
 * up all eight child views in a fixed order and builds an instance only when every one is found,
 * so each public field of a returned binding is non-null. The layout's root must be a
 * CoordinatorLayout, and getRoot returns that same view.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class FragmentQuestionnaireListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout fragmentContentBackdrop;

  @NonNull
  public final TextView fragmentContentBackdropTitle;

  @NonNull
  public final Button fragmentQuestionnaireAdd;

  @NonNull
  public final RecyclerView fragmentQuestionnaireList;

  @NonNull
  public final TextView fragmentQuestionnaireListEmpty;

  @NonNull
  public final LinearLayout fragmentQuestionnaireTopLayer;

  @NonNull
  public final View topDivider;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after all eight
   * lookups have succeeded.
   */
  private FragmentQuestionnaireListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout fragmentContentBackdrop,
      @NonNull TextView fragmentContentBackdropTitle, @NonNull Button fragmentQuestionnaireAdd,
      @NonNull RecyclerView fragmentQuestionnaireList,
      @NonNull TextView fragmentQuestionnaireListEmpty,
      @NonNull LinearLayout fragmentQuestionnaireTopLayer, @NonNull View topDivider) {
    this.rootView = rootView;
    this.back = back;
    this.fragmentContentBackdrop = fragmentContentBackdrop;
    this.fragmentContentBackdropTitle = fragmentContentBackdropTitle;
    this.fragmentQuestionnaireAdd = fragmentQuestionnaireAdd;
    this.fragmentQuestionnaireList = fragmentQuestionnaireList;
    this.fragmentQuestionnaireListEmpty = fragmentQuestionnaireListEmpty;
    this.fragmentQuestionnaireTopLayer = fragmentQuestionnaireTopLayer;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionnaireListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionnaireListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout's
    // own root rather than the parent. The parent's layout parameters still apply, and addView
    // then attaches the root by hand. A non-null parent is required whenever attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_questionnaire_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionnaireListBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below at the first view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that was not
    // found. For example, if back is found but fragment_content_backdrop is not, the block exits
    // at the second lookup, the six later views are never searched, and
    // fragment_content_backdrop's ID is the one reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fragment_content_backdrop;
      ConstraintLayout fragmentContentBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContentBackdrop == null) {
        break missingId;
      }

      id = R.id.fragment_content_backdrop_title;
      TextView fragmentContentBackdropTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContentBackdropTitle == null) {
        break missingId;
      }

      id = R.id.fragment_questionnaire_add;
      Button fragmentQuestionnaireAdd = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuestionnaireAdd == null) {
        break missingId;
      }

      id = R.id.fragment_questionnaire_list;
      RecyclerView fragmentQuestionnaireList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuestionnaireList == null) {
        break missingId;
      }

      id = R.id.fragment_questionnaire_list_empty;
      TextView fragmentQuestionnaireListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuestionnaireListEmpty == null) {
        break missingId;
      }

      id = R.id.fragment_questionnaire_top_layer;
      LinearLayout fragmentQuestionnaireTopLayer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuestionnaireTopLayer == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout, and it runs
      // only after every child has been found.
      return new FragmentQuestionnaireListBinding((CoordinatorLayout) rootView, back,
          fragmentContentBackdrop, fragmentContentBackdropTitle, fragmentQuestionnaireAdd,
          fragmentQuestionnaireList, fragmentQuestionnaireListEmpty, fragmentQuestionnaireTopLayer,
          topDivider);
    }
    // getResourceName turns the integer ID into its full package:type/entry name so the message is
    // readable. The failure is raised as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
