/*
 * Reacts to global layout passes for one of three targets, chosen by kind at construction. For
 * kind 0 it positions a HighlightTooltipView and animates its arrow. For kind 1 it keeps a
 * CascadingPopup's levels in step with their anchor, and for any other kind it does the same for a
 * single DeleteError popup. The popup branches act only while the popup is showing and its first
 * popup's A is false: they call f() while the anchor is non-null and shown, and dismiss otherwise.
 * The target is cast to the type its kind expects, so a mismatched pair fails with
 * ClassCastException on the first layout.
 */
package com.misano.epsy.ui.home.tasks;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.F0_2;

import java.util.ArrayList;
import java.util.Iterator;

import animation.AnimatorCallback;
import menu.CascadingPopup;
import menu.DeleteError;
import menu.PopupLevel;

/** Global layout callback shared by the tooltip view (kind 0) and two popup kinds. */
public final class LayoutDispatchListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Selects the branch in onGlobalLayout: 0, 1, or any other value for the DeleteError branch.
     */
    public final int kind;
    public final Object target;

    public LayoutDispatchListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                HighlightTooltipView highlightTooltipView = (HighlightTooltipView) this.target;
                // Removed before the update, so the placement, arrow sign and animations run on the
                // first layout pass only.
                highlightTooltipView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                HighlightTooltipView.updateMessageLocation(highlightTooltipView, highlightTooltipView.computeMessageLocation());
                // targetRect must be set before the arrow math below, which reads its bottom or
                // top edge.
                highlightTooltipView.targetRect = highlightTooltipView.getTarget();
                int paddingLeft = highlightTooltipView.getPaddingLeft();
                int paddingTop = highlightTooltipView.getPaddingTop();
                int width = highlightTooltipView.getWidth() - highlightTooltipView.getPaddingRight();
                int height = highlightTooltipView.getHeight() - highlightTooltipView.getPaddingBottom();
                // The scrim covers the view inside its padding; for example, 1080x1920 with 16
                // padding on each side gives (16, 16, 1064, 1904).
                highlightTooltipView.scrimBounds.set(paddingLeft, paddingTop, width, height);
                // The arrow offset points down when placed below the target, up otherwise.
                highlightTooltipView.arrowSize = (int) (highlightTooltipView.placed ? highlightTooltipView.arrowSize : -highlightTooltipView.arrowSize);
                float f = highlightTooltipView.arrowSize;
                // f2 is the arrow's end y: the signed arrow size plus the target's bottom when
                // placed, or its top otherwise. For example, arrowSize 12 and bottom 300 give 312,
                // while unplaced with top 100 gives -12 + 100 = 88.
                float f2 = f + ((float) (highlightTooltipView.placed ? highlightTooltipView.targetRect.bottom : highlightTooltipView.targetRect.top));
                highlightTooltipView.alpha = f2;
                highlightTooltipView.radius = highlightTooltipView.messageTop;
                // A dismissed tooltip keeps the placement values set above but starts no
                // animations.
                if (!highlightTooltipView.dismissed) {
                    ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0F, highlightTooltipView.offset});
                    ofFloat.addUpdateListener(new MedicationAnimationUpdateListener(highlightTooltipView, ofFloat, 0));
                    // This animator runs from the message top (radius) to f2 over 700 ms; the
                    // first animator, 0 to offset, is not started here but is handed to
                    // AnimatorCallback together with the view.
                    ValueAnimator ofFloat2 = ValueAnimator.ofFloat(new float[]{highlightTooltipView.radius, f2});
                    ofFloat2.addUpdateListener(new MedicationAnimationUpdateListener(highlightTooltipView, ofFloat2, 1));
                    ofFloat2.setDuration(700);
                    ofFloat2.start();
                    ofFloat2.addListener(new AnimatorCallback(ofFloat, highlightTooltipView));
                }
                return;
            case 1:
                CascadingPopup cascadingPopup = (CascadingPopup) this.target;
                if (cascadingPopup.isShowing()) {
                    ArrayList arrayList = cascadingPopup.items;
                    // Nothing happens when there are no levels or when the first level's popup has
                    // A set.
                    if (arrayList.size() > 0 && !((PopupLevel) arrayList.get(0)).popup.A) {
                        View view = cascadingPopup.anchor;
                        if (view != null && view.isShown()) {
                            Iterator iterator = arrayList.iterator();
                            while (iterator.hasNext()) {
                                PopupLevel level = (PopupLevel) iterator.next();
                                level.popup.f();
                            }
                            return;
                        }
                        cascadingPopup.dismiss();
                        return;
                    }
                    return;
                }
                return;
            default:
                DeleteError deleteError = (DeleteError) this.target;
                if (deleteError.isShowing()) {
                    F0_2 dropDownPopup = deleteError.popup;
                    // Same checks as the cascading branch, applied to the single F0_2 popup.
                    if (!dropDownPopup.A) {
                        View view2 = deleteError.anchor;
                        if (view2 == null || !view2.isShown()) {
                            deleteError.dismiss();
                            return;
                        } else {
                            dropDownPopup.f();
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
