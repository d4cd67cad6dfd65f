/*
 * Exposes the one navigation action from the More screen to activity history as an argument-free
 * NavDirections; the class itself cannot be instantiated.
 */
package com.alrorio.iguard.presentation.view.fragment.more

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alrorio.iguard.R

class MoreDirections private constructor() {
    companion object {
        fun actionNavigationMoreToActivityHistory(): NavDirections = ActionOnlyNavDirections(R.id.action_navigation_more_to_activityHistory)
    }
}
