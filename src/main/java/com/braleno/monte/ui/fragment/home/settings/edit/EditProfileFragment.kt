/*
 * Lets the user edit their profile name and avatar. onCreateView inflates the layout, stores its
 * views in the public binding field and returns the NestedScrollView root. The presenter fills the
 * screen through showVehicle and setAvatar. Picked images arrive in onImagesPicked, are turned
 * into a file path and are uploaded in the presenter's coroutine scope. Progress is shown by
 * adding a single lazily created view to clMain and hidden by detaching it. logout leaves for the
 * authorization flow through the activity's NavHostFragment.
 */
package com.braleno.monte.ui.fragment.home.settings.edit

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.R
import com.braleno.monte.entity.db.profile.Vehicle
import com.braleno.monte.presentation.presenter.settings.edit.EditProfilePresenter
import com.braleno.monte.ui.common.fragment.PickImageFragment
import org.koin.core.component.KoinComponent as FineTuningPreviewView
import profiles.ProfileEntity
import app.profile.edit.uploadImageCoroutine
import app.settings.actions.SettingsActionHandler
import app.ui.binding.EditProfileBinding
import app.finetuning.ClickDispatcher
import app.ui.insets.ApplyInsetsListener
import app.ui.listeners.EditorActionListener
import app.ui.listeners.ProfileClickListener
import app.ui.listeners.TextChangeWatcher
import app.vehicle.view.VehicleView
import moxy.presenter.InjectPresenter
import text.ListItemHandler
import androidx.viewbinding.ViewBindings
import extensions.applyStatusBarInset
import kotlinx.coroutines.launch
import java.io.File

