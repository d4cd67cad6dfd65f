/*
 * Wraps ETicketRepository so callers reach ticket operations through one object. Each method
 * forwards its arguments unchanged and returns the repository's State result as is, with no
 * mapping, caching or checks. There are two invoke overloads, and only their parameters tell them
 * apart: a call with just a token fetches outlets, while a call with a ticket id and a status
 * updates a ticket.
 */
package com.alrorio.iguard.domain.usecase.eticket

import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.domain.model.request.StatusUpdateRequest
import com.alrorio.iguard.domain.model.response.CreateTicketResponse
import com.alrorio.iguard.domain.model.response.ETicketResponseItem
import com.alrorio.iguard.domain.model.response.EngineerListResponse
import com.alrorio.iguard.domain.model.response.OutletListResponse
import com.alrorio.iguard.domain.repository.eticket.ETicketRepository
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

class ETicketUseCase(private val eTicketRepository: ETicketRepository) {

    /**
     * The one-argument form fetches the outlet list, not the tickets; tickets come from execute.
     */
    suspend operator fun invoke(authToken: String): State<OutletListResponse> =
        eTicketRepository.getOutletList(authToken)

    suspend fun getEngineerList(authToken: String): State<EngineerListResponse> {
        return eTicketRepository.getEngineerList(authToken)
    }

    suspend fun execute(authToken: String): State<ETicketResponseItem> {
        return eTicketRepository.getETickets(authToken)
    }

    /**
     * additionalPhoto may be null; files may be an empty list and is forwarded as given.
     */
    suspend fun createTicket(
        authToken: String,
        textParts: Map<String, RequestBody>,
        additionalPhoto: MultipartBody.Part?,
        files: List<MultipartBody.Part>
    ): State<CreateTicketResponse> {
        return eTicketRepository.createTicket(authToken, textParts, additionalPhoto, files)
    }

    suspend operator fun invoke(
        token: String,
        ticketId: Int,
        status: StatusUpdateRequest
    ): State<ResponseBody> {
        return eTicketRepository.updateTicketStatus(token, ticketId, status)
    }
}
