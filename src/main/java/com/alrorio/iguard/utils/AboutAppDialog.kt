package com.alrorio.iguard.utils

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.alrorio.iguard.BuildConfig
import com.alrorio.iguard.R
import com.alrorio.iguard.databinding.LayoutAboutAppBinding

/**
 * Full-screen page about the app. It shows the installed version as "Version: x.y.z"; the rest is
 * static in layout_about_app. The back icon closes it.
 */
class AboutAppDialog : DialogFragment() {
    private var _binding: LayoutAboutAppBinding? = null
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
        _binding = LayoutAboutAppBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txtVersion.text = "Version: ${versionName()}"
        binding.imgBackAbout.setOnClickListener { dismiss() }
    }

    /**
     * The installed package's version name, as the splash screen reads it; the build's own
     * version name when the package has none.
     */
    private fun versionName(): String {
        return try {
            val context = requireContext()
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
                ?: BuildConfig.VERSION_NAME
        } catch (e: PackageManager.NameNotFoundException) {
            BuildConfig.VERSION_NAME
        }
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
