/*
 * Binds the views of the profile_choose_photo_fragment layout to typed public fields, so callers
 * can reach them without repeated lookups. Both inflate overloads inflate the layout and hand its
 * root to bind. bind looks up seventeen required children by id in a fixed order and builds the
 * instance only if every one is found. Otherwise it throws and names the first id it could not
 * find. The fields never change after construction, so an instance stays tied to the one view tree
 * it was bound from.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.misano.epsy.R;
import com.google.android.material.tabs.TabLayout;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;

public final class ProfileChoosePhotoFragmentBinding implements ViewBinding {
  /**
   * Top view of the bound tree: the same object that was passed to bind, cast to ConstraintLayout,
   * so getRoot returns exactly the view that was inflated or bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from a lookup in bind, so
   * none is null on a built instance. They refer to the views inside rootView, not to copies.
   */
  @NonNull
  public final Button acceptCrop;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageView backPhoto;

  @NonNull
  public final AppCompatImageView backPhotoDelete;

  @NonNull
  public final ProgressBar backPhotoProgress;

  @NonNull
  public final Button cancelCrop;

  @NonNull
  public final View cropBackground;

  @NonNull
  public final ImageCropView cropView;

  @NonNull
  public final ImageView frontPhoto;

  @NonNull
  public final AppCompatImageView frontPhotoDelete;

  @NonNull
  public final ProgressBar frontPhotoProgress;

  @NonNull
  public final TextView headline;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ViewPager2 photoViewPager;

  @NonNull
  public final RoundCornerProgressBar progress;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TabLayout viewPagerTabLayout;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found; the constructor itself just stores the references and checks nothing.
   */
  private ProfileChoosePhotoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button acceptCrop, @NonNull Button backButton, @NonNull ImageView backPhoto,
      @NonNull AppCompatImageView backPhotoDelete, @NonNull ProgressBar backPhotoProgress,
      @NonNull Button cancelCrop, @NonNull View cropBackground, @NonNull ImageCropView cropView,
      @NonNull ImageView frontPhoto, @NonNull AppCompatImageView frontPhotoDelete,
      @NonNull ProgressBar frontPhotoProgress, @NonNull TextView headline, @NonNull Button nextButton,
      @NonNull ViewPager2 photoViewPager, @NonNull RoundCornerProgressBar progress,
      @NonNull TextView subtitle, @NonNull TabLayout viewPagerTabLayout) {
    this.rootView = rootView;
    this.acceptCrop = acceptCrop;
    this.backButton = backButton;
    this.backPhoto = backPhoto;
    this.backPhotoDelete = backPhotoDelete;
    this.backPhotoProgress = backPhotoProgress;
    this.cancelCrop = cancelCrop;
    this.cropBackground = cropBackground;
    this.cropView = cropView;
    this.frontPhoto = frontPhoto;
    this.frontPhotoDelete = frontPhotoDelete;
    this.frontPhotoProgress = frontPhotoProgress;
    this.headline = headline;
    this.nextButton = nextButton;
    this.photoViewPager = photoViewPager;
    this.progress = progress;
    this.subtitle = subtitle;
    this.viewPagerTabLayout = viewPagerTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileChoosePhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent and
    // the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileChoosePhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, yet parent is still passed so the inflater can build layout
    // params for the root that suit that parent. Attaching is done by hand below, so the value
    // returned here stays the layout root rather than the parent.
    View root = inflater.inflate(R.layout.profile_choose_photo_fragment, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileChoosePhotoFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so when a break leaves the block id still names
    // the view that was not found. For example, if accept_crop is present but backButton is
    // absent, the second check breaks with id equal to R.id.backButton, and the later lookups
    // never run.
    missingId: {
      id = R.id.accept_crop;
      // findChildViewById searches the children of rootView and their descendants and returns null
      // when the id is absent. A view with the right id but the wrong class fails at this typed
      // assignment with a ClassCastException instead.
      Button acceptCrop = ViewBindings.findChildViewById(rootView, id);
      if (acceptCrop == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_photo;
      ImageView backPhoto = ViewBindings.findChildViewById(rootView, id);
      if (backPhoto == null) {
        break missingId;
      }

      id = R.id.back_photo_delete;
      AppCompatImageView backPhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (backPhotoDelete == null) {
        break missingId;
      }

      id = R.id.back_photo_progress;
      ProgressBar backPhotoProgress = ViewBindings.findChildViewById(rootView, id);
      if (backPhotoProgress == null) {
        break missingId;
      }

      id = R.id.cancel_crop;
      Button cancelCrop = ViewBindings.findChildViewById(rootView, id);
      if (cancelCrop == null) {
        break missingId;
      }

      id = R.id.crop_background;
      View cropBackground = ViewBindings.findChildViewById(rootView, id);
      if (cropBackground == null) {
        break missingId;
      }

      id = R.id.crop_view;
      ImageCropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.front_photo;
      ImageView frontPhoto = ViewBindings.findChildViewById(rootView, id);
      if (frontPhoto == null) {
        break missingId;
      }

      id = R.id.front_photo_delete;
      AppCompatImageView frontPhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (frontPhotoDelete == null) {
        break missingId;
      }

      id = R.id.front_photo_progress;
      ProgressBar frontPhotoProgress = ViewBindings.findChildViewById(rootView, id);
      if (frontPhotoProgress == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.photo_view_pager;
      ViewPager2 photoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (photoViewPager == null) {
        break missingId;
      }

      id = R.id.progress;
      RoundCornerProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.view_pager_tab_layout;
      TabLayout viewPagerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerTabLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast requires the bound root itself
      // to be a ConstraintLayout; otherwise it throws a ClassCastException even though every child
      // was found.
      return new ProfileChoosePhotoFragmentBinding((ConstraintLayout) rootView, acceptCrop,
          backButton, backPhoto, backPhotoDelete, backPhotoProgress, cancelCrop, cropBackground,
          cropView, frontPhoto, frontPhotoDelete, frontPhotoProgress, headline, nextButton,
          photoViewPager, progress, subtitle, viewPagerTabLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. Only the first missing view is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
