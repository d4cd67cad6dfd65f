/*
 * Holds shared string constants. Request and result strings come in pairs for new PIN, PIN
 * matching and status display, followed by language tags that mix bare codes such as "en" with
 * region forms such as "tr-TR".
 */
package com.alrorio.iguard.utils

object Constants {

    const val NEW_PIN_REQUEST = "new_pin_request"
    const val NEW_PIN_RESULT = "new_pin_result"

    const val MATCH_PIN_REQUEST = "match_pin_request"
    const val MATCH_PIN_RESULT = "match_pin_result"

    const val STATUS_SHOWN_REQUEST = "status_shown_request"
    const val STATUS_SHOWN_RESULT = "status_shown_result"


    // English
    const val ENGLISH_LANG = "en"

    // Turkish
    const val TURKISH_LANG = "tr-TR"

    // Kurdish
    const val KURDISH_LANG = "ku-CKB"

    // Arabic
    const val ARABIC_LANG = "ar-IQ"

    // Swedish
    const val SWEDISH_LANG = "sv-SE"

    // French
    const val FRENCH_LANG = "fr"

    // German
    const val GERMAN_LANG = "de"

    // Persian
    const val PERSIAN_LANG = "fa"
}
