/*
 * Holds typed references to the views of the view_home_card_medication layout so callers can reach
 * them without repeated lookups. A caller either calls inflate, which builds
 * R.layout.view_home_card_medication and hands the new root to bind, or calls bind directly on a
 * root it already has. bind looks up each required child by id in a fixed order. Only when every
 * lookup succeeds does it pass the views and the root to the private constructor. The first id
 * that is not found ends the lookup with a NullPointerException naming that id, and every field is
 * final and set once.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Besides daysOfTheWeek, the title and the root, the views come in four groups of seven numbered 1
 * to 7: caption text, completion image, circular progress indicator and progress text. The binding
 * only holds these references and sets no value on any of them.
 */
public final class ViewHomeCardMedicationBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it is the same object as homeCardMedication, because bind uses
   * the one root for both.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Found by the id days_of_the_week anywhere below the root; the view must be a ConstraintLayout,
   * or its assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout daysOfTheWeek;

  /**
   * First of seven caption TextViews, home_card_caption_1 through home_card_caption_7, all of
   * which bind requires.
   */
  @NonNull
  public final TextView homeCardCaption1;

  @NonNull
  public final TextView homeCardCaption2;

  @NonNull
  public final TextView homeCardCaption3;

  @NonNull
  public final TextView homeCardCaption4;

  @NonNull
  public final TextView homeCardCaption5;

  @NonNull
  public final TextView homeCardCaption6;

  @NonNull
  public final TextView homeCardCaption7;

  /**
   * First of seven completion ImageViews, ids home_card_complete_1 through home_card_complete_7,
   * each required by bind.
   */
  @NonNull
  public final ImageView homeCardComplete1;

  @NonNull
  public final ImageView homeCardComplete2;

  @NonNull
  public final ImageView homeCardComplete3;

  @NonNull
  public final ImageView homeCardComplete4;

  @NonNull
  public final ImageView homeCardComplete5;

  @NonNull
  public final ImageView homeCardComplete6;

  @NonNull
  public final ImageView homeCardComplete7;

  /**
   * Not looked up: bind casts the root itself to fill this, so it always refers to the same
   * CardView as rootView and getRoot.
   */
  @NonNull
  public final CardView homeCardMedication;

  /**
   * Title TextView with the id home_card_medication_title.
   */
  @NonNull
  public final TextView homeCardMedicationTitle;

  /**
   * First of seven Material CircularProgressIndicator views, ids home_card_progress_1 through
   * home_card_progress_7.
   */
  @NonNull
  public final CircularProgressIndicator homeCardProgress1;

  @NonNull
  public final CircularProgressIndicator homeCardProgress2;

  @NonNull
  public final CircularProgressIndicator homeCardProgress3;

  @NonNull
  public final CircularProgressIndicator homeCardProgress4;

  @NonNull
  public final CircularProgressIndicator homeCardProgress5;

  @NonNull
  public final CircularProgressIndicator homeCardProgress6;

  @NonNull
  public final CircularProgressIndicator homeCardProgress7;

  /**
   * First of seven progress TextViews, ids home_card_progress_text_1 through
   * home_card_progress_text_7. The binding does not link these to the indicators above, so a
   * caller must set each one on its own.
   */
  @NonNull
  public final TextView homeCardProgressText1;

  @NonNull
  public final TextView homeCardProgressText2;

  @NonNull
  public final TextView homeCardProgressText3;

  @NonNull
  public final TextView homeCardProgressText4;

  @NonNull
  public final TextView homeCardProgressText5;

  @NonNull
  public final TextView homeCardProgressText6;

  @NonNull
  public final TextView homeCardProgressText7;

  /**
   * Private so that bind is the only way to create an instance, which keeps the rule that every
   * field holds a view bind has already found to be non-null.
   */
  private ViewHomeCardMedicationBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout daysOfTheWeek, @NonNull TextView homeCardCaption1,
      @NonNull TextView homeCardCaption2, @NonNull TextView homeCardCaption3,
      @NonNull TextView homeCardCaption4, @NonNull TextView homeCardCaption5,
      @NonNull TextView homeCardCaption6, @NonNull TextView homeCardCaption7,
      @NonNull ImageView homeCardComplete1, @NonNull ImageView homeCardComplete2,
      @NonNull ImageView homeCardComplete3, @NonNull ImageView homeCardComplete4,
      @NonNull ImageView homeCardComplete5, @NonNull ImageView homeCardComplete6,
      @NonNull ImageView homeCardComplete7, @NonNull CardView homeCardMedication,
      @NonNull TextView homeCardMedicationTitle,
      @NonNull CircularProgressIndicator homeCardProgress1,
      @NonNull CircularProgressIndicator homeCardProgress2,
      @NonNull CircularProgressIndicator homeCardProgress3,
      @NonNull CircularProgressIndicator homeCardProgress4,
      @NonNull CircularProgressIndicator homeCardProgress5,
      @NonNull CircularProgressIndicator homeCardProgress6,
      @NonNull CircularProgressIndicator homeCardProgress7, @NonNull TextView homeCardProgressText1,
      @NonNull TextView homeCardProgressText2, @NonNull TextView homeCardProgressText3,
      @NonNull TextView homeCardProgressText4, @NonNull TextView homeCardProgressText5,
      @NonNull TextView homeCardProgressText6, @NonNull TextView homeCardProgressText7) {
    // Plain assignments only, with no checks, so the argument order in bind's call must match this
    // parameter list exactly; with many TextView and ImageView parameters, a swap would still
    // compile.
    this.rootView = rootView;
    this.daysOfTheWeek = daysOfTheWeek;
    this.homeCardCaption1 = homeCardCaption1;
    this.homeCardCaption2 = homeCardCaption2;
    this.homeCardCaption3 = homeCardCaption3;
    this.homeCardCaption4 = homeCardCaption4;
    this.homeCardCaption5 = homeCardCaption5;
    this.homeCardCaption6 = homeCardCaption6;
    this.homeCardCaption7 = homeCardCaption7;
    this.homeCardComplete1 = homeCardComplete1;
    this.homeCardComplete2 = homeCardComplete2;
    this.homeCardComplete3 = homeCardComplete3;
    this.homeCardComplete4 = homeCardComplete4;
    this.homeCardComplete5 = homeCardComplete5;
    this.homeCardComplete6 = homeCardComplete6;
    this.homeCardComplete7 = homeCardComplete7;
    this.homeCardMedication = homeCardMedication;
    this.homeCardMedicationTitle = homeCardMedicationTitle;
    this.homeCardProgress1 = homeCardProgress1;
    this.homeCardProgress2 = homeCardProgress2;
    this.homeCardProgress3 = homeCardProgress3;
    this.homeCardProgress4 = homeCardProgress4;
    this.homeCardProgress5 = homeCardProgress5;
    this.homeCardProgress6 = homeCardProgress6;
    this.homeCardProgress7 = homeCardProgress7;
    this.homeCardProgressText1 = homeCardProgressText1;
    this.homeCardProgressText2 = homeCardProgressText2;
    this.homeCardProgressText3 = homeCardProgressText3;
    this.homeCardProgressText4 = homeCardProgressText4;
    this.homeCardProgressText5 = homeCardProgressText5;
    this.homeCardProgressText6 = homeCardProgressText6;
    this.homeCardProgressText7 = homeCardProgressText7;
  }

  /**
   * Narrows the View type declared by ViewBinding to CardView, so callers can use card methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root is left unattached, and because LayoutInflater gets a null
   * parent, the root's own layout_ attributes produce no layout parameters.
   */
  @NonNull
  public static ViewHomeCardMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the parent is used only to build the
   * root's layout parameters, and addView then does the attaching. The parent must be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static ViewHomeCardMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_card_medication, parent, false);
    // Attaching here rather than through the inflater keeps the value returned by inflate as the
    // layout's own root rather than the parent, which is what bind needs to cast to CardView.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw, so a layout that lacks a required id fails at inflation
    // rather than at first use.
    return bind(root);
  }

  /**
   * Checks the children in the order of the parameter list and stops at the first absent one. The
   * root must be a CardView, or the homeCardMedication cast throws a ClassCastException. A child
   * that has the right id but the wrong type fails the same way at its assignment.
   */
  @NonNull
  public static ViewHomeCardMedicationBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step; it is read only after a break, to name the view
    // that was not found.
    int id;
    // Labelled block: each break skips the return and jumps to the error code below, giving one
    // failure path without nested ifs.
    missingId: {
      // Each step sets id before the lookup, so after a break id still holds the id that failed;
      // reversing those two lines would report the previous view instead.
      id = R.id.days_of_the_week;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none has this id. It does not match the root itself, which is why the root is cast further
      // down instead of being looked up.
      ConstraintLayout daysOfTheWeek = ViewBindings.findChildViewById(rootView, id);
      if (daysOfTheWeek == null) {
        break missingId;
      }

      id = R.id.home_card_caption_1;
      TextView homeCardCaption1 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardCaption1 == null) {
        break missingId;
      }

      id = R.id.home_card_caption_2;
      TextView homeCardCaption2 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardCaption2 == null) {
        break missingId;
      }

      id = R.id.home_card_caption_3;
      TextView homeCardCaption3 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardCaption3 == null) {
        break missingId;
      }

      id = R.id.home_card_caption_4;
      TextView homeCardCaption4 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardCaption4 == null) {
        break missingId;
      }

      id = R.id.home_card_caption_5;
      TextView homeCardCaption5 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardCaption5 == null) {
        break missingId;
      }

      id = R.id.home_card_caption_6;
      TextView homeCardCaption6 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardCaption6 == null) {
        break missingId;
      }

      id = R.id.home_card_caption_7;
      TextView homeCardCaption7 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardCaption7 == null) {
        break missingId;
      }

      id = R.id.home_card_complete_1;
      ImageView homeCardComplete1 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardComplete1 == null) {
        break missingId;
      }

      id = R.id.home_card_complete_2;
      ImageView homeCardComplete2 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardComplete2 == null) {
        break missingId;
      }

      id = R.id.home_card_complete_3;
      ImageView homeCardComplete3 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardComplete3 == null) {
        break missingId;
      }

      id = R.id.home_card_complete_4;
      ImageView homeCardComplete4 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardComplete4 == null) {
        break missingId;
      }

      id = R.id.home_card_complete_5;
      ImageView homeCardComplete5 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardComplete5 == null) {
        break missingId;
      }

      id = R.id.home_card_complete_6;
      ImageView homeCardComplete6 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardComplete6 == null) {
        break missingId;
      }

      id = R.id.home_card_complete_7;
      ImageView homeCardComplete7 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardComplete7 == null) {
        break missingId;
      }

      // This field stands for the root rather than a child, and findChildViewById does not check
      // the root, so the root is cast directly. No id is set because this step cannot break.
      CardView homeCardMedication = (CardView) rootView;

      id = R.id.home_card_medication_title;
      TextView homeCardMedicationTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeCardMedicationTitle == null) {
        break missingId;
      }

      id = R.id.home_card_progress_1;
      CircularProgressIndicator homeCardProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardProgress1 == null) {
        break missingId;
      }

      id = R.id.home_card_progress_2;
      CircularProgressIndicator homeCardProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardProgress2 == null) {
        break missingId;
      }

      id = R.id.home_card_progress_3;
      CircularProgressIndicator homeCardProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardProgress3 == null) {
        break missingId;
      }

      id = R.id.home_card_progress_4;
      CircularProgressIndicator homeCardProgress4 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardProgress4 == null) {
        break missingId;
      }

      id = R.id.home_card_progress_5;
      CircularProgressIndicator homeCardProgress5 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardProgress5 == null) {
        break missingId;
      }

      id = R.id.home_card_progress_6;
      CircularProgressIndicator homeCardProgress6 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardProgress6 == null) {
        break missingId;
      }

      id = R.id.home_card_progress_7;
      CircularProgressIndicator homeCardProgress7 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardProgress7 == null) {
        break missingId;
      }

      id = R.id.home_card_progress_text_1;
      TextView homeCardProgressText1 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardProgressText1 == null) {
        break missingId;
      }

      id = R.id.home_card_progress_text_2;
      TextView homeCardProgressText2 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardProgressText2 == null) {
        break missingId;
      }

      id = R.id.home_card_progress_text_3;
      TextView homeCardProgressText3 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardProgressText3 == null) {
        break missingId;
      }

      id = R.id.home_card_progress_text_4;
      TextView homeCardProgressText4 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardProgressText4 == null) {
        break missingId;
      }

      id = R.id.home_card_progress_text_5;
      TextView homeCardProgressText5 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardProgressText5 == null) {
        break missingId;
      }

      id = R.id.home_card_progress_text_6;
      TextView homeCardProgressText6 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardProgressText6 == null) {
        break missingId;
      }

      id = R.id.home_card_progress_text_7;
      TextView homeCardProgressText7 = ViewBindings.findChildViewById(rootView, id);
      if (homeCardProgressText7 == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned non-null. The root is passed twice, as
      // rootView and as homeCardMedication, and the arguments follow the constructor's parameter
      // order.
      return new ViewHomeCardMedicationBinding((CardView) rootView, daysOfTheWeek, homeCardCaption1,
          homeCardCaption2, homeCardCaption3, homeCardCaption4, homeCardCaption5, homeCardCaption6,
          homeCardCaption7, homeCardComplete1, homeCardComplete2, homeCardComplete3,
          homeCardComplete4, homeCardComplete5, homeCardComplete6, homeCardComplete7,
          homeCardMedication, homeCardMedicationTitle, homeCardProgress1, homeCardProgress2,
          homeCardProgress3, homeCardProgress4, homeCardProgress5, homeCardProgress6,
          homeCardProgress7, homeCardProgressText1, homeCardProgressText2, homeCardProgressText3,
          homeCardProgressText4, homeCardProgressText5, homeCardProgressText6, homeCardProgressText7);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form. For
    // example, if home_card_caption_3 is absent, id still holds R.id.home_card_caption_3 and the
    // message ends with a name such as ...:id/home_card_caption_3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException rather than a custom type, so code that handles binding
    // failures must catch that. The message names only the first missing view, even when others
    // are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
