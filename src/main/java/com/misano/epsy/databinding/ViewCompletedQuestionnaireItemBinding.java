/*
 * Binds the completed-questionnaire row layout to typed references for its root ConstraintLayout,
 * a Guideline, an icon and title and subtitle text views. The inflate overloads inflate the layout
 * and hand the new view to bind, which checks every child by id before building the immutable
 * holder. A missing child ends in a NullPointerException naming its id. Because the root cast
 * comes first here, a root of the wrong type fails before any child is checked.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class ViewCompletedQuestionnaireItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout questionnaireItemContainer;

  /**
   * The Guideline is exposed like the visible views, so its constraint position can be read or
   * moved through this reference.
   */
  @NonNull
  public final Guideline questionnaireItemHorizontalGuideline;

  @NonNull
  public final ImageView questionnaireItemIcon;

  @NonNull
  public final TextView questionnaireItemSubtitle;

  @NonNull
  public final TextView questionnaireItemTitle;

  private ViewCompletedQuestionnaireItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout questionnaireItemContainer,
      @NonNull Guideline questionnaireItemHorizontalGuideline,
      @NonNull ImageView questionnaireItemIcon, @NonNull TextView questionnaireItemSubtitle,
      @NonNull TextView questionnaireItemTitle) {
    this.rootView = rootView;
    this.questionnaireItemContainer = questionnaireItemContainer;
    this.questionnaireItemHorizontalGuideline = questionnaireItemHorizontalGuideline;
    this.questionnaireItemIcon = questionnaireItemIcon;
    this.questionnaireItemSubtitle = questionnaireItemSubtitle;
    this.questionnaireItemTitle = questionnaireItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompletedQuestionnaireItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no LayoutParams
    // until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompletedQuestionnaireItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; passing parent only shapes the LayoutParams. With attachToParent
    // true the parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_completed_questionnaire_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompletedQuestionnaireItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The container and rootView are the same object. The cast runs before any lookup, so a
      // non-ConstraintLayout root throws ClassCastException even if children are also missing.
      ConstraintLayout questionnaireItemContainer = (ConstraintLayout) rootView;

      id = R.id.questionnaire_item_horizontal_guideline;
      Guideline questionnaireItemHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireItemHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.questionnaire_item_icon;
      ImageView questionnaireItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireItemIcon == null) {
        break missingId;
      }

      id = R.id.questionnaire_item_subtitle;
      TextView questionnaireItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireItemSubtitle == null) {
        break missingId;
      }

      id = R.id.questionnaire_item_title;
      TextView questionnaireItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireItemTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here; it cannot fail, because the same cast already
      // succeeded above.
      return new ViewCompletedQuestionnaireItemBinding((ConstraintLayout) rootView,
          questionnaireItemContainer, questionnaireItemHorizontalGuideline, questionnaireItemIcon,
          questionnaireItemSubtitle, questionnaireItemTitle);
    }
    // Reached only through a break, so id holds the first failed lookup: with both
    // questionnaire_item_icon and questionnaire_item_title absent, the icon id is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
