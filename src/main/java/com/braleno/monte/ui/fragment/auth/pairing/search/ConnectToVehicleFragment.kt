package com.braleno.monte.ui.fragment.auth.pairing.search

import android.content.Context
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.presentation.presenter.pairing.search.ConnectToVehiclePresenter
import com.braleno.monte.ui.common.fragment.BaseFragment
import app.ui.binding.ConnectToVehicleBinding
import app.finetuning.ActionClickListener
import app.finetuning.ClickDispatcher
import moxy.presenter.InjectPresenter
import app.views.ProgressView

/**
 * Класс отвечает за перевод на флоу соединения с машиной
 */
class ConnectToVehicleFragment : BaseFragment<ConnectToVehicleBinding>(), ProgressView {

    /**
     * Inflates the layout without attaching it to container, then checks each required child in
     * turn. id always holds the child being checked, so the exception names the first one that is
     * absent.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ConnectToVehicleBinding {
        val view = inflater.inflate(2131492926, container, false)
        // Every required child must be present, otherwise the missing one is reported by name
        var id = 2131296380
        val connectToVehicleStartButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131296380)
        if (connectToVehicleStartButton != null) {
            // The root view is itself the constraint layout. It is passed twice, once as the
            // binding root and once as clContainer.
            val clContainer = view as ConstraintLayout
            id = 2131296554
            val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, 2131296554)
            if (frameLayout != null) {
                id = 2131296646
                // Some children are only checked for presence and are not kept in the binding.
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131296646) != null) {
                    id = 2131296665
                    if (ViewBindings.findChildViewById<LinearLayout>(view, 2131296665) != null) {
                        id = 2131296961
                        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131296961)
                        if (toolbar != null) {
                            id = 2131296997
                            if (ViewBindings.findChildViewById<MaterialTextView>(view, 2131296997) != null) {
                                id = 2131297081
                                if (ViewBindings.findChildViewById<MaterialTextView>(view, 2131297081) != null) {
                                    id = 2131297086
                                    val textView = ViewBindings.findChildViewById<MaterialTextView>(view, 2131297086)
                                    if (textView != null) {
                                        id = 2131297102
                                        if (ViewBindings.findChildViewById<View>(view, 2131297102) != null) {
                                            return ConnectToVehicleBinding(
                                                clContainer,
                                                connectToVehicleStartButton,
                                                clContainer,
                                                frameLayout,
                                                toolbar,
                                                textView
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
        // getResourceName turns the numeric id into its readable resource name for the error
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @InjectPresenter
    lateinit var presenter: ConnectToVehiclePresenter

    lateinit var cameraId: String

    lateinit var cameraManager : CameraManager
    /**
     * Holds the torch state this fragment last requested. It starts false, so the first tap on
     * frameLayout turns the torch on.
     */
    @JvmField var wasShown: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cameraService = requireContext().getSystemService(Context.CAMERA_SERVICE)
        cameraManager  = cameraService as CameraManager
        // Takes the first camera id reported. An empty camera list makes this index throw when the
        // view is created.
        cameraId = cameraManager.cameraIdList[0]
        binding?.apply {
            // Pads the root by the system bar insets so content stays clear of the status and
            // navigation bars. The insets are returned unconsumed.
            ViewCompat.setOnApplyWindowInsetsListener(clContainer) { _, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                clContainer.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
            ViewCompat.requestApplyInsets(toolbar)
            // Returning true marks every menu item as handled here.
            toolbar.setOnMenuItemClickListener {
                presenter.onMenuItemClick(it.itemId)
                true
            }

            connectToVehicleStartButton.setOnClickListener(ClickDispatcher(9, this@ConnectToVehicleFragment))

            frameLayout.setOnClickListener(ActionClickListener(this@ConnectToVehicleFragment, 2, this))

            val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
            onBackPressedDispatcher.addCallback(viewLifecycleOwner) { presenter.onBackPressed() }
        }
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }
}
