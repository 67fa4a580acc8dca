/*
 * Login screen that inflates activity_login, checks that its container view exists, and sets the
 * inflated ConstraintLayout as its content.
 */
package com.misano.epsy.ui.activity.unrestricted;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.activities.MandatoryUpdateActivity;

import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class LoginActivity extends MandatoryUpdateActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        // Edge-to-edge is enabled before super.onCreate.
        EdgeToEdge.enable(this);
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        // Fails fast with the resource name when the container FrameLayout is missing; the found
        // view is not kept.
        if (((FrameLayout) ViewBindings.findChildViewById(inflate, R.id.container)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.container)));
        }
        setContentView((ConstraintLayout) inflate);
    }
}
