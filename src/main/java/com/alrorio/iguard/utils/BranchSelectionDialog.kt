/*
 * Shows a dialog that loads the branch list through a HomeViewModel and lets the user pick one,
 * passing its name and id to onBranchSelected. show() inflates the layout, wires the search box
 * and status buttons, starts the request, and then observes the view model's branch list state. On
 * success the adapter and counts are filled. An empty list or an error shows a toast and closes
 * the dialog. Search and status filtering go through the adapter, while the dialog keeps the full
 * count so that clearing the search can restore it. With isForceSelection, the back key, an
 * outside touch and the back image cannot close it.
 */
package com.alrorio.iguard.utils

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.alrorio.iguard.R
import com.alrorio.iguard.data.remote.NetworkModule
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.data.repository.home.HomeRepositoryImpl
import com.alrorio.iguard.databinding.LayoutBranchNameBinding
import com.alrorio.iguard.domain.model.response.BranchListResponse
import com.alrorio.iguard.domain.usecase.home.HomeUseCase
import com.alrorio.iguard.presentation.adapter.BranchNameAdapter
import com.alrorio.iguard.presentation.viewModel.home.HomeViewModel

class BranchSelectionDialog(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private var token: String,
    private val isForceSelection: Boolean = false,
    private val onBranchSelected: (String, Int) -> Unit
) {

    private lateinit var binding: LayoutBranchNameBinding
    private lateinit var adapter: BranchNameAdapter
    private lateinit var dialog: AlertDialog
    /**
     * Set on each non-empty Success. updateSearchUI writes it back when a search is cleared.
     */
    private var totalOutletCount: Int = 0
    /**
     * Holds the query from the previous text change, so updateSearchUI can spot the step from
     * non-empty to empty (for example "ab" to "").
     */
    private var previousSearch: String = ""

    private var fullList: List<BranchListResponse.Data> = emptyList()

    private val viewModel: HomeViewModel  by lazy {
        // The cast throws ClassCastException if context is not a ViewModelStoreOwner. The provider
        // returns the HomeViewModel already kept by that owner, so dialogs opened from the same
        // owner share one branchListState.
        ViewModelProvider(context as ViewModelStoreOwner, GenericViewModelFactory(
            context, HomeUseCase(HomeRepositoryImpl(
                NetworkModule.getPublicApiService(context), context))
        ))[HomeViewModel::class.java]
    }

    fun show() {
        binding = LayoutBranchNameBinding.inflate(LayoutInflater.from(context))
        dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .setCancelable(!isForceSelection)
            .create()

        dialog.setCanceledOnTouchOutside(!isForceSelection)
        // A closed dialog stops listening, so a later dialog's results do not reach it.
        dialog.setOnDismissListener { viewModel.branchListState.removeObservers(lifecycleOwner) }
        dialog.show()
        // Runs after inflate, because every listener it sets reads binding and dialog.
        setupUI()
        // The request starts first: its Loading replaces a state left from an earlier dialog
        // before this dialog observes, so an old error or empty list cannot close it.
        getBranchList()
        observeBranchList()
    }

    private fun getBranchList() {
        viewModel.getBranchList(authToken = token)
    }

    private fun setupUI() {

        // With isForceSelection the tap does nothing, so only picking a branch or a failed load
        // closes the dialog.
        binding.imgBack.setOnClickListener {
            if (!isForceSelection) dialog.dismiss()
        }

        // Search functionality
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val query = s.toString()
                updateSearchUI(query)
                // Until the list has loaded there is no adapter to filter.
                if (!::adapter.isInitialized) return
                adapter.filter(query)
                binding.txtTotalOutlet.text = adapter.getFilteredSize().toString() // Show filtered count
            }
        })
        binding.imgClose.setOnClickListener {
            // Clearing the text fires afterTextChanged, which hides this icon and runs the
            // adapter's filter with an empty query.
            binding.edtSearch.setText("")
        }

        // Filter button functionality
        binding.btnAll.setOnClickListener {
            adapter.filterByStatus("all")
            binding.txtTotalOutlet.text = adapter.getFilteredSize().toString()

            setActiveButton(binding.btnAll)
        }

        binding.btnOnline.setOnClickListener {
            adapter.filterByStatus("online")
            binding.txtTotalOutlet.text = adapter.getFilteredSize().toString()
            setActiveButton(binding.btnOnline)
        }

        binding.btnOffline.setOnClickListener {
            adapter.filterByStatus("offline")
            binding.txtTotalOutlet.text = adapter.getFilteredSize().toString()
            setActiveButton(binding.btnOffline)
        }
    }

    /**
     * Gives the tapped button the active background and makes the other two transparent, so
     * exactly one of the three looks selected.
     */
    private fun setActiveButton(activeButton: AppCompatButton) {
        listOf(binding.btnAll, binding.btnOnline, binding.btnOffline).forEach { button ->
            if (button == activeButton) {
                button.setBackgroundResource(R.drawable.active_button_bg) // Apply selected background
            } else {
                button.setBackgroundColor(Color.TRANSPARENT) // Make others transparent
            }
        }
    }


    private fun updateSearchUI(query: String) {
        // The clear icon shows only while there is text to clear.
        binding.imgClose.visibility = if (query.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE

        // If search is cleared, reset to full count
        if (previousSearch.isNotEmpty() && query.isEmpty()) {
            // Once the adapter exists, afterTextChanged overwrites this right away with the
            // adapter's filtered size. Before that, the stored total is what stays shown.
            binding.txtTotalOutlet.text = totalOutletCount.toString()
        }
        previousSearch = query
    }


    private fun observeBranchList() {
        // LiveData hands an existing value to a new observer at once: the Loading of this
        // dialog's own request.
        viewModel.branchListState.observe(lifecycleOwner) { state ->
            when (state) {
                is State.Loading -> {
                    // The count and the filter row stay hidden until a non-empty list arrives.
                    binding.totalLayout.visibility = android.view.View.GONE
                    binding.layoutOutletFilter.visibility = android.view.View.GONE
                }

                is State.Success -> {
                    // A null response or a null data field counts as an empty list.
                    val list = state.data?.data.orEmpty()
                    if (list.isEmpty()) {
                        Toast.makeText(context, "Branch Not Found", Toast.LENGTH_SHORT).show()
                        // Dismissing also runs the dismiss listener, which removes this observer.
                        dialog.dismiss()
                        return@observe
                    }

                    fullList = list

                    totalOutletCount = list.size
                    binding.totalLayout.visibility = android.view.View.VISIBLE
                    binding.layoutOutletFilter.visibility = android.view.View.VISIBLE
                    binding.txtTotalOutlet.text = totalOutletCount.toString()

                    // Each Success builds a new adapter from the new list, so any earlier filters
                    // are lost.
                    setupRecyclerView(list)
                }

                is State.Error -> {
                    Toast.makeText(context, "Error: ${state.message}", Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                }
            }
        }
    }

    private fun setupRecyclerView(list: List<BranchListResponse.Data>) {

        adapter = BranchNameAdapter(list) { selectedName, branchId ->
            onBranchSelected(selectedName, branchId)
            dialog.dismiss()
        }

        binding.recyclerView.apply {
            // Inside apply, context resolves to the RecyclerView's own context.
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            // The qualifier is needed because a bare adapter here would mean the RecyclerView's
            // own adapter property.
            adapter = this@BranchSelectionDialog.adapter
        }
    }
}
