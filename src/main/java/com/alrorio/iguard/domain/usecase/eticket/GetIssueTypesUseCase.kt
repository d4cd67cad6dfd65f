/*
 * Exposes the issue-type lookup as a callable object: invoking it with an auth token returns the
 * repository's State result unchanged.
 */
package com.alrorio.iguard.domain.usecase.eticket

import com.alrorio.iguard.data.remote.State
import com.alrorio.iguard.domain.model.response.IssueTypeResponse
import com.alrorio.iguard.domain.repository.eticket.ETicketRepository

class GetIssueTypesUseCase(private val repository: ETicketRepository) {
    suspend operator fun invoke(authToken: String): State<IssueTypeResponse> {
        return repository.getIssueTypes(authToken)
    }
}
