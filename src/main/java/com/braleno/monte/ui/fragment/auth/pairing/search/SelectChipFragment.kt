package com.braleno.monte.ui.fragment.auth.pairing.search

import adapterdelegates.DelegationAdapter
import android.bluetooth.BluetoothDevice
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.braleno.monte.entity.db.profile.Chip
import com.braleno.monte.presentation.presenter.pairing.search.SelectChipPresenter
import com.braleno.monte.ui.common.fragment.BaseFragment
import app.ui.binding.SelectChipBinding
import app.adapters.ItemAdapterDelegate
import moxy.presenter.InjectPresenter
import app.ui.pairing.SelectChipFragmentArgs
import app.ui.pairing.SelectChipToPairingChipAction
import app.views.ListView

class SelectChipFragment : BaseFragment<SelectChipBinding>(), ListView {

    /**
     * The root is cast before any check, so a layout whose root is not a ConstraintLayout fails
     * with ClassCastException rather than the missing-view message.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): SelectChipBinding {
        val view = inflater.inflate(2131492941, container, false)
        val clMain = view as ConstraintLayout
        // Every required child must be present, otherwise the missing one is reported by name
        var id = 2131296665
        if (ViewBindings.findChildViewById<LinearLayout>(view, 2131296665) != null) {
            id = 2131296803
            val selectChipRv = ViewBindings.findChildViewById<RecyclerView>(view, 2131296803)
            if (selectChipRv != null) {
                id = 2131296961
                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, 2131296961)
                if (toolbar != null) {
                    id = 2131297091
                    if (ViewBindings.findChildViewById<MaterialTextView>(view, 2131297091) != null) {
                        return SelectChipBinding(clMain, clMain, selectChipRv, toolbar)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The navigation arguments are read lazily from the fragment arguments on first access.
     */
    val chipsViewModel: SelectChipFragmentArgs by navArgs()

    @InjectPresenter lateinit var presenter: SelectChipPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            ViewCompat.setOnApplyWindowInsetsListener(clMain) { _, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                clMain.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
        }
    }

    override fun onNextPressed() {
    }

    override fun onBackPressed() {
        findNavController().navigateUp()
    }

    override fun openChip(device: BluetoothDevice?, chip: Chip?) {
        findNavController().navigate(SelectChipToPairingChipAction(device, chip))
    }

    /**
     * The toolbar is set up here rather than in onViewCreated, so its menu clicks do nothing until
     * the presenter delivers a list. Each call builds a new adapter that replaces the previous
     * one.
     */
    override fun showList(listChips: List<Any?>?) {
        binding?.apply {
            ViewCompat.requestApplyInsets(toolbar)
            toolbar.setOnMenuItemClickListener {
                presenter.onMenuItemClick(it.itemId)
                true
            }

            val onChipClicked: (Any, Int) -> Unit = { item, _ -> presenter.openChip(item) }
            val adapterDelegate = DelegationAdapter(ItemAdapterDelegate(onChipClicked, 0))
            // Items are set and applied before the adapter is attached to the list.
            adapterDelegate.items = listChips
            adapterDelegate.notifyDataSetChanged()
            selectChipRv.adapter = adapterDelegate
        }
    }
}
