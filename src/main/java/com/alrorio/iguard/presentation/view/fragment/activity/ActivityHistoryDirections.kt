/*
 * Offers the navigation action from this history screen to the more destination through a
 * companion factory; the class itself cannot be instantiated.
 */
package com.alrorio.iguard.presentation.view.fragment.activity

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.alrorio.iguard.R

class ActivityHistoryDirections private constructor() {
  companion object {
    fun actionActivityHistoryToNavigationMore(): NavDirections =
        ActionOnlyNavDirections(R.id.action_activityHistory_to_navigation_more)
  }
}
