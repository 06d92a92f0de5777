/*
 * Builds strings with StringBuilder, StringBuffer or string templates, logs them, reads values at
 * computed indexes or keys, fills maps, and wraps single calls into the platform, Kotlin runtime
 * and libraries. The functions keep no state and do not call one another, except the object at the
 * end, which forwards to the top-level functions. Functions that take a caller's StringBuilder
 * append to it in place, so the caller still sees the text after return. Functions that take a
 * message or name hand it to Kotlin's Intrinsics null checks, which throw when the checked value
 * is null. The Suppress annotation lets the file reach Kotlin runtime members that are normally
 * invisible, such as InlineMarker and noImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text.helpers

import android.graphics.Canvas
import android.net.Uri
import android.os.Parcel
import android.util.Base64
import android.util.Log
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.data.result.OptionalResult
import com.app.base.data.api.SimpleResponse
import com.google.protobuf.DescriptorProtos
import com.googlecode.mp4parser.RequiresParseDetailAspect
import com.googlecode.mp4parser.h264.read.CAVLCReader
import com.microsoft.cognitiveservices.speech.PropertyCollection
import com.microsoft.cognitiveservices.speech.util.Contracts
import com.microsoft.cognitiveservices.speech.util.IntRef
import com.calnovio.mainapp.aidraw.data.AIDrawParamsNewParamsData
import com.calnovio.mainapp.data.ConfirmDialogBuilder
import com.calnovio.mainapp.data.MainViewModel
import com.calnovio.mainapp.data.model.ConfigData
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import com.uber.autodispose.FlowableSubscribeProxy
import com.umeng.commonsdk.debug.UMLogUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.InlineMarker
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.coroutines.flow.noImpl
import org.json.JSONObject
import org.xbill.DNS.TextParseException
import org.xbill.DNS.Tokenizer

/**
 * Indexes the message types declared in descriptor.proto's own file descriptor. An index outside
 * that list throws IndexOutOfBoundsException, and the result is typed Any, so callers must cast
 * it.
 */
fun descriptorMessageType(index: Int) : Any = DescriptorProtos.getDescriptor().messageTypes[index]

fun aspectBeforeBuilder(joinPoint: org.mp4parser.aspectj.lang.JoinPoint, text: String?) : StringBuilder {
    // The aspect's before-advice runs first, so it still runs when the builder constructor then
    // throws. Java's StringBuilder(String) throws NullPointerException for a null text, while
    // append writes "null".
    RequiresParseDetailAspect.aspectOf().before(joinPoint)
    return StringBuilder(text)
}

@Throws(IOException::class)
fun readUEFromKey(prefix: String?, index: Int, suffix: String?, reader: CAVLCReader) : Int {
    // The key is prefix, index and suffix joined, so ("a", 3, "b") gives "a3b". The reader decodes
    // an unsigned Exp-Golomb value, and an IOException from the reader passes through.
    return reader.readUE(StringBuilder(prefix).append(index).append(suffix).toString())
}

fun addUInt(ui: UInt, i: Int) : UInt {
    // i.toUInt() reinterprets the bits, and UInt addition wraps modulo 2^32. So addUInt(5u, -1)
    // adds 4294967295u and gives 4u.
    return ui + i.toUInt()
}

fun listSizeAffine(list: List<*>, i: Int, i1: Int) : Int {
    // Size 3 with i = 4 and i1 = 2 gives 3 * 4 + 2 = 14. Int overflow wraps silently.
    return list.size * i + i1
}

fun checkNotNullSix(value: String?, name: String?, value1: String?, name1: String?, value2: String?, name2: String?) {
    // The pairs are checked in order, and the first null value throws with its paired name, so
    // later pairs are never checked.
    Intrinsics.checkNotNullParameter(value, name)
    Intrinsics.checkNotNullParameter(value1, name1)
    Intrinsics.checkNotNullParameter(value2, name2)
}

/**
 * The array access is bounds-checked first, so a bad index throws before transform runs.
 */
