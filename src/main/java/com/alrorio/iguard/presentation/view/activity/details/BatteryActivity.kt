/*
 * Shows one sensor's battery-change record, taken from the intent's "data" extra, and lets the
 * user pick a new change date. setupViews builds the view model, fills the labels and, if the
 * stored dd-MM-yyyy date parses, shows the days since it. Picking a date in the dialog repeats
 * that count and sends the date through HomeViewModel.getBatteryChange. initObservers turns
 * batteryChangeState into a loading indicator, a toast and a green button tint. The status label
 * depends only on onlineText, not on the day count.
 */
package com.alrorio.iguard.presentation.view.activity.details

import android.app.DatePickerDialog
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alrorio.iguard.R
import com.alrorio.iguard.data.remote.NetworkModule
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.data.repository.home.HomeRepositoryImpl
import com.alrorio.iguard.databinding.ActivityBatteryBinding
import com.alrorio.iguard.domain.model.Sensor
import com.alrorio.iguard.domain.model.request.BatteryChangeRequest
import com.alrorio.iguard.domain.model.response.BatteryChangeResponse
import com.alrorio.iguard.domain.usecase.home.HomeUseCase
import com.alrorio.iguard.presentation.view.base.BaseActivity
import com.alrorio.iguard.presentation.viewModel.home.HomeViewModel
import com.alrorio.iguard.utils.GenericViewModelFactory
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

