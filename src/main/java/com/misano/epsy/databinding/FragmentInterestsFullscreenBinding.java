/*
 * Gathers the four required child views of the fragment_interests_fullscreen layout into public
 * final fields and creates the object only through bind. bind throws a NullPointerException naming
 * the first id it cannot find, and the root must be a ConstraintLayout because bind casts it.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

/**
 * This class holds references to views from the fragment_interests_fullscreen.xml file using view binding.
 * View binding helps to reduce the boilerplate while finding views from the layout xml file.
 */
public final class FragmentInterestsFullscreenBinding implements ViewBinding {
    /**
     * Outermost view of the layout, reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final RecyclerView fragmentSettingsInterestsContainer;

    @NonNull
    public final TextView fragmentSettingsInterestsHeader;

    @NonNull
    public final TextView fragmentSettingsInterestsTitle;

    /**
     * Private, so instances come only from bind, after all four lookups have returned non-null
     * views.
     */
    private FragmentInterestsFullscreenBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView close, @NonNull RecyclerView fragmentSettingsInterestsContainer,
        @NonNull TextView fragmentSettingsInterestsHeader,
        @NonNull TextView fragmentSettingsInterestsTitle) {
        this.rootView = rootView;
        this.close = close;
        this.fragmentSettingsInterestsContainer = fragmentSettingsInterestsContainer;
        this.fragmentSettingsInterestsHeader = fragmentSettingsInterestsHeader;
        this.fragmentSettingsInterestsTitle = fragmentSettingsInterestsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInterestsFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInterestsFullscreenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies layout params and the return value
        // is the inflated root, not the parent. With the no-parent overload, the XML root's layout
        // params are ignored.
        View root = inflater.inflate(R.layout.fragment_interests_fullscreen, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since the view is added by hand.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInterestsFullscreenBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out past the return with id still set to the failed id. For
        // example, a missing header leaves id as R.id.fragment_settings_interests_header.
        missingId: {
            id = R.id.close;
            // findChildViewById searches below rootView and returns null when no view has this id;
            // a view of another type here fails the cast with a ClassCastException instead.
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.fragment_settings_interests_container;
            RecyclerView fragmentSettingsInterestsContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingsInterestsContainer == null) {
                break missingId;
            }

            id = R.id.fragment_settings_interests_header;
            TextView fragmentSettingsInterestsHeader = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingsInterestsHeader == null) {
                break missingId;
            }

            id = R.id.fragment_settings_interests_title;
            TextView fragmentSettingsInterestsTitle = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSettingsInterestsTitle == null) {
                break missingId;
            }

            return new FragmentInterestsFullscreenBinding((ConstraintLayout) rootView, close,
                fragmentSettingsInterestsContainer, fragmentSettingsInterestsHeader,
                fragmentSettingsInterestsTitle);
        }
        // Only reached after a break; the numeric id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