fun mapUShortAt(shorts: UShortArray, index: Int, transform: (UShort) -> Any?) : Any? = transform(shorts[index])

fun fileExists(path: String) : Boolean = File(path).exists()

fun handleResponse(result: OptionalResult<SimpleResponse>, response: SimpleResponse, message: String?, function: (Any?) -> Any?) {
    val o = result.orElse(response)
    // The value from orElse is checked non-null under message before the callback sees it.
    Intrinsics.checkNotNullExpressionValue(o, message)
    function(o)
}

fun autoDisposeOnMain(flowable: Flowable<Any>, message: String?, model: MainViewModel) : FlowableSubscribeProxy<*> {
    // observeOn only moves downstream delivery to the Android main thread. Upstream work stays on
    // whatever scheduler the flowable already uses.
    val flowable1 = flowable.observeOn(AndroidSchedulers.mainThread())
    Intrinsics.checkNotNullExpressionValue(flowable1, message)
    return model.autoDispose(flowable1)
}

fun currentStackTrace() : Array<StackTraceElement> {
    // The stack is captured when the Throwable is built. Element 0 is therefore this function's
    // own frame and the caller sits at index 1.
    return Throwable().stackTrace
}

/**
 * Being inline, the lambda body is pasted at the call site. sequence[index] is evaluated first and
 * throws for an index outside 0 until length.
 */
inline fun <R> mapCharAt(sequence: CharSequence, index: Int, transform: (Char) -> R) : R {
    return transform(sequence[index])
}

/**
 * Same contract as mapCharAt. An index outside the array throws before transform is called.
 */
inline fun <R> mapULongAt(longs: ULongArray, index: Int, transform: (ULong) -> R) : R {
    return transform(longs[index])
}

fun appendParamName(data: AIDrawParamsNewParamsData, builder: StringBuilder, c: Char) {
    // Appends the name followed by the separator c, so repeated calls on one builder give, for
    // example, "a,b,".
    data.param_name.let { builder.append(it).append(c) }
}

@Throws(IOException::class)
fun readBoolFromKey(prefix: String?, index: Int, suffix: String?, reader: CAVLCReader) : Boolean {
    return reader.readBool(StringBuilder(prefix).append(index).append(suffix).toString())
}

fun getElementAtOffset(list: List<*>, offset: Int) : Any? {
    // The offset is expected to be negative. With size 5, an offset of -1 reads index 4, the last
    // element, while an offset of 0 reads index 5 and throws.
    return list[list.size + offset]
}

fun beginFragmentTransaction(activity: AppCompatActivity, message: String?) : FragmentTransaction {
    // Only begins the transaction; nothing happens until the caller adds operations and commits
    // it.
    val transaction = activity.supportFragmentManager.beginTransaction()
    Intrinsics.checkNotNullExpressionValue(transaction, message)
    return transaction
}

fun appendThrowableMessage(e: Throwable, builder: StringBuilder) : String {
    // A null message is appended as the text "null", and the returned string includes whatever the
    // builder held before.
    builder.append(e.message)
    return builder.toString()
}

fun appendStringsToString(builder: StringBuilder, text: String?, text1: String?, text2: String?) {
    builder.append(text).append(text1).append(text2)
}

fun builderFormat(text: String?, i: Int, text1: String?) : String {
    return StringBuilder(text).append(i).append(text1).toString()
}

fun concatInt(text: String?, i: Int) : String {
    // The + on a nullable String turns null into "null", so concatInt(null, 7) gives "null7".
    return text + i
}

fun newStringBuffer(text: String?) : StringBuffer {
    return StringBuffer().append(text)
}

fun lerpAffine(f: Float, f1: Float, f2: Float, f3: Float) : Float {
    // Shifts f by f1, scales by f2, then offsets by f3. For example, (5 - 1) * 2 + 3 = 11.
    return (f - f1) * f2 + f3
}

fun tokenizerException(text: String?, text1: String?, tokenizer: Tokenizer) : TextParseException {
    // The exception is only created and returned, so the caller has to throw it.
    return tokenizer.exception(StringBuffer().append(text).append(text1).toString())
}

