/*
 * Shows security notification history for a chosen date range, with a search box that filters the
 * results. setupViews builds the view model and adapter first, then loads today's range. The date
 * labels, the range dialog and pull-to-refresh each call fetchActivityHistory, which only asks the
 * view model for data. Results arrive through historyListState, whose observer switches loading,
 * the list and the no-data label, and hands non-empty lists to the adapter for the search box to
 * filter.
 */
package com.alrorio.iguard.presentation.view.fragment.activity

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alrorio.iguard.R
import com.alrorio.iguard.data.remote.NetworkModule
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.data.repository.activity.ActivityRepositoryImpl
import com.alrorio.iguard.databinding.FragmentActivityHistoryBinding
import com.alrorio.iguard.domain.model.request.ActivityRequest
import com.alrorio.iguard.domain.usecase.activity.ActivityUseCase
import com.alrorio.iguard.presentation.adapter.SecurityNotAdapter
import com.alrorio.iguard.presentation.view.activity.MainActivity
import com.alrorio.iguard.presentation.view.base.BaseFragment
import com.alrorio.iguard.presentation.viewModel.activity.ActivityViewModel
import com.alrorio.iguard.utils.DateRangePickerDialog
import com.alrorio.iguard.utils.GenericViewModelFactory
import com.alrorio.iguard.utils.UiHelper

import java.time.LocalDate
import java.time.format.DateTimeFormatter

class ActivityHistory : BaseFragment<FragmentActivityHistoryBinding>() {

    private lateinit var viewModel: ActivityViewModel
    private lateinit var adapter: SecurityNotAdapter

    /**
     * Order matters: viewModel and adapter are lateinit, so both must exist before the first fetch
     * and before any text change reaches adapter.filter.
     */
    override fun setupViews() {
        createViewModel()
        setupRecyclerView()

        // Both ends start at today, so the first load covers a single day.
        val today = getCurrentDate()
        binding.apply {
            txtDateStart.text = today
            txtDateEnd.text = today
        }
        fetchActivityHistory(today, today)

        // Both labels open the same range dialog, which sets start and end together.
        binding.txtDateStart.setOnClickListener {
            showDatePickerDialog()
        }
        binding.txtDateEnd.setOnClickListener {
            showDatePickerDialog()
        }

        binding.edtHistory.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                adapter.filter(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        (activity as? MainActivity)?.headerBinding?.mainLayout!!.apply {
            // Paints the host activity's header layout in this screen's background color, reached
            // through MainActivity's headerBinding.
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.fragBackground))
        }
    }

    private fun setupRecyclerView() {
        adapter = SecurityNotAdapter()
        binding.recyclerSecurity.adapter = adapter
        binding.recyclerSecurity.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * Returns today's local date as year, month and day joined by hyphens; this string goes into
     * the request without conversion.
     */
    private fun getCurrentDate(): String {
        val today = LocalDate.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return today.format(formatter)
    }

    private fun showDatePickerDialog() {
        val dateDialog = DateRangePickerDialog(
            requireContext(), parentFragmentManager
        ) { startDate, endDate, durationInDays ->

            binding.apply {
                // The labels show the dialog's own strings, while the request gets the
                // UiHelper-converted form of the same dates.
                txtDateStart.text = startDate
                txtDateEnd.text = endDate
            }

            val formattedStartDate = UiHelper.convertDateFormat(startDate)
            val formattedEndDate = UiHelper.convertDateFormat(endDate)

            fetchActivityHistory(formattedStartDate, formattedEndDate)

            Log.d("ActivityRequest", "Start Date: $formattedStartDate, End Date: $formattedEndDate")
        }
        dateDialog.show()
    }

    /**
     * Only starts the load; the result comes back asynchronously through historyListState.
     */
    private fun fetchActivityHistory(startDate: String, endDate: String) {
        val request = ActivityRequest(startDate, endDate,"s")
        viewModel.getSecurityNotificationHistory(request)
    }

    override fun initObservers() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // binding is not hit afterwards.
        viewModel.historyListState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> showLoading("Loading ...")
                is State.Success -> {
                    hideLoading()
                    // A null response, a null list and an empty list all count as no data. That
                    // branch gives the adapter no new list, so it keeps the previous results and
                    // they are only hidden.
                    if (!state.data?.data.isNullOrEmpty()) {
                        val notifications = state.data?.data ?: emptyList()
                        adapter.submitFullListNot(notifications)
                        binding.recyclerSecurity.visibility = View.VISIBLE
                        binding.txtNoDataFound.visibility = View.GONE
                    } else {
                        binding.recyclerSecurity.visibility = View.GONE
                        binding.txtNoDataFound.visibility = View.VISIBLE
                    }
                }

                is State.Error -> {
                    hideLoading()
                    Toast.makeText(requireContext(),  "Error: ${state.message}", Toast.LENGTH_SHORT).show()
                    // Errors fall back to the same no-data view as an empty result.
                    binding.recyclerSecurity.visibility = View.GONE
                    binding.txtNoDataFound.visibility = View.VISIBLE
                }
            }
        }
    }
    override fun initViewInteractListener() {
        // A refresh drops any picked range and reloads only today.
        binding.notificationSwipe.setOnRefreshListener {
            val today = getCurrentDate()
            binding.txtDateStart.text = today
            binding.txtDateEnd.text = today
            fetchActivityHistory(today, today)
            // The swipe spinner is cleared at once, not when the load finishes; progress comes
            // from showLoading in the Loading state.
            binding.notificationSwipe.isRefreshing = false
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_activity_history
    }

    /**
     * Wires the API service, repository, use case and factory by hand. The provider is scoped to
     * this fragment, so an ActivityViewModel already held by it is returned instead of a new one.
     */
    private fun createViewModel() {
        val apiService = NetworkModule.getPublicApiService(requireContext())
        val repository = ActivityRepositoryImpl(apiService,requireContext())
        val factory = GenericViewModelFactory(requireContext(), ActivityUseCase(repository))
        viewModel = ViewModelProvider(this, factory)[ActivityViewModel::class.java]
    }
}
