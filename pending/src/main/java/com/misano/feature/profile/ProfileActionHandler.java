/*
 * A no-argument callback whose effect depends on kind. Kind 0 sends a plain-text ACTION_SEND
 * intent carrying a string resource. Kind 1 starts an activity for ClientActions.ACTION. Kind 2,
 * and any other value, calls finishAffinity on the activity that s4_2.a resolves from the context.
 * Every call returns Unit.INSTANCE.
 */
package com.misano.feature.profile;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.mlkit_vision_face.s4_2;

import client.ClientActions;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ProfileActionHandler implements Function0 {
    public final int kind;
    public final Context context;

    public ProfileActionHandler(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Opens the system share sheet with a text message.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                Context context = this.context;
                intent.putExtra("android.intent.extra.TEXT", context.getString(2132018714));
                intent.setType("text/plain");
                // The share intent is started from the activity returned by s4_2.a, not from the
                // stored context; kind 1 below uses the stored context directly.
                s4_2.a(context).startActivity(intent);
                break;
            case 1:
                String keyStatistics = ClientActions.ACTION;
                Intent intent2 = new Intent(keyStatistics);
                this.context.startActivity(intent2);
                break;
            case 2:
                s4_2.a(this.context).finishAffinity();
                break;
            default:
                s4_2.a(this.context).finishAffinity();
                break;
        }
        return Unit.INSTANCE;
    }
}