fun logElapsedTime(startTime: Long, builder: StringBuilder, text: String?, tag: String?) {
    // The elapsed milliseconds come from the wall clock. A start of 1000 read at 1250 appends
    // "250" and then text to the builder's existing content.
    builder.append(System.currentTimeMillis() - startTime).append(text)
    Log.i(tag, builder.toString())
}

fun builderCopy(text: String?, text1: String?) : String {
    return StringBuilder(text).append(text1).toString()
}

fun setDialogTitleFromKey(data: AIDrawParamsNewParamsData, builder: StringBuilder, c: Char, builder1: ConfirmDialogBuilder) {
    // The title is the builder's whole content, so any text already in the builder comes before
    // the key and c.
    builder.append(data.param_key)
    builder.append(c)
    builder1.title = builder.toString()
}

fun concatObject(text: String?, o: Any?) : String {
    return text + o
}

fun notifyUiError(code: Int, text: String?, text1: String?, listener: IUiListener) {
    // The error is delivered synchronously on the calling thread.
    listener.onError(UiError(code, text, text1))
}

fun appendIntString(builder: StringBuilder, i: Int, text: String?) : String {
    return builder.append(i).append(text).toString()
}

fun appendLongString(builder: StringBuilder, value: Long, text: String?) : String {
    return builder.append(value).append(text).toString()
}

fun appendStringCharString(builder: StringBuilder, text: String?, c: Char, text1: String?) {
    builder.append(text).append(c).append(text1)
}

fun newBuilderForDialog(builder: ConfirmDialogBuilder?, message: String?) : StringBuilder {
    // The builder argument is only null-checked and then ignored; a fresh, empty StringBuilder is
    // returned.
    Intrinsics.checkNotNullParameter(builder, message)
    return StringBuilder()
}

fun optIntOrParse(text: String?, json: JSONObject, key: String?) : Int {
    // Integer.parseInt runs before optInt, so an unparsable text throws NumberFormatException even
    // when the key exists. With the key missing and text "12", the result is 12.
    return json.optInt(key, Integer.parseInt(text))
}

fun newBuilderWithString(text: String?) : StringBuilder {
    return StringBuilder().append(text)
}

fun rangeEndPlus(range: IntRange, i: Int) : Int {
    // For the range 2..7 with i = 1, this returns 8.
    return range.endInclusive + i
}

fun appendFourStrings(builder: StringBuilder, text: String?, text1: String?, text2: String?, text3: String?) {
    builder.append(text).append(text1).append(text2).append(text3)
}

fun logDebugKwad(text: String?, text1: String?, tag: String?) {
    Log.d(tag, StringBuilder(text).append(text1).toString())
}

fun newMapOfTwoPairs(key: String?, value: String?, key1: String?, value1: String?) : HashMap<Any?, Any?> {
    // If key1 equals key, the second put overwrites the first and the map holds a single entry.
    val map = HashMap<Any?, Any?>()
    map.put(key, value)
    map.put(key1, value1)
    return map
}

fun builderChain(text: String?, text1: String?, text2: String?) : StringBuilder {
    return StringBuilder(text).append(text1).append(text2)
}

fun logErrorWithPrefix(text: String?, e: Exception?, tag: String?) {
    // The exception is joined through its toString, typically "class name: message", or "null"
    // when e is null.
    Log.e(tag, text + e)
}

fun readCharAtSum(i: Int, i1: Int, i2: Int, reader: CharSequence) : Char {
    // The three offsets are summed into one index. For i = 1, i1 = 2 and i2 = 3, it reads the
    // character at 6.
    return reader[i + i1 + i2]
}

fun newBuilderJoinFive(text: String?, i: Int, text1: String?, i1: Int, text2: String?) : StringBuilder {
    return StringBuilder().append(text).append(i).append(text1).append(i1).append(text2)
}

