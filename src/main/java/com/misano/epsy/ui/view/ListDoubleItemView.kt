/*
 * A compound list row with a title, subtitle, icon and arrow button, inflated from
 * list_double_item and configured from XML attributes. The constructor inflates the layout, finds
 * each child view to build a ListDoubleItemBinding, then reads the styled attributes and applies
 * them through the same setters that callers use later.
 */
package com.misano.epsy.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import com.misano.epsy.R
import com.misano.epsy.ThemeAttributeIds
import navigation.ListDoubleItemBinding

class ListDoubleItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs) {

        val binding : ListDoubleItemBinding

    init {
            // attachToRoot is false and the view is added by hand, so root is the inflated
            // layout's own top view, nested inside this FrameLayout.
            val root = LayoutInflater.from(context).inflate(R.layout.list_double_item, this, false)
            addView(root)

            // Every child view is required; the first one missing from the layout is reported
            fun missingView(id: Int) =
                NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

            val arrowButtonView = ViewBindings.findChildViewById<View>(root, R.id.arrow_button)
                ?: throw missingView(R.id.arrow_button)
            val iconView = ViewBindings.findChildViewById<View>(root, R.id.icon) as AppCompatImageView?
                ?: throw missingView(R.id.icon)
            val subtitleView = ViewBindings.findChildViewById<View>(root, R.id.subtitle) as TextView?
                ?: throw missingView(R.id.subtitle)
            val titleView = ViewBindings.findChildViewById<View>(root, R.id.title) as TextView?
                ?: throw missingView(R.id.title)

            binding = ListDoubleItemBinding(arrowButtonView, iconView, subtitleView, titleView)

            // Attributes are read by index into ThemeAttributeIds.attributeIds, so these indices
            // must match the order of that array. The array is recycled once reading is done.
            val attributes = context.obtainStyledAttributes(attrs, ThemeAttributeIds.attributeIds)

            val title = attributes.getString(4)
            val subtitle = attributes.getString(3)
            // If the icon attribute is missing, the default drawable is used. If isIconEnabled is
            // false, the icon view keeps whatever the layout gives it.
            val icon = attributes.getResourceId(0, R.drawable.cover_sleep_decentbekong)
            val isIconEnabled = attributes.getBoolean(2, true)
            val isArrowButtonEnabled = attributes.getBoolean(1, false)

            setTitle(title)
            setSubtitle(subtitle)

            binding.arrowButton.visibility = when(isArrowButtonEnabled) {
                false -> View.GONE
                true -> View.VISIBLE
            }

            if(isIconEnabled)
                setIcon(icon)

            attributes.recycle()

        }

    fun setIcon(@DrawableRes icon: Int) {
        binding.icon.setImageResource(icon)
    }

    fun setSubtitle(subtitle: String?) {
        binding.subtitle.text = subtitle
    }

    fun setTitle(title: String?) {
        binding.title.text = title
    }

    /**
     * The resource overloads resolve the string when they are called; the String overloads accept
     * null, which leaves the TextView empty.
     */
    fun setSubtitle(@StringRes subtitle: Int) {
        binding.subtitle.setText(subtitle)
    }

    fun setTitle(@StringRes title: Int) {
        binding.title.setText(title)
    }
}
