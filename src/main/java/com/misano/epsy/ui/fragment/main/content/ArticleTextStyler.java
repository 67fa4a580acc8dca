/*
 * Markwon plugin that sets article text styling: black code text, a link colour picked by
 * highlight, white heading breaks, a 4 dp code text size and bold heading type.
 */
package com.misano.epsy.ui.fragment.main.content;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.misano.epsy.R;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.core.MarkwonTheme;

public final class ArticleTextStyler extends AbstractMarkwonPlugin {

    public final boolean highlight;

    public final LearningArticleFragment fragment;

    public ArticleTextStyler(boolean highlight, LearningArticleFragment fragment) {
        this.highlight = highlight;
        this.fragment = fragment;
    }

    @Override // io.noties.markwon.AbstractMarkwonPlugin
    public final void configureTheme(@NonNull MarkwonTheme.Builder builder) {
        builder.codeTextColor(Color.BLACK);
        // highlight selects the purple shade, otherwise opaque blue.
        builder.linkColor(this.highlight ? Color.parseColor("#B580FE") : Color.BLUE);
        // requireContext throws if the fragment is not attached when the theme is configured.
        builder.headingBreakColor(this.fragment.requireContext().getColor(R.color.white));
        // Converts 4 dp to pixels and truncates; at density 2.625 that is 10.5, cast to 10.
        builder.codeTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                this.fragment.requireContext().getResources().getDisplayMetrics()));
        builder.headingTypeface(Typeface.DEFAULT_BOLD);
    }
}