fun newBuilderFromPair(text: String?, text1: String?) : StringBuilder {
    return StringBuilder(text).append(text1)
}

fun readCharAtSumAlt(i: Int, i1: Int, i2: Int, reader: CharSequence) : Char {
    return reader[i + i1 + i2]
}

fun concatBuilderInt(text: String?, i: Int) : String {
    return StringBuilder(text).append(i).toString()
}

fun concatWithChar(text: String?, c: Char, text1: String?) : String {
    return text + c + text1
}

fun createPropertyCollection(value: Long, ref: IntRef) : PropertyCollection {
    // The status is checked before construction, so no collection is built when throwIfFail
    // throws.
    Contracts.throwIfFail(value)
    return PropertyCollection(ref)
}

fun appendStringPair(text: String, builder: StringBuilder, text1: String?) : String {
    builder.append(text.toString()).append(text1)
    return builder.toString()
}

fun appendTwoStrings(builder: StringBuilder, text: String?, text1: String?) : String {
    return builder.append(text).append(text1).toString()
}

fun concatFourStrings(text: String?, text1: String?, text2: String?, text3: String?) : String {
    return text + text1 + text2 + text3
}

fun logDebugError(e: Exception, builder: StringBuilder, tag: String?) {
    builder.append(e.message)
    Log.e(tag, builder.toString())
}

fun concatFour(text: String?, i: Int, text1: String?, i1: Int) : String {
    return text + i + text1 + i1
}

fun newBuilderFive(text: String?, text1: String?, text2: String?, text3: String?, text4: String?) : StringBuilder {
    return StringBuilder().append(text).append(text1).append(text2).append(text3).append(text4)
}

fun newBuilderOfChar(c: Char) : StringBuilder {
    return StringBuilder().append(c)
}

fun concatException(text: String?, e: Exception?) : String {
    return text + e
}

fun newBuilderPairAppend(text: String?, text1: String?) : StringBuilder {
    return StringBuilder().append(text).append(text1)
}

/**
 * Any list already stored under key is replaced. The new empty list is returned, and the map holds
 * this same instance, so elements the caller adds show up in the map.
 */
fun putNewList(map: MutableMap<Any?, Any?>, key: Any?) : ArrayList<Any?> {
    val list = ArrayList<Any?>()
    map.put(key, list)
    return list
}

fun appendLongChar(builder: StringBuilder, value: Long, c: Char) : String {
    builder.append(value)
    builder.append(c)
    return builder.toString()
}

fun isFragmentManagerDestroyed(activity: AppCompatActivity, message: String?) : Boolean {
    val supportFragmentManager = activity.supportFragmentManager
    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, message)
    // Reads the destroyed flag only after the manager itself is checked non-null under message.
    return supportFragmentManager.isDestroyed
}

fun appendStringChar(builder: StringBuilder, text: String?, c: Char) : String {
    builder.append(text)
    builder.append(c)
    return builder.toString()
}

fun appendStringTwoChars(builder: StringBuilder, text: String?, c: Char, c1: Char) : String {
    builder.append(text)
    builder.append(c)
    builder.append(c1)
    return builder.toString()
}

fun hashSumTimes(text: String, i: Int, i1: Int) : Int {
    // For "a", hashCode is 97, so i = 1 and i1 = 31 give (97 + 1) * 31 = 3038. Overflow wraps.
    return (text.hashCode() + i) * i1
}

fun appendThreeAndGetString(builder: StringBuilder, text: String?, text1: String?, text2: String?) : String {
    builder.append(text)
    builder.append(text1)
    builder.append(text2)
    return builder.toString()
}

fun appendListChar(builder: StringBuilder, list: List<*>?, c: Char) : String {
    // The list is written through its toString, for example "[1, 2]", and a null list appends
    // "null".
    builder.append(list)
    builder.append(c)
    return builder.toString()
}

fun appendListString(builder: StringBuilder, list: List<*>?, text: String?) : String {
    builder.append(list)
    builder.append(text)
    return builder.toString()
}

