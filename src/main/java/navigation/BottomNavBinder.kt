/*
 * Binds a four-tab custom bottom bar to the app's NavController: each tab is a Lottie icon plus a
 * text label. The main constructor finds these views, wires tap listeners and a destination
 * listener, and selects the first tab. updateTabSelection resets every tab to its idle state, then
 * highlights one tab and plays its icon animation, or jumps to the animation's last frame when any
 * system animation scale is zero. selectTabAt and performTabClick map a position from 0 to 3 onto
 * the matching icon.
 */
package navigation

import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import androidx.navigation.ui.NavigationUI
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.misano.epsy.R
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.fragment.main.profile.about.careplan.CareplanClickListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import navigation2.BottomBarNavListener
import navigation2.TabIconColorCallback

class BottomNavBinder {

    /**
     * Stored as a KeyEvent.Callback but cast to MainActivity in updateTabSelection, so that method
     * needs an activity of that type.
     */
    val activity: KeyEvent.Callback
    val backButton: View
    val bottomNav: ViewGroup
    /**
     * Holds a NavController; setupListeners casts it back before use.
     */
    var navController: Any
    val firstTabIcon: View
    val rootView: View
    val secondTabIcon: View
    val thirdTabIcon: View
    val fourthTabIcon: View
    /**
     * An Array of the four Lottie icons in tab order 0..3; updateTabSelection iterates it, so its
     * order and size must match the four icon fields.
     */
    val tabIcons: Any
    val firstTabLabel: TextView
    val secondTabLabel: TextView
    val thirdTabLabel: TextView
    val fourthTabLabel: TextView
    /**
     * Navigation options whose enter animation slides in from the right and whose exit animation
     * slides out to the left.
     */
    val navOptions: Any
    val destinationListener: Any
    /**
     * The six destination ids treated as top-level screens.
     */
    val topLevelIds: Any

