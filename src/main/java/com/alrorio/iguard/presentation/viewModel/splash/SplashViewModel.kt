/*
 * Runs the version-details lookup in viewModelScope and exposes its progress as LiveData. Each
 * getVersionDetails call posts Loading, then either the use case's own State or an Error with code
 * 1001 if the call throws.
 */
package com.alrorio.iguard.presentation.viewModel.splash

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.domain.usecase.splash.GetVersionDetailsUseCase
import com.alrorio.iguard.utils.BaseViewModel
import kotlinx.coroutines.launch

class SplashViewModel(
    context: Context,
    val getVersionDetailsUseCase: GetVersionDetailsUseCase,
) : BaseViewModel(context) {

    /**
     * Only this class writes the state; observers get the read-only getVersionDetailsState view.
     */
    private val _getVersionDetailsState: MutableLiveData<State<Any>> = MutableLiveData()

    val getVersionDetailsState: LiveData<State<Any>>
        get() = _getVersionDetailsState

    fun getVersionDetails() {
        viewModelScope.launch {
            // postValue hands values to the main thread, and if Loading and the result are posted
            // before that thread runs, observers may see only the result.
            _getVersionDetailsState.postValue(State.Loading())
            try {
                _getVersionDetailsState.postValue(getVersionDetailsUseCase.invoke())
            } catch (e: Exception) {
                // A thrown exception with no message still yields a readable error text.
                _getVersionDetailsState.postValue(
                    State.Error(
                        1001,
                        e.message ?: "An unknown error occurred"
                    )
                )
            }
        }
    }


}