fun appendBooleanChar(builder: StringBuilder, z: Boolean, c: Char) : String {
    builder.append(z)
    builder.append(c)
    return builder.toString()
}

fun appendBooleanString(builder: StringBuilder, z: Boolean, text: String?) : String {
    builder.append(z)
    builder.append(text)
    return builder.toString()
}

fun getElementFromEnd(list: List<*>, offset: Int) : Any? {
    // With size 5 and offset 1, this reads index 4. An offset of 0 reads index 5 and throws, and
    // an offset above the size gives a negative index.
    return list[list.size - offset]
}

fun charFromEnd(text: String, offset: Int) : Char {
    // charFromEnd("abc", 1) returns 'c'. An offset of 0 or above the length throws.
    return text[text.length - offset]
}

fun mapUByteAt(bytes: UByteArray, index: Int, transform: (UByte) -> Any?) : Any? = transform(bytes[index])

fun newBuilderWithCapacity(capacity: Int, text: String?) : StringBuilder {
    // The capacity is only the initial buffer size; the builder grows past it as needed.
    return StringBuilder(capacity).append(text)
}

fun mapUIntAt(ints: UIntArray, index: Int, transform: (UInt) -> Any?) : Any? = transform(ints[index])

fun newBuilderWithCapacityFour(capacity: Int, text: String?, text1: String?, text2: String?, text3: String?) : StringBuilder {
    return StringBuilder(capacity).append(text).append(text1).append(text2).append(text3)
}

fun newBuilderCheckingView(view: TextView?, message: String?, text: String?) : StringBuilder {
    Intrinsics.checkNotNullExpressionValue(view, message)
    return StringBuilder().append(text)
}

fun concatWithCapacity(capacity: Int, text: String?, i: Int) : String {
    return StringBuilder(capacity).append(text).append(i).toString()
}

fun concatThreeWithCapacity(capacity: Int, text: String?, text1: String?, text2: String?) : String {
    return StringBuilder(capacity).append(text).append(text1).append(text2).toString()
}

fun editTextString(editText: EditText?, message: String?) : String {
    Intrinsics.checkNotNullExpressionValue(editText, message)
    // The preceding check has already thrown on null, so the !! cannot fail here.
    return editText!!.text.toString()
}

fun appendClassName(c: Class<*>, builder: StringBuilder) : String {
    builder.append(c.name)
    return builder.toString()
}

fun newBuilderStringIntString(text: String?, i: Int, text1: String?) : StringBuilder {
    return StringBuilder().append(text).append(i).append(text1)
}

fun appendExceptionMessage(e: Exception, builder: StringBuilder) : String {
    builder.append(e.message)
    return builder.toString()
}

fun appendObjectClass(o: Any, builder: StringBuilder) : String {
    // Appends Class.toString, so an instance of Y in package p gives "class p.Y".
    builder.append(o.javaClass)
    return builder.toString()
}

fun newBuilderStringLongString(text: String?, value: Long, text1: String?) : StringBuilder {
    return StringBuilder().append(text).append(value).append(text1)
}

fun substringToEndOffset(text: String, i: Int, i1: Int) : String {
    // The end is the length plus i, so i is normally zero or negative. For "abcdef" with i = -2
    // and i1 = 1, the result is "bcd".
    return text.substring(i1, text.length + i)
}

fun newBuilderThree(text: String?, text1: String?, text2: String?) : StringBuilder {
    return StringBuilder().append(text).append(text1).append(text2)
}

fun substringDropEnd(text: String, i: Int, i1: Int) : String {
    // Drops i characters from the end and starts at i1. For "abcdef" with i = 2 and i1 = 1, the
    // result is "bcd".
    return text.substring(i1, text.length - i)
}

fun concatStringIntString(text: String?, i: Int, text1: String?) : String {
    return text + i + text1
}

fun putNewLinkedList(map: LinkedHashMap<Any?, Any?>, key: Any?) : ArrayList<Any?> {
    val list = ArrayList<Any?>()
    map.put(key, list)
    return list
}

