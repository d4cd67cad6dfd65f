/*
 * Acts as an air-conditioner remote screen. It reads the saved token, user id and store id, then
 * loads the asset's current settings from the navigation arguments into mutable fields. Every
 * button changes one of those fields and repaints all controls through updateUI, and nothing is
 * sent until Apply or Apply All builds an AcControlRequest for the view model's getAcControl.
 * initObservers then reports the result with a loading dialog, a sound and a toast. setupViews
 * must run before initObservers, because chillerViewModel is only assigned there.
 */
package com.alrorio.iguard.presentation.view.fragment.ac

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.alrorio.iguard.R
import com.alrorio.iguard.data.local.StoreInfoKey
import com.alrorio.iguard.data.local.StoreInformationUtil
import com.alrorio.iguard.data.remote.NetworkModule
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.data.repository.modules.UserPermissionRepositoryImpl
import com.alrorio.iguard.databinding.FragmentRemoteBinding
import com.alrorio.iguard.domain.model.request.AcControlRequest
import com.alrorio.iguard.domain.usecase.modules.UserPermissionUseCase
import com.alrorio.iguard.presentation.view.activity.MainActivity
import com.alrorio.iguard.presentation.view.base.BaseFragment
import com.alrorio.iguard.presentation.viewModel.modules.UserPermissionViewModel
import com.alrorio.iguard.utils.GenericViewModelFactory
import com.alrorio.iguard.utils.SoundUtil

class RemoteFragment : BaseFragment<FragmentRemoteBinding>(){

    /**
     * Assigned in createViewModel; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var chillerViewModel: UserPermissionViewModel

    private var assetName: String? = ""
    private var fragmentName: String? = ""
    /**
     * True means power on. It is derived from acOnOFF in getBundleData, flipped by the power
     * buttons, and sent as "on" or "off".
     */
    private var status: Boolean = false
    private var acOnOFF: String? = "AC OFF"
    /**
     * Whole degrees Celsius, kept within minTemp..maxTemp by coerceIn and by the increase and
     * decrease handlers.
     */
    private var currentTemp = 22
    /**
     * Expected to be "max", "med", "min" or "auto"; any other value leaves every speed button
     * unhighlighted in updateUI.
     */
    private var fanSpeed = "auto"
    /**
     * Only "fan" (any case) is shown as fan mode; every other value is painted as cool.
     */
    private var acRemoteMode = "cool"
    private var location: String? = ""
    /**
     * getInt returns 0 when the key is absent, and this id is what single-asset requests send.
     */
    private var assetsID = 0

    private var branchId: String? = null
    private var userId: String? = null
    private lateinit var token: String
    private var storeId: Int = 0

    /**
     * Inclusive temperature bounds, so the remote offers 16 through 30.
     */
    private val minTemp = 16
    private val maxTemp = 30

