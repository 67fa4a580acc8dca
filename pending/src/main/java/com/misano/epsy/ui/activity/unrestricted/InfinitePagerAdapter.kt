package com.misano.epsy.ui.activity.unrestricted

import android.os.Parcelable
import android.view.View

@Suppress("DEPRECATION")
class InfinitePagerAdapter(val delegate: IntroPagerAdapter) : J2.a_2() {
    /**
     * Int.MAX_VALUE pages make paging look endless. With no images the count is 0, because the
     * modulo calls below would throw on a zero size.
     */
    override fun c(): Int = if (delegate.pageImages.isEmpty()) {
        0
    } else {
        Int.MAX_VALUE
    }

    override fun h(view: View, `object`: Any): Boolean {
        return delegate.h(view, `object`)
    }

    override fun a(container: J2.k_2?, position: Int, `object`: Any) {
        // Positions wrap onto real pages; for example, position 7 with 3 images maps to page 1.
        delegate.a(container, position % delegate.pageImages.size, `object`)
    }

    override fun b(container: J2.k_2?) {}

    override fun e(position: Int): CharSequence? {
        position % delegate.pageImages.size
        return null
    }

    override fun f(position: Int): Float {
        return 1f
    }

    override fun g(container: J2.k_2?, position: Int): Any? =
        delegate.g(container, position % delegate.pageImages.size)

    override fun j(bundle: Parcelable?, classLoader: ClassLoader?) {}

    override fun k(): Parcelable? = null

    override fun l(container: J2.k_2?, position: Int, `object`: Any) {}

    override fun m(container: J2.k_2?) {}

    override fun i(observer: J2.i_2) {
        delegate.i(observer)
    }

    override fun n(observer: J2.i_2) {
        delegate.n(observer)
    }

    override fun d(item: Any): Int {
        return -1
    }
}
