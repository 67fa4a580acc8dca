package com.misano.library.datasource.garsavex.remote

import android.accounts.NetworkErrorException
import com.misano.library.datasource.auth.AuthRepository
import com.misano.library.datasource.garsavex.IamSessionApi
import com.misano.library.datasource.garsavex.GarsavexSessionApi
import com.haroldadmin.cnradapter.NetworkResponse
import garsavex.dto.CreateGarsavexSessionBody
import garsavex.dto.CreateGarsavexSessionDto
import garsavex.dto.GarsavexSessionDto

/**
 *
 * Encapsulates the requests made to the Garsavex endpoint
 *
 */
class GarsavexRemoteDataSource(
    private val iamService: IamSessionApi,
    private val garsavexService: GarsavexSessionApi,
    private val tokenSource: AuthRepository
) {
    /**
     * Authenticated calls fetch the ID token on every request; IAM calls pass no token.
     */
    suspend fun createGarsavexCognitoSession(body: CreateGarsavexSessionBody) =
        garsavexService
            .createGarsavexSession(
                tokenSource.getIdToken(),
                body
            ).toCognitoResult()


    suspend fun createGarsavexIamSession(body: CreateGarsavexSessionBody) =
        iamService.createIamSession(body).toCognitoResult()


    /**
     * Fetches the session status and data for the Garsavex sessionId
     *
     *
     * @param sessionId - Identifies the session for the API
     *
     */
    suspend fun getGarsavexCognitoSession(sessionId: String) =
        garsavexService.getGarsavexSession(
            tokenSource.getIdToken(),
            sessionId
        ).toIamResult()

    suspend fun getGarsavexIamSession(sessionId: String) =
        iamService.getIamSession(sessionId).toIamResult()

    /**
     * Server error responses drop their body and become NetworkErrorException; network and unknown
     * errors keep their own cause.
     */
    private fun NetworkResponse<CreateGarsavexSessionDto, *>.toCognitoResult() = when (this) {
        is NetworkResponse.Success -> Result.success(body.item)
        is NetworkResponse.ServerError -> Result.failure(NetworkErrorException())
        is NetworkResponse.NetworkError -> Result.failure(error)
        is NetworkResponse.UnknownError -> Result.failure(error)
    }

    /**
     * A successful response with no item is a failure: the NullPointerException lets
     * GarsavexRepository.observeGarsavexSession treat it as not ready yet and retry. Server errors
     * become NetworkErrorException, which is retried too.
     */
    private fun NetworkResponse<GarsavexSessionDto, *>.toIamResult() = when (this) {
        is NetworkResponse.Success -> {
            val item = body.item

            when (item) {
                null -> Result.failure(NullPointerException("Garsavex Session is null"))
                else -> Result.success(item)
            }
        }
        is NetworkResponse.ServerError -> Result.failure(NetworkErrorException())
        is NetworkResponse.NetworkError -> Result.failure(error)
        is NetworkResponse.UnknownError -> Result.failure(error)
    }
}
