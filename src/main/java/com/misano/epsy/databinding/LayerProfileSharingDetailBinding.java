/*
 * Binds the layout layer_profile_sharing_detail, a ConstraintLayout root with an icon, name and
 * organisation texts, two nested ConstraintLayouts, instruction header and text, and a delete
 * button. inflate builds the tree and passes it to bind, which looks up the eight children by id
 * in a fixed order and constructs the binding only when every one is found. The root itself is
 * stored twice, as rootView and as sharingDetail. The first absent id ends binding with a
 * NullPointerException naming that resource, so layout changes must keep all eight ids.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class LayerProfileSharingDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView datashareItemIcon;

  @NonNull
  public final TextView datashareItemName;

  @NonNull
  public final TextView datashareItemOrganisation;

  @NonNull
  public final ConstraintLayout fragmentDataShareDoctor;

  @NonNull
  public final ConstraintLayout fragmentDataShareInstructions;

  @NonNull
  public final TextView fragmentDataShareInstructionsHeader;

  @NonNull
  public final TextView fragmentDataShareInstructionsText;

  @NonNull
  public final Button sharingDelete;

  /**
   * Same object as rootView; the one cast of the root supplies both.
   */
  @NonNull
  public final ConstraintLayout sharingDetail;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes every view only after
   * finding it.
   */
  private LayerProfileSharingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView datashareItemIcon, @NonNull TextView datashareItemName,
      @NonNull TextView datashareItemOrganisation,
      @NonNull ConstraintLayout fragmentDataShareDoctor,
      @NonNull ConstraintLayout fragmentDataShareInstructions,
      @NonNull TextView fragmentDataShareInstructionsHeader,
      @NonNull TextView fragmentDataShareInstructionsText, @NonNull Button sharingDelete,
      @NonNull ConstraintLayout sharingDetail) {
    this.rootView = rootView;
    this.datashareItemIcon = datashareItemIcon;
    this.datashareItemName = datashareItemName;
    this.datashareItemOrganisation = datashareItemOrganisation;
    this.fragmentDataShareDoctor = fragmentDataShareDoctor;
    this.fragmentDataShareInstructions = fragmentDataShareInstructions;
    this.fragmentDataShareInstructionsHeader = fragmentDataShareInstructionsHeader;
    this.fragmentDataShareInstructionsText = fragmentDataShareInstructionsText;
    this.sharingDelete = sharingDelete;
    this.sharingDetail = sharingDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerProfileSharingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerProfileSharingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attach false so the root receives layout params for
    // that parent, and addView below does the attaching; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layer_profile_sharing_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerProfileSharingDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child that is not found.
    int id;
    missingId: {
      // Lookups run in field order and each assigns id before searching, so after a break id still
      // holds the id not found; a layout lacking only sharing_delete passes seven checks and then
      // reports sharing_delete.
      id = R.id.datashare_item_icon;
      ImageView datashareItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (datashareItemIcon == null) {
        break missingId;
      }

      id = R.id.datashare_item_name;
      TextView datashareItemName = ViewBindings.findChildViewById(rootView, id);
      if (datashareItemName == null) {
        break missingId;
      }

      id = R.id.datashare_item_organisation;
      TextView datashareItemOrganisation = ViewBindings.findChildViewById(rootView, id);
      if (datashareItemOrganisation == null) {
        break missingId;
      }

      id = R.id.fragment_data_share_doctor;
      ConstraintLayout fragmentDataShareDoctor = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDataShareDoctor == null) {
        break missingId;
      }

      id = R.id.fragment_data_share_instructions;
      ConstraintLayout fragmentDataShareInstructions = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDataShareInstructions == null) {
        break missingId;
      }

      id = R.id.fragment_data_share_instructions_header;
      TextView fragmentDataShareInstructionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDataShareInstructionsHeader == null) {
        break missingId;
      }

      id = R.id.fragment_data_share_instructions_text;
      TextView fragmentDataShareInstructionsText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDataShareInstructionsText == null) {
        break missingId;
      }

      id = R.id.sharing_delete;
      Button sharingDelete = ViewBindings.findChildViewById(rootView, id);
      if (sharingDelete == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-id message.
      ConstraintLayout sharingDetail = (ConstraintLayout) rootView;

      return new LayerProfileSharingDetailBinding((ConstraintLayout) rootView, datashareItemIcon,
          datashareItemName, datashareItemOrganisation, fragmentDataShareDoctor,
          fragmentDataShareInstructions, fragmentDataShareInstructionsHeader,
          fragmentDataShareInstructionsText, sharingDelete, sharingDetail);
    }
    // getResourceName turns the stored int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
