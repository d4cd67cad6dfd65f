package com.alrorio.iguard.utils

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel

/**
 * Base of the app's view models. GenericViewModelFactory passes the Activity or Fragment context
 * first; only its application context is kept, so a view model that outlives the screen holds no
 * Activity. getApplication() then serves as a Context, e.g. for StoreInformationUtil.
 */
open class BaseViewModel(context: Context) :
    AndroidViewModel(context.applicationContext as Application)
