/*
 * A screen that shows one of four lists, chosen from a spinner: security notifications, the
 * security log, chiller temperature notifications or AC notifications. setupViews builds the view
 * models, reads the token and wires the adapters and UI, then asks for the user's permissions. The
 * permission result builds the spinner, which restores the saved choice and calls loadCurrentData.
 * That method asks the view model for the selected list, and the matching observer hands the
 * result to its adapter. The adapter then reports back through a callback that sets which list is
 * visible. Pull-to-refresh, a local "reload" broadcast and spinner changes all go through
 * loadCurrentData, and search text is debounced before it filters the selected adapter.
 */
package com.alrorio.iguard.presentation.view.fragment.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alrorio.iguard.R
import com.alrorio.iguard.data.local.StoreInformationUtil
import com.alrorio.iguard.data.remote.NetworkModule
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.data.repository.activity.ActivityRepositoryImpl
import com.alrorio.iguard.data.repository.modules.UserPermissionRepositoryImpl
import com.alrorio.iguard.databinding.FragmentActivityBinding
import com.alrorio.iguard.domain.model.response.AcNotificationResponse
import com.alrorio.iguard.domain.model.response.ChillerNotResponse
import com.alrorio.iguard.domain.model.response.SecurityLogResponse
import com.alrorio.iguard.domain.model.response.SecurityNotificationResponse
import com.alrorio.iguard.domain.model.response.UserPermissionResponse
import com.alrorio.iguard.domain.usecase.activity.ActivityUseCase
import com.alrorio.iguard.domain.usecase.modules.UserPermissionUseCase
import com.alrorio.iguard.presentation.adapter.AcNotAdapter
import com.alrorio.iguard.presentation.adapter.ChillerNotAdapter
import com.alrorio.iguard.presentation.adapter.SecurityLogAdapter
import com.alrorio.iguard.presentation.adapter.SecurityNotAdapter
import com.alrorio.iguard.presentation.view.activity.MainActivity
import com.alrorio.iguard.presentation.view.base.BaseFragment
import com.alrorio.iguard.presentation.viewModel.activity.ActivityViewModel
import com.alrorio.iguard.presentation.viewModel.modules.UserPermissionViewModel
import com.alrorio.iguard.utils.DatePickerFragment
import com.alrorio.iguard.utils.GenericViewModelFactory

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Activity : BaseFragment<FragmentActivityBinding>() {
    /**
     * Stays empty until setupViews reads it, and every fetch below is skipped while it is empty.
     */
    private var token: String = ""
    /**
     * Holds the spinner's current label; only "Security", "Log", "Chiller Temp" and "AC Temp" are
     * matched by the dispatch and search code, so any other label loads and filters nothing.
     */
    internal var selectedItem = "Security"
    /**
     * Both view models stay null until createViewModel runs, which is why initObservers can use !!
     * only after setupViews has started.
     */
    private var viewModel: ActivityViewModel? = null
    private var userPermissionViewModel: UserPermissionViewModel? = null
    /**
     * Kept so onDestroyView can unregister the same instance that setupUI registered.
     */
    private var broadcastReceiver: BroadcastReceiver? = null

    /**
     * Created on first access in setupAdapters; the callback reports whether the list is empty,
     * and posting to the root view defers the visibility change until after the adapter's current
     * update.
     */
    private val notificationAdapter: SecurityNotAdapter by lazy {
        SecurityNotAdapter().apply {
            notifyChangedCallback = { isEmpty ->
                binding.root.post {
                    updateVisibility(binding.recyclerSecurityNotification, isEmpty)
                }
            }
        }
    }
    /**
     * Same pattern as notificationAdapter, for the chiller temperature list.
     */
    private val chillerNotAdapter: ChillerNotAdapter by lazy {
        ChillerNotAdapter().apply {
            notifyChangedCallback = { isEmpty ->
                binding.root.post {
                    updateVisibility(binding.recyclerTempNot, isEmpty)
                }
            }
        }
    }
    /**
     * Its callback property is named differently from the other adapters' but plays the same role.
     */
    private val logAdapter: SecurityLogAdapter by lazy {
        SecurityLogAdapter().apply {
            notifyDataChangedCallback = { isEmpty ->
                binding.root.post {
                    updateVisibility(binding.recyclerSecurityLog, isEmpty)
                }
            }
        }
    }
    /**
     * Same pattern, for the AC notification list.
     */
    private val acNotAdapter: AcNotAdapter by lazy {
        AcNotAdapter().apply {
            notifyChangedCallback = { isEmpty ->
                binding.root.post {
                    updateVisibility(binding.recyclerAC, isEmpty)
                }
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_activity

    /**
     * createViewModel must run first because initObservers and permissionList read the view
     * models; the token must be read before permissionList, which checks it.
     */
    override fun setupViews() {
        // Initialize ViewModel and Token
        createViewModel()
        token = "${StoreInformationUtil.getData(requireContext(), "ID_TOKEN")}"

        // Setup adapters and UI components (BaseFragment registers the observers next)
        setupAdapters()
        setupUI()

        // Start data loading logic
        permissionList()
    }

    /**
     * Each recycler gets its own adapter and a vertical list layout; setHasFixedSize tells
     * RecyclerView that content changes do not resize the view, and up to 20 off-screen item views
     * are cached.
     */
    private fun setupAdapters() {
        binding.recyclerSecurityNotification.adapter = notificationAdapter
        binding.recyclerSecurityNotification.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerSecurityNotification.setHasFixedSize(true)
        binding.recyclerSecurityNotification.setItemViewCacheSize(20)

        binding.recyclerTempNot.adapter = chillerNotAdapter
        binding.recyclerTempNot.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerTempNot.setHasFixedSize(true)
        binding.recyclerTempNot.setItemViewCacheSize(20)

        binding.recyclerSecurityLog.adapter = logAdapter
        binding.recyclerSecurityLog.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerSecurityLog.setHasFixedSize(true)
        binding.recyclerSecurityLog.setItemViewCacheSize(20)

        binding.recyclerAC.adapter = acNotAdapter
        binding.recyclerAC.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerAC.setHasFixedSize(true)
        binding.recyclerAC.setItemViewCacheSize(20)
    }

    /**
     * All four recyclers are hidden first so that only the one whose adapter reported is shown.
     * An empty list shows the shared no-data text instead.
     */
    private fun updateVisibility(showRecycler: RecyclerView, isEmpty: Boolean) {
        binding.recyclerSecurityNotification.visibility = View.GONE
        binding.recyclerTempNot.visibility = View.GONE
        binding.recyclerSecurityLog.visibility = View.GONE
        binding.recyclerAC.visibility = View.GONE

        // Every adapter calls this, so the adapter that reported last decides which list, or the
        // no-data text, is on screen.
        showRecycler.visibility = if (!isEmpty) View.VISIBLE else View.GONE
        binding.txtNoSecurityDataFound.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    private fun setupUI() {
        (activity as? MainActivity)?.headerBinding?.mainLayout?.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.fragBackground)
        )
        // The color scheme is set inside the listener, so it applies from the first pull onward;
        // the spinner shows for one second, then stops and reloads the selected list.
        binding.navigationActivity.setOnRefreshListener {
            binding.navigationActivity.setColorSchemeResources(
                R.color.refresh_blue, R.color.refresh_purple,
                R.color.refresh_green, R.color.refresh_orange
            )
            Handler(Looper.getMainLooper()).postDelayed({
                binding.navigationActivity.isRefreshing = false
                loadCurrentData()
            }, 1000)
        }

        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Other broadcasts on the same action are ignored; only an "API" extra equal to
                // "reload" triggers a fetch.
                if (intent?.getStringExtra("API") == "reload") {
                    loadCurrentData()
                }
            }
        }
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            broadcastReceiver!!, IntentFilter("com.alrorio.bletemp.LOCATION_BROADCAST")
        )

        // Shared by every keystroke: each change cancels the pending job, so only text left
        // unchanged for 300 ms is filtered. For example, typing "a" then "b" within 300 ms filters
        // once, with "ab". The "Log" view has no branch, so search does nothing there.
        var searchJob: Job? = null
        binding.edtS.addTextChangedListener(afterTextChanged = { editable ->
            searchJob?.cancel()
            searchJob = lifecycleScope.launch {
                delay(300)
                val query = editable.toString()
                when (selectedItem) {
                    "Chiller Temp" -> chillerNotAdapter.filter(query)
                    "AC Temp" -> acNotAdapter.filter(query)
                    "Security" -> notificationAdapter.filter(query)
                }
            }
        })
    }

    override fun onDestroyView() {
        // Unregistered before super so the receiver cannot call loadCurrentData after the view
        // binding is gone.
        broadcastReceiver?.let { LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(it) }
        super.onDestroyView()
    }

    override fun initViewInteractListener() {}

    /**
     * All observers are tied to the view lifecycle. A permission error still builds a spinner,
     * holding only "Log", so the screen always reaches loadCurrentData; Loading is ignored.
     */
    override fun initObservers() {
        // User Permission Observer: Syncs Spinner with Server
        userPermissionViewModel!!.permissionListState.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is State.Success -> setupSpinnerWithPermissions(state.data)
                is State.Error -> setupSpinnerWithDefaults()
                is State.Loading -> {}
            }
        })

        // Security Notifications Observer
        viewModel!!.activityNotificationState.observe(viewLifecycleOwner, Observer { state ->
            handleSecurityNotificationState(state)
        })

        // Temp Notifications Observer
        viewModel!!.tempNotificationState.observe(viewLifecycleOwner, Observer { state ->
            handleTempNotificationState(state)
        })

        // Logs Observer
        viewModel!!.activityLogState.observe(viewLifecycleOwner, Observer { state -> handleLogState(state) })

        // AC Notifications Observer
        viewModel!!.acNotificationState.observe(viewLifecycleOwner, Observer { state -> handleAcNotificationState(state) })
    }

    // --- Helper functions for Observing State ---
    private fun handleSecurityNotificationState(state: State<SecurityNotificationResponse>) {
        // All four handlers follow one rule. Loading shows the progress overlay only when the
        // adapter holds no rows, so a refresh does not cover existing rows. Success replaces the
        // whole list, with null data treated as empty, which fires the adapter's visibility
        // callback. Error keeps the old rows and shows a toast.
        when (state) {
            is State.Loading -> {
                if (notificationAdapter.itemCount == 0) showLoading("Loading...")
                binding.txtNoSecurityDataFound.visibility = View.GONE
            }
            is State.Success -> {
                hideLoading()
                val dataList = state.data?.data ?: emptyList()
                notificationAdapter.submitFullListNot(dataList)
            }
            is State.Error -> {
                hideLoading()
                Toast.makeText(requireContext(), "Notification error: ${state.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun handleTempNotificationState(state: State<ChillerNotResponse>) {
        when (state) {
            is State.Loading -> {
                if (chillerNotAdapter.itemCount == 0) showLoading("Loading...")
                binding.txtNoSecurityDataFound.visibility = View.GONE
            }
            is State.Success -> {
                hideLoading()
                val dataList = state.data?.data ?: emptyList()
                chillerNotAdapter.submitFullListNot(dataList)
            }
            is State.Error -> {
                hideLoading()
                Toast.makeText(requireContext(), "Temp Notification error: ${state.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Unlike the notification adapters, the log adapter is fed through submitFullList.
     */
    private fun handleLogState(state: State<SecurityLogResponse>) {
        when (state) {
            is State.Loading -> {
                if (logAdapter.itemCount == 0) showLoading("Loading...")
                binding.txtNoSecurityDataFound.visibility = View.GONE
            }
            is State.Success -> {
                hideLoading()
                val dataList = state.data?.data ?: emptyList()
                logAdapter.submitFullList(dataList)
            }
            is State.Error -> {
                hideLoading()
                Toast.makeText(requireContext(), "Log error: ${state.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun handleAcNotificationState(state: State<AcNotificationResponse>) {
        when (state) {
            is State.Loading -> {
                if (acNotAdapter.itemCount == 0) showLoading("Loading...")
                binding.txtNoSecurityDataFound.visibility = View.GONE
            }
            is State.Success -> {
                hideLoading()
                val dataList = state.data?.data ?: emptyList()
                acNotAdapter.submitFullList(dataList)
            }
            is State.Error -> {
                hideLoading()
                Toast.makeText(requireContext(), "AC Notification error: ${state.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // --- Spinner Logic ---
    private fun setupSpinnerWithPermissions(response: UserPermissionResponse?) {
        // Permission titles keep their server order and "Log" is always appended; titles
        // ["Security", "AC Temp"] give ["Security", "AC Temp", "Log"].
        val permissionList = response?.data?.map { it.title }?.toMutableList() ?: mutableListOf()
        permissionList.add("Log")
        setupSpinner(permissionList)
    }

    private fun setupSpinnerWithDefaults() {
        setupSpinner(listOf("Log"))
    }

    private fun setupSpinner(items: List<String>) {
        // The last choice is kept in "MyPrefs" under "selected_activity_item", falling back to
        // "Security" when nothing has been saved yet.
        val sharedPreferences = requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val savedItem = sharedPreferences.getString("selected_activity_item", "Security")
        
        // A saved label missing from items falls back to index 0. With items ["Log"] and a saved
        // "Security", indexOf returns -1, so position 0 is used and selectedItem becomes "Log".
        // Items is never empty because both callers include "Log".
        val savedPosition = items.indexOf(savedItem).takeIf { it != -1 } ?: 0
        selectedItem = items[savedPosition]

        val adapter = ArrayAdapter(requireContext(), R.layout.layout_color_spinner, items).apply {
            setDropDownViewResource(R.layout.layout_spinner_dropdown)
        }
        
        binding.activitySpinner.adapter = adapter
        // selectedItem is set before the listener exists, so when the spinner reports this initial
        // selection the guard below sees no change and skips a second load.
        binding.activitySpinner.setSelection(savedPosition, false)
        
        binding.activitySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val newSelectedItem = parent.getItemAtPosition(position).toString()
                // Selecting the label already shown does nothing; a real change is saved, clears
                // the search box and reloads. Clearing the box also starts the debounced filter
                // with an empty query.
                if (newSelectedItem != selectedItem) {
                    selectedItem = newSelectedItem
                    sharedPreferences.edit().putString("selected_activity_item", selectedItem).apply()
                    binding.edtS.setText("")
                    loadCurrentData()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>) {}
        }

        // Trigger load once spinner is set up
        loadCurrentData()
    }

    private fun createViewModel() {
        val repository = ActivityRepositoryImpl(NetworkModule.getPublicApiService(requireContext()), requireContext())
        // Scoped to this fragment; the factory is used only when the provider has no instance yet,
        // so a repository built on a later call may go unused.
        viewModel = ViewModelProvider(this, GenericViewModelFactory(requireContext(), ActivityUseCase(repository)))
            .get(ActivityViewModel::class.java)
            
        Log.d("CreateViewModel", "ActivityViewModel created successfully")
        
        // Built the same way as the activity view model, with its own repository and use case.
        val permissionRepository = UserPermissionRepositoryImpl(NetworkModule.getPublicApiService(requireContext()), requireContext())
        userPermissionViewModel = ViewModelProvider(this, GenericViewModelFactory(requireContext(), UserPermissionUseCase(permissionRepository)))
            .get(UserPermissionViewModel::class.java)
    }

    /**
     * Hides all lists until an adapter callback shows one again, and reassigns the date button's
     * listener on every call.
     */
    private fun loadCurrentData() {
        binding.recyclerSecurityNotification.visibility = View.GONE
        binding.recyclerTempNot.visibility = View.GONE
        binding.recyclerSecurityLog.visibility = View.GONE
        binding.recyclerAC.visibility = View.GONE

        binding.btnDate.setOnClickListener {
            // A picked date always requests chiller temperature notifications for that date; the
            // button is visible only in the chiller view.
            val datePickerFragment = DatePickerFragment { pickedDate ->
                Log.d("SelectedDate", "Date picked: $pickedDate")
                viewModel?.let {
                    if (token.isNotEmpty()) it.getTempNotification(token, pickedDate)
                }
            }
            datePickerFragment.show(childFragmentManager, "datePicker")
        }

        // A label with no branch leaves every list hidden and sends no request.
        when (selectedItem) {
            "Security" -> getSecurityNotificationData()
            "Log" -> getSecurityLog()
            "Chiller Temp" -> getTempNotificationData()
            "AC Temp" -> getAcNot()
        }
    }

    private fun getSecurityNotificationData() {
        // The date button is shown only in the chiller view, so each of the other loaders hides
        // it.
        binding.btnDate.visibility = View.GONE
        viewModel?.let { if (token.isNotEmpty()) it.getActivityNotification(token) }
    }

    private fun getSecurityLog() {
        binding.btnDate.visibility = View.GONE
        viewModel?.let { if (token.isNotEmpty()) it.getActivityLog(token) }
    }

    private fun getAcNot() {
        binding.btnDate.visibility = View.GONE
        viewModel?.let { if (token.isNotEmpty()) it.getAcNotification(token) }
    }

    private fun getTempNotificationData() {
        // This is the only loader that shows the date button; the request here carries no date,
        // unlike the one from the date picker.
        binding.btnDate.visibility = View.VISIBLE
        viewModel?.let { if (token.isNotEmpty()) it.getTempNotification(token) }
    }

    private fun permissionList() {
        val vm = userPermissionViewModel
        // Without a view model or a token, the spinner is built at once with only "Log". Its load
        // then sends nothing, because the token is empty or the view model is null.
        if (vm == null || token.isEmpty()) {
            setupSpinnerWithDefaults()
            return
        }
        try {
            vm.getPermissionList(token)
        } catch (e: Exception) {
            // A call that throws falls back to the same "Log"-only spinner, so the screen is still
            // set up.
            setupSpinnerWithDefaults()
        }
    }
}