    /**
     * The token and store id are read before the view model exists, and getBundleData writes into
     * binding, so the views must already be bound.
     */
    override fun setupViews() {
        token = StoreInformationUtil.getData(requireContext(), "ID_TOKEN").toString()
        userId = StoreInformationUtil.getData(requireContext(), "USER_ID").toString()
        // This is sent unchanged as the store id in global requests.
        storeId = StoreInformationUtil.getIntData(requireContext(), StoreInfoKey.BRANCH_ID_AC)

        Log.d("RemoteFragment", "Store ID Raw: ${storeId}, Parsed: $storeId")
        createViewModel()
        getBundleData()

        // The header image becomes a back arrow that pops this screen; if the host is not
        // MainActivity the safe casts skip this silently.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_left)
        (activity as? MainActivity)?.headerBinding?.profileImage?.apply {
            setImageDrawable(drawable)
            isClickable = true
            setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Chains service, repository, use case and factory. ViewModelProvider scoped to this fragment
     * returns the existing instance if one is already stored.
     */
    private fun createViewModel(){
        val publicApiService = NetworkModule.getPublicApiService(requireContext())
        val permissionRepository = UserPermissionRepositoryImpl(publicApiService, requireContext())
        val factory = GenericViewModelFactory(
            requireContext(),
            UserPermissionUseCase(permissionRepository)
        )
        chillerViewModel = ViewModelProvider(this, factory)[UserPermissionViewModel::class.java]
    }


    /**
     * When arguments is null the whole block is skipped, so the labels, the listeners and the
     * first repaint are never applied.
     */
    private fun getBundleData(){
        arguments?.let {
            // Retrieve data from bundle
             assetsID = it.getInt("ASSETS_ID")
             assetName = it.getString("ASSETS_NAME")
             fragmentName = it.getString("FRAGMENT_NAME")
             acOnOFF = it.getString("AC_ON_OFF")
             // getInt yields 0 when the key is absent, and the AC rows send 0 for a remote
             // temperature that is not a whole number, so the value is kept within minTemp..maxTemp.
             currentTemp = it.getInt("AC_TEMP").coerceIn(minTemp, maxTemp)
             // Missing keys fall back to auto speed and cool mode, matching the field defaults.
             fanSpeed = it.getString("AC_FAN_SPEED") ?: "auto"
             acRemoteMode = it.getString("AC_REMOTE_MODE") ?: "cool"
             location = it.getString("LOCATION")

            // Log the received data
            Log.d("RemoteFragmentBundle", """
            assetsID: $assetsID
            assetName: $assetName
            fragmentName: $fragmentName
            status: $status
            currentTemp: $currentTemp
            fanSpeed: $fanSpeed
            acRemoteMode: $acRemoteMode
            location: $location
              """.trimIndent())

            // Plain on/off fan values have no button, so they map to auto; for example "on"
            // becomes "auto" and the Auto button is highlighted.
            if (fanSpeed == "off" || fanSpeed == "on"){
                fanSpeed = "auto"
            }

            // Parse AC_ON_OFF ("AC ON" / "AC OFF") to boolean
            status = acOnOFF?.uppercase() == "AC ON"

            // Preset data into views
            binding.txtAcName.text = assetName
            // Equal strings hide the location line, including when both are null, because null ==
            // null is true for String?.
            if(assetName==location){
                binding.acLocation.visibility = View.GONE
            }
            else{
                binding.acLocation.visibility = View.VISIBLE
                binding.acLocation.text = location
            }

            // Initial UI update. The listeners come first, because setting one makes its button
            // clickable again and updateUI turns that off for the active buttons.
            setListeners()
            updateUI()
        }
    }


    /**
     * Repaints every control purely from the fields; it sends nothing, so it is safe to call after
     * each change and after a successful reply.
     */
    private fun updateUI() {

        if (status) {
            // Turn ON Style
              binding.tvPowerStatus.text = "Power ON"
              binding.tvPowerStatus.setTextColor(Color.parseColor("#22C55E")) // Green

              binding.powerIndicator.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor("#22C55E"))

              // Green
              binding.btnPowerOn.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor("#22C55E"))

                binding.btnPowerOn.setTextColor(Color.GREEN)
                // With clickable off, tapping the already active power button does nothing until
                // the other state is chosen.
                binding.btnPowerOn.isClickable = false

              // Reset Red button
              binding.btnPowerOff.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor("#2D3748"))

                binding.btnPowerOff.setTextColor(Color.parseColor("#A0A0A0"))
                binding.btnPowerOff.isClickable = true



        } else {
            // Turn OFF Style
              binding.tvPowerStatus.text = "Power OFF"
              binding.tvPowerStatus.setTextColor(Color.parseColor("#EF4444")) // Red

              binding.powerIndicator.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor("#EF4444"))

