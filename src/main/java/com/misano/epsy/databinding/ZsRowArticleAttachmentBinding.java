/*
 * Binds the zs_row_article_attachment layout, a RelativeLayout holding filename and filesize text
 * views, to two typed final fields. inflate creates the row and passes its root to bind. bind
 * finds both children by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class ZsRowArticleAttachmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView articleAttachmentRowFilenameText;

  @NonNull
  public final TextView articleAttachmentRowFilesizeText;

  private ZsRowArticleAttachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView articleAttachmentRowFilenameText,
      @NonNull TextView articleAttachmentRowFilesizeText) {
    this.rootView = rootView;
    this.articleAttachmentRowFilenameText = articleAttachmentRowFilenameText;
    this.articleAttachmentRowFilesizeText = articleAttachmentRowFilesizeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsRowArticleAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsRowArticleAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and returns the row root rather than parent.
    // Attaching happens afterwards only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.zs_row_article_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The filename text is checked before the filesize text. If both are missing, only
   * article_attachment_row_filename_text is named. A root that is not a RelativeLayout throws
   * ClassCastException at the constructor call.
   */
  @NonNull
  public static ZsRowArticleAttachmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // A break leaves id set to the lookup that failed. The code after the block runs only on that
    // path.
    missingId: {
      id = R.id.article_attachment_row_filename_text;
      TextView articleAttachmentRowFilenameText = ViewBindings.findChildViewById(rootView, id);
      if (articleAttachmentRowFilenameText == null) {
        break missingId;
      }

      id = R.id.article_attachment_row_filesize_text;
      TextView articleAttachmentRowFilesizeText = ViewBindings.findChildViewById(rootView, id);
      if (articleAttachmentRowFilesizeText == null) {
        break missingId;
      }

      // Reached only when both text views were found.
      return new ZsRowArticleAttachmentBinding((RelativeLayout) rootView,
          articleAttachmentRowFilenameText, articleAttachmentRowFilesizeText);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
