package com.misano.epsy.ui.fragment.main.content;

import android.graphics.Color;
import android.graphics.Typeface;

import com.misano.epsy.R;
import com.google.android.gms.internal.mlkit_vision_common.N3_2;

import markdown.SpanStyler;

import markdownstyle.ArticleStyle;

public final class ArticleTextStyler extends SpanStyler {

    public final boolean highlight;

    public final LearningArticleFragment fragment;

    public ArticleTextStyler(boolean z, LearningArticleFragment learningArticleFragment) {
        this.highlight = z;
        this.fragment = learningArticleFragment;
    }

    @Override // markdown.SpanStyler
    public final void applyStyle(ArticleStyle articleStyle) {
        // -16777216 is 0xFF000000, which is opaque black.
        articleStyle.textColor = -16777216;
        // highlight selects the purple shade. Otherwise the color is -16776961, which is
        // 0xFF0000FF, opaque blue.
        articleStyle.highlightColor = this.highlight ? Color.parseColor("#B580FE") : -16776961;
        // requireContext throws if the fragment is not attached, so this must run only while it
        // is.
        articleStyle.headingColor = this.fragment.requireContext().getColor(R.color.white);
        articleStyle.textSize = N3_2.b(this.fragment.requireContext(), 4);
        articleStyle.typeface = Typeface.DEFAULT_BOLD;
    }
}
