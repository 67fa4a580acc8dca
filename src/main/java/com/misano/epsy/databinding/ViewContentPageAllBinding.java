/*
 * Binds the full content page layout to typed references for its root ConstraintLayout and seven
 * header and scroller pairs, each a TextView above a RecyclerView. These cover the recommended,
 * third, fourth, fifth, sixth, seventh and eighth rows. The inflate overloads inflate the layout
 * and pass the new view to bind, which resolves all fourteen children by id before building the
 * immutable holder. The first missing child ends construction with a NullPointerException naming
 * it. The root itself fills the allTopics field.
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

public final class ViewContentPageAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout allTopics;

  /**
   * Each header TextView pairs with the RecyclerView field of the same prefix. Fields are declared
   * alphabetically, not in row order, so eighth comes before recommended.
   */
  @NonNull
  public final TextView eighthHeader;

  @NonNull
  public final RecyclerView eighthScroller;

  @NonNull
  public final TextView fifthHeader;

  @NonNull
  public final RecyclerView fifthScroller;

  @NonNull
  public final TextView fourthHeader;

  @NonNull
  public final RecyclerView fourthScroller;

  @NonNull
  public final TextView recommendedHeader;

  @NonNull
  public final RecyclerView recommendedScroller;

  @NonNull
  public final TextView seventhHeader;

  @NonNull
  public final RecyclerView seventhScroller;

  @NonNull
  public final TextView sixthHeader;

  @NonNull
  public final RecyclerView sixthScroller;

  @NonNull
  public final TextView thirdHeader;

  @NonNull
  public final RecyclerView thirdScroller;

  /**
   * Arguments are positional and share types pairwise, so swapping two TextViews or two
   * RecyclerViews would still compile but would bind the wrong views; the order must match the
   * call in bind.
   */
  private ViewContentPageAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allTopics, @NonNull TextView eighthHeader,
      @NonNull RecyclerView eighthScroller, @NonNull TextView fifthHeader,
      @NonNull RecyclerView fifthScroller, @NonNull TextView fourthHeader,
      @NonNull RecyclerView fourthScroller, @NonNull TextView recommendedHeader,
      @NonNull RecyclerView recommendedScroller, @NonNull TextView seventhHeader,
      @NonNull RecyclerView seventhScroller, @NonNull TextView sixthHeader,
      @NonNull RecyclerView sixthScroller, @NonNull TextView thirdHeader,
      @NonNull RecyclerView thirdScroller) {
    this.rootView = rootView;
    this.allTopics = allTopics;
    this.eighthHeader = eighthHeader;
    this.eighthScroller = eighthScroller;
    this.fifthHeader = fifthHeader;
    this.fifthScroller = fifthScroller;
    this.fourthHeader = fourthHeader;
    this.fourthScroller = fourthScroller;
    this.recommendedHeader = recommendedHeader;
    this.recommendedScroller = recommendedScroller;
    this.seventhHeader = seventhHeader;
    this.seventhScroller = seventhScroller;
    this.sixthHeader = sixthHeader;
    this.sixthScroller = sixthScroller;
    this.thirdHeader = thirdHeader;
    this.thirdScroller = thirdScroller;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContentPageAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams; the caller or the
    // container it is added to decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContentPageAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so addView below is the only attach path. attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.view_content_page_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContentPageAllBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child could be reported.
      ConstraintLayout allTopics = (ConstraintLayout) rootView;

      // Lookups follow the alphabetical field order rather than row order, which decides which id
      // is reported when several are missing.
      id = R.id.eighth_header;
      TextView eighthHeader = ViewBindings.findChildViewById(rootView, id);
      if (eighthHeader == null) {
        break missingId;
      }

      id = R.id.eighth_scroller;
      RecyclerView eighthScroller = ViewBindings.findChildViewById(rootView, id);
      if (eighthScroller == null) {
        break missingId;
      }

      id = R.id.fifth_header;
      TextView fifthHeader = ViewBindings.findChildViewById(rootView, id);
      if (fifthHeader == null) {
        break missingId;
      }

      id = R.id.fifth_scroller;
      RecyclerView fifthScroller = ViewBindings.findChildViewById(rootView, id);
      if (fifthScroller == null) {
        break missingId;
      }

      id = R.id.fourth_header;
      TextView fourthHeader = ViewBindings.findChildViewById(rootView, id);
      if (fourthHeader == null) {
        break missingId;
      }

      id = R.id.fourth_scroller;
      RecyclerView fourthScroller = ViewBindings.findChildViewById(rootView, id);
      if (fourthScroller == null) {
        break missingId;
      }

      id = R.id.recommended_header;
      TextView recommendedHeader = ViewBindings.findChildViewById(rootView, id);
      if (recommendedHeader == null) {
        break missingId;
      }

      id = R.id.recommended_scroller;
      RecyclerView recommendedScroller = ViewBindings.findChildViewById(rootView, id);
      if (recommendedScroller == null) {
        break missingId;
      }

      id = R.id.seventh_header;
      TextView seventhHeader = ViewBindings.findChildViewById(rootView, id);
      if (seventhHeader == null) {
        break missingId;
      }

      id = R.id.seventh_scroller;
      RecyclerView seventhScroller = ViewBindings.findChildViewById(rootView, id);
      if (seventhScroller == null) {
        break missingId;
      }

      id = R.id.sixth_header;
      TextView sixthHeader = ViewBindings.findChildViewById(rootView, id);
      if (sixthHeader == null) {
        break missingId;
      }

      id = R.id.sixth_scroller;
      RecyclerView sixthScroller = ViewBindings.findChildViewById(rootView, id);
      if (sixthScroller == null) {
        break missingId;
      }

      id = R.id.third_header;
      TextView thirdHeader = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeader == null) {
        break missingId;
      }

      id = R.id.third_scroller;
      RecyclerView thirdScroller = ViewBindings.findChildViewById(rootView, id);
      if (thirdScroller == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups returned non-null views, so every field of the
      // holder is set.
      return new ViewContentPageAllBinding((ConstraintLayout) rootView, allTopics, eighthHeader,
          eighthScroller, fifthHeader, fifthScroller, fourthHeader, fourthScroller,
          recommendedHeader, recommendedScroller, seventhHeader, seventhScroller, sixthHeader,
          sixthScroller, thirdHeader, thirdScroller);
    }
    // The first miss in lookup order is the one named: with fifth_header and third_scroller both
    // absent, only fifth_header is reported, because fifth_header is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
