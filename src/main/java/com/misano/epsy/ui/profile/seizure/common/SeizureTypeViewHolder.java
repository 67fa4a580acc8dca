/*
 * Binds a TypeItem state to a TextView row showing a seizure type label and reports taps through a
 * callback with that row's SeizureTypeEnum. The text colour comes from the selected and
 * selectionEnabled flags, and the label is bold only when the item is selected.
 */
package com.misano.epsy.ui.profile.seizure.common;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.amplifyframework.datastore.generated.model.SeizureTypeEnum;
import com.misano.epsy.R;
import com.misano.epsy.core.amplify.ModelMappersKt;

import kotlin.jvm.functions.Function1;

public final class SeizureTypeViewHolder extends SeizureViewHolder {
  public final TextView textView;

  public final Function1 callback;

  public SeizureTypeViewHolder(TextView itemView, Function1 callback) {
    super(itemView);
    this.textView = itemView;
    this.callback = callback;
  }

  @Override public void bind(SeizureUiState state) {
    // The cast throws ClassCastException if any other SeizureUiState subtype reaches this holder,
    // so only TypeItem states may be bound here.
    TypeItem typeItem = (TypeItem) state;
    // Caption colour applies only to unselected items while selection is enabled. For example,
    // selected=false with enabled=true gives text_caption, while selected=true or enabled=false
    // gives text_main.
    boolean highlight = !typeItem.getSelected() && typeItem.getSelectionEnabled();
    int colorRes;
    if (!highlight) {
      colorRes = R.color.text_main;
    } else {
      colorRes = R.color.text_caption;
    }

    // A null theme resolves the colour without theme attributes.
    int color = textView.getResources().getColor(colorRes, null);
    textView.setTextColor(color);
    SeizureTypeEnum seizureTypeEnum = typeItem.getSeizureTypeEnum();
    CharSequence label;
    if (typeItem.getSelected()) {
      Spannable boldLabel = new SpannableString(ModelMappersKt.seizureTypeLabel(seizureTypeEnum));
      // The bold span covers the whole label, from 0 to its length. EXCLUSIVE_EXCLUSIVE stops it
      // from spreading over text inserted at either edge.
      boldLabel.setSpan(
              new StyleSpan(Typeface.BOLD),
              0,
              ModelMappersKt.seizureTypeLabel(seizureTypeEnum).length(),
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      label = boldLabel;
    } else {
      label = ModelMappersKt.seizureTypeLabel(seizureTypeEnum);
    }

    textView.setText(label);
    // The listener is replaced on every bind, so a recycled view reports the enum of the item it
    // now shows and not an earlier one.
    textView.setOnClickListener(v -> callback.invoke(typeItem.getSeizureTypeEnum()));
  }
}
