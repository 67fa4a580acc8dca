/*
 * Ties a four-item bottom bar of Lottie icons with captions to a NavController, turning taps into
 * navigation and destination changes into bar visibility and highlighting. A tap goes through
 * EpsyNavBarClickListener, which checks connectivity, clears every icon and navigates to a
 * destination chosen from navView's menu position and remote config flags. The NavController then
 * reports the new destination to navDestinationListener, which shows or hides the bar and fab and
 * highlights the matching icon. Highlighting means a colour filter on every Lottie layer plus a
 * caption colour. The icon then plays, or jumps to its last frame when system animations are off.
 */
package com.misano.epsy.ui.main

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.misano.epsy.EpsyApplication
import com.misano.epsy.R
import com.misano.epsy.ui.factory.AnimationFactory
import com.misano.epsy.ui.factory.Toaster
import com.misano.library.analytics.AnalyticsController
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import com.misano.library.toaster.ToasterType
import com.google.android.material.bottomnavigation.BottomNavigationView
import timber.log.Timber

class EpsyNavigationBar(
    private val hostActivity: AppCompatActivity,
    private val rootView: View,
    private val fabButton: ImageButton,
    private val navView: BottomNavigationView,
) {
    /**
     * Looked up from the host activity at construction; refresh replaces it with a new lookup, and
     * navigate calls refresh after a caught navigation error.
     */
    var navController: NavController = Navigation.findNavController(hostActivity, R.id.nav_host_fragment)
        private set

    /**
     * Each lookup uses !!, so construction throws if rootView lacks any of these ids.
     */
    private val home: LottieAnimationView = this.rootView.findViewById(R.id.epsy_navbar_home)!!
    private val timeline: LottieAnimationView = this.rootView.findViewById(R.id.epsy_navbar_timeline)!!
    private val insights: LottieAnimationView = this.rootView.findViewById(R.id.epsy_navbar_insights)!!
    private val content: LottieAnimationView = this.rootView.findViewById(R.id.epsy_navbar_content)!!

    private val homeCaption: TextView = this.rootView.findViewById(R.id.epsy_navbar_home_caption)!!
    private val timelineCaption: TextView = this.rootView.findViewById(R.id.epsy_navbar_timeline_caption)!!
    private val insightsCaption: TextView = this.rootView.findViewById(R.id.epsy_navbar_insights_caption)!!
    private val contentCaption: TextView = this.rootView.findViewById(R.id.epsy_navbar_content_caption)!!

    /**
     * Order home, timeline, insights, content matches INDEX_HOME to INDEX_CONTENT; deselectAll
     * walks it.
     */
    private var navItems: Array<LottieAnimationView> = arrayOf(home, timeline, insights, content)

    /**
     * Applied to every navigation started from the bar, so tab switches fade in and out.
     */
    private val navOptions: NavOptions =
        NavOptions.Builder()
            .setEnterAnim(com.misano.core.legacyui.R.anim.fade_in)
            .setExitAnim(com.misano.core.legacyui.R.anim.fade_out)
            .build()

    fun refresh() {
        navController = Navigation.findNavController(hostActivity, R.id.nav_host_fragment)
        this.setupNav()
    }

    /**
     * Destinations where the bar and fab stay visible. Both timeline and both insights variants
     * are listed, so either remote-config choice keeps the bar; any other destination, such as
     * fragment_profile, hides it.
     */
    private val showBottomNavigationIds =
        setOf(
            R.id.fragment_home,
            R.id.fragment_timeline,
            R.id.fragment_rich_timeline,
            R.id.fragment_insights,
            R.id.fragment_insights_host,
            R.id.fragment_content,
        )

    /**
     * Runs on each destination change: shows or hides the bar, clears all icons, then highlights
     * the tab owning the destination. Two ids map to index 1 and two to index 2 to cover the
     * remote-config variants; a destination outside the when leaves every icon grey.
     */
    private val navDestinationListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            if (showBottomNavigationIds.contains(destination.id)) {
                this.show()
            } else {
                this.hide()
            }
            this.deselectAll()
            when (destination.id) {
                R.id.fragment_home -> this.setSelectedNavIcon(0)
                R.id.fragment_timeline -> this.setSelectedNavIcon(1)
                R.id.fragment_rich_timeline -> this.setSelectedNavIcon(1)
                R.id.fragment_insights -> this.setSelectedNavIcon(2)
                R.id.fragment_insights_host -> this.setSelectedNavIcon(2)
                R.id.fragment_content -> this.setSelectedNavIcon(3)
            }
        }

    /**
     * Binds navigation first, then initInternals paints home as selected.
     */
    init {
        this.setupNav()
        this.initInternals()
    }

    /**
     * Fades the bar and the floating button out together; show fades both back in.
     */
    private fun hide() {
        AnimationFactory.fadeOut(this.rootView)
        AnimationFactory.fadeOut(this.fabButton)
    }

    private fun show() {
        AnimationFactory.fadeIn(this.rootView)
        AnimationFactory.fadeIn(this.fabButton)
    }

    /**
     * Simulates a tap on the icon at index 0 to 3, so it passes the same offline check and
     * navigation as a user tap; other values do nothing.
     */
    fun gotTo(index: Int) {
        if (index == 0) {
            this.home.performClick()
        } else if (index == 1) {
            this.timeline.performClick()
        } else if (index == 2) {
            this.insights.performClick()
        } else if (index == 3) {
            this.content.performClick()
        }
    }

    /**
     * Only adds a highlight and clears nothing, so callers reset the others first, as
     * navDestinationListener does with deselectAll; indexes outside 0 to 3 are ignored.
     */
    fun setSelectedNavIcon(index: Int) {
        if (index == 0) {
            this.selectChosen(this.home)
        } else if (index == 1) {
            this.selectChosen(this.timeline)
        } else if (index == 2) {
            this.selectChosen(this.insights)
        } else if (index == 3) {
            this.selectChosen(this.content)
        }
    }

    /**
     * Highlights home directly, without navigating, with the same colour filter, caption colour
     * and animation-or-last-frame rule as selectChosen.
     */
    private fun initInternals() {
        this.homeCaption.setTextColor(
            this.hostActivity.getColor(
                com.misano.epsy.core.ui.R.color.primary,
            ),
        )
        this.home.addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR_FILTER,
        ) {
            PorterDuffColorFilter(
                this.hostActivity.getColor(com.misano.epsy.core.ui.R.color.primary),
                PorterDuff.Mode.SRC_ATOP,
            )
        }
        // With system animations off, setting the frame to maxFrame shows the final, selected pose
        // without playing.
        if (AnimationFactory.areSystemAnimationsEnabled(this.hostActivity)) {
            this.home.playAnimation()
        } else {
            this.home.frame = this.home.maxFrame.toInt()
        }
    }

    /**
     * Tints every layer of the icon (KeyPath "**") with the primary colour and colours the caption
     * whose icon matches by reference.
     */
    private fun selectChosen(icon: LottieAnimationView?) {
        icon?.addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR_FILTER,
        ) {
            PorterDuffColorFilter(
                this.hostActivity.getColor(com.misano.epsy.core.ui.R.color.primary),
                PorterDuff.Mode.SRC_ATOP,
            )
        }
        if (icon == this.home) {
            this.homeCaption.setTextColor(
                this.hostActivity.getColor(
                    com.misano.epsy.core.ui.R.color.primary,
                ),
            )
        }
        if (icon == this.timeline) {
            this.timelineCaption.setTextColor(
                this.hostActivity.getColor(
                    com.misano.epsy.core.ui.R.color.primary,
                ),
            )
        }
        if (icon == this.insights) {
            this.insightsCaption.setTextColor(
                this.hostActivity.getColor(
                    com.misano.epsy.core.ui.R.color.primary,
                ),
            )
        }
        if (icon == this.content) {
            this.contentCaption.setTextColor(
                this.hostActivity.getColor(
                    com.misano.epsy.core.ui.R.color.primary,
                ),
            )
        }
        if (AnimationFactory.areSystemAnimationsEnabled(this.hostActivity)) {
            icon?.playAnimation()
        } else {
            icon?.frame = icon?.maxFrame?.toInt()!!
        }
    }

    /**
     * Cancels any running animation and rewinds to frame 0 for the unselected pose, then tints
     * every layer and the matching caption with the supporting text colour.
     */
    private fun deselectAll() {
        for (item in navItems) {
            item.cancelAnimation()
            item.frame = 0
            item.addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER,
            ) {
                PorterDuffColorFilter(
                    this.hostActivity.getColor(com.misano.epsy.core.ui.R.color.text_supporting),
                    PorterDuff.Mode.SRC_ATOP,
                )
            }
            if (item == this.home) {
                this.homeCaption.setTextColor(
                    this.hostActivity.getColor(
                        com.misano.epsy.core.ui.R.color.text_supporting,
                    ),
                )
            }
            if (item == this.timeline) {
                this.timelineCaption.setTextColor(
                    this.hostActivity.getColor(
                        com.misano.epsy.core.ui.R.color.text_supporting,
                    ),
                )
            }
            if (item == this.insights) {
                this.insightsCaption.setTextColor(
                    this.hostActivity.getColor(
                        com.misano.epsy.core.ui.R.color.text_supporting,
                    ),
                )
            }
            if (item == this.content) {
                this.contentCaption.setTextColor(
                    this.hostActivity.getColor(
                        com.misano.epsy.core.ui.R.color.text_supporting,
                    ),
                )
            }
        }
    }

    /**
     * Called from init and refresh. Removing the listener before adding it keeps a single
     * registration when this runs again on the same controller.
     */
    private fun setupNav() {
        NavigationUI.setupWithNavController(this.navView, this.navController)
        this.navController.removeOnDestinationChangedListener(this.navDestinationListener)
        this.navController.addOnDestinationChangedListener(this.navDestinationListener)

        // Setting a listener makes the bar clickable, so taps on its empty space are consumed
        // instead of reaching views underneath.
        this.rootView.setOnClickListener {
            // Ignore
        }

        // Icon and caption get listeners with the same index, so tapping either has the same
        // effect.
        this.home.setOnClickListener(EpsyNavBarClickListener(INDEX_HOME))
        this.homeCaption.setOnClickListener(EpsyNavBarClickListener(INDEX_HOME))
        this.home.visibility = View.VISIBLE
        this.homeCaption.visibility = View.VISIBLE

        this.timeline.setOnClickListener(EpsyNavBarClickListener(INDEX_TIMELINE))
        this.timelineCaption.setOnClickListener(EpsyNavBarClickListener(INDEX_TIMELINE))

        this.insights.setOnClickListener(EpsyNavBarClickListener(INDEX_INSIGHTS))
        this.insightsCaption.setOnClickListener(EpsyNavBarClickListener(INDEX_INSIGHTS))

        this.content.setOnClickListener(EpsyNavBarClickListener(INDEX_CONTENT))
        this.contentCaption.setOnClickListener(EpsyNavBarClickListener(INDEX_CONTENT))
    }

    /**
     * Delegates to whatever click handler the floating button has.
     */
    fun openLoggingMenu() {
        this.fabButton.performClick()
    }

    /**
     * Of the four indexes, only insights (2) needs a network connection.
     */
    private fun isValidOfflineTarget(index: Int): Boolean {
        return (index == INDEX_TIMELINE) || (index == INDEX_HOME) || (index == INDEX_CONTENT)
    }

    private inner class EpsyNavBarClickListener(private val index: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            // Offline, a tap on insights shows the offline toast and leaves selection and
            // destination unchanged; other tabs navigate regardless of connection.
            if ((hostActivity.application as EpsyApplication).checkNetworkState() || isValidOfflineTarget(index)) {
                // Clears all icons first; the new highlight comes from navDestinationListener once
                // the destination changes.
                deselectAll()
                navigate()
                if (index == INDEX_HOME) {
                    AnalyticsController.instance.logEvent("home_tab_icon.clicked")
                }
            } else {
                Toaster.getInstance().popToast(hostActivity, ToasterType.OFFLINE)
            }
        }

        private fun navigate() {
            try {
                val destinationId =
                    when (val itemId = navView.menu.getItem(index).itemId) {
                        R.id.fragment_home -> R.id.fragment_home
                        R.id.fragment_timeline -> {
                            if (RemoteConfigController.lazyHolder.value
                                    .getBoolean(RemoteConfigValueBoolean.ENABLE_RICH_TIMELINE)
                            ) {
                                R.id.fragment_rich_timeline
                            } else {
                                R.id.fragment_timeline
                            }
                        }

                        R.id.fragment_insights -> {
                            if (RemoteConfigController.lazyHolder.value
                                    .getBoolean(RemoteConfigValueBoolean.ENABLE_NEW_INSIGHTS)
                            ) {
                                R.id.fragment_insights_host
                            } else {
                                R.id.fragment_insights
                            }
                        }

                        R.id.fragment_content -> R.id.fragment_content
                        R.id.fragment_profile -> R.id.fragment_profile
                        else -> throw IllegalStateException("Unexpected navBar id - $itemId")
                    }

                navController
                    .navigate(destinationId, null, navOptions)
            } catch (e: IllegalArgumentException) {
                Timber.e(e, "Recovered from error in navigation bar")
                refresh()
            } catch (e: NullPointerException) {
                Timber.e(e, "Recovered from error in navigation bar")
                refresh()
            }
        }
    }

    /**
     * Positions used by the click listeners, gotTo and isValidOfflineTarget; setSelectedNavIcon
     * uses the same 0 to 3 numbering.
     */
    companion object {
        const val INDEX_HOME = 0
        const val INDEX_TIMELINE = 1
        const val INDEX_INSIGHTS = 2
        const val INDEX_CONTENT = 3
    }
}
