/*
 * Shows an about screen that displays a version label, sets up the toolbar through the hosting
 * MainActivity, and registers itself as the click listener for five views. onClick picks an action
 * by the clicked view's id: it either opens a web page with an ACTION_VIEW intent or shows a
 * feedback dialog. The binding exists only between onCreateView and onDestroyView.
 */
package com.selrabex.musicplayer.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selrabex.musicplayer.R
import ui.binding.AboutBinding as ToolbarButtonsBinding
import app.ui.SongActions

class AboutFragment : Fragment(), View.OnClickListener {

    private var _binding: ToolbarButtonsBinding? = null
    /**
     * Non-null accessor that throws if it is read before onCreateView or after onDestroyView has
     * cleared the backing field.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ToolbarButtonsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive after
        // the view is torn down.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setupToolbar(binding.mainToolbar)
        binding.textView9.text = "1.7.9"
        binding.buttonFacebook.setOnClickListener(this)
        binding.buttonTwitter.setOnClickListener(this)
        binding.buttonInsta.setOnClickListener(this)
        binding.rateCard.setOnClickListener(
            this
        )
        binding.button6.setOnClickListener(this)
    }

    /**
     * Ids with no matching branch fall through the when, so the click does nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.button2 -> {
                // If no installed app can handle the URL, the ActivityNotFoundException is caught
                // and the click is silently ignored.
                try {
                    val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/facebook-page"))
                    startActivity(intent)

                }catch (e: ActivityNotFoundException){
                }
            }
            R.id.button3 -> {
                try {
                    val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/twitter-page"))
                    startActivity(intent)

                }catch (e: ActivityNotFoundException){
                }
            }
            R.id.button_insta -> {
                try {
                    val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/instagram-page"))
                    startActivity(intent)

                }catch (e: ActivityNotFoundException){
                }
            }
            // requireActivity throws if the fragment is not attached when the click arrives.
            R.id.button4 -> SongActions.showFeedbackDialog(requireActivity())
            R.id.button6 -> try {
                val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/privacy.html")
                )
                startActivity(intent)
            }catch (e: ActivityNotFoundException){
            }
        }
    }
}
