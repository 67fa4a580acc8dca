/*
 * Supplies the launch screen's intro pages to a ViewPager. Each page is inflated from
 * item_intro_pager and shows one of the three drawables in pageImages. The page view itself is the
 * key object, so destroyItem and isViewFromObject work with the view that instantiateItem returns.
 */
package com.misano.epsy.ui.activity.unrestricted;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.misano.epsy.R;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public final class IntroPagerAdapter extends PagerAdapter {

    public final LayoutInflater inflater;

    /**
     * The array's order is the page order, and its length (3) is the page count.
     */
    public final int[] pageImages = {R.drawable.intro_1_accessible, R.drawable.intro_2_personalize, R.drawable.intro_3_together};

    public IntroPagerAdapter(LaunchActivity launchActivity) {
        // "layout_inflater" is the Context.LAYOUT_INFLATER_SERVICE name, so the cast to
        // LayoutInflater holds.
        this.inflater = (LayoutInflater) launchActivity.getSystemService("layout_inflater");
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final void destroyItem(ViewGroup pagerContainer, int position, Object page) {
        // Casts the page to LinearLayout, so the item layout's root must be a LinearLayout.
        pagerContainer.removeView((LinearLayout) page);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        return this.pageImages.length;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final Object instantiateItem(ViewGroup pagerContainer, int position) {
        View page = this.inflater.inflate(R.layout.item_intro_pager, pagerContainer, false);
        ImageView imageView = (ImageView) page.findViewById(R.id.fragment_intro_image);
        // A position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        imageView.setImageResource(this.pageImages[position]);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        pagerContainer.addView(page);
        return page;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final boolean isViewFromObject(View view, Object page) {
        // True only for the same view instance that instantiateItem returned.
        return view == page;
    }
}
