/*
 * Shows the settings screen: a RecyclerView of settings items plus two bottom sheets, one for
 * language and one for other settings, both kept hidden until opened. The presenter, injected by
 * Moxy through @InjectPresenter, drives the screen by calling the view methods here.
 * setSettingsItems builds the list adapter, showListsVariants and showConnection fill the language
 * sheet, and showDeviceInfo switches the app locale and then reports back through
 * onLanguageChanged. Each view method reads the nullable binding and leaves the views alone when
 * it is absent. onResume starts refreshModeJob in the presenter's scope every time the screen
 * comes back.
 */
package com.braleno.monte.ui.fragment.home.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import adapterdelegates.DelegationAdapter
import app.adapters.ItemAdapterDelegate
import app.flow.ActionCallback
import extensions.applyLocale
import extensions.applyStatusBarInset
import org.koin.core.component.KoinComponent as FineTuningPreviewView
import app.settings.actions.SettingsActionHandler
import app.settings.delegates.SettingsItemDelegate
import app.settings.jobs.refreshModeJob
import app.settings.listeners.ListItemsBinder
import app.settings.listeners.SettingsClickListener
import app.settings.listeners.SettingsItemMapper
import app.ui.binding.SettingsBinding
import com.google.android.material.appbar.MaterialToolbar
import com.braleno.monte.R
import com.braleno.monte.presentation.presenter.settings.SettingsPresenter
import com.braleno.monte.ui.common.fragment.BaseFragment
import com.braleno.monte.ui.common.widget.BottomSheetLanguage
import com.braleno.monte.ui.common.widget.BottomSheetMonteGTSettings
import moxy.presenter.InjectPresenter
import profile.ProfileSettings
import profile.TitledLanguage
import text.ListItemHandler
import view.commands.PairingView
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Implements PairingView to receive the presenter's callbacks; FineTuningPreviewView is an import
 * alias of Koin's KoinComponent.
 */
class SettingsFragment : BaseFragment<SettingsBinding>(),
    PairingView,
    FineTuningPreviewView {

    /**
     * Filled in through SettingsFragment$$PresentersBinder, whose one entry names this field
     * "presenter" with type SettingsPresenter.
     */
    @InjectPresenter
    lateinit var presenter: SettingsPresenter

    override fun goToMainFragment() {
        // Looks up the activity's navigation host and navigates to the authorization flow
        // destination with an empty Bundle. The cast throws if that id does not hold a
        // NavHostFragment.
        val fragment = requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        (fragment as NavHostFragment).navController
            .navigate(R.id.action_navigationFragment_to_authorizationFlowFragment, Bundle())
    }

    // Binds the inflated layout's views; fails with the name of the first missing one
    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): SettingsBinding {
        val view = inflater.inflate(2131492946, viewGroup, false)
        // id is set before each lookup, so when a lookup returns null it still holds that view's
        // id for the error message.
        var id = 2131296367
        val language = ViewBindings.findChildViewById(view, 2131296367) as BottomSheetLanguage?
        if (language != null) {
            id = 2131296368
            val settings = ViewBindings.findChildViewById(view, 2131296368) as BottomSheetMonteGTSettings?
            if (settings != null) {
                // The layout root must be a CoordinatorLayout, or this cast throws
                // ClassCastException.
                val root = view as CoordinatorLayout
                id = 2131296811
                val recyclerView = ViewBindings.findChildViewById(view, 2131296811) as RecyclerView?
                if (recyclerView != null) {
                    id = 2131296961
                    val toolbar = ViewBindings.findChildViewById(view, 2131296961) as MaterialToolbar?
                    if (toolbar != null) {
                        return SettingsBinding(root, language, settings, recyclerView, toolbar)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        val presenter = presenter
        // The job is launched in the presenter's own scope and runs on every resume, not only the
        // first.
        presenter.scope.launch { refreshModeJob(presenter) }
        // Both sheets are closed on each return to the screen, so neither stays open from an
        // earlier visit.
        binding?.let {
            it.language.hide()
            it.settings.hide()
        }
    }

    override fun showListsVariants(
        languageList: List<*>, speedList: List<*>, limitationList: List<*>
    ) {
        // With no binding, the update is skipped and the sheet's lists stay as they were.
        binding?.language?.let {
            // Each list is cleared before refilling, so options do not pile up over repeated
            // calls. Null entries are dropped, so [a, null, b] gives two options.
            it.languageOptions.clear()
            it.speedOptions.clear()
            it.limitationOptions.clear()
            it.languageOptions.addAll(languageList.filterNotNull())
            it.speedOptions.addAll(speedList.filterNotNull())
            it.limitationOptions.addAll(limitationList.filterNotNull())
        }
    }

    override fun setSettingsItems(listItems: List<*>, isSandbox: Boolean) {
        binding?.let {
            val settingsBinding = it.settings.binding
            // The two texts of the settings sheet get listeners of the same class, told apart only
            // by the index 0 or 1.
            settingsBinding.firstText.setOnClickListener(SettingsClickListener(this, 0))
            settingsBinding.secondText.setOnClickListener(SettingsClickListener(this, 1))
            // A new adapter replaces the old one on every call, built from the delegates in this
            // order. Only ListItemsBinder receives the binding and isSandbox.
            it.recyclerView.adapter = DelegationAdapter(
                ItemAdapterDelegate(ListItemsBinder(this, it, isSandbox), 3),
                SettingsItemDelegate(0),
                ItemAdapterDelegate(SettingsActionHandler(26, this), 4),
                ItemAdapterDelegate(ListItemHandler(20, this), 7),
                ItemAdapterDelegate(SettingsItemMapper, 4),
                SettingsItemDelegate(1)
            ).apply {
                // items is assigned after construction, and notifyDataSetChanged makes the list
                // draw what was just assigned.
                items = listItems
                notifyDataSetChanged()
            }
        }
    }

    override fun showConnection(settings: ProfileSettings) {
        binding?.let {
            it.language.setSettings(settings)
        }
    }

    override fun showDeviceInfo(language: TitledLanguage) {
        val languageCode = language.languageCode
        val countryCode = language.countryCode
        // The country code is optional: ("de", null) gives Locale("de"), and ("pt", "BR") gives
        // Locale("pt", "BR").
        val locale =
            if (countryCode == null) Locale(languageCode) else Locale(languageCode, countryCode)
        applyLocale(this, locale)
        binding?.let {
            with(it.language) {
                // The title is fetched again from resources after applyLocale, so it is read under
                // the newly applied locale.
                binding.title.text = context.getText(R.string.language)
            }
        }
        // The presenter is told even when binding is null and the title was not updated.
        presenter.onLanguageChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            applyStatusBarInset(it.toolbar)
            // Both sheets start hidden when the view is created.
            it.language.hide()
            it.settings.hide()
            // A picked option of the language sheet goes to the presenter.
            it.language.clickSubItem = ActionCallback(4, this)
        }
    }

}
