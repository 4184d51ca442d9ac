/*
 * Runs the start screen. createBinding inflates the layout and checks its required children, and
 * onViewCreated wires insets, four button listeners, a layout listener and a back callback.
 * onResume launches presenter.startScreenCheck in the presenter's scope each time the fragment
 * resumes. The VehicleView methods move the layout between a default state (avatar shown, bottom
 * layout hidden) and an expanded state (bottom layout shown, new backgrounds, a 600 ms animator),
 * load the avatar, and navigate onward. Every update that touches the layout goes through
 * binding?.run or let, so it is skipped while no binding exists.
 */
package com.braleno.monte.ui.fragment.initall.start_screen

import insets.InsetsListener
import com.bumptech.glide.load.resource.bitmap.CenterCrop as FirstAvatarStep
import com.bumptech.glide.load.resource.bitmap.FitCenter as SecondAvatarStep
import com.bumptech.glide.load.resource.bitmap.CircleCrop as ThirdAvatarStep
import com.bumptech.glide.load.MultiTransformation as AvatarTransformation
import animators.ProgressUpdateListener
import kotlinx.coroutines.launch
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.R
import com.braleno.monte.entity.db.profile.Vehicle
import com.braleno.monte.presentation.presenter.start_screen.StartScreenPresenter
import com.braleno.monte.ui.common.fragment.BaseFragment
import com.braleno.monte.ui.common.view.CircularWaveView
import app.startscreen.startScreenCheck
import extensions.navigate
import bindings.StartScreenBinding
import androidx.navigation.ActionOnlyNavDirections as NavigationAction
import back.BackPressedHandler
import listeners.FragmentClickListener
import listeners.GlobalLayoutListener
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import vehicle.view.VehicleView
import androidx.viewbinding.ViewBindings as ViewFinder
import moxy.presenter.InjectPresenter
import java.io.Serializable
import com.bumptech.glide.request.RequestOptions as RequestOptionsBuilder

class StartScreenFragment: BaseFragment<StartScreenBinding>(), VehicleView, KoinComponent {

    /**
     * Glide's MultiTransformation applies its steps in order, so each avatar is center-cropped,
     * then fit-centered, then circle-cropped; one instance is shared by every load.
     */
    val avatarTransform = AvatarTransformation(
        FirstAvatarStep(),
        SecondAvatarStep(),
        ThirdAvatarStep()
    )

    /**
     * Resolves dependencies from the global Koin context, which throws if Koin has not been
     * started.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    /**
     * Moxy assigns this through the binder, which names the field presenter; reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: StartScreenPresenter

    /**
     * Navigates with the activity's host controller, not this fragment's own. The cast fails if
     * nav_host_fragment is not a NavHostFragment. A null vehicle goes on as a null argument.
     */
    override fun setVehicle(vehicle: Vehicle?) {
        val navHost = requireActivity().supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHost.navController

        // The choice depends on the Vehicle class, not on the instance, so the same branch runs
        // every time. If Vehicle is neither Parcelable nor Serializable, the bundle stays empty
        // and navigation still happens.
        val bundle = Bundle().apply {
            when {
                Parcelable::class.java.isAssignableFrom(Vehicle::class.java) -> {
                    putParcelable("vehicle", vehicle as Parcelable?)
                }
                Serializable::class.java.isAssignableFrom(Vehicle::class.java) -> {
                    @Suppress("UNCHECKED_CAST")
                    putSerializable("vehicle", vehicle as Serializable?)
                }
            }
        }

        navController.navigate(R.id.builder_all_step_one, bundle)
    }

    /**
     * Hands this fragment and a directions object that carries only the action id to the navigate
     * helper; no arguments are sent.
     */
    override fun navigateToMain() {
        navigate(
            this,
            NavigationAction(
                R.id.action_start_to_main
            )
        )
    }

    /**
     * Root and content get the same background resource here, while animateChipIn gives them
     * different ones, so calling this undoes that state.
     */
    override fun showDefaultState() {
        binding?.run {
            rootView.setBackgroundResource(2131165544)
            avatarLayout.isVisible = true
            bottomLayout.isVisible = false
            contentLayout.setBackgroundResource(2131165544)
        }
    }

    /**
     * Despite its name, this only loads avatarUrl into avatarImage with the shared transformation,
     * showing the placeholder until the image arrives.
     */
    override fun showMessage(avatarUrl: String) {
        binding?.run {
            Glide.with(requireContext())
                .load(avatarUrl)
                .apply(RequestOptionsBuilder().transform(avatarTransform))
                .placeholder(2131165436)
                .into(avatarImage)

            // The avatar click listener is attached here rather than in onViewCreated, so it
            // exists only after an avatar load has been requested; it uses index 4, after the
            // buttons' 0 to 3.
            avatarLayout.setOnClickListener(FragmentClickListener(this@StartScreenFragment, 4))
        }
    }