fun logErrorMessage(e: Exception, builder: StringBuilder, tag: String?) {
    builder.append(e.message)
    Log.e(tag, builder.toString())
}

fun concatLong(text: String?, value: Long) : String {
    return text + value
}

fun newMapOfPair(key: String?, value: String?) : HashMap<Any?, Any?> {
    val map = HashMap<Any?, Any?>()
    map.put(key, value)
    return map
}

fun logHmsErrorMessage(e: Exception, builder: StringBuilder, tag: String?) {
    builder.append(e.message)
    Log.e(tag, builder.toString())
}

fun concatUri(text: String?, uri: Uri?) : String {
    return text + uri
}

fun logSecureErrorMessage(e: Exception, builder: StringBuilder, tag: String?) {
    builder.append(e.message)
    Log.e(tag, builder.toString())
}

fun affineProduct(i: Int, i1: Int, i2: Int, i3: Int) : Int {
    return (i * i1 + i2) * i3
}

fun textModelsIterator(data: ConfigData) : Iterator<*> {
    return data.models.text.iterator()
}

fun concatFragment(text: String?, fragment: Fragment?, text1: String?) : String {
    return text + fragment + text1
}

fun writeSizeAndIterate(list: List<*>, parcel: Parcel) : Iterator<*> {
    // The count is written before any element, so the reading side knows how many entries follow.
    // The caller must write every element from the returned iterator, in order.
    parcel.writeInt(list.size)
    return list.iterator()
}

fun logVivoErrorMessage(e: Exception, builder: StringBuilder, tag: String?) {
    builder.append(e.message)
    Log.e(tag, builder.toString())
}

fun concatFile(text: String?, file: File?) : String {
    return text + file
}

fun newLinkedMapOfPair(key: String?, value: String?) : LinkedHashMap<Any?, Any?> {
    val map = LinkedHashMap<Any?, Any?>()
    map.put(key, value)
    return map
}

fun logDebugInt(text: String?, i: Int, tag: String?) {
    Log.d(tag, text + i)
}

fun builderFileString(text: String?, file: File?, text1: String?) : String {
    return StringBuilder(text).append(file).append(text1).toString()
}

fun concatFileString(text: String?, file: File?, text1: String?) : String {
    return text + file + text1
}

// noImpl() always throws; the exception is only returned for the caller's throw statement
fun noImplException() : RuntimeException {
    noImpl()
    return KotlinNothingValueException()
}

fun logHmsInfoInt(text: String?, i: Int, tag: String?) {
    Log.i(tag, text + i)
}

fun mutablePropertyReference(c: Class<*>, name: String?, signature: String?, flags: Int) : KMutableProperty1<*, *> {
    // Wraps the reference through Kotlin's Reflection factory, so the result can be used as a
    // property reference to read and write.
    return Reflection.mutableProperty1(MutablePropertyReference1Impl(c, name, signature, flags))
}

fun appendBase64(text: String?, flags: Int, builder: StringBuilder, buffer: StringBuffer) {
    // A null text encodes as an empty string. Bytes are taken as UTF-8, so "hi" with NO_WRAP gives
    // "aGk=". The builder's whole content, not just the new part, is then appended to buffer.
    builder.append(Base64.encodeToString((text ?: "").toByteArray(), flags))
    buffer.append(builder.toString())
}

fun propertyReference(c: Class<*>, name: String?, signature: String?, flags: Int) : KProperty1<*, *> {
    return Reflection.property1(PropertyReference1Impl(c, name, signature, flags))
}

fun concatStrings(text: String?, text1: String?) : String {
    return text + text1
}

// Restores the canvas inside markers that delimit an inlined finally block
fun restoreCanvasInFinally(i: Int, canvas: Canvas, saveCount: Int, i1: Int) {
    InlineMarker.finallyStart(i)
    canvas.restoreToCount(saveCount)
    InlineMarker.finallyEnd(i1)
}

fun concatThreeStrings(text: String?, text1: String?, text2: String?) : String {
    return text + text1 + text2
}

