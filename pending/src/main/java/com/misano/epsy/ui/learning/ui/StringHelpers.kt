/*
 * Small one-step helpers that join strings with StringBuilder, fill maps and lists, and pass
 * values on to writers, config holders and registries the caller supplies. None of them keeps
 * state. Helpers that take a StringBuilder append to the caller's builder in place and return its
 * whole content, not just the part they added.
 */
package com.misano.epsy.ui.learning.ui

import com.garsavex.sdk.camera.core.impl.SurfaceCombination
import com.garsavex.sdk.camera.core.impl.SurfaceConfig
import com.garsavex.sdk.internal.Bd_2
import com.garsavex.sdk.internal.Id_2
import com.garsavex.sdk.internal.Nd_2
import com.garsavex.sdk.internal.en
import io.sentry.E_2
import okio.G_2
import org.bouncycastle.jcajce.provider.asymmetric.EC
import provider.BucketCollector
import serde.ApplicationAuthHelper
import java.lang.reflect.Type
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object StringHelpers {
    /**
     * Appends prop and then value to key. For example, a builder holding "a=" with "b" and "c"
     * returns "a=bc".
     */
    fun appendPair(key: StringBuilder, prop: String, value: String): String {
        key.append(prop.toString())
        key.append(value)
        return key.toString()
    }

    /**
     * Stores value under key, replacing any list already there. It then returns a new list with
     * room for size entries whose first item is key2. A negative size makes ArrayList throw.
     */
    fun putAndNewList(key: Int, targetMap: HashMap<Int, Any?>, value: ArrayList<Any?>, size: Int, key2: String): ArrayList<Any?> {
        targetMap.put(key, value)
        return ArrayList<Any?>(size).apply { add(key2) }
    }

    /**
     * Cuts text characters off the front and trim characters off the end. For example, "abcdef"
     * with text 1 and trim 2 gives "bcd". A start past the end index throws.
     */
    fun substringTrimmed(trim: Int, text: Int, key: String): String {
        return key.substring(text, key.length - trim)
    }

    fun appendInt(value: Int, key: String): String {
        return StringBuilder(key).append(value).toString()
    }

    /**
     * This is plain Int addition, so a sum that overflows wraps around instead of failing.
     */
    fun sumInts(a: Int, b: Int, c: Int, size: Int): Int {
        return com.google.crypto.tink.shaded.protobuf.u_2.u(a) + b + c + size
    }

    fun hashCombine(a: Int, b: Int, c: Int, d: Int, size: Int): Int {
        val result: Int = a + b + c
        return org.bouncycastle.crypto.digests.d_2.p(result, d) + size
    }

    fun appendObject(key: G_2, value: String): String {
        return StringBuilder(value).append(key).toString()
    }

    fun addSurfaceConfigs(
        first: SurfaceConfig.ConfigType,
        second: SurfaceConfig.ConfigSize,
        third: SurfaceCombination,
        forth: SurfaceConfig.ConfigType,
        fifth: SurfaceConfig.ConfigSize,
    ) {
        third.addSurfaceConfig(SurfaceConfig.create(first, second))
        third.addSurfaceConfig(SurfaceConfig.create(forth, fifth))
    }

    /**
     * Passes searchWord to key, then returns a fresh builder that is created without key or
     * searchWord.
     */
    fun newJsonBuilder(key: aws.smithy.kotlin.runtime.net.url.n_2, searchWord: String): aws.smithy.kotlin.runtime.serde.json.i_2 {
        key.c(searchWord)
        val char: aws.smithy.kotlin.runtime.serde.json.i_2 = aws.smithy.kotlin.runtime.serde.json.i_2()
        return char
    }

    fun appendRange(key: Id_2, text: StringBuilder, key2: String): String {
        text.append(key.r())
        text.append(key2)
        text.append(key.i())
        return text.toString()
    }

    /**
     * Consumes one element, and throws if the iterator is empty or the element is null. It returns
     * a new exception without throwing it.
     */
    fun castError(key: Iterator<*>): ClassCastException {
        key.next()!!
        return ClassCastException()
    }

    fun appendBool(value: StringBuilder, key: Boolean, char: String): String {
        value.append(key)
        value.append(char)
        return value.toString()
    }

    /**
     * Counts from the end: to 1 gives the last element, and to equal to size gives the first. A to
     * of 0, or one above size, throws IndexOutOfBoundsException.
     */
    fun fromEnd(from: ArrayList<*>, to: Int): Any? {
        return from.get(from.size - to)
    }

    /**
     * Returns (start - stop) * fraction + key. For example, 10, 4, 0.5 and 1 give 4.
     */
    fun lerp(start: Float, stop: Float, fraction: Float, key: Float): Float {
        return (start - stop) * fraction + key
    }

    fun unmodifiableCopy(key: HashMap<String, Any?>) {
        Collections.unmodifiableMap(HashMap<String, Any?>(key))
    }

    fun concat(key: String, defaultValue: String?): String {
        return StringBuilder(key).append(defaultValue).toString()
    }

    fun concatException(error: Exception, prefix: String, suffix: String): String {
        return StringBuilder(prefix).append(error).append(suffix).toString()
    }

    /**
     * value receives key and ordinal. Its whole content, not only those two, is then copied into
     * text, followed by text2.
     */
    fun appendChars(value: StringBuilder, key: String, ordinal: Char, text: StringBuilder, text2: String): String {
        value.append(key)
        value.append(ordinal)
        text.append(value.toString())
        text.append(text2)
        return text.toString()
    }

    /**
     * Builds a one-entry map. HashMap accepts a null class as the key.
     */
    fun singletonClassMap(
        fragmentClass: Class<*>?,
        fragment: com.google.android.gms.internal.mlkit_vision_common.c_2,
    ): HashMap<Class<*>?, Any?> {
        val targetMap: HashMap<Class<*>?, Any?> = HashMap()
        targetMap.put(fragmentClass, fragment)
        return targetMap
    }

    /**
     * Both pairs are registered with the same shared EC.generalEcAttributes map. That same map,
     * not a copy, is returned.
     */
    fun addEcAlgorithms(
        businessIdConfigs: BucketCollector,
        businessIdParamName: String,
        businessIdEmployeeId: String,
        businessIdUserName: String,
        key: String,
    ): Map<*, *> {
        businessIdConfigs.addAlgorithm(businessIdParamName, businessIdEmployeeId, EC.generalEcAttributes)
        businessIdConfigs.addAlgorithm(businessIdUserName, key, EC.generalEcAttributes)
        return EC.generalEcAttributes
    }

    fun deserializeAs(
        plugins: Bd_2<*>,
        key: String,
        config: en,
        key2: Class<*>,
        text: String,
    ): Bd_2<*> {
        return config.a(key2 as Type)
    }

    fun singletonClassMap(
        presenterClass: Class<*>?,
        presenter: com.google.android.gms.internal.mlkit_vision_face.z_2,
    ): HashMap<Class<*>?, Any?> {
        val element: HashMap<Class<*>?, Any?> = HashMap()
        element.put(presenterClass, presenter)
        return element
    }

    fun pairList(q: ApplicationAuthHelper, key: ApplicationAuthHelper): androidx.work.impl.model.l_2 {
        val result: androidx.work.impl.model.l_2 = androidx.work.impl.model.l_2(4)
        result.l(q)
        result.l(key)
        return result
    }

    fun requireArgs(
        storeOwner: Number,
        entry: androidx.compose.animation.f_2,
        route: String,
        owner: androidx.navigation.q_2,
        key: String,
    ) {
        storeOwner.toInt()
    }

    /**
     * A missing key yields null, which is still handed to P after D receives value.
     */
    fun concatenate(targetMap: ConcurrentHashMap<String, Any?>, key: String, key2: io.sentry.internal.debugmeta.c_2, value: String, writer: E_2) {
        val prop: Any? = targetMap.get(key)
        key2.D(value)
        key2.P(writer, prop)
    }

    fun concatenate(targetMap: HashMap<String?, Any?>, key: String, failureCallback: io.sentry.internal.debugmeta.c_2, value: String, writer: E_2) {
        val prop: Any? = targetMap.get(key)
        failureCallback.D(value)
        failureCallback.P(writer, prop)
    }

    /**
     * Works like appendRange, but takes the first part from q() instead of r().
     */
    fun register(parser: Id_2, key: StringBuilder, separator: String): String {
        key.append(parser.q())
        key.append(separator)
        key.append(parser.i())
        return key.toString()
    }

    fun appendAll(text: StringBuilder, key: String, text2: String, text3: String, text4: String) {
        text.append(key)
        text.append(text2)
        text.append(text3)
        text.append(text4)
    }

    /**
     * The calls run in a fixed order: f() first, then the a(key).b(name) chain, then i().
     */
    fun writeField(writer: Nd_2, key: String, name: String) {
        writer.f()
        writer.a(key).b(name)
        writer.i()
    }

    /**
     * Runs the same first steps as writeField but ends on a(key2), with no i() call.
     */
    fun writeFieldPair(writer: Nd_2, key: String, name: String, key2: String) {
        writer.f()
        writer.a(key).b(name)
        writer.a(key2)
    }
}
