/*
 * Stand-in for Cognito sign-in (the AWSCognitoAuthPlugin of com.amplifyframework:aws-auth-cognito):
 * an Amplify Auth plugin that keeps its accounts locally and calls no service. AmplifyInitializer
 * adds it in place of the Cognito plugin when the system property "epsy.auth.standin" (or the
 * environment variable EPSY_AUTH_STANDIN) is "true". Its key is "awsCognitoAuthPlugin", so the
 * configuration's auth section (if any) configures it.
 *
 * Accounts (user name -> password hash, attributes, the sign-up's client metadata, user sub,
 * confirmed) and the signed-in user are
 * kept in files/stand-in-auth.json of the app, so a session survives a restart of the process.
 * Sign-up waits for the emailed code as the app's pool does (CONFIRM_SIGN_UP_STEP); an account is
 * found by its user name or its email attribute. Codes (sign-up and password reset) are six digits,
 * logged under the tag "StandInAuth" and readable by tests through StandInAuthPlugin.lastCode(name).
 * A wrong password fails with NotAuthorizedException, an unknown user with UserNotFoundException.
 * The session is an AWSCognitoAuthSession whose user-pool tokens are JWT-shaped (claims sub, email,
 * exp and the user's attributes), signed with HS256 under a fixed stand-in key; the user sub is also
 * the identity id; no AWS credentials are issued (no identity pool). Members the app never calls throw UnsupportedOperationException.
 */
