/*
 * Four singleton functions, each only casting its argument to one SSO error info type. A matching
 * value returns Unit with no other effect, while null or any other type throws during the cast.
 */
package app.sso.credentials

sealed interface ExceptionKindDispatcher : (Any?) -> Unit {

    object unauthorized : ExceptionKindDispatcher {
        override  fun invoke(value: Any?) {
            value as UnauthorizedInfo
        }
    }

    object invalidRequest : ExceptionKindDispatcher {
        override  fun invoke(value: Any?) {
            value as InvalidRequestInfo
        }
    }

    object tooManyRequests : ExceptionKindDispatcher {
        override  fun invoke(value: Any?) {
            value as TooManyRequestsInfo
        }
    }

    object resourceNotFound : ExceptionKindDispatcher {
        override  fun invoke(value: Any?) {
            value as ResourceNotFoundInfo
        }
    }
}
