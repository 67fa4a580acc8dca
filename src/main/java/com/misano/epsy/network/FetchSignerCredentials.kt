/*
 * Reads temporary AWS credentials from the current Amplify Cognito session and copies them into an
 * AwsCredentials.
 */
package com.misano.epsy.network

import com.amplifyframework.auth.AWSTemporaryCredentials
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.kotlin.core.Amplify
import credentials.AwsCredentials

/**
 * Fetches the current AWS credentials from the Amplify session.
 */
suspend fun fetchSignerCredentials(): AwsCredentials {
    // Both casts throw ClassCastException if the session or the credentials are of another type.
    val session = Amplify.Auth.fetchAuthSession() as AWSCognitoAuthSession
    val creds = session.awsCredentialsResult.value as AWSTemporaryCredentials
    return AwsCredentials(
        creds.secretAccessKey,
        creds.accessKeyId,
        creds.sessionToken,
    )
}