class EditProfileFragment : PickImageFragment(), VehicleView,
    FineTuningPreviewView {

    /**
     * Set through EditProfileFragment$$PresentersBinder.
     */
    @InjectPresenter
    lateinit var presenter: EditProfilePresenter

    /**
     * Set only in onCreateView. Methods use it through ?. and skip view work while it is null,
     * except showProgressView.
     */
    var binding: EditProfileBinding? = null
    /**
     * Crops the image to fill the view and then to a circle, in that order.
     */
    private val imageTransform = MultiTransformation(CenterCrop(), CircleCrop())

    /**
     * Created on first use from ListItemHandler and then reused, so showProgressView and
     * hideProgressView add and remove one and the same view.
     */
    private val progressView: View by lazy(ListItemHandler(23, this)::progressView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    // Binds the inflated layout's views; fails with the name of the first missing one
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131492928, container, false)
        var id = 2131296447
        val clMain = ViewBindings.findChildViewById(view, 2131296447) as ConstraintLayout?
        if (clMain != null) {
            id = 2131296535
            val nameInput = ViewBindings.findChildViewById(view, 2131296535) as AppCompatEditText?
            if (nameInput != null) {
                id = 2131296610
                val avatar = ViewBindings.findChildViewById(view, 2131296610) as ShapeableImageView?
                if (avatar != null) {
                    id = 2131296621
                    val avatarEdit = ViewBindings.findChildViewById(view, 2131296621) as AppCompatImageView?
                    if (avatarEdit != null) {
                        id = 2131296961
                        val toolbar = ViewBindings.findChildViewById(view, 2131296961) as MaterialToolbar?
                        if (toolbar != null) {
                            id = 2131296987
                            val vehicleName = ViewBindings.findChildViewById(view, 2131296987) as MaterialTextView?
                            if (vehicleName != null) {
                                id = 2131296989
                                val tvChange = ViewBindings.findChildViewById(view, 2131296989) as MaterialTextView?
                                if (tvChange != null) {
                                    id = 2131296996
                                    val tvDelete = ViewBindings.findChildViewById(view, 2131296996) as MaterialTextView?
                                    if (tvDelete != null) {
                                        id = 2131297007
                                        val description =
                                            ViewBindings.findChildViewById(view, 2131297007) as MaterialTextView?
                                        if (description != null) {
                                            id = 2131297024
                                            val saveButton =
                                                ViewBindings.findChildViewById(view, 2131297024) as MaterialTextView?
                                            if (saveButton != null) {
                                                // The root must be a NestedScrollView, or this cast
                                                // throws ClassCastException.
                                                val root = view as NestedScrollView
                                                binding = EditProfileBinding(
                                                    root, clMain, nameInput, avatar, avatarEdit, toolbar,
                                                    vehicleName, tvChange, tvDelete, description, saveButton
                                                )
                                                return root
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
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            with(it.toolbar) {
                applyStatusBarInset(this)
                setNavigationOnClickListener(ProfileClickListener(this@EditProfileFragment, 2))
            }
            ViewCompat.setOnApplyWindowInsetsListener(it.clMain, ApplyInsetsListener(it.clMain, 1))
            // The change and delete actions stay hidden until setAvatar shows them.
            it.tvChange.visibility = View.GONE
            it.tvDelete.visibility = View.GONE
            it.avatar.setOnClickListener(ProfileClickListener(this, 3))
            it.saveButton.setOnClickListener(ProfileClickListener(this, 4))

            // Because the callback is tied to viewLifecycleOwner, it is removed when the view is
            // destroyed. While it exists, back presses go to SettingsActionHandler.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = SettingsActionHandler(29, this))
        }
    }

    override fun showVehicle(profile: ProfileEntity, vehicle: Vehicle) {
        binding?.let {
            // The edit icon shows only when the profile has a name; a null name hides it.
            it.avatarEdit.visibility = if (profile.name != null) View.VISIBLE else View.GONE
            it.avatarEdit.setOnClickListener(ClickDispatcher(13, it))
            // The text is set before the watcher is added, so loading the name does not reach
            // TextChangeWatcher.
            it.nameInput.setText(profile.name)
            it.nameInput.addTextChangedListener(TextChangeWatcher(it, this))
            it.nameInput.setOnEditorActionListener(EditorActionListener(this, it.nameInput))
            it.description.text = profile.description
            it.vehicleName.text = vehicle.name
        }
    }

    override fun setAvatar(avatarPath: String) {
        binding?.let {
            it.tvChange.visibility = View.VISIBLE
            it.tvChange.setOnClickListener(ProfileClickListener(this, 0))
            it.tvDelete.visibility = View.VISIBLE
            it.tvDelete.setOnClickListener(ProfileClickListener(this, 1))
            // Glide shows the placeholder while loading, then draws the image, circle-cropped,
            // into the avatar.
            Glide.with(requireContext())
                .load(avatarPath)
                .placeholder(R.drawable.ic_edit_avatar)
                .apply(RequestOptions().transform(imageTransform))
                .into(it.avatar)
        }
    }

    override fun onImagesPicked(imageUris: List<Uri>) {
        val presenter = presenter
        // Only the first picked image is used. An empty list throws IndexOutOfBoundsException.
        val avatarPath = imagePath(imageUris[0])
        // imagePath has already run on the calling thread, copying the image if needed, before the
        // upload coroutine starts in the presenter's scope.
        presenter.scope.launch { presenter.uploadImageCoroutine(avatarPath) }
    }

    /**
     * The upload reads a file: a camera photo is one already, a picked image is copied into the
     * cache first.
     */
    private fun imagePath(uri: Uri): String {
        // A file URI is used in place: its path is returned and nothing is copied.
        if (uri.scheme == "file") return uri.path!!
        // createTempFile picks a new unique name on each call, so each picked image leaves its own
        // file in the cache.
        val file = File.createTempFile("avatar_", ".jpg", requireContext().cacheDir)
        // If openInputStream returns null, !! throws. use closes both streams even when the copy
        // fails.
        requireContext().contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file.absolutePath
    }

    override fun showError(message: String?) {
        // A null message shows no toast.
        message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
    }

    override fun logout() {
        // Same navigation as SettingsFragment.goToMainFragment; it throws if that id does not hold
        // a NavHostFragment.
        val fragment = requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        (fragment as NavHostFragment).navController
            .navigate(R.id.action_navigationFragment_to_authorizationFlowFragment, Bundle())
    }

    override fun showProgressView() {
        // The cast throws when binding is null, since null is not a ConstraintLayout.
        val constraintLayout = binding?.clMain as ConstraintLayout
        // The view is added only while no child with id pbDelete is present.
        if (constraintLayout.findViewById<View>(R.id.pbDelete) == null) {
            val snapshot = ConstraintSet().apply {
                // clone first copies the constraints of the current children, so applying the set
                // keeps their layout and only adds the centering for pbDelete.
                clone(constraintLayout)
                constrainWidth(R.id.pbDelete, ConstraintSet.WRAP_CONTENT)
                constrainHeight(R.id.pbDelete, ConstraintSet.WRAP_CONTENT)
                centerHorizontally(R.id.pbDelete, ConstraintSet.PARENT_ID)
                centerVertically(R.id.pbDelete, ConstraintSet.PARENT_ID)
            }
            constraintLayout.addView(progressView)
            // The set is applied after addView, once the progress view is a child that the
            // constraints can reach.
            snapshot.applyTo(constraintLayout)
            constraintLayout.setConstraintSet(null)
            constraintLayout.requestLayout()
        }
    }

    override fun hideProgressView() {
        (progressView.parent as? ViewGroup)?.apply {
            // Removes the view from whatever parent holds it; when it is not attached, nothing
            // happens.
            removeView(progressView)
        }
    }
}
