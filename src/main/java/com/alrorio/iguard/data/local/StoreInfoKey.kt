/*
 * Holds the string keys under which values are saved to and read from the preference store in
 * StoreInformationUtil; callers such as AuthInterceptor pass these names to its save and get
 * methods.
 */
package com.alrorio.iguard.data.local

object StoreInfoKey {
    const val USER_ID = "USER_ID"
    const val USER_TYPE = "USER_TYPE"
    const val USER_EMAIL = "USER_EMAIL"
    const val USER_NAME = "USER_NAME"
    const val USER_PHONE = "USER_PHONE"
    const val USER_FCM_TOKEN = "USER_FCM_TOKEN"
    const val ID_TOKEN = "ID_TOKEN"

    const val BRANCH_ID = "BRANCH_ID"

    val BRANCH_ID_AC: String = "BRANCH_ID_AC"

    const val SELECTED_BRANCH = "BRANCH NAME"
    const val USER_INFO = "USER_INFO"
    const val START_TIME: String = "START_TIME"
    const val END_TIME: String = "END_TIME"
    const val OVER_WRITE: String = "OVER_WRITE"
    const val SOUND: String = "SOUND"
    /**
     * ACCESS_TOKEN has the same value as ID_TOKEN, so both names address one stored entry. Writing
     * under either is read back under the other, and AuthInterceptor reads the bearer token
     * through this name.
     */
    const val ACCESS_TOKEN = "ID_TOKEN"
    const val LOCATION_PREF_KEY = "LOCATION"
    const val COUNTRIES_LIST = "countries_list"
    const val CURRENCY_LIST = "currency_list"
    const val REFRESH_TOKEN = "REFRESH_TOKEN"
    const val IS_LOGGED_IN: String = "IS_LOGGED_IN"
    const val USER_ROLES: String = "USER_ROLES"
    val BRANCH_AC: String = "ac_branch"
    const val BRANCH_CHILLER = "BRANCH_CHILLER"
    const val checkboxMessage = "checkboxMessage"
    const val checkboxNotification = "checkboxNotification"
    const val checkboxAlarmSound = "checkboxAlarmSound"
    const val SINGLE_MOOD = "SINGLE_MOOD"
    const val ONBOARDING_DONE = "onboarding_done"


}
