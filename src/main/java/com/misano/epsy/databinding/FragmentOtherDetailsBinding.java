/*
 * Binds the twenty-three required views of the fragment_other_details layout, whose root must be a
 * CoordinatorLayout, to public final fields. inflate builds the view tree and hands its root to
 * bind. bind looks up each id in a fixed alphabetical order and stops at the first one it cannot
 * find, reporting that id in a NullPointerException. Only a complete set of views produces an
 * instance, so code holding a binding can use any field without null checks. The references are
 * captured once and never refreshed.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class FragmentOtherDetailsBinding implements ViewBinding {
  /**
   * Root view, typed as CoordinatorLayout because bind casts the inflated root to that type and
   * getRoot returns it with the narrower type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same R.id.back id is also looked up in FragmentQuestionnaireBinding. This works because
   * each lookup is scoped to its own rootView, so the two layouts do not interfere.
   */
  @NonNull
  public final ImageView back;

  /**
   * Fields declared as plain View expose only base View methods. Anything more specific needs a
   * cast.
   */
  @NonNull
  public final View eventDivider;

  @NonNull
  public final ConstraintLayout fragmentOtherBackdrop;

  @NonNull
  public final TextView fragmentOtherBackdropTitle;

  @NonNull
  public final Button fragmentOtherDetailDelete;

  /**
   * Fields come in groups of one ConstraintLayout followed by two TextViews with the same name
   * prefix, for event, mood, notes and time. Each group is found and stored independently.
   */
  @NonNull
  public final ConstraintLayout fragmentOtherDetailEvent;

  @NonNull
  public final TextView fragmentOtherDetailEventHeader;

  @NonNull
  public final TextView fragmentOtherDetailEventValue;

  @NonNull
  public final ConstraintLayout fragmentOtherDetailMood;

  @NonNull
  public final TextView fragmentOtherDetailMoodHeader;

  @NonNull
  public final TextView fragmentOtherDetailMoodValue;

  @NonNull
  public final ConstraintLayout fragmentOtherDetailNotes;

  @NonNull
  public final TextView fragmentOtherDetailNotesHeader;

  @NonNull
  public final TextView fragmentOtherDetailNotesValue;

  @NonNull
  public final ConstraintLayout fragmentOtherDetailTime;

  @NonNull
  public final TextView fragmentOtherDetailTimeHeader;

  @NonNull
  public final TextView fragmentOtherDetailTimeValue;

  @NonNull
  public final LinearLayout fragmentOtherTopLayer;

  @NonNull
  public final View moodDivider;

  @NonNull
  public final View notesDivider;

  /**
   * Typed as Space, so the layout must declare a Space with this id, or the typed lookup result
   * will not match.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final View timeDivider;

  @NonNull
  public final View topDivider;

  /**
   * Many parameters share a type, especially the TextViews. Swapping two arguments in the call
   * inside bind would still compile but would wire fields to the wrong views, so keep the argument
   * order matching this parameter list.
   */
  private FragmentOtherDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull View eventDivider, @NonNull ConstraintLayout fragmentOtherBackdrop,
      @NonNull TextView fragmentOtherBackdropTitle, @NonNull Button fragmentOtherDetailDelete,
      @NonNull ConstraintLayout fragmentOtherDetailEvent,
      @NonNull TextView fragmentOtherDetailEventHeader,
      @NonNull TextView fragmentOtherDetailEventValue,
      @NonNull ConstraintLayout fragmentOtherDetailMood,
      @NonNull TextView fragmentOtherDetailMoodHeader,
      @NonNull TextView fragmentOtherDetailMoodValue,
      @NonNull ConstraintLayout fragmentOtherDetailNotes,
      @NonNull TextView fragmentOtherDetailNotesHeader,
      @NonNull TextView fragmentOtherDetailNotesValue,
      @NonNull ConstraintLayout fragmentOtherDetailTime,
      @NonNull TextView fragmentOtherDetailTimeHeader,
      @NonNull TextView fragmentOtherDetailTimeValue, @NonNull LinearLayout fragmentOtherTopLayer,
      @NonNull View moodDivider, @NonNull View notesDivider, @NonNull Space spacer,
      @NonNull View timeDivider, @NonNull View topDivider) {
    // Each assignment copies a reference that bind already checked for null, which is what keeps
    // the @NonNull annotations true.
    this.rootView = rootView;
    this.back = back;
    this.eventDivider = eventDivider;
    this.fragmentOtherBackdrop = fragmentOtherBackdrop;
    this.fragmentOtherBackdropTitle = fragmentOtherBackdropTitle;
    this.fragmentOtherDetailDelete = fragmentOtherDetailDelete;
    this.fragmentOtherDetailEvent = fragmentOtherDetailEvent;
    this.fragmentOtherDetailEventHeader = fragmentOtherDetailEventHeader;
    this.fragmentOtherDetailEventValue = fragmentOtherDetailEventValue;
    this.fragmentOtherDetailMood = fragmentOtherDetailMood;
    this.fragmentOtherDetailMoodHeader = fragmentOtherDetailMoodHeader;
    this.fragmentOtherDetailMoodValue = fragmentOtherDetailMoodValue;
    this.fragmentOtherDetailNotes = fragmentOtherDetailNotes;
    this.fragmentOtherDetailNotesHeader = fragmentOtherDetailNotesHeader;
    this.fragmentOtherDetailNotesValue = fragmentOtherDetailNotesValue;
    this.fragmentOtherDetailTime = fragmentOtherDetailTime;
    this.fragmentOtherDetailTimeHeader = fragmentOtherDetailTimeHeader;
    this.fragmentOtherDetailTimeValue = fragmentOtherDetailTimeValue;
    this.fragmentOtherTopLayer = fragmentOtherTopLayer;
    this.moodDivider = moodDivider;
    this.notesDivider = notesDivider;
    this.spacer = spacer;
    this.timeDivider = timeDivider;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is left detached with default
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout's own root. Passing
    // parent still lets the inflater derive LayoutParams from it.
    View root = inflater.inflate(R.layout.fragment_other_details, parent, false);
    // A true attachToParent dereferences parent, so it must be non-null whenever this flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every lookup a single jump target. Breaking out leaves id at the
    // failed lookup, and the code after the block turns that into the exception.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.event_divider;
      // A View-typed lookup accepts any view with this id, whereas typed lookups such as ImageView
      // above require the found view to be of that type.
      View eventDivider = ViewBindings.findChildViewById(rootView, id);
      if (eventDivider == null) {
        break missingId;
      }

      id = R.id.fragment_other_backdrop;
      ConstraintLayout fragmentOtherBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherBackdrop == null) {
        break missingId;
      }

      id = R.id.fragment_other_backdrop_title;
      TextView fragmentOtherBackdropTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherBackdropTitle == null) {
        break missingId;
      }

      id = R.id.fragment_other_detail_delete;
      Button fragmentOtherDetailDelete = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherDetailDelete == null) {
        break missingId;
      }

      id = R.id.fragment_other_detail_event;
      ConstraintLayout fragmentOtherDetailEvent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherDetailEvent == null) {
        break missingId;
      }

      id = R.id.fragment_other_detail_event_header;
      TextView fragmentOtherDetailEventHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherDetailEventHeader == null) {
        break missingId;
      }

      id = R.id.fragment_other_detail_event_value;
      TextView fragmentOtherDetailEventValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherDetailEventValue == null) {
        break missingId;
      }

      id = R.id.fragment_other_detail_mood;
      ConstraintLayout fragmentOtherDetailMood = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherDetailMood == null) {
        break missingId;
      }

      id = R.id.fragment_other_detail_mood_header;
      TextView fragmentOtherDetailMoodHeader = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first failure. For example, if both fragment_other_detail_mood_header
      // and time_divider are absent, only mood_header is reported, and time_divider is found
      // missing only after mood_header is restored.
      if (fragmentOtherDetailMoodHeader == null) {
        break missingId;
      }

      id = R.id.fragment_other_detail_mood_value;
      TextView fragmentOtherDetailMoodValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherDetailMoodValue == null) {
        break missingId;
      }

      id = R.id.fragment_other_detail_notes;
      ConstraintLayout fragmentOtherDetailNotes = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherDetailNotes == null) {
        break missingId;
      }

      id = R.id.fragment_other_detail_notes_header;
      TextView fragmentOtherDetailNotesHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherDetailNotesHeader == null) {
        break missingId;
      }

      id = R.id.fragment_other_detail_notes_value;
      TextView fragmentOtherDetailNotesValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherDetailNotesValue == null) {
        break missingId;
      }

      id = R.id.fragment_other_detail_time;
      ConstraintLayout fragmentOtherDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherDetailTime == null) {
        break missingId;
      }

      id = R.id.fragment_other_detail_time_header;
      TextView fragmentOtherDetailTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherDetailTimeHeader == null) {
        break missingId;
      }

      id = R.id.fragment_other_detail_time_value;
      TextView fragmentOtherDetailTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherDetailTimeValue == null) {
        break missingId;
      }

      id = R.id.fragment_other_top_layer;
      LinearLayout fragmentOtherTopLayer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherTopLayer == null) {
        break missingId;
      }

      id = R.id.mood_divider;
      View moodDivider = ViewBindings.findChildViewById(rootView, id);
      if (moodDivider == null) {
        break missingId;
      }

      id = R.id.notes_divider;
      View notesDivider = ViewBindings.findChildViewById(rootView, id);
      if (notesDivider == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.time_divider;
      View timeDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeDivider == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after all twenty-three lookups succeed, so a
      // wrong root type surfaces as ClassCastException, not as a missing-id error.
      return new FragmentOtherDetailsBinding((CoordinatorLayout) rootView, back, eventDivider,
          fragmentOtherBackdrop, fragmentOtherBackdropTitle, fragmentOtherDetailDelete,
          fragmentOtherDetailEvent, fragmentOtherDetailEventHeader, fragmentOtherDetailEventValue,
          fragmentOtherDetailMood, fragmentOtherDetailMoodHeader, fragmentOtherDetailMoodValue,
          fragmentOtherDetailNotes, fragmentOtherDetailNotesHeader, fragmentOtherDetailNotesValue,
          fragmentOtherDetailTime, fragmentOtherDetailTimeHeader, fragmentOtherDetailTimeValue,
          fragmentOtherTopLayer, moodDivider, notesDivider, spacer, timeDivider, topDivider);
    }
    // getResourceName maps the numeric id back to its package:type/entry name so the message
    // identifies the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
