/*
 * Implements ETicketRepository by forwarding each ticket request to ApiServicePublic. Every method
 * turns the caller's raw token into a "Bearer " header value and wraps the call in safeApiCall,
 * inherited from BaseApiResponse, so results come back as State values rather than raw responses.
 * The class keeps no state beyond the API service.
 */
package com.alrorio.iguard.data.repository.eticket

import android.content.Context

import com.alrorio.iguard.data.remote.ApiServicePublic
import com.alrorio.iguard.data.remote.BaseApiResponse
import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.domain.model.request.StatusUpdateRequest
import com.alrorio.iguard.domain.model.response.CreateTicketResponse
import com.alrorio.iguard.domain.model.response.ETicketResponseItem
import com.alrorio.iguard.domain.model.response.EngineerListResponse
import com.alrorio.iguard.domain.model.response.IssueTypeResponse
import com.alrorio.iguard.domain.model.response.OutletListResponse
import com.alrorio.iguard.domain.repository.eticket.ETicketRepository

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * The Context is not stored here; it is only passed on to the BaseApiResponse constructor.
 */
class ETicketRepositoryImpl (private val apiServicePublic: ApiServicePublic,
    context: Context
) : BaseApiResponse(context), ETicketRepository {

    /**
     * Callers pass the token without a scheme prefix, because "Bearer " is prepended here; the
     * same holds for every method below.
     */
    override suspend fun getOutletList(authToken: String): State<OutletListResponse> {
        return safeApiCall {
            apiServicePublic.getOutletList(
                authToken = "Bearer $authToken"
            )
        }
    }

    override suspend fun getIssueTypes(authToken: String): State<IssueTypeResponse> {
        return safeApiCall {
            apiServicePublic.getIssueTypes(
                authToken = "Bearer $authToken"
            )
        }
    }

    override suspend fun getEngineerList(authToken: String): State<EngineerListResponse> {
        return safeApiCall {
            apiServicePublic.getEngineerList(
                authToken = "Bearer $authToken"
            )
        }
    }

    override suspend fun getETickets(authToken: String): State<ETicketResponseItem> {
        return safeApiCall {
            apiServicePublic.getETickets(
                authToken = "Bearer $authToken"
            )
        }
    }

    /**
     * textParts, the optional additionalPhoto and the files list are handed to the service
     * unchanged, so building the multipart parts is the caller's job.
     */
    override suspend fun createTicket(
        authToken: String,
        textParts: Map<String, RequestBody>,
        additionalPhoto: MultipartBody.Part?,
        files: List<MultipartBody.Part>
    ): State<CreateTicketResponse> {
        return safeApiCall {
            apiServicePublic.createTicket(
                auth = "Bearer $authToken",
                textParts = textParts,
                additional_photo = additionalPhoto,
                files = files
            )
        }
    }
    /**
     * The reply is kept as an untyped ResponseBody inside State, so reading its content is left to
     * the caller.
     */
    override suspend fun updateTicketStatus(
        token: String,
        ticketId: Int,
        status: StatusUpdateRequest
    ): State<ResponseBody> {
        return safeApiCall {
            apiServicePublic.updateTicketStatus(
                token = "Bearer $token",
                ticketId = ticketId,
                request = status
            )
        }
    }
}