package com.misano.standin.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Base64
import android.util.Log
import com.amplifyframework.auth.AWSCognitoUserPoolTokens
import com.amplifyframework.auth.AWSCredentials
import com.amplifyframework.auth.AuthCodeDeliveryDetails
import com.amplifyframework.auth.AuthDevice
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthPlugin
import com.amplifyframework.auth.AuthProvider
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.AuthUser
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.cognito.exceptions.invalidstate.SignedInException
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthSignUpOptions
import com.amplifyframework.auth.cognito.exceptions.service.CodeMismatchException
import com.amplifyframework.auth.cognito.exceptions.service.UserNotConfirmedException
import com.amplifyframework.auth.cognito.exceptions.service.UserNotFoundException
import com.amplifyframework.auth.cognito.exceptions.service.UsernameExistsException
import com.amplifyframework.auth.cognito.result.AWSCognitoAuthSignOutResult
import com.amplifyframework.auth.exceptions.NotAuthorizedException
import com.amplifyframework.auth.exceptions.SignedOutException
import com.amplifyframework.auth.options.AuthConfirmResetPasswordOptions
import com.amplifyframework.auth.options.AuthConfirmSignInOptions
import com.amplifyframework.auth.options.AuthConfirmSignUpOptions
import com.amplifyframework.auth.options.AuthFetchSessionOptions
import com.amplifyframework.auth.options.AuthResendSignUpCodeOptions
import com.amplifyframework.auth.options.AuthResendUserAttributeConfirmationCodeOptions
import com.amplifyframework.auth.options.AuthResetPasswordOptions
import com.amplifyframework.auth.options.AuthSignInOptions
import com.amplifyframework.auth.options.AuthSignOutOptions
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.auth.options.AuthUpdateUserAttributeOptions
import com.amplifyframework.auth.options.AuthUpdateUserAttributesOptions
import com.amplifyframework.auth.options.AuthWebUISignInOptions
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.AuthSessionResult
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignOutResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.auth.result.AuthUpdateAttributeResult
import com.amplifyframework.auth.result.step.AuthNextResetPasswordStep
import com.amplifyframework.auth.result.step.AuthNextSignInStep
import com.amplifyframework.auth.result.step.AuthNextSignUpStep
import com.amplifyframework.auth.result.step.AuthResetPasswordStep
import com.amplifyframework.auth.result.step.AuthSignInStep
import com.amplifyframework.auth.result.step.AuthSignUpStep
import com.amplifyframework.core.Action
import com.amplifyframework.core.Consumer
import org.json.JSONObject
import java.io.File
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class StandInAuthPlugin : AuthPlugin<Void?>() {
    private lateinit var file: File
    private var state = JSONObject()

    override fun getPluginKey(): String = "awsCognitoAuthPlugin"

    /**
     * The configuration passed in is ignored, and a missing auth section is accepted, whereas
     * Cognito's plugin reads its user pool settings from that section and fails to configure
     * without them.
     */
    override fun configure(pluginConfiguration: JSONObject?, context: Context) {
        file = File(context.filesDir, "stand-in-auth.json")
        state = if (file.exists()) JSONObject(file.readText()) else JSONObject()
        instance = this
    }

    override fun getEscapeHatch(): Void? = null

    override fun getVersion(): String = "stand-in"

    // Accounts and the signed-in user.

    private fun accounts(): JSONObject = state.optJSONObject("accounts") ?: JSONObject().also { state.put("accounts", it) }

    private fun save() = file.writeText(state.toString())

    /** The account's user name, looked up by user name or by (case-insensitive) email. */
    private fun find(name: String): String? {
        val accounts = accounts()
        if (accounts.has(name)) return name
        return accounts.keys().asSequence().firstOrNull {
            accounts.getJSONObject(it).getJSONObject("attributes").optString("email").equals(name.trim(), ignoreCase = true)
        }
    }

    private fun account(name: String): Pair<String, JSONObject> {
        // As from Cognito, the service's own exception is the cause, which the app's callers read.
        val username = find(name) ?: throw UserNotFoundException(
            aws.sdk.kotlin.services.cognitoidentityprovider.model.UserNotFoundException { message = "User does not exist." }
        )
        return username to accounts().getJSONObject(username)
    }

    private fun signedIn(): Pair<String, JSONObject> {
        val username = state.optString("signedIn").takeIf { it.isNotEmpty() && accounts().has(it) }
            ?: throw SignedOutException()
        return username to accounts().getJSONObject(username)
    }

    /**
     * Sign-in compares this local SHA-256 digest with the stored one, and no password policy is
     * checked, whereas Cognito proves the password to the service through SRP and its pool rejects
     * passwords that break the pool's policy with InvalidPasswordException.
     */
    private fun hash(password: String): String =
        MessageDigest.getInstance("SHA-256").digest(password.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun issueCode(username: String, account: JSONObject): AuthCodeDeliveryDetails {
        val code = "%06d".format(SecureRandom().nextInt(1_000_000))
        account.put("code", code)
        save()
        Log.i(TAG, "Code for $username: $code")
        val email = account.getJSONObject("attributes").optString("email")
        return AuthCodeDeliveryDetails(email, AuthCodeDeliveryDetails.DeliveryMedium.EMAIL, "email")
    }

    /**
     * One stored code serves both sign-up and password reset, so a new code replaces any earlier
     * one, and it stays valid until used, unlike Cognito's codes, which expire.
     */
    private fun checkCode(account: JSONObject, code: String) {
        if (code != account.optString("code")) throw CodeMismatchException(null)
        account.remove("code")
    }

    // JWT-shaped tokens: base64url(header).base64url(claims).base64url(HMAC-SHA256).

    private fun token(claims: JSONObject): String {
        val encode = { bytes: ByteArray -> Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }
        val unsigned = encode(JSONObject().put("alg", "HS256").put("typ", "JWT").toString().toByteArray()) +
            "." + encode(claims.toString().toByteArray())
        // Tokens are signed with HMAC-SHA256 under this fixed key, whereas Cognito signs RS256
        // with keys it publishes for the pool, so a check against Cognito's keys rejects these
        // tokens.
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("stand-in".toByteArray(), "HmacSHA256")) }
        return unsigned + "." + encode(mac.doFinal(unsigned.toByteArray()))
    }

    private fun tokens(username: String, account: JSONObject): AWSCognitoUserPoolTokens {
        val now = System.currentTimeMillis() / 1000
        val sub = account.getString("sub")
        val idClaims = JSONObject(account.getJSONObject("attributes").toString())
            .put("sub", sub).put("cognito:username", username).put("token_use", "id")
            .put("iss", "stand-in").put("iat", now).put("exp", now + 3600)
        val accessClaims = JSONObject().put("sub", sub).put("username", username).put("token_use", "access")
            .put("iss", "stand-in").put("iat", now).put("exp", now + 3600)
        // This refresh token is a signed JWT holding only the sub claim, whereas Cognito's refresh
        // token is opaque to the client.
        return AWSCognitoUserPoolTokens(token(accessClaims), token(idClaims), token(JSONObject().put("sub", sub)))
    }

    /** AWSCognitoAuthSession's constructor is Kotlin-internal to the Cognito plugin: it is reached by reflection. */
    private fun session(signedIn: Boolean, identityId: AuthSessionResult<String>, credentials: AuthSessionResult<AWSCredentials>,
                        sub: AuthSessionResult<String>, tokens: AuthSessionResult<AWSCognitoUserPoolTokens>): AuthSession =
        AWSCognitoAuthSession::class.java.constructors.single { it.parameterCount == 5 }
            .newInstance(signedIn, identityId, credentials, sub, tokens) as AuthSession

    /**
     * Callbacks run on the calling thread before the method returns, whereas Cognito's plugin
     * answers on its own background threads. The block runs under the plugin's lock, so calls run
     * one at a time. An exception that is not an AuthException reaches the caller instead of
     * onError, whereas Cognito's plugin reports its failures through onError.
     */
    private fun <T : Any> answer(onSuccess: Consumer<T>, onError: Consumer<AuthException>, block: () -> T) {
        val result = try {
            synchronized(this) { block() }
        } catch (e: AuthException) {
            onError.accept(e)
            return
        }
        onSuccess.accept(result)
    }

    private fun done(onSuccess: Action, onError: Consumer<AuthException>, block: () -> Unit) =
        answer({ onSuccess.call() }, onError, block)

    // Sign-up.

    override fun signUp(username: String, password: String, options: AuthSignUpOptions,
                        onSuccess: Consumer<AuthSignUpResult>, onError: Consumer<AuthException>) = answer(onSuccess, onError) {
        if (find(username) != null) throw UsernameExistsException(null)
        val attributes = JSONObject()
        options.userAttributes.forEach { attributes.put(it.key.keyString, it.value) }
        val sub = UUID.randomUUID().toString()
        val account = JSONObject().put("password", hash(password)).put("sub", sub)
            .put("confirmed", false).put("attributes", attributes)
            .put("clientMetadata", JSONObject((options as? AWSCognitoAuthSignUpOptions)?.clientMetadata ?: emptyMap<String, String>()))
        accounts().put(username, account)
        val delivery = issueCode(username, account)
        AuthSignUpResult(false, AuthNextSignUpStep(AuthSignUpStep.CONFIRM_SIGN_UP_STEP, emptyMap(), delivery), sub)
    }

    override fun confirmSignUp(username: String, confirmationCode: String, options: AuthConfirmSignUpOptions,
                               onSuccess: Consumer<AuthSignUpResult>, onError: Consumer<AuthException>) = answer(onSuccess, onError) {
        val (_, account) = account(username)
        checkCode(account, confirmationCode)
        account.put("confirmed", true)
        account.getJSONObject("attributes").put("email_verified", "true")
        save()
        AuthSignUpResult(true, AuthNextSignUpStep(AuthSignUpStep.DONE, emptyMap(), null), account.getString("sub"))
    }

    override fun confirmSignUp(username: String, confirmationCode: String,
                               onSuccess: Consumer<AuthSignUpResult>, onError: Consumer<AuthException>) =
        confirmSignUp(username, confirmationCode, AuthConfirmSignUpOptions.defaults(), onSuccess, onError)

    override fun resendSignUpCode(username: String, options: AuthResendSignUpCodeOptions,
                                  onSuccess: Consumer<AuthCodeDeliveryDetails>, onError: Consumer<AuthException>) = answer(onSuccess, onError) {
        val (name, account) = account(username)
        issueCode(name, account)
    }

    override fun resendSignUpCode(username: String, onSuccess: Consumer<AuthCodeDeliveryDetails>, onError: Consumer<AuthException>) =
        resendSignUpCode(username, AuthResendSignUpCodeOptions.defaults(), onSuccess, onError)

    // Sign-in and the session.

    override fun signIn(username: String?, password: String?, options: AuthSignInOptions,
                        onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) = answer(onSuccess, onError) {
        // The options are ignored, so an auth flow set in AWSCognitoAuthSignInOptions has no
        // effect. Sign-in always ends at DONE and never returns an MFA or other challenge step,
        // unlike a Cognito pool that requires one.
        if (state.optString("signedIn").isNotEmpty()) throw SignedInException()
        val (name, account) = account(username ?: "")
        if (account.getString("password") != hash(password ?: "")) {
            throw NotAuthorizedException("Incorrect username or password.", "Check the user name and password.", null)
        }
        if (!account.getBoolean("confirmed")) throw UserNotConfirmedException(null)
        state.put("signedIn", name)
        save()
        // As the Cognito plugin does, a sign-in is announced on the auth hub channel.
        com.amplifyframework.core.Amplify.Hub.publish(
            com.amplifyframework.hub.HubChannel.AUTH,
            com.amplifyframework.hub.HubEvent.create(com.amplifyframework.auth.AuthChannelEventName.SIGNED_IN)
        )
        AuthSignInResult(true, AuthNextSignInStep(AuthSignInStep.DONE, emptyMap(), null, null, null))
    }

    override fun signIn(username: String?, password: String?, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) =
        signIn(username, password, AuthSignInOptions.defaults(), onSuccess, onError)

    override fun fetchAuthSession(options: AuthFetchSessionOptions, onSuccess: Consumer<AuthSession>, onError: Consumer<AuthException>) =
        answer(onSuccess, onError) {
            val user = try { signedIn() } catch (e: SignedOutException) { null }
            if (user == null) {
                val out = SignedOutException()
                session(false, AuthSessionResult.failure(out), AuthSessionResult.failure(out),
                    AuthSessionResult.failure(out), AuthSessionResult.failure(out))
            } else {
                val sub = user.second.getString("sub")
                val noCredentials = AuthException("The stand-in has no identity pool.", "AWS credentials are not issued.")
                session(true, AuthSessionResult.success(sub), AuthSessionResult.failure(noCredentials),
                    AuthSessionResult.success(sub), AuthSessionResult.success(tokens(user.first, user.second)))
            }
        }

    override fun fetchAuthSession(onSuccess: Consumer<AuthSession>, onError: Consumer<AuthException>) =
        fetchAuthSession(AuthFetchSessionOptions.defaults(), onSuccess, onError)

    override fun getCurrentUser(onSuccess: Consumer<AuthUser>, onError: Consumer<AuthException>) = answer(onSuccess, onError) {
        val (name, account) = signedIn()
        AuthUser(account.getString("sub"), name)
    }

    override fun fetchUserAttributes(onSuccess: Consumer<List<AuthUserAttribute>>, onError: Consumer<AuthException>) =
        answer(onSuccess, onError) {
            val attributes = signedIn().second.getJSONObject("attributes")
            attributes.keys().asSequence().map { AuthUserAttribute(AuthUserAttributeKey.custom(it), attributes.getString(it)) }.toList()
        }

    override fun signOut(onComplete: Consumer<AuthSignOutResult>) = signOut(AuthSignOutOptions.builder().build(), onComplete)

    /**
     * The options are ignored, so a global sign-out only clears the local signed-in user and
     * revokes nothing, whereas Cognito's plugin also revokes tokens on the service.
     */
    override fun signOut(options: AuthSignOutOptions, onComplete: Consumer<AuthSignOutResult>) {
        synchronized(this) {
            state.remove("signedIn")
            save()
        }
        onComplete.accept(AWSCognitoAuthSignOutResult.CompleteSignOut)
        // As the Cognito plugin does, a sign-out is announced on the auth hub channel.
        com.amplifyframework.core.Amplify.Hub.publish(
            com.amplifyframework.hub.HubChannel.AUTH,
            com.amplifyframework.hub.HubEvent.create(com.amplifyframework.auth.AuthChannelEventName.SIGNED_OUT)
        )
    }

    /**
     * No hub event is published here, unlike Cognito's plugin, which announces a deletion as
     * USER_DELETED on the auth hub channel.
     */
    override fun deleteUser(onSuccess: Action, onError: Consumer<AuthException>) = done(onSuccess, onError) {
        accounts().remove(signedIn().first)
        state.remove("signedIn")
        save()
    }

    // Passwords.

    override fun resetPassword(username: String, options: AuthResetPasswordOptions,
                               onSuccess: Consumer<AuthResetPasswordResult>, onError: Consumer<AuthException>) = answer(onSuccess, onError) {
        val (name, account) = account(username)
        val delivery = issueCode(name, account)
        AuthResetPasswordResult(false, AuthNextResetPasswordStep(AuthResetPasswordStep.CONFIRM_RESET_PASSWORD_WITH_CODE, emptyMap(), delivery))
    }

    override fun resetPassword(username: String, onSuccess: Consumer<AuthResetPasswordResult>, onError: Consumer<AuthException>) =
        resetPassword(username, AuthResetPasswordOptions.defaults(), onSuccess, onError)

    override fun confirmResetPassword(username: String, newPassword: String, confirmationCode: String,
                                      options: AuthConfirmResetPasswordOptions, onSuccess: Action, onError: Consumer<AuthException>) =
        done(onSuccess, onError) {
            val (_, account) = account(username)
            checkCode(account, confirmationCode)
            account.put("password", hash(newPassword))
            save()
        }

    override fun confirmResetPassword(username: String, newPassword: String, confirmationCode: String,
                                      onSuccess: Action, onError: Consumer<AuthException>) =
        confirmResetPassword(username, newPassword, confirmationCode, AuthConfirmResetPasswordOptions.defaults(), onSuccess, onError)

    override fun updatePassword(oldPassword: String, newPassword: String, onSuccess: Action, onError: Consumer<AuthException>) =
        done(onSuccess, onError) {
            val (_, account) = signedIn()
            if (account.getString("password") != hash(oldPassword)) {
                throw NotAuthorizedException("Incorrect username or password.", "Check the old password.", null)
            }
            account.put("password", hash(newPassword))
            save()
        }

    // Not called by the app.

    override fun confirmSignIn(challengeResponse: String, options: AuthConfirmSignInOptions, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) = throw UnsupportedOperationException()
    override fun confirmSignIn(challengeResponse: String, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) = throw UnsupportedOperationException()
    override fun signInWithSocialWebUI(provider: AuthProvider, callingActivity: Activity, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) = throw UnsupportedOperationException()
    override fun signInWithSocialWebUI(provider: AuthProvider, callingActivity: Activity, options: AuthWebUISignInOptions, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) = throw UnsupportedOperationException()
    override fun signInWithWebUI(callingActivity: Activity, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) = throw UnsupportedOperationException()
    override fun signInWithWebUI(callingActivity: Activity, options: AuthWebUISignInOptions, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) = throw UnsupportedOperationException()
    override fun handleWebUISignInResponse(intent: Intent?) = throw UnsupportedOperationException()
    override fun rememberDevice(onSuccess: Action, onError: Consumer<AuthException>) = throw UnsupportedOperationException()
    override fun forgetDevice(onSuccess: Action, onError: Consumer<AuthException>) = throw UnsupportedOperationException()
    override fun forgetDevice(device: AuthDevice, onSuccess: Action, onError: Consumer<AuthException>) = throw UnsupportedOperationException()
    override fun fetchDevices(onSuccess: Consumer<List<AuthDevice>>, onError: Consumer<AuthException>) = throw UnsupportedOperationException()
    override fun updateUserAttribute(attribute: AuthUserAttribute, options: AuthUpdateUserAttributeOptions, onSuccess: Consumer<AuthUpdateAttributeResult>, onError: Consumer<AuthException>) = throw UnsupportedOperationException()
    override fun updateUserAttribute(attribute: AuthUserAttribute, onSuccess: Consumer<AuthUpdateAttributeResult>, onError: Consumer<AuthException>) = throw UnsupportedOperationException()
    override fun updateUserAttributes(attributes: List<AuthUserAttribute>, options: AuthUpdateUserAttributesOptions, onSuccess: Consumer<Map<AuthUserAttributeKey, AuthUpdateAttributeResult>>, onError: Consumer<AuthException>) = throw UnsupportedOperationException()
    override fun updateUserAttributes(attributes: List<AuthUserAttribute>, onSuccess: Consumer<Map<AuthUserAttributeKey, AuthUpdateAttributeResult>>, onError: Consumer<AuthException>) = throw UnsupportedOperationException()
    override fun resendUserAttributeConfirmationCode(attributeKey: AuthUserAttributeKey, options: AuthResendUserAttributeConfirmationCodeOptions, onSuccess: Consumer<AuthCodeDeliveryDetails>, onError: Consumer<AuthException>) = throw UnsupportedOperationException()
    override fun resendUserAttributeConfirmationCode(attributeKey: AuthUserAttributeKey, onSuccess: Consumer<AuthCodeDeliveryDetails>, onError: Consumer<AuthException>) = throw UnsupportedOperationException()
    override fun confirmUserAttribute(attributeKey: AuthUserAttributeKey, confirmationCode: String, onSuccess: Action, onError: Consumer<AuthException>) = throw UnsupportedOperationException()

    companion object {
        private const val TAG = "StandInAuth"
        private var instance: StandInAuthPlugin? = null

        /** The setting epsy.auth.standin (or EPSY_AUTH_STANDIN) = true: sign in against this stand-in. */
        @JvmStatic
        val enabled: Boolean
            get() = (System.getProperty("epsy.auth.standin") ?: System.getenv("EPSY_AUTH_STANDIN")) == "true"

        /** The last code issued to the account (sign-up or password reset), found by user name or email. */
        @JvmStatic
        fun lastCode(usernameOrEmail: String): String? = instance?.let { plugin ->
            synchronized(plugin) { plugin.find(usernameOrEmail)?.let { plugin.accounts().getJSONObject(it).optString("code").ifEmpty { null } } }
        }
    }
}