              // Red
              binding.btnPowerOff.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor("#EF4444"))

                binding.btnPowerOff.setTextColor(Color.RED)
                binding.btnPowerOff.isClickable = false

              // Reset Green button
              binding.btnPowerOn.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor("#2D3748"))

                binding.btnPowerOn.setTextColor(Color.parseColor("#A0A0A0"))
                binding.btnPowerOn.isClickable = true
        }
        // For example, 22 is shown as "22°C".
        binding.tvTemperature.text = "$currentTemp°C"

        // The mode buttons are read as containers with the icon at child 0 and the label at child
        // 1; a layout in any other order makes these casts throw ClassCastException. The active
        // icon loses its filter to show its own colors, and the inactive one is tinted white.
        if (acRemoteMode.equals("fan", ignoreCase = true)) {
            // FAN MODE Active → Highlight Fan Button
            (binding.btnFanMode.getChildAt(1) as TextView)
                .setTextColor(Color.parseColor("#22C55E"))
            (binding.btnFanMode.getChildAt(0) as ImageView)
                .clearColorFilter()

            // Reset Cool Mode Button
            (binding.btnCoolMode.getChildAt(1) as TextView)
                .setTextColor(Color.parseColor("#2D3748"))
            (binding.btnCoolMode.getChildAt(0) as ImageView)
                .setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN)

        } else {
            // COOL MODE Active → Highlight Cool Button
            (binding.btnCoolMode.getChildAt(1) as TextView)
                .setTextColor(Color.parseColor("#22C55E"))
            (binding.btnCoolMode.getChildAt(0) as ImageView)
                .clearColorFilter()

            // Reset Fan Mode Button
            (binding.btnFanMode.getChildAt(1) as TextView)
                .setTextColor(Color.parseColor("#2D3748"))
            (binding.btnFanMode.getChildAt(0) as ImageView)
                .setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN)
        }


        // Reset all fan speed buttons
        resetFanSpeedColors()

        // Highlight the active fan speed
        when (fanSpeed.lowercase()) {
            "max" -> highlightFanSpeed(binding.btnSpeedMax)
            "med" -> highlightFanSpeed(binding.btnSpeedMed)
            "min" -> highlightFanSpeed(binding.btnSpeedMin)
            "auto" -> highlightFanSpeed(binding.btnSpeedAuto)
        }
    }

    /**
     * Only paints the given button, so resetFanSpeedColors must run first or the previous
     * highlight stays visible.
     */
    private fun highlightFanSpeed(button: TextView) {
        // Active fan speed button: blue background, green text
        button.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor("#0066FF"))

        button.setTextColor(Color.GREEN)
    }

    /**
     * Returns all four speed buttons to the grey inactive look before one is highlighted again.
     */
    private fun resetFanSpeedColors() {
        val inactiveColor = Color.parseColor("#2D3748")
        val textColor = Color.parseColor("#A0A0A0")

        val buttons = listOf(
            binding.btnSpeedMax,
            binding.btnSpeedMed,
            binding.btnSpeedMin,
            binding.btnSpeedAuto
        )

        buttons.forEach {
            it.backgroundTintList =
                ColorStateList.valueOf(inactiveColor)

            it.setTextColor(textColor)
        }
    }



    /**
     * Each handler sets one field, plays a sound and repaints. Changes stay local until one of the
     * two action buttons sends them.
     */
    private fun setListeners() {
        // ON Button
        binding.btnPowerOn.setOnClickListener {
            status = true
            SoundUtil.playBeep(requireContext())  // ON sound

            updateUI()
        }

// OFF Button
        binding.btnPowerOff.setOnClickListener {
            status = false
            SoundUtil.playOff(requireContext())  // OFF sound

            updateUI()
        }

        binding.btnTempIncrease.setOnClickListener {
            // At 30 the value stays and no beep plays, but the screen is still repainted.
            if (currentTemp < maxTemp) {
                currentTemp++
                SoundUtil.playBeep(requireContext())
            }

            updateUI()
        }

        binding.btnTempDecrease.setOnClickListener {
            if (currentTemp > minTemp) {
                currentTemp--
                SoundUtil.playBeep(requireContext())
            }

            updateUI()
        }


        // Mode Listeners
        binding.btnCoolMode.setOnClickListener {
            acRemoteMode = "cool"
            SoundUtil.playBeep(requireContext())

            updateUI()
        }

        binding.btnFanMode.setOnClickListener {
            acRemoteMode = "fan"
            SoundUtil.playBeep(requireContext())

            updateUI()
        }

        // Fan Speed Listeners
        binding.btnSpeedMax.setOnClickListener {
            fanSpeed = "max"
            SoundUtil.playBeep(requireContext())

            updateUI()
        }

        binding.btnSpeedMed.setOnClickListener {
            fanSpeed = "med"
            SoundUtil.playBeep(requireContext())

            updateUI()
        }

        binding.btnSpeedMin.setOnClickListener {
            fanSpeed = "min"
            SoundUtil.playBeep(requireContext())

            updateUI()
        }

        binding.btnSpeedAuto.setOnClickListener {
            fanSpeed = "auto"
            SoundUtil.playBeep(requireContext())

            updateUI()
        }

        // --- Action Buttons ---
        binding.btnApply.setOnClickListener {
            SoundUtil.playBeep(requireContext())

            // Sends the current field values for this asset only.
            sendUpdate(status, currentTemp, acRemoteMode, fanSpeed, isGlobal = false)
        }

        binding.btnApplyAll.setOnClickListener {
            SoundUtil.playBeep(requireContext())

            // Sends the same values for the whole store.
            sendUpdate(status, currentTemp, acRemoteMode, fanSpeed, isGlobal = true)
        }
    }

    /**
     * For example, status true, 24, "cool", "max" and asset 7 with isGlobal false build
     * AcControlRequest("cool", "max", "on", 7, null, "24"). With isGlobal true, the null and
     * storeId take those two positions instead. The temperature is always sent as a string.
     */
    private fun sendUpdate(powerStatus: Boolean, temp: Int, mode: String, speed: String, isGlobal: Boolean) {
        val finalPower = if (powerStatus) "on" else "off"
        val finalAssetId: Int? = if (isGlobal) null else assetsID

        val finalStoreId = storeId

        Log.d("RemoteFragment", "API Call -> Power: $finalPower, Temp: $temp, Mode: $mode, Fan: $speed, ApplyAll: $isGlobal")

        // Construct Request: the whole store when global, otherwise the single asset
       val request = if (isGlobal){
            AcControlRequest(mode, speed, finalPower, null, finalStoreId, temp.toString())
        }
        else {
            AcControlRequest(mode, speed, finalPower, finalAssetId, null, temp.toString())

        }

        // The token read in setupViews authorizes the call; the result arrives through
        // acControlState, not as a return value.
        chillerViewModel.getAcControl(token, request, isGlobal)
    }


    override fun initViewInteractListener() {

    }

    /**
     * Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed, so
     * binding is not touched after that.
     */
    override fun initObservers() {
        chillerViewModel.acControlState.observe(viewLifecycleOwner) { state ->
            when (state) {
                 is State.Loading -> {
                     // customLoading is nullable, and the safe call skips the dialog when it is
                     // absent.
                     customLoading?.showLoading("Loading ...")
                 }
                is State.Success -> {
                    customLoading?.dismissLoading()
                    SoundUtil.playBeep(requireContext())

                    val responseData = state.data
                    Log.d("RemoteFragment", "API Response: $responseData")

                    // Show success response
                    Toast.makeText(requireContext(), "Updated Successfully", Toast.LENGTH_SHORT).show()
                    // The repaint uses the local fields; the response data is only logged, not
                    // applied to the controls.
                    updateUI()
                }
                is State.Error -> {
                    customLoading?.dismissLoading()
                    // Falls back to a fixed text when the error carries no message.
                    Toast.makeText(requireContext(), state.message ?: "Failed to load devices", Toast.LENGTH_SHORT).show()

                }
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_remote
    }


}