    /**
     * Main constructor: every view lookup uses !!, so a layout missing any tab id throws a
     * NullPointerException here.
     */
    constructor(
        activity: MainActivity,
        rootView: View,
        backButton: ImageButton,
        bottomNav: BottomNavigationView
    ) {
        this.activity = activity
        this.rootView = rootView
        this.backButton = backButton
        this.bottomNav = bottomNav
        // Finds the controller of the nav host fragment in the activity's layout, so that layout
        // must already be set.
        navController = activity.findNavController(R.id.nav_host_fragment)
        val icons = arrayOfNulls<LottieAnimationView>(4)
        val firstIcon: LottieAnimationView = rootView.findViewById<LottieAnimationView>(R.id.firstTabIcon)!!
        firstTabIcon = firstIcon
        icons[0] = firstIcon
        val secondIcon: LottieAnimationView = rootView.findViewById<LottieAnimationView>(R.id.secondTabIcon)!!
        secondTabIcon = secondIcon
        icons[1] = secondIcon
        val thirdIcon: LottieAnimationView = rootView.findViewById<LottieAnimationView>(R.id.thirdTabIcon)!!
        thirdTabIcon = thirdIcon
        icons[2] = thirdIcon
        val fourthIcon: LottieAnimationView = rootView.findViewById<LottieAnimationView>(R.id.fourthTabIcon)!!
        fourthTabIcon = fourthIcon
        icons[3] = fourthIcon
        firstTabLabel = rootView.findViewById<TextView>(R.id.firstTabLabel)!!
        secondTabLabel = rootView.findViewById<TextView>(R.id.secondTabLabel)!!
        thirdTabLabel = rootView.findViewById<TextView>(R.id.thirdTabLabel)!!
        fourthTabLabel = rootView.findViewById<TextView>(R.id.fourthTabLabel)!!
        // Index i of this array is the same view as the matching tab field, which is what the
        // equality checks in updateTabSelection rely on.
        tabIcons = icons
        navOptions = navOptions {
            anim {
                enter = R.anim.slide_in_right
                exit = R.anim.slide_out_left
            }
        }
        topLevelIds = setOf(
            R.id.fragment_home, R.id.fragment_timeline, R.id.fragment_rich_timeline,
            R.id.fragment_insights, R.id.fragment_insights_host, R.id.fragment_content
        )
        // Must be assigned before setupListeners runs, because that method casts this field to
        // BottomBarNavListener.
        destinationListener = BottomBarNavListener(this)
        setupListeners()
        // The first tab starts selected: its label gets the selected colour and its icon gets a
        // colour callback with argument 0.
        firstTabLabel.setTextColor(activity.getColor(R.color.tabSelectedText))
        firstIcon.addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER, TabIconColorCallback(this, 0))
        // Each scale falls back to 1.0 when the setting is absent. For example, animator 0.0 with
        // transition and window at 1.0 still counts as animations off.
        val animatorScale = Settings.Global.getFloat(
            activity.contentResolver,
            "animator_duration_scale",
            1.0f
        )
        val transitionScale = Settings.Global.getFloat(
            activity.contentResolver,
            "transition_animation_scale",
            1.0f
        )
        val windowScale = Settings.Global.getFloat(
            activity.contentResolver,
            "window_animation_scale",
            1.0f
        )
        // With system animations turned off, jump straight to the last frame
        if (animatorScale == 0.0f || transitionScale == 0.0f || windowScale == 0.0f) {
            firstIcon.frame = firstIcon.maxFrame.toInt()
        } else {
            firstIcon.playAnimation()
        }
    }

    /**
     * Assigns every field straight from its parameter, without view lookups, listeners or an
     * initial selection; the layout parameter is not stored.
     */
    constructor(
        layout: CoordinatorLayout,
        activity: ConstraintLayout,
        backButton: ConstraintLayout,
        bottomNav: ConstraintLayout,
        navController: ConstraintLayout,
        firstTabIcon: ConstraintLayout,
        rootView: View,
        secondTabIcon: View,
        thirdTabIcon: View,
        fourthTabIcon: View,
        tabIcons: View,
        firstTabLabel: TextView,
        secondTabLabel: TextView,
        thirdTabLabel: TextView,
        fourthTabLabel: TextView,
        navOptions: TextView,
        destinationListener: LinearLayout,
        topLevelIds: TextView
    ) {
        this.activity = activity
        this.backButton = backButton
        this.bottomNav = bottomNav
        this.navController = navController
        this.firstTabIcon = firstTabIcon
        this.rootView = rootView
        this.secondTabIcon = secondTabIcon
        this.thirdTabIcon = thirdTabIcon
        this.fourthTabIcon = fourthTabIcon
        this.tabIcons = tabIcons
        this.firstTabLabel = firstTabLabel
        this.secondTabLabel = secondTabLabel
        this.thirdTabLabel = thirdTabLabel
        this.fourthTabLabel = fourthTabLabel
        this.navOptions = navOptions
        this.destinationListener = destinationListener
        this.topLevelIds = topLevelIds
    }

    /**
     * Casts navController and bottomNav back to their concrete types, so it works only on fields
     * filled by the main constructor.
     */
    fun setupListeners() {
        val controller = this.navController as NavController
        val navigationBar = this.bottomNav as BottomNavigationView
        // Item taps navigate; the controller's listener holds the bar only weakly, so it does not
        // keep the view alive.
        NavigationUI.setupWithNavController(navigationBar, controller)
        val listener = this.destinationListener as BottomBarNavListener
        // Removing before adding keeps one registration if this method runs more than once.
        controller.removeOnDestinationChangedListener(listener)
        controller.addOnDestinationChangedListener(listener)
        // Taps on the bar itself are consumed and do nothing, so they do not reach the content
        // below it.
        this.rootView.setOnClickListener { }
        // Each tab's icon and label get their own listener with the same first argument, the tab
        // position 0..3 used by selectTabAt and performTabClick.
        this.firstTabIcon.setOnClickListener(
            CareplanClickListener(0, 2, this)
        )
        this.firstTabLabel.setOnClickListener(CareplanClickListener(0, 2, this))
        // Only the first tab is forced visible here; the other tabs keep their layout visibility.
        this.firstTabIcon.visibility = View.VISIBLE
        this.firstTabLabel.visibility = View.VISIBLE

        val clickValue = 1
        this.secondTabIcon.setOnClickListener(CareplanClickListener(clickValue, 2, this))
        this.secondTabLabel.setOnClickListener(CareplanClickListener(clickValue, 2, this))
        val clickValueExt = 2
        this.thirdTabIcon.setOnClickListener(CareplanClickListener(clickValueExt, 2, this))
        this.thirdTabLabel.setOnClickListener(CareplanClickListener(clickValueExt, 2, this))

        this.fourthTabIcon.setOnClickListener(CareplanClickListener(3, 2, this))
        this.fourthTabLabel.setOnClickListener(CareplanClickListener(3, 2, this))
    }

    /**
     * Highlights the tab at a position from 0 to 3 without navigating; any other index does
     * nothing.
     */
    fun selectTabAt(index: Int) {
        when (index) {
            0 -> updateTabSelection(this.firstTabIcon as LottieAnimationView)
            1 -> updateTabSelection(this.secondTabIcon as LottieAnimationView)
            2 -> updateTabSelection(this.thirdTabIcon as LottieAnimationView)
            3 -> updateTabSelection(this.fourthTabIcon as LottieAnimationView)
        }
    }

    /**
     * Simulates a tap on the icon at a position from 0 to 3, which runs that icon's click
     * listener; other indexes are ignored.
     */
    fun performTabClick(index: Int) {
        when (index) {
            0 -> this.firstTabIcon.performClick()
            1 -> this.secondTabIcon.performClick()
            2 -> this.thirdTabIcon.performClick()
            3 -> this.fourthTabIcon.performClick()
        }
    }

    /**
     * Runs in two passes: first every tab is set idle, then the selected one is highlighted.
     * Passing null leaves all four tabs idle and plays nothing.
     */
    fun updateTabSelection(selectedIcon: LottieAnimationView?) {
        val activity = this.activity as MainActivity
        for (lottieAnimationView in this.tabIcons as Array<LottieAnimationView>) {
            // Non-selected icons stop, rewind to frame 0 and get a colour callback with argument
            // 2, so a later selection can play them from the start.
            if (selectedIcon != lottieAnimationView) {
                lottieAnimationView.cancelAnimation()
                lottieAnimationView.frame = 0
                lottieAnimationView.addValueCallback(
                    KeyPath("**"),
                    LottieProperty.COLOR_FILTER,
                    TabIconColorCallback(this, 2)
                )
            }
            // Every label, including the selected tab's, gets the unselected colour here; the
            // checks below then restore the selected label. For example, selecting the third icon
            // greys all four labels, then colours only the third label.
            when (lottieAnimationView) {
                this.firstTabIcon -> this.firstTabLabel.setTextColor(
                    activity.getColor(
                        R.color.tabUnselectedText
                    )
                )

                this.secondTabIcon -> this.secondTabLabel.setTextColor(
                    activity.getColor(
                        R.color.tabUnselectedText
                    )
                )

                this.thirdTabIcon -> this.thirdTabLabel.setTextColor(
                    activity.getColor(
                        R.color.tabUnselectedText
                    )
                )

                this.fourthTabIcon -> this.fourthTabLabel.setTextColor(
                    activity.getColor(
                        R.color.tabUnselectedText
                    )
                )
            }
        }

        // The selected icon's colour callback uses argument 1.
        if (selectedIcon != null) {
            selectedIcon.addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                TabIconColorCallback(this, 1)
            )
        }
        if (selectedIcon == this.firstTabIcon) {
            this.firstTabLabel.setTextColor(
                activity.getColor(
                    R.color.tabSelectedText
                )
            )
        }
        if (selectedIcon == this.secondTabIcon) {
            this.secondTabLabel.setTextColor(
                activity.getColor(
                    R.color.tabSelectedText
                )
            )
        }
        if (selectedIcon == this.thirdTabIcon) {
            this.thirdTabLabel.setTextColor(
                activity.getColor(
                    R.color.tabSelectedText
                )
            )
        }
        if (selectedIcon == this.fourthTabIcon) {
            this.fourthTabLabel.setTextColor(
                activity.getColor(
                    R.color.tabSelectedText
                )
            )
        }
        // Already at the end of its animation: nothing left to play
        if (selectedIcon != null && selectedIcon.frame == selectedIcon.maxFrame.toInt()) {
            return
        }
        val animatorScale = Settings.Global.getFloat(
            activity.contentResolver,
            "animator_duration_scale",
            1.0f
        )

        val transitionScale = Settings.Global.getFloat(
            activity.contentResolver,
            "transition_animation_scale",
            1.0f
        )

        val windowScale = Settings.Global.getFloat(
            activity.contentResolver,
            "window_animation_scale",
            1.0f)
        // With system animations turned off, jump straight to the last frame
        if (animatorScale == 0.0f || transitionScale == 0.0f || windowScale == 0.0f) {
            // Without this branch a disabled-animation device would leave a newly selected icon at
            // frame 0.
            if (selectedIcon != null) {
                selectedIcon.frame = selectedIcon.maxFrame.toInt()
            }
        } else if (selectedIcon != null) {
            selectedIcon.playAnimation()
        }
    }

}
