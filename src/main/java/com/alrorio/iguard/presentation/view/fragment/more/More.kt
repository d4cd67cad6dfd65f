/*
 * Builds a menu screen whose cards each lead somewhere else: four open dialog fragments, one
 * starts SetupViewActivity, one navigates to the activity history destination, and one asks for
 * confirmation before finishing the host activity. setupViews tints the MainActivity header and
 * wires every listener, while the view-model hooks stay empty because the screen keeps no state of
 * its own.
 */
package com.alrorio.iguard.presentation.view.fragment.more

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.alrorio.iguard.R
import com.alrorio.iguard.databinding.FragmentMoreBinding
import com.alrorio.iguard.databinding.LayoutLogoutAlertDialogBinding
import com.alrorio.iguard.presentation.view.activity.MainActivity
import com.alrorio.iguard.presentation.view.activity.SetupViewActivity
import com.alrorio.iguard.presentation.view.base.BaseFragment
import com.alrorio.iguard.utils.AboutAppDialog
import com.alrorio.iguard.utils.AboutDeviceDialogFragment
import com.alrorio.iguard.utils.FAQDialog
import com.alrorio.iguard.utils.SupportDialogFragment

class More : BaseFragment<FragmentMoreBinding>() {
    override fun getLayoutRes(): Int {
        return R.layout.fragment_more
    }

    override fun setupViews() {
        (activity as? MainActivity)?.headerBinding?.mainLayout!!.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.fragBackground))

        // Each dialog is shown on parentFragmentManager with its own tag, so it is attached to the
        // host's fragment manager rather than to this fragment's child manager.
        binding.cardViewAboutDevice.setOnClickListener {
            AboutDeviceDialogFragment().show(parentFragmentManager, "AboutDeviceDialog")
        }

        binding.txtFAQ.setOnClickListener {
            FAQDialog().show(parentFragmentManager, "FAQDialog")
        }

        binding.cardViewSupport.setOnClickListener {
            SupportDialogFragment().show(parentFragmentManager, "supportDialog")
        }

        binding.cardViewAbout.setOnClickListener {
            AboutAppDialog().show(parentFragmentManager, "AboutAppDialog")
        }

        binding.cardViewExit.setOnClickListener {
            exitApp()
        }

        binding.cardViewConfiguration.setOnClickListener {
            val intent = Intent(requireContext(), SetupViewActivity::class.java)
            startActivity(intent)
        }

        // Uses the nav graph action id directly;
        // MoreDirections.actionNavigationMoreToActivityHistory wraps the same id.
        binding.cardViewActivity.setOnClickListener {
            findNavController().navigate(R.id.action_navigation_more_to_activityHistory)
        }
    }

    override fun initViewInteractListener() { }

    override fun initObservers() { }

    /**
     * Reuses the logout dialog layout with the exit message swapped in, so its Yes and No buttons
     * confirm leaving instead.
     */
    private fun exitApp() {
        val binding = LayoutLogoutAlertDialogBinding.inflate(LayoutInflater.from(requireContext()))
        binding.txtMessage.text = getString(R.string.exit_warning)

        val dialog = AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .create()

        // Touching outside cannot cancel the dialog, so only the two buttons close it; the
        // transparent window background lets the custom layout's own shape show.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.show()

        binding.btnNo.setOnClickListener {
            dialog.dismiss()
        }
        binding.btnYes.setOnClickListener {
            dialog.dismiss()
            requireActivity().finish()
        }
    }

}
