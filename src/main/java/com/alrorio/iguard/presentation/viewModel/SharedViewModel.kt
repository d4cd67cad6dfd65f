package com.alrorio.iguard.presentation.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Timer
import java.util.TimerTask

class SharedViewModel : ViewModel() {
    var timer: Timer? = null

    // LiveData to manage network availability status
    private val _isNetworkAvailable = MutableLiveData<Boolean>()
    val isNetworkAvailable: LiveData<Boolean> = _isNetworkAvailable

    // LiveData to manage timer data
    private val _timerLiveData = MutableLiveData<Int>()
    val timerLiveData: LiveData<Int> = _timerLiveData

    // Function to update network availability status
    fun setNetworkAvailable(isAvailable: Boolean) {
        _isNetworkAvailable.value = isAvailable
    }

    // Function to update timer data
    fun setTimerData(timeLeft: Int) {
        _timerLiveData.value = timeLeft
    }

    // Function to start the timer
    fun startTimer(totalSeconds: Int) {
        // A countdown still running is stopped, so only the new one posts.
        timer?.cancel()
        var timeLeft = totalSeconds
        val newTimer = Timer()
        // postValue is needed because TimerTask runs on the Timer's background thread, not the
        // main thread.
        newTimer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {

                _timerLiveData.postValue(timeLeft)

                // The value is posted before this check, so counting down from 3 emits 3, 2, 1, 0,
                // then -1, and stops along with the timer's thread.
                if (timeLeft < 0) {
                    newTimer.cancel()
                }

                timeLeft--
            }
        }, 0, 1000) // Start immediately, and run every 1000 milliseconds (1 second)
        this.timer = newTimer
    }

    // Function to stop the timer
    fun stopTimer() {
        // Posts -1, the same last value a finished countdown emits.
        _timerLiveData.postValue(-1)
        timer?.cancel()
    }

    override fun onCleared() {
        timer?.cancel()
    }
}
