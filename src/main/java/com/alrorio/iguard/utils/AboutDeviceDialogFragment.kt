package com.alrorio.iguard.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.alrorio.iguard.R
import com.alrorio.iguard.databinding.LayoutAboutDeviceBinding

/**
 * Full-screen page about the devices. Its text and pictures are static in layout_about_device;
 * the back icon closes it.
 */
class AboutDeviceDialogFragment : DialogFragment() {
    private var _binding: LayoutAboutDeviceBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun getTheme(): Int {
        return R.style.Base_Theme_IoTSecurityAndroidv2
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutAboutDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgBackAboutDevice.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // The window exists from onStart on; this makes the page fill the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
