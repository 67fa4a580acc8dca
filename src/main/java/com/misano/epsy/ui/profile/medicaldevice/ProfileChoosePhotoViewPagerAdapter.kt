/*
 * Pages through full-screen photos in a pager. Each photo is paired with a flag that is passed
 * back as isFront when its delete button is pressed. Holders are created with a touch listener
 * that manages gestures and a back button wired to the caller's callback. Binding sets the image
 * and a delete listener for that page.
 */
package com.misano.epsy.ui.profile.medicaldevice

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misano.epsy.databinding.ProfileChoosePhotoViewPagerItemBinding

class ProfileChoosePhotoViewPagerAdapter(
    private val drawables: List<Pair<Boolean, Drawable>>,
    private val backButtonCallback: () -> Unit,
    private val deletePhotoCallback: (isFront: Boolean) -> Unit,
) : RecyclerView.Adapter<ProfileChoosePhotoViewPagerAdapter.ViewHolder>() {

    class ViewHolder(val binding: ProfileChoosePhotoViewPagerItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ProfileChoosePhotoViewPagerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Keeps the pager from stealing the gesture while the image is pinched or can still scroll
        binding.image.setOnTouchListener { view, motionEvent ->
            if (motionEvent.pointerCount >= 2
                || view.canScrollHorizontally(1) && binding.image.canScrollHorizontally(-1)) {
                // Only plain DOWN, MOVE and UP values match here. Other actions, such as a second
                // finger going down, skip these branches and fall through to return true.
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        parent.requestDisallowInterceptTouchEvent(true)
                        // Returning false lets the image's own touch handling run, so it can zoom
                        // or pan while the parent is told not to intercept.
                        return@setOnTouchListener false
                    }
                    // Lifting the finger lets the parent intercept again. The event then falls
                    // through to return true.
                    MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
                }
            }

            // Here the listener consumes the event, so the image's own touch handling does not see
            // it.
            return@setOnTouchListener true
        }
        /**
         * The back action does not depend on the page, so it is wired once when the holder is
         * created.
         */
        binding.backButton.setOnClickListener {
            backButtonCallback()
        }

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val drawable = drawables[position]
        holder.binding.image.setImageDrawable(drawable.second)
        // The delete listener is rebound on every bind because it captures the isFront flag of the
        // photo now at this position.
        holder.binding.deleteButton.setOnClickListener {
            deletePhotoCallback(drawable.first)
        }
    }

    override fun getItemCount() = drawables.size
}
