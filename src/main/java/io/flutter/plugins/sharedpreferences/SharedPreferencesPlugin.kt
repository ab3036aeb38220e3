/*
 * Serves two Pigeon method sets, each method on its own channel named prefix plus method name. The
 * handlers come from two maps of suspend lambdas: the async map works on the data store and the
 * legacy map commits to the SharedPreferences file. register records every channel name so
 * detaching clears exactly those handlers. Each handler runs its lambda in runBlocking and replies
 * [value] or an error list. filtered shapes the getAll results of both sets and picks the keys for
 * legacy clear.
 */
package io.flutter.plugins.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.datastore.preferences.core.Preferences
import app.ble.BleScanCollector
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.device.ConnectTask
import camera.DelayedAction
import camera.SuspendLambdaImpl
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.StandardMessageCodec
import java.nio.ByteBuffer
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import plugins.FlutterPlugin
import plugins.FlutterPluginBinding
import settings.Host
import settings.SHARED_PREFERENCES_NAME
import settings.dataStore

/**
 * The shared_preferences plugin: its Pigeon API SharedPreferencesAsyncApi on the preferences data store (which takes
 * over the SharedPreferences file once), and the legacy SharedPreferencesApi on that SharedPreferences file.
 */
class SharedPreferencesPlugin : FlutterPlugin, Host {
    /**
     * Appended in register and emptied on detach, so a later attach starts from an empty list.
     */
    private val channels = mutableListOf<String>()
    /**
     * Set first in onAttachedToEngine; reading it earlier throws
     * UninitializedPropertyAccessException. setInt passes this plugin as the Host once it is set.
     */
    override lateinit var context: Context

    override fun onAttachedToEngine(binding: FlutterPluginBinding) {
        context = binding.applicationContext
        val store = context.dataStore
        // Takes the first snapshot of the store's data flow, so each get reads the values current
        // at the call.
        suspend fun data(): Preferences = store.data.first()
        // setString's edit (ConnectTask variant 4); an encoded string list is stored the same way.
        val setString: suspend (List<Any?>) -> Any? = { a ->
            store.edit { ConnectTask(Q0.f.stringKey(a[0] as String), a[1] as String, null, 4).f(Q0.c_2(it), null) }; null
        }
        // Setters return null, which register sends as [null]; getters return null for an absent
        // key, so getBool on a missing key replies [null].
        val async = mapOf<String, suspend (List<Any?>) -> Any?>(
            "setBool" to { a -> store.edit { it[booleanPreferencesKey(a[0] as String)] = a[1] as Boolean }; null },
            "setString" to setString,
            // setInt: DelayedAction (name, host, value) stores the long under longPreferencesKey(name).
            "setInt" to { a -> coroutineScope(DelayedAction(a[0] as String, this, (a[1] as Number).toLong())); null },
            "setDouble" to { a -> store.edit { it[doublePreferencesKey(a[0] as String)] = a[1] as Double }; null },
            "setEncodedStringList" to setString,
            "getString" to { a -> data()[stringPreferencesKey(a[0] as String)] },
            "getBool" to { a -> data()[booleanPreferencesKey(a[0] as String)] },
            "getInt" to { a -> data()[longPreferencesKey(a[0] as String)] },
            "getDouble" to { a -> data()[doublePreferencesKey(a[0] as String)] },
            "getAll" to { a -> filtered(data().asMap().mapKeys { it.key.name }, null, a[0]) },
            // getKeys: the key names of the preferences, as the collector (BleScanCollector case 6) emits them.
            "getKeys" to { a ->
                val names = mutableListOf<String>()
                val collector = object : e6.j_2 {
                    override suspend fun emit(value: Any?) {
                        (value as Set<*>).mapTo(names) { (it as Q0.f).a }
                    }
                }
                BleScanCollector(collector, 6).emit(Q0.c_2(data()))
                // A null allowList keeps every name; otherwise only listed names survive, so names
                // [a, b, c] with allowList [b, x] give [b].
                names.filter { a[0] == null || it in (a[0] as List<*>) }
            },
            // clear(allowList): the clear body (SuspendLambdaImpl case 17) inside an edit.
            "clear" to { a ->
                store.edit { prefs ->
                    val body = SuspendLambdaImpl(a[0], null as G5.d_2?, 17)
                    // body.f receives the edit's continuation through G5.d_2.wrap; if it returns
                    // the suspension marker, the edit waits until it is resumed.
                    suspendCoroutineUninterceptedOrReturn<Any?> { body.f(Q0.c_2(prefs), G5.d_2.wrap(it)) }
                }
                // clear replies null whatever the body returns.
                null
            },
        )
        val prefs = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        // commit writes synchronously and returns whether it succeeded, which is what each legacy
        // setter replies, e.g. [true].
        fun commit(change: SharedPreferences.Editor.() -> Unit): Boolean = prefs.edit().apply(change).commit()
        // Legacy getAll and clear cast a[0] to String, so a null prefix throws and is sent back as
        // an error list.
        val legacy = mapOf<String, suspend (List<Any?>) -> Any?>(
            "setBool" to { a -> commit { putBoolean(a[0] as String, a[1] as Boolean) } },
            "setString" to { a -> commit { putString(a[0] as String, a[1] as String) } },
            "setInt" to { a -> commit { putLong(a[0] as String, (a[1] as Number).toLong()) } },
            "remove" to { a -> commit { remove(a[0] as String) } },
            "getAll" to { a -> filtered(prefs.all, a[0] as String, a[1]) },
            "clear" to { a -> commit { filtered(prefs.all, a[0] as String, a[1]).keys.forEach { remove(it) } } },
        )
        // The two prefixes differ, so same-named methods such as setBool register on separate
        // channels.
        register(binding, "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesAsyncApi.", async)
        register(binding, "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.", legacy)
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        channels.forEach { binding.binaryMessenger.setMessageHandler(it, null) }
        channels.clear()
    }

