/*
 * Shows a chiller asset's graph data as a list, where the user picks a daily, weekly or monthly
 * range or one specific month. setupViews reads the token and the asset arguments, builds the view
 * model, fills the spinner and wires the filter buttons. initObservers then listens to two
 * LiveData streams: one for range-based temperature data and one for a picked month.
 * chillerViewModel is only assigned in setupViews, so initObservers must run after it or the
 * lateinit access throws. Both streams feed the same RecyclerView, and the fields type, monthYear
 * and selectedItem keep the current filter between clicks and spinner changes.
 */
package com.alrorio.iguard.presentation.view.fragment.temperture

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.alrorio.iguard.R
import com.alrorio.iguard.data.local.StoreInformationUtil
import com.alrorio.iguard.data.remote.NetworkModule
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.data.repository.modules.UserPermissionRepositoryImpl
import com.alrorio.iguard.databinding.FragmentChillerDetailsBinding
import com.alrorio.iguard.domain.model.response.ChillerGraphResponse
import com.alrorio.iguard.domain.usecase.modules.UserPermissionUseCase
import com.alrorio.iguard.presentation.adapter.TempGraphAdapter
import com.alrorio.iguard.presentation.view.activity.MainActivity
import com.alrorio.iguard.presentation.view.base.BaseFragment
import com.alrorio.iguard.presentation.viewModel.modules.UserPermissionViewModel
import com.alrorio.iguard.utils.GenericViewModelFactory
import com.alrorio.iguard.utils.MonthYearPickerDialog
import java.util.Calendar

class ChillerDetailsFragment : BaseFragment<FragmentChillerDetailsBinding>() {
    /**
     * Sent as the device id in both the range and the month requests; it stays 0 when no arguments
     * or no ASSETS_ID key are passed.
     */
    private var assetsID: Int = 0
    private lateinit var chillerViewModel: UserPermissionViewModel
    private var token = ""
    /**
     * The range sent with temperature requests, such as "daily", "weekly" or "monthly"; it starts
     * at daily so the spinner's first selection loads daily data.
     */
    private var type = "daily"
    /**
     * Never reassigned, so every month-picker request is sent with "monthly".
     */
    private var typeMonth = "monthly"
    /**
     * Holds the picked month as "M-year" with no leading zero; the picker's zero-based month index
     * 2 becomes "3-" followed by the year.
     */
    private var monthYear = ""
    /**
     * Gates the temperature requests: only the value "Temp" causes getTemp to be called, both from
     * the spinner and from the range buttons.
     */
    private var selectedItem = "Temp"

    override fun getLayoutRes(): Int = R.layout.fragment_chiller_details

    override fun setupViews() {
        // The token is read once here and reused for every request made by this fragment.
        token = StoreInformationUtil.getData(requireContext(), "ID_TOKEN").toString()
        val iconBackAccount = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_left)
        (activity as? MainActivity)?.headerBinding?.apply {
            // Turns the shared header image into a back arrow whose click pops this fragment off
            // the navigation back stack.
            profileImage.let {
                it.setImageDrawable(iconBackAccount)
                it.isClickable = true
                it.setOnClickListener {
                    findNavController().popBackStack()
                }
            }

        }
        // Without arguments, assetsID keeps 0 and the device name text is left unset.
        arguments?.let {
            assetsID = it.getInt("ASSETS_ID", 0)
            val assetsName = it.getString("ASSETS_NAME", "")
            it.getString("FRAGMENT_NAME", "")
            binding.txtDeviceName.text = assetsName

        }
        // This button marks itself active but leaves the day, week and month buttons as they were.
        // Those three are only cleared by resetButtonBackground once monthly data arrives.
        binding.btnOneMonth.setOnClickListener {
            showMonthPicker()
            setActiveButton(binding.btnOneMonth)
        }

