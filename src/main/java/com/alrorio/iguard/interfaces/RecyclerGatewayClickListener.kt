/*
 * Lets a list report a tapped gateway row back to its host, together with the row's position, scan
 * id and name.
 */
package com.alrorio.iguard.interfaces

import android.view.View

interface RecyclerGatewayClickListener {
    fun onGatewayItemClickListener(
        view: View,
        position: Int,
        scanId: Int,
        gatewayName: String
    )
}
