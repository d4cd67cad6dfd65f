/*
 * Immutable value pairing a card id, imageResId and title.
 */
package com.alrorio.iguard.domain.model

data class CardItem(
    val id: Int,
    val imageResId: Int,
    val title: String
)
