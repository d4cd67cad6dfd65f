/*
 * Lists e-tickets fetched with a stored token, narrowed by a status chip and a search box, with a
 * button that opens a create screen. A fetch goes through viewModel.eTicketList, and the tickets
 * LiveData answers in observeTickets, which copies the data into allList. filterByStatus then
 * builds filteredList from allList, selectedStatus and the current search text, hands it to the
 * adapter and sets the empty-state views. Chip clicks, search edits, swipe-to-refresh and a
 * successful create all lead back into this same fetch or filter path. The viewModel and adapter
 * must both be set before any fetch or filter runs.
 */
package com.alrorio.iguard.presentation.view.activity.eticket

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alrorio.iguard.R
import com.alrorio.iguard.data.local.StoreInformationUtil
import com.alrorio.iguard.data.remote.NetworkModule
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.data.repository.eticket.ETicketRepositoryImpl
import com.alrorio.iguard.databinding.LayoutSpportTicketBinding
import com.alrorio.iguard.domain.model.response.ETicketResponseItem
import com.alrorio.iguard.domain.usecase.eticket.ETicketUseCase
import com.alrorio.iguard.presentation.adapter.TicketAdapter
import com.alrorio.iguard.presentation.view.base.BaseActivity
import com.alrorio.iguard.presentation.viewModel.eticket.ETicketViewModel
import com.alrorio.iguard.utils.GenericViewModelFactory
import com.alrorio.iguard.utils.UiHelper

class TicketListActivity : BaseActivity<LayoutSpportTicketBinding>() {


    private lateinit var  adapter : TicketAdapter
    private lateinit var  viewModel : ETicketViewModel

    /**
     * Holds the whole last successful response and is the only source filterByStatus reads;
     * filteredList is rebuilt from it each time.
     */
    private var allList: MutableList<ETicketResponseItem.ETicketResponseItemItem> = mutableListOf()
    private var filteredList: MutableList<ETicketResponseItem.ETicketResponseItemItem> = mutableListOf()
    /**
     * Null means the All chip; otherwise it holds the lowercase status text matched against
     * engineerAcknowledgement.
     */
    private var selectedStatus: String? = null


    /**
     * Read once per activity instance; a missing entry gives an empty string, which is still sent
     * to the fetch.
     */
    private val authToken: String by lazy {
        StoreInformationUtil.getData(this, "ID_TOKEN").orEmpty()
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * result API requires. Only RESULT_OK from the create screen triggers a refetch.
     */
    private val addTicketLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
            if (res.resultCode == Activity.RESULT_OK) {
                viewModel.eTicketList(authToken)
            }
        }



    override fun getLayoutRes(): Int {
        return R.layout.layout_spport_ticket
    }


    /**
     * Requires setupViews to have assigned viewModel before the fetch on the last line; otherwise
     * the lateinit access throws. setupRecycler must run before setupChips, because setupChips
     * ends by filtering, which calls adapter.replaceAll.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupRecycler()
        setupSearch()
        setupChips()
        setupFab()
        viewModel.eTicketList(authToken)
    }

    override fun setupViews() {
        createViewModel()

        // A pull refetches, and the click on All clears selectedStatus and refilters the current
        // allList at once, before the new data arrives.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.eTicketList(authToken)
            binding.chipAll.performClick()
        }

    }

    override fun initViewInteractListener() {

    }

    override fun initObservers() {
        observeTickets()
    }

    private fun observeTickets(){
        // Observed with the activity as lifecycle owner, so updates stop when the activity is
        // destroyed.
        viewModel.tickets.observe(this, Observer { response ->
            when (response) {
                is State.Success -> {
                    // This runs against the old filteredList; applyFilterAndRefresh below calls
                    // updateEmptyState again with the new one.
                    updateEmptyState()
                    hideLoading()
                    allList.clear()
                    // A null payload becomes an empty list, which shows the empty state and a
                    // count of 0.
                    allList.addAll(response.data ?: emptyList())

                    applyFilterAndRefresh()
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                is State.Error -> {
                    hideLoading()
                    binding.swipeRefreshLayout.isRefreshing = false
                    showToast(response.message)
                }

                is State.Loading -> {
                    showLoading("Loading ...")
                }
            }
        })
    }

    /**
     * Builds the chain from service to repository to use case to factory; ViewModelProvider keeps
     * the same ETicketViewModel across configuration changes.
     */
    private fun createViewModel(){
        val service= NetworkModule.getPublicApiService(this)
        val repo = ETicketRepositoryImpl(service, this)
        val useCase = ETicketUseCase(repo)

        val viewModelFactory = GenericViewModelFactory(this, useCase)
        viewModel = ViewModelProvider(this, viewModelFactory)[ETicketViewModel::class.java]
    }


    private fun setupRecycler() {
        // Both the item click and the details click go to openDetails, so they behave the same.
        adapter = TicketAdapter(
            items = filteredList,
            onViewDetailsClick = { ticket -> openDetails(ticket) },
            onItemClick = { ticket ->
                openDetails(ticket)
            }
        )
        binding.rvTickets.layoutManager = LinearLayoutManager(this)
        binding.rvTickets.adapter = adapter
    }

