// Stand-in for the ID-verification SDK's (com.garsavex) internal error body of a failed request,
// which no registry serves. The app source only names the type (network/ApiResult.RequestFailure).
package com.garsavex.sdk.internal

internal class ErrorBody
