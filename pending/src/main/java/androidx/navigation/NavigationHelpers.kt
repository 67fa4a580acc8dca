/*
 * Small standalone helpers that each act only on their arguments and keep no state of their own.
 * They cover building log lines and strings, registering dependency factories, making fixed
 * sequences of composer calls around a value read, setting up SDK operation attributes for the
 * Cognito identity provider, and wrapping failures for results, continuations and consumers. No
 * helper depends on another being called first.
 */
package androidx.navigation

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.cognito.CognitoOperationPlugin
import app.data.TypeRegistry
import app.di.Definition
import app.di.DefinitionFactory
import app.di.DefinitionModule
import app.di.DefinitionParams
import app.di.DependencyScope
import app.dispatch.RegionKeys
import app.observe.FanConfigurer
import app.operation.OperationConfigurer
import app.operation.OperationPipeline
import app.serde.JsonDescriptor
import app.symptoms.ThemeColors
import aws.smithy.kotlin.runtime.serde.DeserializationException
import collections.store.CoroutineBackedMap
import com.amazonaws.regions.Region
import com.amplifyframework.auth.AuthException
import com.amplifyframework.core.Consumer
import com.amplifyframework.logging.Logger
import com.amplifyframework.storage.StorageException
import com.google.android.gms.internal.mlkit_vision_face.I3_2
import com.google.android.gms.internal.mlkit_vision_face.k3_2
import java.io.IOException
import kotlin.coroutines.Continuation

fun logVerbose(
    prefix: String?,
    suffix: String?,
    logger: Logger,
) {
    // Kotlin's nullable string plus turns a null operand into the text "null", so logVerbose(null,
    // "x") logs "nullx".
    logger.verbose(prefix + suffix)
}

fun logVerboseConcat(
    first: String?,
    second: String?,
    third: String?,
    logger: Logger,
) {
    // The three parts are joined with no separator, so ("a", null, "c") logs "anullc".
    logger.verbose(first + second + third)
}

fun appendTypeName(
    type: kotlin.jvm.internal.d_2,
    builder: StringBuilder,
    separator: Char,
) {
    // The separator is appended after every name, so two calls with ',' leave "A,B," with a
    // trailing separator.
    builder.append(FanConfigurer.toLogTag(type))
    builder.append(separator)
}

fun createAndRegisterFactory(definition: Definition, module: DefinitionModule): DefinitionFactory {
    val factory = DefinitionFactory(definition)
    // The factory returned is the same object handed to the module, so changes made by the caller
    // are seen through the module too.
    module.addFactory(factory)
    return factory
}

/**
 * The sum is taken before scaling, so scaledSum(2, 3, 4, 1) gives (2 + 3) * 4 + 1 = 21; large
 * inputs wrap silently on Int overflow.
 */
fun scaledSum(first: Int, second: Int, factor: Int, offset: Int): Int = (first + second) * factor + offset

fun sizeOf(list: ArrayList<*>): Int {
    // The set is created and dropped without being used.
    LinkedHashSet<Any?>()
    return list.size
}

fun readPrimaryColor(
    composer: androidx.compose.runtime.p_2,
    flag: Boolean,
    colors: ThemeColors,
    groupKey: Int,
): Long {
    composer.p(flag)
    // The color is read after composer.p(flag) and before composer.S(groupKey), so it falls
    // between those two calls.
    val color = colors.primaryColor()
    composer.S(groupKey)
    return color
}

fun readSecondaryColor(
    composer: androidx.compose.runtime.p_2,
    flag: Boolean,
    colors: ThemeColors,
    nextFlag: Boolean,
): Long {
    composer.p(flag)
    // Unlike readPrimaryColor, this closes with a second p call taking nextFlag instead of an S
    // call.
    val color = colors.secondaryColor()
    composer.p(nextFlag)
    return color
}

fun registerFactory(definition: Definition, module: DefinitionModule): DefinitionFactory {
    // Performs the same steps as createAndRegisterFactory.
    val factory = DefinitionFactory(definition)
    module.addFactory(factory)
    return factory
}

fun sentryTagged(
    composer: androidx.compose.runtime.p_2,
    flag: Boolean,
    tag: String,
    modifier: androidx.compose.ui.q_2,
): androidx.compose.ui.q_2 {
    composer.p(flag)
    return io.sentry.compose.c_2.a(tag).x(modifier)
}

fun buildOperation(
    attributes: CoroutineBackedMap,
    key: aws.smithy.kotlin.runtime.collections.a_2,
    value: String,
    inputType: kotlin.jvm.internal.d_2,
    outputType: kotlin.jvm.internal.d_2,
): aws.smithy.kotlin.runtime.http.operation.x {
    // The attribute is stored before the operation object is built, and the map itself is not
    // handed to that object.
    attributes.register(key, value)
    return aws.smithy.kotlin.runtime.http.operation.x(inputType, outputType)
}

fun addRegion(name: String, domain: String, regions: ArrayList<Region>): Region {
    val region = Region(name, domain)
    // The region goes on the end of the list, and an equal region already present is not replaced.
    regions.add(region)
    return region
}

fun castFailure(
    attributes: CoroutineBackedMap,
    key: aws.smithy.kotlin.runtime.collections.a_2,
): ClassCastException {
    k3_2.a(attributes, key)
    // The exception is returned rather than thrown and carries no message, so the caller must
    // throw it.
    return ClassCastException()
}

fun startGroupAndRead(groupKey: Int, composer: androidx.compose.runtime.p_2, flag: Boolean): Any? {
    composer.p(flag)
    composer.S(groupKey)
    // Whatever composer.H() yields comes back untyped after the p and S calls.
    return composer.H()
}

