/*
 * Reacts to layout changes by dispatching on a kind code fixed at construction. Kind 0 keeps an
 * answer option's overlay drawable sized to its icon. When the icon is visible and an overlay
 * exists, the overlay's bounds are reset to the icon's drawing rectangle and it is re-anchored to
 * the icon.
 */
package app.ui.tasks;

import android.graphics.Rect;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;

import drawable.OverlayDrawable;
import options.DefaultAnswerOption;

public final class ViewLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object owner;

    public ViewLayoutChangeListener(Object obj, int kind) {
        this.kind = kind;
        owner = obj;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                     int oldRight, int oldBottom) {
        int kind = this.kind;
        Object obj = this.owner;
        switch (kind) {
            case 0:
                AnswerOption option = (DefaultAnswerOption) obj;
                View imageIcon = option.icon;
                // 0 is View.VISIBLE, so an invisible or gone icon leaves the overlay bounds as
                // they were.
                if (imageIcon.getVisibility() == 0) {
                    OverlayDrawable drawable = option.overlay;
                    if (drawable != null) {
                        Rect r = new Rect();
                        imageIcon.getDrawingRect(r);
                        drawable.setBounds(r);
                        drawable.updateAnchor(imageIcon, null);
                    }
                }
                return;
            default:
                ((BottomAppBar.Behavior) obj).getClass();
                throw null;
        }
    }
}
