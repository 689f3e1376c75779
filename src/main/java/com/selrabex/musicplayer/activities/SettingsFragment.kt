/*
 * Hosts the settings screen: it inflates a layout, checks that the toolbar and the content frame
 * exist, and wraps them in a LinearLayoutBinding. It then sets the toolbar up through MainActivity
 * and places an app.ui.SettingsFragment into the content frame as a child fragment.
 */
package com.selrabex.musicplayer.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import ui.binding.LinearLayoutBinding
import com.selrabex.musicplayer.R
import app.ui.SettingsFragment as ActualSettings

class SettingsFragment : Fragment(){
    var binding: LinearLayoutBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.setting_lay, container, false)
        // Id of the child view being looked up, used in the error message
        var missingId = R.id.set_toolbar
        val toolbar = view.findViewById<Toolbar>(R.id.set_toolbar)
        if (toolbar != null) {
            missingId = R.id.settings_content
            val layout = view.findViewById<FrameLayout>(R.id.settings_content)
            if (layout != null) {
                binding = LinearLayoutBinding(view as LinearLayout, toolbar, layout, 5)
                return binding!!.a()
            }
        }
        // Reached only when a lookup failed. missingId names the first view that was not found: a
        // missing toolbar reports set_toolbar, and a missing frame reports settings_content.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainActivity = activity as MainActivity
        mainActivity.setupToolbar(binding!!.s as Toolbar)
        (binding!!.s as Toolbar).setTitle(R.string.action_settings)

        val transaction = childFragmentManager.beginTransaction()
        // replace swaps out any fragment already in the frame rather than stacking a second one.
        transaction.replace(R.id.settings_content, ActualSettings(), null)
        // commitAllowingStateLoss does not throw when the state is already saved. Instead the
        // change may be lost if the state is later restored.
        transaction.commitAllowingStateLoss()

    }
}