    override fun animateChipIn() {
        binding?.run {
            bottomLayout.isVisible = true
            rootView.setBackgroundResource(2131165336)
            contentLayout.setBackgroundResource(2131165537)

            // The animator counts from 0 up to a dimension in pixels. For a 120 px dimension, the
            // listener receives values rising from 0 to 120 over 600 ms, together with the
            // binding.
            ValueAnimator.ofInt(0, requireContext().resources.getDimensionPixelSize(2131100088)).apply {
                addUpdateListener(ProgressUpdateListener(6, this@run))
                duration = 600
                start()
            }
        }
    }

    /**
     * Children are looked up one after another, each nested in the previous success, so the first
     * missing child ends the search and its id names it in the error.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): StartScreenBinding {
        val view = inflater.inflate(2131492950, parent, false)
        // Remembers which required child was looked up last, for the error message
        var id = 2131296384
        val firstButton = ViewFinder.findChildViewById(view, 2131296384) as MaterialButton?
        if (firstButton != null) {
            id = 2131296390
            val secondButton = ViewFinder.findChildViewById(view, 2131296390) as MaterialButton?
            if (secondButton != null) {
                id = 2131296391
                val thirdButton = ViewFinder.findChildViewById(view, 2131296391) as MaterialButton?
                if (thirdButton != null) {
                    id = 2131296397
                    val fourthButton = ViewFinder.findChildViewById(view, 2131296397) as MaterialButton?
                    if (fourthButton != null) {
                        id = 2131296430
                        val bottomLayout = ViewFinder.findChildViewById(view, 2131296430) as ConstraintLayout?
                        if (bottomLayout != null) {
                            id = 2131296431
                            // This child and three later ones are only checked for presence and
                            // are not passed to the binding.
                            if ((ViewFinder.findChildViewById(view, 2131296431) as ConstraintLayout?) != null) {
                                // The inflated root must be a RelativeLayout or this cast throws.
                                // It is passed to the binding twice.
                                val rootView = view as RelativeLayout
                                id = 2131296437
                                val contentLayout = ViewFinder.findChildViewById(view, 2131296437) as ConstraintLayout?
                                if (contentLayout != null) {
                                    id = 2131296486
                                    val waveView = ViewFinder.findChildViewById(view, 2131296486) as CircularWaveView?
                                    if (waveView != null) {
                                        id = 2131296549
                                        val avatarLayout = ViewFinder.findChildViewById(view, 2131296549) as FrameLayout?
                                        if (avatarLayout != null) {
                                            id = 2131296610
                                            val avatarImage = ViewFinder.findChildViewById(view, 2131296610) as ShapeableImageView?
                                            if (avatarImage != null) {
                                                id = 2131296618
                                                if ((ViewFinder.findChildViewById(view, 2131296618) as AppCompatImageView?) != null) {
                                                    id = 2131296961
                                                    if ((ViewFinder.findChildViewById(view, 2131296961) as MaterialToolbar?) != null) {
                                                        id = 2131297001
                                                        if ((ViewFinder.findChildViewById(view, 2131297001) as MaterialTextView?) != null) {
                                                            return StartScreenBinding(
                                                                rootView, firstButton, secondButton, thirdButton,
                                                                fourthButton, bottomLayout, rootView, contentLayout,
                                                                waveView, avatarLayout, avatarImage
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that child's id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // A new coroutine starts on every resume, so repeated resumes run the check again.
        presenter.scope.launch { presenter.startScreenCheck() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            val contentLayout = it.contentLayout
            // Only contentLayout gets the insets listener.
            ViewCompat.setOnApplyWindowInsetsListener(contentLayout, InsetsListener(contentLayout, 2))
            // The buttons share one listener type and differ only by index: fourth 0, second 1,
            // first 2, third 3.
            it.fourthButton.setOnClickListener(FragmentClickListener(this, 0))
            it.waveView.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(it))
            it.secondButton.setOnClickListener(FragmentClickListener(this, 1))
            it.firstButton.setOnClickListener(FragmentClickListener(this, 2))
            it.thirdButton.setOnClickListener(FragmentClickListener(this, 3))
            val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
            // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed
            // and is not added twice when the view is recreated.
            onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = BackPressedHandler(13, this))
        }
    }
}