    private fun register(binding: FlutterPluginBinding, prefix: String, methods: Map<String, suspend (List<Any?>) -> Any?>) {
        for ((method, body) in methods) {
            channels += prefix + method
            @Suppress("UNCHECKED_CAST")
            BasicMessageChannel<Any?>(binding.binaryMessenger, prefix + method, Codec).setMessageHandler { message, reply ->
                reply.reply(
                    try {
                        // runBlocking holds the calling thread until the lambda finishes, so every
                        // reply is sent before the handler returns.
                        listOf(runBlocking { body(message as List<Any?>) })
                    } catch (e: Throwable) {
                        // Any Throwable, a wrong argument type included, becomes [simple class
                        // name, toString, cause and stack trace].
                        listOf(e.javaClass.simpleName, e.toString(), "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
                    },
                )
            }
        }
    }

    /** The entries whose key starts with [prefix] (if any) and is in [allowList] (if any), in the codec's types. */
    private fun filtered(all: Map<String, *>, prefix: String?, allowList: Any?): Map<String, Any> {
        // A null allowList gives a null set, which skips that filter.
        val allowed = (allowList as List<*>?)?.toSet()
        // Null values are dropped. With prefix "flutter.", "flutter.x" is kept and "other"
        // dropped. Values then change type: Int 3 becomes 3L, Float 1.5f becomes 1.5, and a Set
        // becomes a List.
        return all.filter { (key, value) -> value != null && (prefix == null || key.startsWith(prefix)) && (allowed == null || key in allowed) }
            .mapValues { (_, value) ->
                when (value) {
                    is Int -> value.toLong()
                    is Float -> value.toDouble()
                    is Set<*> -> value.toList()
                    else -> value!!
                }
            }
    }

    /** The standard codec; a Pigeon class (the options, type 128 and up) is read as its list of fields. */
    private object Codec : StandardMessageCodec() {
        /**
         * The type is a signed byte; masking with 0xff turns byte -127 into 129, so 128 to 255 are
         * read as field lists.
         */
        override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? =
            if (type.toInt() and 0xff >= 128) readValue(buffer) else super.readValueOfType(type, buffer)
    }
}
