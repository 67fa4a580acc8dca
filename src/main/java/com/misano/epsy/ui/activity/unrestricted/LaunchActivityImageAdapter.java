/*
 * Supplies a ViewPager with one page per drawable in a fixed three-image array. Each page is
 * inflated from the gallery item layout and shows its image center-cropped. The pager calls
 * instantiateItem to build and attach a page and destroyItem to detach it. Because the key
 * returned for each page is the page view itself, isViewFromObject only needs an identity
 * comparison.
 */
package com.misano.epsy.ui.activity.unrestricted;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.misano.epsy.R;

public class LaunchActivityImageAdapter extends PagerAdapter {
  /**
   * Array order is page order, and getCount reports its length, so adding a drawable here adds a
   * page.
   */
  private final int[] galleryImages = new int[]{
      R.drawable.bg_launch_new_1,
      R.drawable.bg_launch_new_2,
      R.drawable.bg_launch_new_3
   };

  private final LayoutInflater mLayoutInflater;

  public LaunchActivityImageAdapter(Context context) {
    mLayoutInflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public int getCount() {
    return galleryImages.length;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // Passing false returns the item view unattached, because the view is added to the container
    // explicitly below.
    View additionalItemView = mLayoutInflater.inflate(R.layout.launch_gallery_item, container,
        false);
    ImageView imageView = additionalItemView.findViewById(R.id.launch_gallery_item_image);

    imageView.setImageResource(galleryImages[position]);
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    container.addView(additionalItemView);
    return additionalItemView;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object view) {
    // The cast requires the root of launch_gallery_item to be a LinearLayout; any other root type
    // throws ClassCastException here.
    container.removeView((LinearLayout) view);
  }

  @Override
  public boolean isViewFromObject(View view, Object o) {
    return view == o;
  }
}
