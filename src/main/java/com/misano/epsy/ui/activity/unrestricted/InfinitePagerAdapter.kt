/*
 * Wraps the intro pager adapter so a ViewPager can scroll through its pages without reaching an
 * end. It reports a huge count and folds each position back into the real page range by modulo
 * before calling the delegate. Observers are passed straight to the delegate, while saved state,
 * update hooks and page titles are left empty.
 */
package com.misano.epsy.ui.activity.unrestricted

import android.database.DataSetObserver
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

@Suppress("DEPRECATION")
class InfinitePagerAdapter(val delegate: IntroPagerAdapter) : PagerAdapter() {
    override fun getCount(): Int = if (delegate.pageImages.isEmpty()) {
        0
    } else {
        // Int.MAX_VALUE lets positions run very far before an end is reached; with no images the
        // count is 0, so no position is handed over for folding modulo zero.
        Int.MAX_VALUE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return delegate.isViewFromObject(view, `object`)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        delegate.destroyItem(container, position % delegate.pageImages.size, `object`)
    }

    override fun finishUpdate(container: ViewGroup) {}

    override fun getPageTitle(position: Int): CharSequence? {
        position % delegate.pageImages.size
        return null
    }

    override fun getPageWidth(position: Int): Float {
        return 1f
    }

    /**
     * With three images, position 7 maps to delegate page 1.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        delegate.instantiateItem(container, position % delegate.pageImages.size)

    override fun restoreState(bundle: Parcelable?, classLoader: ClassLoader?) {}

    override fun saveState(): Parcelable? = null

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {}

    override fun startUpdate(container: ViewGroup) {}

    override fun registerDataSetObserver(observer: DataSetObserver) {
        delegate.registerDataSetObserver(observer)
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        delegate.unregisterDataSetObserver(observer)
    }

    /**
     * -1 is PagerAdapter.POSITION_UNCHANGED, so existing pages keep their place when the data set
     * changes.
     */
    override fun getItemPosition(`object`: Any): Int {
        return -1
    }
}
