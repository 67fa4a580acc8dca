/*
 * Lays out the recommendation rails of a LearningFragment's content binding. It passes each header
 * TextView and RecyclerView to N_2.a with its slot number, 1 to 6. Slot 1 is shown this way only
 * when the remote config flag KEY_ENABLE_LATEST_CONTENT_RAIL holds; otherwise that header and rail
 * are hidden.
 */
package com.misano.epsy.ui.fragment.main.content;

import android.widget.TextView;

import androidx.fragment.app.H_2;
import androidx.recyclerview.widget.RecyclerView;

import com.misano.epsy.R;
import com.misano.library.remoteconfig.RemoteConfigController;
import com.misano.library.remoteconfig.RemoteConfigValueBoolean;
import com.google.android.gms.internal.mlkit_vision_face.N_2;

import contentbinding.ContentBinding;

import navigation.RecommendationsBinding;

import timber.log.Timber;

/**
 * The fragment must be a LearningFragment (the article's close branch, kind 0, is in
 * LearningArticleFragment). Otherwise the cast throws.
 */
public final class LearningRunnable implements Runnable {

    /**
     * Every value, 0 included, reaches the single default branch in run.
     */
    public final int kind;

    public final H_2 fragment;

    public LearningRunnable(H_2 h_2, int i) {
        this.kind = i;
        this.fragment = h_2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        H_2 h_2 = this.fragment;
        switch (this.kind) {
            default:
                LearningFragment learningFragment = (LearningFragment) h_2;
                ContentBinding contentBinding = learningFragment.binding;
                // A null binding makes run return without touching any view.
                if (contentBinding != null) {
                    kotlin.g_2 init = RemoteConfigController.lazyHolder;
                    RecommendationsBinding recommendationsBinding = (RecommendationsBinding) contentBinding.recommendations;
                    // The flag is the value m_2.a().a returns for KEY_ENABLE_LATEST_CONTENT_RAIL;
                    // when it is false, text1 and rail1 get visibility 8 (View.GONE) instead of
                    // going to N_2.a.
                    if (aws.sdk.kotlin.services.s3.serde.m_2.a().a(RemoteConfigValueBoolean.KEY_ENABLE_LATEST_CONTENT_RAIL)) {
                        N_2.a((TextView) recommendationsBinding.text1, 1, true);
                        N_2.a((RecyclerView) recommendationsBinding.rail1, 1, true);
                    } else {
                        ((TextView) recommendationsBinding.text1).setVisibility(8);
                        ((RecyclerView) recommendationsBinding.rail1).setVisibility(8);
                    }
                    // Slots 2 to 6 are set up whatever the flag says, each header and rail with
                    // the same slot number and true.
                    N_2.a((TextView) recommendationsBinding.text2, 2, true);
                    N_2.a((TextView) recommendationsBinding.text3, 3, true);
                    N_2.a((TextView) recommendationsBinding.text4, 4, true);
                    N_2.a((TextView) recommendationsBinding.text5, 5, true);
                    N_2.a((TextView) recommendationsBinding.text6, 6, true);
                    N_2.a((RecyclerView) recommendationsBinding.rail2, 2, true);
                    N_2.a((RecyclerView) recommendationsBinding.rail3, 3, true);
                    N_2.a((RecyclerView) recommendationsBinding.rail4, 4, true);
                    N_2.a((RecyclerView) recommendationsBinding.rail5, 5, true);
                    N_2.a((RecyclerView) recommendationsBinding.rail6, 6, true);
                    return;
                }
                return;
        }
    }
}
