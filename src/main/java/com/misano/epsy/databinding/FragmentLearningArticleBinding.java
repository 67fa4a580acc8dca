/*
 * Gathers the thirteen required child views of the fragment_learning_article layout into public
 * final fields, including four LottieAnimationView fields, two ImageView fields and a ScrollView.
 * Both inflate overloads lead to bind, the only caller of the private constructor, so no instance
 * exists with a missing view. bind looks up each id in turn inside a labeled block and, at the
 * first id with no view, throws a NullPointerException that names it. The root must be a
 * ConstraintLayout because bind casts it last.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.misano.epsy.R;

/**
 * This class holds references to views from the fragment_learning_article.xml file using view binding.
 * View binding helps to reduce the boilerplate while finding views from the layout xml file.
 */
public final class FragmentLearningArticleBinding implements ViewBinding {
    /**
     * Outermost view, private and returned only by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout articleActions;

    @NonNull
    public final TextView articleBody;

    /**
     * The four LottieAnimationView fields (bookmark, down, rate up, share) are only located by
     * bind; no animation is loaded or played here.
     */
    @NonNull
    public final LottieAnimationView articleBookmark;

    @NonNull
    public final LottieAnimationView articleDown;

    @NonNull
    public final ImageView articleImage;

    @NonNull
    public final LottieAnimationView articleRateUp;

    /**
     * Held as a plain ScrollView, so the view under article_scroller must be a ScrollView or the
     * cast in bind fails.
     */
    @NonNull
    public final ScrollView articleScroller;

    @NonNull
    public final LottieAnimationView articleShare;

    @NonNull
    public final TextView articleSubtitle;

    @NonNull
    public final TextView articleTitle;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView fragmentContentArticleRateText;

    @NonNull
    public final TextView readingTime;

    /**
     * Private; bind calls it only after all thirteen lookups have returned non-null views, which
     * is why no field is ever null.
     */
    private FragmentLearningArticleBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout articleActions, @NonNull TextView articleBody,
        @NonNull LottieAnimationView articleBookmark, @NonNull LottieAnimationView articleDown,
        @NonNull ImageView articleImage, @NonNull LottieAnimationView articleRateUp,
        @NonNull ScrollView articleScroller, @NonNull LottieAnimationView articleShare,
        @NonNull TextView articleSubtitle, @NonNull TextView articleTitle,
        @NonNull ImageView close, @NonNull TextView fragmentContentArticleRateText,
        @NonNull TextView readingTime) {
        this.rootView = rootView;
        this.articleActions = articleActions;
        this.articleBody = articleBody;
        this.articleBookmark = articleBookmark;
        this.articleDown = articleDown;
        this.articleImage = articleImage;
        this.articleRateUp = articleRateUp;
        this.articleScroller = articleScroller;
        this.articleShare = articleShare;
        this.articleSubtitle = articleSubtitle;
        this.articleTitle = articleTitle;
        this.close = close;
        this.fragmentContentArticleRateText = fragmentContentArticleRateText;
        this.readingTime = readingTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLearningArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLearningArticleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the return value is the inflated root rather than the parent,
        // while a non-null parent still supplies layout params for it.
        View root = inflater.inflate(R.layout.fragment_learning_article, parent, false);
        if (attachToParent) {
            // The view is added by hand, so a true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLearningArticleBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out past the return with id left at the failed id. Example: if
        // article_actions and article_body are found but article_bookmark is not, id holds
        // R.id.article_bookmark and the thrown message names it.
        missingId: {
            id = R.id.article_actions;
            // findChildViewById searches below rootView and returns null when no view has this id;
            // a view of the wrong type fails the cast with a ClassCastException rather than taking
            // the null path.
            ConstraintLayout articleActions = ViewBindings.findChildViewById(rootView, id);
            if (articleActions == null) {
                break missingId;
            }

            id = R.id.article_body;
            TextView articleBody = ViewBindings.findChildViewById(rootView, id);
            if (articleBody == null) {
                break missingId;
            }

            id = R.id.article_bookmark;
            LottieAnimationView articleBookmark = ViewBindings.findChildViewById(rootView, id);
            if (articleBookmark == null) {
                break missingId;
            }

            id = R.id.article_down;
            LottieAnimationView articleDown = ViewBindings.findChildViewById(rootView, id);
            if (articleDown == null) {
                break missingId;
            }

            id = R.id.article_image;
            ImageView articleImage = ViewBindings.findChildViewById(rootView, id);
            if (articleImage == null) {
                break missingId;
            }

            id = R.id.article_rate_up;
            LottieAnimationView articleRateUp = ViewBindings.findChildViewById(rootView, id);
            if (articleRateUp == null) {
                break missingId;
            }

            id = R.id.article_scroller;
            ScrollView articleScroller = ViewBindings.findChildViewById(rootView, id);
            if (articleScroller == null) {
                break missingId;
            }

            id = R.id.article_share;
            LottieAnimationView articleShare = ViewBindings.findChildViewById(rootView, id);
            if (articleShare == null) {
                break missingId;
            }

            id = R.id.article_subtitle;
            TextView articleSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (articleSubtitle == null) {
                break missingId;
            }

            id = R.id.article_title;
            TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
            if (articleTitle == null) {
                break missingId;
            }

            // R.id.close is also used by the interests layout, but the search only covers views
            // below this rootView, so it finds this layout's own close view.
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.fragment_content_article_rate_text;
            TextView fragmentContentArticleRateText = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContentArticleRateText == null) {
                break missingId;
            }

            id = R.id.reading_time;
            TextView readingTime = ViewBindings.findChildViewById(rootView, id);
            if (readingTime == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds, so a root that is not a
            // ConstraintLayout passes all the checks and fails here.
            return new FragmentLearningArticleBinding((ConstraintLayout) rootView, articleActions,
                articleBody, articleBookmark, articleDown, articleImage, articleRateUp,
                articleScroller, articleShare, articleSubtitle, articleTitle, close,
                fragmentContentArticleRateText, readingTime);
        }
        // Reached only through a break; getResourceName gives the full resource name of the
        // missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
