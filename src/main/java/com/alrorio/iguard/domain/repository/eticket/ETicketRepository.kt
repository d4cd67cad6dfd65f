/*
 * Declares the suspend calls behind e-tickets: lookups of issue types, outlets and engineers, a
 * multipart create call, ticket listing and a status update by ticket id. Every call takes an auth
 * token and returns its result wrapped in State.
 */
package com.alrorio.iguard.domain.repository.eticket

import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.domain.model.request.StatusUpdateRequest
import com.alrorio.iguard.domain.model.response.CreateTicketResponse
import com.alrorio.iguard.domain.model.response.ETicketResponseItem
import com.alrorio.iguard.domain.model.response.EngineerListResponse
import com.alrorio.iguard.domain.model.response.IssueTypeResponse
import com.alrorio.iguard.domain.model.response.OutletListResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

interface ETicketRepository {

    suspend fun getIssueTypes(authToken: String): State<IssueTypeResponse>

    suspend fun getOutletList(authToken: String): State<OutletListResponse>

    suspend fun getEngineerList(authToken: String): State<EngineerListResponse>

    suspend fun createTicket(
        authToken: String,
        textParts: Map<String, @JvmSuppressWildcards RequestBody>,
        additionalPhoto: MultipartBody.Part?,
        files: List<MultipartBody.Part>
    ): State<CreateTicketResponse>

    suspend fun getETickets(authToken: String): State<ETicketResponseItem>

    suspend fun updateTicketStatus(
        token: String,
        ticketId: Int,
        status: StatusUpdateRequest,
    ): State<ResponseBody>
}