        // The view model must exist before the spinner is set up. The spinner's selection listener
        // calls getTemp, which uses chillerViewModel.
        createViewModel()
        spinnerDefaultItemDataByDaily()
        filterButtonClick()
    }

    private fun createViewModel() {
        val userPermissionRepo = UserPermissionRepositoryImpl(
            NetworkModule.getPublicApiService(requireContext()),
            requireContext()
        )
        val userPermissionUseCase = UserPermissionUseCase(userPermissionRepo)
        val userPermissionViewModelFactory =
            GenericViewModelFactory(requireContext(), userPermissionUseCase)
        chillerViewModel =
            ViewModelProvider(this, userPermissionViewModelFactory)[UserPermissionViewModel::class.java]
    }

    override fun initViewInteractListener() {}

    override fun initObservers() {
        observeTempGraph()
        observeMonthlyGraph()
    }

    private fun observeTempGraph() {
        // Loading changes nothing on screen. Success with null data shows a toast, and success
        // with an empty list shows the no-data text.
        chillerViewModel.tempGraphState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> {

                }

                is State.Success -> {
                    // Process the data when success
                    val data = state.data?.data

                    if (data != null) {
                        Log.e("Val", "Graph Size: ${data.size}")

                        // Set data to adapter
                        graphListAdapterForTemp(data)

                    } else {
                        Toast.makeText(requireContext(), "Data Not Found/response null", Toast.LENGTH_SHORT).show()
                    }
                }

                is State.Error -> {
                    Toast.makeText(requireContext(), "Error loading data", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun observeMonthlyGraph() {
        // Unlike the temperature observer, a success with null data does nothing here. An error
        // shows the state's message, or a fixed text when that message is null.
        chillerViewModel.energyUsageState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> {
                }

                is State.Success -> {
                    // Process the data when success
                    val data = state.data?.data

                    if (data != null) {
                        Log.e("Val", "Energy Graph Size: ${data.size}")

                        // This also hides the list. graphListAdapterForEnergyUsages shows it again
                        // only when the list is not empty.
                        resetButtonBackground()

                        // Set data to adapter
                        graphListAdapterForEnergyUsages(data)

                    }
                }

                is State.Error -> {
                    Toast.makeText(requireContext(), state.message ?: "Error loading monthly data", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun showMonthPicker() {
        // The picker opens on the current month and year of the device's default calendar.
        val calendar = Calendar.getInstance()
        val mYear = calendar.get(Calendar.YEAR)
        val mMonth = calendar.get(Calendar.MONTH)

        MonthYearPickerDialog(
            requireContext(),
            { year, month ->
                monthYear = "${month + 1}-${year}"
                filterByTypeMonth(monthYear)
            },
            mYear,
            mMonth
        ).show()
    }

    private fun filterByTypeMonth(monthYear: String) {
        this.monthYear = monthYear
        // Month requests do not check selectedItem, unlike the range requests made through
        // filterByType.
        getTempMonth(token, assetsID, typeMonth, monthYear)
    }

    private fun getTempMonth(token: String, deviceId: Int, type: String, monthYear: String){
        chillerViewModel.getChillerMonthlyGraph(token, deviceId, type, monthYear)
    }

    /**
     * btnOneMonth is not touched here, so it keeps its active look after a month is loaded.
     */
    private fun resetButtonBackground() {
        // Reset background for all buttons
        binding.btnMonth.background = ColorDrawable(Color.TRANSPARENT)
        binding.btnWeek.background = ColorDrawable(Color.TRANSPARENT)
        binding.btnDay.background = ColorDrawable(Color.TRANSPARENT)

        // Change text color back to default for all buttons
        binding.btnMonth.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.btnWeek.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.btnDay.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.recyclerGraphForAll.visibility = View.GONE
    }

    private fun graphListAdapterForEnergyUsages(data: List<ChillerGraphResponse.Data>) {
        // An empty list reveals the no-data text and hides the list. The current adapter stays as
        // it was.
        if (data.isNotEmpty()) {
            binding.recyclerGraphForAll.visibility = View.VISIBLE
            binding.txtNoDataFound.visibility = View.GONE
            // Each result gets a new layout manager and a new adapter rather than an update to the
            // existing adapter.
            binding.recyclerGraphForAll.layoutManager = LinearLayoutManager(requireContext())
            val adapterForTemp = TempGraphAdapter(requireContext(), data)
            // Tells the RecyclerView that changes to its items do not change its own size.
            binding.recyclerGraphForAll.setHasFixedSize(true)
            binding.recyclerGraphForAll.adapter = adapterForTemp
        } else {
            binding.txtNoDataFound.visibility = View.VISIBLE
            binding.recyclerGraphForAll.visibility = View.GONE
        }
    }

    private fun spinnerDefaultItemDataByDaily() {
        // Create an ArrayAdapter using the string array and a default spinner layout
        val adapter: ArrayAdapter<CharSequence> = ArrayAdapter.createFromResource(
            requireContext(),
            R.array.Spinner_Items,
            R.layout.layout_color_spinner
        )

        // Specify the layout for the dropdown views
        adapter.setDropDownViewResource(R.layout.layout_spinner_dropdown)

        // Apply the adapter to the spinner
        binding.actionBarSpinner.adapter = adapter

        // Set a listener for selection
        binding.actionBarSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // The spinner also calls this for its initial selection once the adapter is set. If
            // that first item is "Temp", the daily data loads without any click. Other items only
            // update selectedItem.
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Handle selection
                selectedItem = parent.getItemAtPosition(position).toString()
                if (selectedItem=="Temp"){
                    getTemp(token, assetsID, type)
                }
            }

            // Shows a short toast; no request is made and the current list stays on screen.
            override fun onNothingSelected(parent: AdapterView<*>) {
                // Handle nothing selected
                Toast.makeText(requireContext(), "No item here", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun getTemp(token: String, assetsID: Int, type: String){
        chillerViewModel.getChillerGraph(token, assetsID, type)
    }

    private fun graphListAdapterForTemp(list: List<ChillerGraphResponse.Data>) {
        // The empty case behaves as in the monthly path: it shows the no-data text and hides the
        // previous list.
        if (list.isNotEmpty()) {
            binding.recyclerGraphForAll.visibility = View.VISIBLE
            binding.txtNoDataFound.visibility = View.GONE
            // Same steps as the monthly path: the list is shown, the no-data text is hidden, and a
            // fresh adapter is built from this list.
            binding.recyclerGraphForAll.layoutManager = LinearLayoutManager(requireContext())
            val adapterForTemp = TempGraphAdapter(requireContext(), list)
            binding.recyclerGraphForAll.setHasFixedSize(true)
            binding.recyclerGraphForAll.adapter = adapterForTemp
        } else {
            binding.txtNoDataFound.visibility = View.VISIBLE
            binding.recyclerGraphForAll.visibility = View.GONE
        }
    }

    /**
     * Each range button marks itself active and the other three, btnOneMonth included, inactive.
     * It then refetches for its range.
     */
    private fun filterButtonClick() {
        binding.btnDay.setOnClickListener {
            setActiveButton(binding.btnDay)
            setInactiveButton(binding.btnWeek)
            setInactiveButton(binding.btnMonth)
            setInactiveButton(binding.btnOneMonth)
            filterByType("daily")
        }
        binding.btnWeek.setOnClickListener {
            setInactiveButton(binding.btnDay)
            setActiveButton(binding.btnWeek)
            setInactiveButton(binding.btnMonth)
            setInactiveButton(binding.btnOneMonth)
            filterByType("weekly")
        }
        binding.btnMonth.setOnClickListener {
            setInactiveButton(binding.btnDay)
            setInactiveButton(binding.btnWeek)
            setActiveButton(binding.btnMonth)
            setInactiveButton(binding.btnOneMonth)
            filterByType("monthly")
        }
    }

    private fun setActiveButton(button: Button) {
        // The active look is the active_button_bg drawable with black text; the inactive look is a
        // transparent background with white text.
        button.setBackgroundResource(R.drawable.active_button_bg)
        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
    }

    private fun setInactiveButton(button: Button) {
        button.background = ColorDrawable(Color.TRANSPARENT)
        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
    }

    private fun filterByType(filterType: String) {
        // The range is stored even when the spinner is not on "Temp". Returning to "Temp" later
        // fetches with this last chosen range.
        type = filterType
        if (selectedItem=="Temp"){
            getTemp(token, assetsID, type)
        }
    }

    /**
     * Only delegates to the superclass; no state of this fragment is released here.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
