/*
 * Full-screen support dialog with a back button, a call button that opens the dialer with the
 * support number filled in, and an email button that opens a chooser of mail apps with the address
 * and subject filled in. The view binding exists only between onCreateView and onDestroyView, and
 * onStart stretches the dialog window to fill the screen.
 */
package com.alrorio.iguard.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.alrorio.iguard.R
import com.alrorio.iguard.databinding.LayoutSupportBinding

class SupportDialogFragment : DialogFragment() {
    private var _binding: LayoutSupportBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; only view setup and click
     * handlers read it.
     */
    private val binding get() = _binding!!

    /**
     * The dialog uses this style instead of the default dialog theme.
     */
    override fun getTheme(): Int {
        return R.style.Base_Theme_IoTSecurityAndroidv2
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutSupportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgBackSupport.setOnClickListener { dismiss() }
        binding.btnCall.setOnClickListener { callSupport() }
        binding.btnEmail.setOnClickListener { emailSupport() }
    }

    private fun callSupport() {
        // ACTION_DIAL only fills in the number and needs no call permission; the user still places
        // the call.
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:+15555550100")
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // A device with no app to handle the dial intent gets a message instead of a crash.
            Toast.makeText(requireContext(), getString(R.string.error_no_dialer), Toast.LENGTH_SHORT).show()
        }
    }

    private fun emailSupport() {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // A mailto: URI with ACTION_SENDTO limits matching apps to email clients; the address
            // and subject travel as extras.
            data = Uri.parse("mailto:")
            val emailAddress = "support@helpdesk.example"
            val emailSubject = getString(R.string.email_subject) + " ( 2.0.1 )"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
            putExtra(Intent.EXTRA_SUBJECT, emailSubject)
        }
        try {
            // The chooser lets the user pick a mail app each time.
            startActivity(Intent.createChooser(intent, getString(R.string.email)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireContext(), getString(R.string.error_no_email), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment has no dialog, hence the safe calls; the window is
        // sized after super.onStart, once the dialog exists.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops references to the destroyed views, since the fragment can outlive its view.
        _binding = null
    }
}
