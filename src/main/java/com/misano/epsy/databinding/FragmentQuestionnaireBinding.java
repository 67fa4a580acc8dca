/*
 * Binds the ten required views of the fragment_questionnaire layout to public final fields, with a
 * CoordinatorLayout root. inflate creates the view tree and passes its root to bind. bind resolves
 * each id under that root in alphabetical order. It throws a NullPointerException naming the first
 * id it cannot find, or builds the binding once all ten are present. Fields are set once at
 * construction and never looked up again, so they keep referring to the views found at bind time.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class FragmentQuestionnaireBinding implements ViewBinding {
  /**
   * Root view exposed by getRoot. bind casts the inflated root to CoordinatorLayout, so the layout
   * must use that type at its top.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * R.id.back is also used by FragmentOtherDetailsBinding. Lookups are limited to this rootView,
   * so sharing the id between layouts causes no clash.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout fragmentContentBackdrop;

  @NonNull
  public final TextView fragmentContentBackdropTitle;

  /**
   * Two fields are ImageButton while the submit control is a Button. Each typed lookup expects the
   * view with that id to be of its declared type.
   */
  @NonNull
  public final ImageButton fragmentQuestionnaireDelete;

  @NonNull
  public final ImageButton fragmentQuestionnaireExport;

  @NonNull
  public final Button fragmentQuestionnaireSubmit;

  @NonNull
  public final LinearLayout fragmentQuestionnaireTopLayer;

  @NonNull
  public final LinearLayout questionnaireContainer;

  /**
   * Declared as plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View topLayerDivider;

  @NonNull
  public final TextView topLayerTitle;

  /**
   * Several parameters share the same type. The argument order in bind's constructor call must
   * match this list, or views would be stored in the wrong fields without any compile error.
   */
  private FragmentQuestionnaireBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout fragmentContentBackdrop,
      @NonNull TextView fragmentContentBackdropTitle,
      @NonNull ImageButton fragmentQuestionnaireDelete,
      @NonNull ImageButton fragmentQuestionnaireExport,
      @NonNull Button fragmentQuestionnaireSubmit,
      @NonNull LinearLayout fragmentQuestionnaireTopLayer,
      @NonNull LinearLayout questionnaireContainer, @NonNull View topLayerDivider,
      @NonNull TextView topLayerTitle) {
    this.rootView = rootView;
    this.back = back;
    this.fragmentContentBackdrop = fragmentContentBackdrop;
    this.fragmentContentBackdropTitle = fragmentContentBackdropTitle;
    this.fragmentQuestionnaireDelete = fragmentQuestionnaireDelete;
    this.fragmentQuestionnaireExport = fragmentQuestionnaireExport;
    this.fragmentQuestionnaireSubmit = fragmentQuestionnaireSubmit;
    this.fragmentQuestionnaireTopLayer = fragmentQuestionnaireTopLayer;
    this.questionnaireContainer = questionnaireContainer;
    this.topLayerDivider = topLayerDivider;
    this.topLayerTitle = topLayerTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root is detached and has no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs. Parent,
    // when given, still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_questionnaire, parent, false);
    // With attachToParent true, parent is dereferenced directly, so callers must supply a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionnaireBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block collects all the lookups. Any break leaves id set to the lookup that
    // failed, and falling through to the return means every view was found.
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

      id = R.id.fragment_questionnaire_delete;
      ImageButton fragmentQuestionnaireDelete = ViewBindings.findChildViewById(rootView, id);
      // For example, if fragment_questionnaire_delete is absent, bind stops here and reports that
      // id. The export, submit and later lookups are skipped, so further missing ids stay
      // unreported until this one is fixed.
      if (fragmentQuestionnaireDelete == null) {
        break missingId;
      }

      id = R.id.fragment_questionnaire_export;
      ImageButton fragmentQuestionnaireExport = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuestionnaireExport == null) {
        break missingId;
      }

      id = R.id.fragment_questionnaire_submit;
      Button fragmentQuestionnaireSubmit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuestionnaireSubmit == null) {
        break missingId;
      }

      id = R.id.fragment_questionnaire_top_layer;
      LinearLayout fragmentQuestionnaireTopLayer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuestionnaireTopLayer == null) {
        break missingId;
      }

      id = R.id.questionnaire_container;
      LinearLayout questionnaireContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireContainer == null) {
        break missingId;
      }

      id = R.id.top_layer_divider;
      View topLayerDivider = ViewBindings.findChildViewById(rootView, id);
      if (topLayerDivider == null) {
        break missingId;
      }

      id = R.id.top_layer_title;
      TextView topLayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (topLayerTitle == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups succeed. A root that is not a
      // CoordinatorLayout throws ClassCastException here.
      return new FragmentQuestionnaireBinding((CoordinatorLayout) rootView, back,
          fragmentContentBackdrop, fragmentContentBackdropTitle, fragmentQuestionnaireDelete,
          fragmentQuestionnaireExport, fragmentQuestionnaireSubmit, fragmentQuestionnaireTopLayer,
          questionnaireContainer, topLayerDivider, topLayerTitle);
    }
    // The id is turned into its package:type/entry resource name so the exception message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
