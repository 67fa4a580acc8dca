/*
 * Holds typed references to the five child views of the life-event notes layout, whose root is a
 * KeyboardDismissConstraintLayout. An instance comes either from inflate, which inflates the
 * layout and hands its root to bind, or from calling bind on a tree that is already inflated. bind
 * looks up each child by id and throws on the first one it cannot find. Every field is final and
 * set once, so a binding never switches to other views.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;
import com.misano.epsy.ui.view.KeyboardDismissConstraintLayout;

public final class FragmentLogLifeEventNotesBinding implements ViewBinding {
  @NonNull
  private final KeyboardDismissConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final TextView fragmentLogOtherHeader;

  @NonNull
  public final TextView fragmentLogOtherTitle;

  @NonNull
  public final EditText notesEntry;

  private FragmentLogLifeEventNotesBinding(@NonNull KeyboardDismissConstraintLayout rootView,
      @NonNull ImageView close, @NonNull Button finishButton,
      @NonNull TextView fragmentLogOtherHeader, @NonNull TextView fragmentLogOtherTitle,
      @NonNull EditText notesEntry) {
    this.rootView = rootView;
    this.close = close;
    this.finishButton = finishButton;
    this.fragmentLogOtherHeader = fragmentLogOtherHeader;
    this.fragmentLogOtherTitle = fragmentLogOtherTitle;
    this.notesEntry = notesEntry;
  }

  @Override
  @NonNull
  public KeyboardDismissConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogLifeEventNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogLifeEventNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater returns the layout's
    // own root rather than the parent, while a non-null parent still supplies layout params;
    // attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_log_life_event_notes, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogLifeEventNotesBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      // findChildViewById is generic, so a view that exists under this id but has another class
      // fails the implicit cast with ClassCastException instead of taking the null path.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.finish_button;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.fragment_log_other_header;
      TextView fragmentLogOtherHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogOtherHeader == null) {
        break missingId;
      }

      id = R.id.fragment_log_other_title;
      TextView fragmentLogOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLogOtherTitle == null) {
        break missingId;
      }

      id = R.id.notes_entry;
      EditText notesEntry = ViewBindings.findChildViewById(rootView, id);
      if (notesEntry == null) {
        break missingId;
      }

      return new FragmentLogLifeEventNotesBinding((KeyboardDismissConstraintLayout) rootView, close,
          finishButton, fragmentLogOtherHeader, fragmentLogOtherTitle, notesEntry);
    }
    // Example: if close is found but finish_button is not, id still holds R.id.finish_button here,
    // and getResourceName turns it into a name of the form package:id/finish_button for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