fun logExoWarningInt(capacity: Int, text: String?, i: Int, tag: String?) {
    // A null tag becomes the empty string.
    com.google.android.exoplayer2.util.Log.w(tag.orEmpty(), StringBuilder(capacity).append(text).append(i).toString())
}

fun checkNotNullEight(value: String?, name: String?, value1: String?, name1: String?, value2: String?, name2: String?, value3: String?, name3: String?) {
    Intrinsics.checkNotNullParameter(value, name)
    Intrinsics.checkNotNullParameter(value1, name1)
    Intrinsics.checkNotNullParameter(value2, name2)
    Intrinsics.checkNotNullParameter(value3, name3)
}

fun logErrorThrowable(text: String?, e: Throwable?, tag: String?) {
    Log.e(tag, text + e)
}

fun stringLengthPlus(text: String?, i: Int) : Int {
    // A null text becomes "null" through toString, so stringLengthPlus(null, 1) is 4 + 1 = 5.
    return text.toString().length + i
}

fun logKwadHex(i: Int, builder: StringBuilder, tag: String?) {
    // Hex digits are lowercase and unpadded, and negative values show their two's-complement bits:
    // 255 gives "ff" and -1 gives "ffffffff".
    builder.append(Integer.toHexString(i))
    Log.d(tag, builder.toString())
}

fun logKwadBoolean(text: String?, z: Boolean, tag: String?) {
    Log.d(tag, StringBuilder(text).append(z).toString())
}

fun appendUmengUrl(text: String?, builder: StringBuilder) : String {
    builder.append(UMLogUtils.makeUrl(text))
    return builder.toString()
}

fun putFourInts(i: Int, map: HashMap<Any?, Any?>, key: String?, i1: Int, key1: String?, i2: Int, key2: String?, i3: Int, key3: String?) {
    // Each Int is boxed on put, and if keys repeat, the later put wins.
    map.put(key, i)
    map.put(key1, i1)
    map.put(key2, i2)
    map.put(key3, i3)
}

fun appendIntTwoStrings(builder: StringBuilder, i: Int, text: String?, text1: String?) {
    // Appends the int and two texts and returns nothing; the caller reads the builder afterwards.
    builder.append(i)
    builder.append(text)
    builder.append(text1)
}

// Cancels the consumed channel inside markers that delimit an inlined finally block
fun cancelChannelInFinally(i: Int, channel: ReceiveChannel<*>, e: Throwable?, i1: Int) {
    InlineMarker.finallyStart(i)
    channel.cancelConsumed(e)
    InlineMarker.finallyEnd(i1)
}

fun concatThrowable(text: String?, e: Throwable?) : String {
    return text + e
}

fun appendIntChar(builder: StringBuilder, i: Int, c: Char) : String {
    builder.append(i)
    builder.append(c)
    return builder.toString()
}

fun logKwadBuilder(builder: StringBuilder, text: String?, tag: String?) {
    builder.append(text)
    Log.d(tag, builder.toString())
}

/**
 * The helpers of this file under the class name their callers use (StringHelper.x).
 */
object StringHelper {

    @JvmStatic
    fun newBuilderWithString(text: String?): StringBuilder = app.text.helpers.newBuilderWithString(text)

    /**
     * Forwards to newBuilderStringLongString, so the result is text, then the decimal value, then
     * text1, in one new builder.
     */
    @JvmStatic
    fun newBuilderWithLong(text: String?, value: Long, text1: String?): StringBuilder =
        newBuilderStringLongString(text, value, text1)

    /** Appends the three texts and returns the builder's whole content. */
    @JvmStatic
    fun appendStringsToString(builder: StringBuilder, text: String?, text1: String?, text2: String?): String {
        // The top-level function appends without returning a value, so the string is read from the
        // builder afterwards.
        app.text.helpers.appendStringsToString(builder, text, text1, text2)
        return builder.toString()
    }

    @JvmStatic
    fun concatPair(text: String?, text1: String?): String = concatStrings(text, text1)
}