class BatteryActivity : BaseActivity<ActivityBatteryBinding>() {
    private var onlineText: String? = null
    /**
     * Set from the stored date in setupViews or from the picker.
     */
    private var selectedDate: LocalDate? = null
    private var sensor: Sensor? = null
    private lateinit var viewModel: HomeViewModel
    /**
     * Lateinit, so it must be assigned in setupViews before updateBatteryDate reads it; a null
     * sensor or id gives the text "null" here.
     */
    private lateinit var sensorId: String
    private val dateFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault())

    override fun getLayoutRes() = R.layout.activity_battery

    override fun setupViews() {
        createViewModel()

        // Extract sensor data from intent
        sensor = intent.getParcelableExtra<Sensor>("data")
        // String templates on nullable values print "null" for each missing part rather than
        // failing.
        binding.txtSensorName.text =
            sensor?.location + " * " + sensor?.sensorType + " - " + sensor?.serial
        val batteryChangeDate = sensor?.batteryChangeDate
        // Null or empty shows "Not Set"; a value that does not parse shows "Invalid Date" from
        // formatBatteryChangeDate.
        binding.txtLastDate.text =
            if (batteryChangeDate.isNullOrEmpty()) "Not Set" else formatBatteryChangeDate(
                batteryChangeDate
            )
        sensorId = sensor?.id.toString()
        onlineText = sensor?.onlineText
        // Placeholders stay in place when the stored date is missing or cannot be parsed, because
        // calculateDaysSince is then skipped.
        binding.txtBatteryStatus.text = "Unknown"
        binding.txtDaysSince.text = "--"

        val lastDateStr = sensor?.batteryChangeDate
        if (!lastDateStr.isNullOrEmpty()) {
            try {
                // Uses the same dd-MM-yyyy pattern that updateBatteryDate sends, so dates saved
                // from this screen parse back here.
                val parsedDate = LocalDate.parse(
                    lastDateStr,
                    DateTimeFormatter.ofPattern("dd-MM-yyyy")
                )
                selectedDate = parsedDate
                calculateDaysSince(parsedDate)
            } catch (e: Exception) {
                Log.e("BatteryActivity", "Date parsing failed: ${e.message}")
            }
        }

        binding.btnSelectDate.setOnClickListener { showDatePicker() }

        binding.imgBack.setOnClickListener {
            // Both this button and onBackPressed return RESULT_OK to the caller.
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun initViewInteractListener() {
        // Handled in setupViews
    }

    override fun initObservers() {
        // The viewModel is lateinit, so createViewModel must have run before this observer is
        // registered.
        viewModel.batteryChangeState.observe(this) { state ->
            when (state) {
                is State.Loading -> showLoading("Loading ...")
                is State.Success -> {
                    // The tint, toast and hideLoading run only when the success data is non-null.
                    state.data?.let { result ->
                        binding.btnSelectDate.backgroundTintList =
                            ContextCompat.getColorStateList(this, R.color.refresh_green)
                        showToast(result.message)
                        hideLoading()
                    }
                }

                is State.Error -> {
                    hideLoading()
                    showToast(state.message)
                }
            }
        }
    }

    /**
     * Wires the API service into the repository, the use case and the factory; ViewModelProvider
     * keeps one HomeViewModel per activity across configuration changes.
     */
    private fun createViewModel() {
        // Create ViewModel with dependencies
        val publicApiService= NetworkModule.getPublicApiService(this)
        val homeRepository= HomeRepositoryImpl(publicApiService,this)
        val homeUseCase= HomeUseCase(homeRepository)
        val viewModelFactory = GenericViewModelFactory(
            this,
            homeUseCase
        )
        viewModel =
            ViewModelProvider(this, viewModelFactory)[HomeViewModel::class.java]
    }

    /**
     * Reformats dd-MM-yyyy into the "dd MMM yyyy" display form, with month names in the device
     * locale; any parse failure returns "Invalid Date".
     */
    private fun formatBatteryChangeDate(rawDate: String): String {
        return try {
            val inputFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.getDefault())
            val outputFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault())
            val parsedDate = LocalDate.parse(rawDate, inputFormatter)
            parsedDate.format(outputFormatter)
        } catch (e: Exception) {
            Log.e("BatteryActivity", "Date parsing error: ${e.message}")
            "Invalid Date"
        }
    }

    private fun showDatePicker() {
        val today = LocalDate.now()
        // Without an explicit date, the dialog opens on the current date.
        val datePicker = DatePickerDialog(this)

        datePicker.setOnDateSetListener { _, year, month, dayOfMonth ->
            selectedDate = LocalDate.of(year, month + 1, dayOfMonth)
            binding.txtLastDate.text = selectedDate?.format(dateFormatter)
            binding.btnSelectDate.isEnabled = true

            // Recalculate status and send the new date whenever date changes
            selectedDate?.let {
                calculateDaysSince(it)
                updateBatteryDate(it)
            }
        }
        datePicker.show()
    }

    private fun calculateDaysSince(date: LocalDate) {
        val today = LocalDate.now()
        // Counts whole days from the chosen date to today. For example, a date three days back
        // gives 3, and a future date gives a negative count.
        val daysSince = ChronoUnit.DAYS.between(date, today).toInt()

        binding.txtDaysSince.text = daysSince.toString()

        when {
            // Only an exact "Battery Outage" or "Offline" gives the red "Needs Charge" state. Any
            // other value, including null, falls to "Good". Both branches set the same background
            // drawable.
            listOf("Battery Outage", "Offline").contains(onlineText) -> {
                binding.txtBatteryStatus.text = "Needs Charge"
                binding.imageBattery.setColorFilter(ContextCompat.getColor(this, R.color.notification_color_red)) // red
                binding.txtBatteryStatus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.notification_color_red
                    )
                )

                binding.txtBatteryStatus.setBackgroundResource(R.drawable.status_good_background)
            }

            else -> {
                binding.txtBatteryStatus.text = "Good"
                binding.imageBattery.setColorFilter(ContextCompat.getColor(this, R.color.refresh_green)) // green
                binding.txtBatteryStatus.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.refresh_green
                    )
                )

                binding.txtBatteryStatus.setBackgroundResource(R.drawable.status_good_background)
            }
        }
    }

    /**
     * Each pick sends a request at once; there is no confirmation step.
     */
    private fun updateBatteryDate(date: LocalDate) {
        // Log the date in ISO format
        val formattedDate = date.format(DateTimeFormatter.ISO_DATE)
        Log.d("BatteryDateUpdate", "Formatted date: $formattedDate")
        val formatter = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.getDefault())
        // Formats the date as dd-MM-yyyy, the form setupViews expects when it reads
        // batteryChangeDate.
        val requestDate = date.format(formatter)
        Log.d("BatteryDateUpdate", "Formatted date (dd-MM-yyyy): $requestDate")
        // toInt() throws NumberFormatException if sensorId is not numeric, for example the text
        // "null".
        val request = BatteryChangeRequest(requestDate, sensorId.toInt())
        viewModel.getBatteryChange(request)
        // Disabling the button blocks a second pick until the delayed reset below runs.
        binding.btnSelectDate.isEnabled = false
        binding.btnSelectDate.text = "Date Updated"
        binding.btnSelectDate.setTextColor(ContextCompat.getColor(this, android.R.color.white))

        // Reset the button after 5 seconds
        Handler(Looper.getMainLooper()).postDelayed({
            // Re-enable button for future changes
            binding.btnSelectDate.isEnabled = true
            // Runs 5000 ms later on the main thread. Setting the primary_light tint replaces the
            // green tint that a success applied within that window.
            binding.btnSelectDate.text = "Select Date"
            binding.btnSelectDate.setTextColor(ContextCompat.getColor(this, R.color.black))
            binding.btnSelectDate.backgroundTintList = ContextCompat.getColorStateList(
                this,
                R.color.primary_light
            )
        }, 5000)
    }
}
