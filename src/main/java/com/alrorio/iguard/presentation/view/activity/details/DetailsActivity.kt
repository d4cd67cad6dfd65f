/*
 * Shows one branch's gateways and sensors in two lists loaded through HomeViewModel. setupViews
 * builds the view model, reads the stored branch id and requests that branch's status.
 * initObservers turns each state into the loading dialog, an error toast, or filled lists plus the
 * branch name. Tapping a sensor opens BatteryActivity through a result launcher, and an OK result
 * requests the same branch status again so the lists refresh.
 */
package com.alrorio.iguard.presentation.view.activity.details

import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alrorio.iguard.R
import com.alrorio.iguard.data.local.StoreInformationUtil
import com.alrorio.iguard.data.remote.NetworkModule
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.data.repository.home.HomeRepositoryImpl
import com.alrorio.iguard.databinding.ActivityDetailsBinding
import com.alrorio.iguard.domain.model.Sensor
import com.alrorio.iguard.domain.model.response.StatusCheckResponse
import com.alrorio.iguard.domain.usecase.home.HomeUseCase
import com.alrorio.iguard.presentation.adapter.BranchGatewayAdapter
import com.alrorio.iguard.presentation.adapter.BranchSensorAdapter
import com.alrorio.iguard.presentation.view.base.BaseActivity
import com.alrorio.iguard.presentation.viewModel.home.HomeViewModel
import com.alrorio.iguard.utils.CustomProgressDialog
import com.alrorio.iguard.utils.GenericViewModelFactory

class DetailsActivity : BaseActivity<ActivityDetailsBinding>() {

    private lateinit var viewModel: HomeViewModel
    private var customProgressDialog: CustomProgressDialog? = null
    /**
     * Kept as text so the result callback can reload the same branch; there it is parsed with
     * toIntOrNull, so a non-numeric value skips the refresh instead of throwing.
     */
    private var branchId: String? = null

    // ActivityResultLauncher for battery update refresh
    private lateinit var batteryUpdateLauncher: ActivityResultLauncher<Intent>

    override fun getLayoutRes(): Int {
        return R.layout.activity_details
    }

    private fun createViewModel() {
        customProgressDialog = CustomProgressDialog(this)
        // The repository and use case are built here and handed to the factory; going through
        // ViewModelProvider keeps the same HomeViewModel across configuration changes.
        val repo = HomeRepositoryImpl(NetworkModule.getPublicApiService(this), this)
        viewModel = ViewModelProvider(
            this,
            GenericViewModelFactory(this, HomeUseCase(repo))
        )[HomeViewModel::class.java]
    }

    override fun setupViews() {
        createViewModel()
        branchId = StoreInformationUtil.getData(this, "BRANCH_ID")
        // Requires a stored numeric BRANCH_ID: with `!!` and toInt, a missing or non-numeric value
        // throws here.
        viewModel.getBranchStatus(branchId!!.toInt())

        binding.imgBack.setOnClickListener {
            finish()
        }
            // Register activity result launcher
        batteryUpdateLauncher = this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // Battery updated — refresh the sensor list
                branchId?.toIntOrNull()?.let { id ->
                    viewModel.getBranchStatus(id)
                }
            }
        }
    }

    override fun initViewInteractListener() {
    }

    override fun initObservers() {
        viewModel.branchStatusState.observe(this) { state ->
            when (state) {
                is State.Loading -> {
                    showLoading("Loading...")
                }
                is State.Success -> {
                    val data = state.data
                    // Only a non-null payload hides the loading dialog and fills the screen.
                    if (data != null) {
                        hideLoading()

                        // After the lists are filled, the title joins store name and outlet code
                        // with missing parts as empty text, and trim drops the spare space, so
                        // store "Main" with no outlet code shows "Main".
                        handleBranchStatusResponse(data)

                        // Branch
                        binding.branchName.text = "${data.storeName ?: ""} ${data.outletCode ?: ""}".trim()
                    }
                }
                is State.Error -> {
                    hideLoading()
                    // The state's message is shown in a short toast after loading is hidden.
                    Toast.makeText(this, "Error: ${state.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    /**
     * Each response installs new layout managers and new adapters, so a refresh rebuilds both
     * lists; a null gateway or sensor list shows as empty.
     */
    private fun handleBranchStatusResponse(response: StatusCheckResponse) {


        // gatewayRecycler
        binding.gatewayRecycler.layoutManager = LinearLayoutManager(this)
        binding.gatewayRecycler.adapter = BranchGatewayAdapter(response.gatewayList?: emptyList(), binding.gatewayRecycler.context)
        // sensorRecycler
        binding.sensorRecycler.layoutManager = LinearLayoutManager(this)
        // The click callback receives the tapped response sensor and copies nine of its fields
        // into the domain Sensor sent to BatteryActivity.
        binding.sensorRecycler.adapter =
            BranchSensorAdapter(response.sensorList?: emptyList()) { sensor: StatusCheckResponse.Sensor, position: Int ->

                // Open battery activity passing the sensor model
                    val sensorParcelable = Sensor(
                        sensor.name,
                        sensor.id,
                        sensor.batteryChangeDate,
                        sensor.sensorNum,
                        sensor.sensorModel,
                        sensor.sensorType,
                        sensor.location,
                        sensor.serialNumber,
                        sensor.onlineText
                    )


                val intent = Intent(this, BatteryActivity::class.java) // Open battery activity
                // The copied sensor travels in the intent under the key "data".
                intent.putExtra("data", sensorParcelable)

                // Use the launcher to start activity for result
                batteryUpdateLauncher.launch(intent)

            }
    }
}