    /**
     * This filters on the search text within the selected status chip. The count shows the
     * full list size, not the matches: with 12 tickets and 3 matches the label still reads "12
     * active tickets".
     */
    private fun applyFilterAndRefresh() {
        filterByStatus(selectedStatus)
        binding.tvTicketCount.text = "${allList.size} active tickets"
    }

    private fun setupSearch() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Every edit refilters, so typing or deleting a single character reruns the whole
            // filter.
            override fun afterTextChanged(s: Editable?) = applyFilterAndRefresh()
        })
    }

    // ---------- chips ----------
    private fun setupChips() {
        val chips = listOf(
            binding.chipAll, binding.chipOpen, binding.chipInProgress,
            binding.chipResolved, binding.chipClosed
        )
        // Each call restyles all five chips, so exactly one appears selected. It then stores the
        // status and refilters.
        fun setSelectedChip(selected: TextView) {
            chips.forEach { tv ->
                tv.setBackgroundResource(
                    if (tv == selected) R.drawable.chip_selected else R.drawable.chip_unselected
                )
                tv.setTextColor(
                    ContextCompat.getColor(
                        this,
                        if (tv == selected) R.color.white else R.color.gray_text
                    )
                )
            }
            // The chip labels and the stored values differ. For example, the Resolved chip filters
            // on "hold" and the Closed chip filters on "completed".
            val status = when (selected) {
                binding.chipAll -> null
                binding.chipOpen -> "pending"
                binding.chipInProgress -> "ongoing"
                binding.chipResolved -> "hold"
                binding.chipClosed -> "completed"
                else -> null
            }
            selectedStatus = status
            filterByStatus(status)
        }

        binding.chipAll.setOnClickListener { setSelectedChip(binding.chipAll) }
        binding.chipOpen.setOnClickListener { setSelectedChip(binding.chipOpen) }
        binding.chipInProgress.setOnClickListener { setSelectedChip(binding.chipInProgress) }
        binding.chipResolved.setOnClickListener { setSelectedChip(binding.chipResolved) }
        binding.chipClosed.setOnClickListener { setSelectedChip(binding.chipClosed) }
        // Starts on All, which also runs the first filter over the still-empty allList.
        setSelectedChip(binding.chipAll)
    }

    /**
     * A null status keeps every ticket. The search covers id, engineerAcknowledgement, description,
     * outlet code and engineer, and this leaves the ticket count unchanged.
     */
    private fun filterByStatus(statusLabelOrNull: String?) {
        // The query is trimmed and lowercased; an empty or all-space query matches every ticket.
        val q = binding.etSearch.text?.toString()?.trim()?.lowercase().orEmpty()
        filteredList = allList.filter {
            val matchesStatus =
                statusLabelOrNull == null || (it.engineerAcknowledgement ?: "").equals(statusLabelOrNull, ignoreCase = true)
            val matchesQuery = q.isEmpty() ||
                    "${it.id}".contains(q) ||
                    (it.engineerAcknowledgement ?: "").lowercase().contains(q) ||
                    (it.issueDescription ?: "").lowercase().contains(q) ||
                    (it.outlet.outletCode?:"").lowercase().contains(q) ||
                    (it.engineerSelection?.name?:"").lowercase().contains(q)
            matchesStatus && matchesQuery
        }.toMutableList()

        // filteredList is a new list each time, so the adapter must be given it; the list passed
        // at construction is no longer the one in use.
        adapter.replaceAll(filteredList)
        updateEmptyState()
    }

    private fun setupFab() {
        // Both the floating button and the empty-state button launch the same create screen
        // through addTicketLauncher.
        val openCreate: (View) -> Unit = {
            addTicketLauncher.launch(Intent(this, CreateTicket::class.java))
        }
        binding.fabCreateTicket.setOnClickListener { openCreate(it) }
        binding.btnCreateFirstTicket.setOnClickListener { openCreate(it) }
    }

    private var pendingDownloadUrl: String? = null

    private val STORAGE_PERMISSION_REQUEST = 1001



    private fun openDetails(ticket: ETicketResponseItem.ETicketResponseItemItem) {
        // Only shows a toast with the id and omAcknowledgement; no screen is opened.
        with(UiHelper) { toast("Open #${ticket.id} \u2014 ${ticket.omAcknowledgement}") }
    }

    private fun updateEmptyState() {
        // When nothing matches, the create button is hidden with the list. In that state
        // btnCreateFirstTicket inside the empty-state layout is the only way to reach the create
        // screen.
        if (filteredList.isEmpty()) {
            binding.emptyStateLayout.visibility = View.VISIBLE
            binding.fabCreateTicket.visibility = View.GONE
            binding.rvTickets.visibility = View.GONE
        } else {
            binding.emptyStateLayout.visibility = View.GONE
            binding.rvTickets.visibility = View.VISIBLE
            binding.fabCreateTicket.visibility = View.VISIBLE
        }
    }
}