fun getBundleValue(
    bundle: Bundle?,
    bundleName: String,
    value: String?,
    valueName: String,
    key: String?,
): Any? {
    kotlin.jvm.internal.i_2.f(bundle, bundleName)
    kotlin.jvm.internal.i_2.f(value, valueName)
    // If bundle is null and the checks above return normally, the !! throws NullPointerException.
    // A missing key yields null from Bundle.get.
    return bundle!!.get(key)
}

/** Returns the raw failure value that a Result carries. */
fun deserializationFailure(message: String?, cause: Throwable?): Any? =
    kotlin.l_2.a(DeserializationException(message, cause))

fun appendRecyclerViewLabel(view: RecyclerView, builder: StringBuilder): String {
    builder.append(view.C())
    return builder.toString()
}

fun appendIoMessage(error: IOException, builder: StringBuilder): String {
    // A null message is appended as "null". The whole builder content is returned, including text
    // already in it.
    builder.append(error.message)
    return builder.toString()
}

fun appendCanonicalName(type: Class<*>, builder: StringBuilder): String {
    builder.append(type.canonicalName)
    return builder.toString()
}

fun appendClassName(type: Class<*>, builder: StringBuilder, suffix: String?): String {
    builder.append(type.name)
    // A null suffix is appended as the text "null".
    builder.append(suffix)
    return builder.toString()
}

fun appendExceptionMessage(error: Exception, builder: StringBuilder): String {
    builder.append(error.message)
    return builder.toString()
}

/**
 * The builder is returned instead of a String so the caller can keep appending.
 */
fun concat(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)

/** Requires the next token to be a j_2 and starts an empty list. */
fun beginList(
    deserializer: aws.smithy.kotlin.runtime.serde.json.d_2,
    descriptor: JsonDescriptor,
): ArrayList<Any?> {
    val token: I3_2 = deserializer.c.i()
    // The match is on the exact runtime class, so a subclass of j_2 would still fail this check.
    if (token.javaClass != aws.smithy.kotlin.runtime.serde.json.j_2::class.java) {
        throw DeserializationException(
            "expected " +
                kotlin.jvm.internal.k_2.a(aws.smithy.kotlin.runtime.serde.json.j_2::class.java) +
                "; found " +
                kotlin.jvm.internal.k_2.a(token.javaClass),
        )
    }
    return ArrayList()
}

fun noWhenBranch(groupKey: Int, composer: androidx.compose.runtime.p_2, flag: Boolean): NoWhenBranchMatchedException {
    composer.S(groupKey)
    composer.p(flag)
    // The exception is returned, not thrown, after the S call and then the p call.
    return NoWhenBranchMatchedException()
}

fun checkedKotlinClass(
    scope: DependencyScope?,
    scopeName: String,
    params: DefinitionParams?,
    paramsName: String,
    type: Class<*>,
): kotlin.jvm.internal.d_2 {
    kotlin.jvm.internal.i_2.f(scope, scopeName)
    kotlin.jvm.internal.i_2.f(params, paramsName)
    // The scope and params checks run before the class conversion, each paired with the name
    // string passed for it.
    return kotlin.jvm.internal.k_2.a(type)
}

fun validateRequest(
    pipeline: OperationPipeline,
    operation: aws.smithy.kotlin.runtime.http.operation.z_2,
    configuredOperation: aws.smithy.kotlin.runtime.http.operation.z_2,
) {
    pipeline.attach(operation)
    // Configuration runs on the second operation only after the first has been attached to the
    // pipeline.
    OperationConfigurer(29).configure(configuredOperation)
}

fun applyCognitoDefaults(
    client: aws.sdk.kotlin.services.cognitoidentityprovider.e_2,
    attributes: CoroutineBackedMap,
    operation: aws.smithy.kotlin.runtime.http.operation.z_2,
) {
    val config = client.c
    k3_2.e(attributes, TypeRegistry.SDK_NAME, config.e)
    k3_2.e(attributes, TypeRegistry.ENDPOINT_PROVIDER, config.l)
    val region = config.f
    // The same region value is written under two keys, once as the AWS region and once under the
    // signing attribute.
    k3_2.f(attributes, RegionKeys.AWS_REGION, region)
    k3_2.f(attributes, aws.smithy.kotlin.runtime.auth.awssigning.d_2.b, region)
    k3_2.e(attributes, aws.smithy.kotlin.runtime.auth.awssigning.d_2.e, "cognito-idp")
    k3_2.e(attributes, aws.smithy.kotlin.runtime.auth.awssigning.d_2.g, config.h)
    // The plugin is added only after all attributes have been written.
    operation.a(CognitoOperationPlugin())
}

fun resumeWithAuthFailure(error: AuthException, continuation: Continuation<Any?>) {
    // A continuation may be resumed only once, so this should run at most once for each
    // suspension.
    continuation.resumeWith(Result.failure(error))
}

fun putAttribute(name: String, attributes: aws.smithy.kotlin.runtime.collections.c_2, value: String?) {
    // A new key object is built from the name on every call.
    attributes.b(aws.smithy.kotlin.runtime.collections.a_2(name), value)
}

fun acceptStorageFailure(
    message: String,
    cause: Exception,
    recoverySuggestion: String,
    consumer: Consumer<StorageException>,
) {
    // The exception goes to the consumer directly on the calling thread and is not thrown here.
    consumer.accept(StorageException(message, cause, recoverySuggestion))
}
