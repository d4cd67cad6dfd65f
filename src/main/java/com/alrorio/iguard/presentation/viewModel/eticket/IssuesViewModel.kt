/*
 * Loads issue types for an auth token and exposes the outcome as LiveData: getIssueTypes posts
 * Loading, then the State the use case returns, or an Error with code 1001 if the call throws.
 * Views observe issueTypesState, which only this class can write.
 */
package com.alrorio.iguard.presentation.viewModel.eticket

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.domain.model.response.IssueTypeResponse
import com.alrorio.iguard.domain.usecase.eticket.GetIssueTypesUseCase
import com.alrorio.iguard.utils.BaseViewModel
import kotlinx.coroutines.launch

class IssuesViewModel(
    context: Context,
    private val getIssueTypesUseCase: GetIssueTypesUseCase
) : BaseViewModel(context) {
    private val _issueTypesState = MutableLiveData<State<IssueTypeResponse>>()
    val issueTypesState: LiveData<State<IssueTypeResponse>>
        get() = _issueTypesState

    /**
     * Each call launches its own coroutine and nothing cancels earlier ones, so the last one to
     * finish sets the final state.
     */
    fun getIssueTypes(authToken: String) {
        viewModelScope.launch {
            _issueTypesState.postValue(State.Loading()) // Emit loading state
            // A null exception message falls back to "Unknown error".
            try {
                // Call use case to fetch issue types
                val result = getIssueTypesUseCase.invoke(authToken)
                // Emit result based on the API response
                _issueTypesState.postValue(result)
            } catch (e: Exception) {
                // Emit error if there's an exception
                _issueTypesState.postValue(
                    State.Error(
                        code = 1001,
                        message = e.message ?: "Unknown error"
                    )
                )
            }
        }
    }
}
