/*
 * Answers device channel messages, with handlerId choosing the operation. Most branches read a
 * DeviceInfoDto from the message, wrap the Reply in a ReplyCallback and pass address, name, an
 * action and success and failure handlers to DeviceManager.execute on the connector at
 * owner.services.secondary. Branches 5, 7 and 8 reply at once with a list. Branch 9 resets scan
 * logging, may restart the device search and launches a stream pipeline in the scan controller's
 * scope. Branch 10 launches a connection job in the connector's scope, and branch 11 cancels that
 * scope first.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package unnamed

import common.CallbackFunction
import camera.SwitchTask as PluginFunction
import common.StatelessLambda
import camera.ContinuationHandler as SuccessHandler
import common.SuspendCallback
import camera.StateCheckContinuation
import bridge.DeviceResultHandler
import app.camera.capture.CallbackDispatch as FailureHandler
import bridge.ReplyCallback
import bridge.ScanController
import app.ble.DeviceSearchService
import search.ListStream
import search.SearchJob
import kotlin.time.Clock
import android.bluetooth.BluetoothAdapter
import android.util.Log
import concurrency.Launcher
import streams.SharedStream
import streams.Stream
import streams.StreamSource
import streams.Streams
import e6.q as TransformedStream
import app.platform.bridge.PluginDispatcher as DeviceManager
import adapter.AdapterHolder
import channel.MessageHandler
import channel.Reply
import devices.BondState
import app.disconnect.DeviceInfo as FoundDevice
import devices.android.DeviceInfoHandler
import devices.android.DeleteResultHandler as PluginResultHandler
import devices.android.ScanResultHandler as ScanHandler
import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import plugin.ConnectTask
import app.dispatch.FutureHolder as DevicePlugin
import records.ConnectionLog
import records.ScanEvent
import records.ScanLog
import recording.LogSession
import devices.AnalyzerStarter as ConnectionJob
import devices.SuspendTask as FlowFinisher
import devices.ErrorHandlingCoroutine as FlowStep
import scanning.MappedFlow
import pigeon.FlutterError as ChannelError
import scope.ScopeHolder
import work.BackgroundJob
import android.bluetooth.BluetoothDevice

/**
 * Channel message handler; [handlerId] selects which message is handled.
 */
class DeviceChannelHandler(owner: DevicePlugin, val handlerId: Int) :
	MessageHandler {
	/**
	 * Typed as DeviceApi but set from a DevicePlugin, so each branch casts it back to DevicePlugin
	 * to reach services.
	 */
	val owner: DeviceApi = owner

	override fun onMessage(message: Any?, reply: Reply) {
		when (handlerId) {
			0 -> {
                // These casts sit outside the try, so a message that is not a list, or whose first
                // item is not a DeviceInfoDto, throws out of onMessage with no reply.
                val list = message as List<*>
                val device = list[0] as DeviceInfoDto
				// ReplyCallback adapts the channel Reply into the callback that both handlers
				// below receive.
				val callback = ReplyCallback(reply, 17)
                val manager = owner as DevicePlugin
				try {
					val connector = (manager.services as DeviceManager).secondary as DeviceManager
					val address = device.address
					val name = device.name
					val listener = SuccessHandler(18, callback)
					val result = FailureHandler(4, manager, callback)
					DeviceManager.execute(connector, address, name, StatelessLambda(7), listener, result)
				} catch (e: Exception) {
					Log.w("DEVICES_LIB_ANDROID", e)
					callback.invoke(
						Result.failure<Any?>(
							ChannelError(
								"ConnectionError",
								"Error while loading data",
								null
							)
						)
					)
				}
			}
			1 -> {
                val list = message as List<*>
                val device = list[0] as DeviceInfoDto
				val callback = ReplyCallback(reply, 14)
                val manager = owner as DevicePlugin
				try {
					val connector = (manager.services as DeviceManager).secondary as DeviceManager
					val address = device.address
					val name = device.name
					// Two PluginResultHandler instances on the same manager and callback,
					// differing only in their last argument, go in as listener and result.
					val listener = PluginResultHandler(manager, callback, 0)
					val result = PluginResultHandler(manager, callback, 1)
					DeviceManager.execute(connector, address, name, StatelessLambda(3), listener, result)
				} catch (e: Exception) {
					Log.w("DEVICES_LIB_ANDROID", e)
					callback.invoke(
						Result.failure<Any?>(
							ChannelError(
								"ConnectionError",
								"Error while deleting data",
								null
							)
						)
					)
				}
			}
			2 -> {
                val list = message as List<*>
                val device = list[0] as DeviceInfoDto
				val callback = ReplyCallback(reply, 10)
                val manager = owner as DevicePlugin
				try {
					val connector = (manager.services as DeviceManager).secondary as DeviceManager
					val address = device.address
					val name = device.name
					val listener = SuccessHandler(17, callback)
					val result = FailureHandler(11, manager, callback)
					DeviceManager.execute(connector, address, name, StatelessLambda(1), listener, result)
				} catch (e: Exception) {
					Log.w("DEVICES_LIB_ANDROID", e)
					callback.invoke(
						Result.failure<Any?>(
							ChannelError(
								"ConnectionError",
								"Error while deleting data",
								null
							)
						)
					)
				}
			}
			3 -> {
                val list = message as List<*>
                val device = list[0] as DeviceInfoDto
				val callback = ReplyCallback(reply, 15)
                val manager = owner as DevicePlugin
				try {
					val connector = (manager.services as DeviceManager).secondary as DeviceManager
					val address = device.address
					val name = device.name
					val listener = SuccessHandler(15, callback)
					val result = FailureHandler(6, manager, callback)
					DeviceManager.execute(connector, address, name, StatelessLambda(5), listener, result)
				} catch (e: Exception) {
					Log.w("DEVICES_LIB_ANDROID", e)
					callback.invoke(
						Result.failure<Any?>(
							ChannelError(
								"ConnectionError",
								"Error while starting measure",
								null
							)
						)
					)
				}
			}
			4 -> {
                val list = message as List<*>
                val device = list[0] as DeviceInfoDto
				val callback = ReplyCallback(reply, 16)
                val manager = owner as DevicePlugin
				try {
					val connector = (manager.services as DeviceManager).secondary as DeviceManager
					val address = device.address
					val name = device.name
					val listener = SuccessHandler(16, callback)
					val result = FailureHandler(8, manager, callback)
					DeviceManager.execute(connector, address, name, StatelessLambda(4), listener, result)
				} catch (e: Exception) {
					Log.w("DEVICES_LIB_ANDROID", e)
					callback.invoke(
						Result.failure<Any?>(
							ChannelError(
								"ConnectionError",
								"Error while stopping measure",
								null
							)
						)
					)
				}
			}
			5 -> {
				// Stops the search and cancels the scan controller's scope; on success the reply
				// is a one-element list holding null.
				val list = try {
					val manager = owner as DevicePlugin
					Log.d("DEVICES_LIB_ANDROID", "stopScanner")
					val controller = (manager.services as DeviceManager).primary as ScanController
					val searchService = ((controller.parent as ScanController).holder as Lazy<*>).value as DeviceSearchService
					searchService.stop()
					(controller.holder as ScopeHolder).cancel()
					listOf(null)
				} catch (e: Throwable) {
					if (e is ChannelError) {
						listOf(e.code, e.message, e.details)
					} else {
						listOf(
							e.javaClass.simpleName,
							e.toString(),
							"Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}"
						)
					}
				}
				reply.reply(list)
			}
			6 -> {
                val list = message as List<*>
                val device = list[0] as DeviceInfoDto
				val callback = ReplyCallback(reply, 19)
                val manager = owner as DevicePlugin
				try {
					val connector = (manager.services as DeviceManager).secondary as DeviceManager
					val address = device.address
					val name = device.name
					// The two DeviceInfoHandler constructors take the same arguments in swapped
					// order; the first goes in as listener, the second as result.
					val listener = DeviceInfoHandler(callback, manager)
					val result = DeviceInfoHandler(manager, callback)
					DeviceManager.execute(connector, address, name, StatelessLambda(6), listener, result)
				} catch (e: Exception) {
					Log.w("DEVICES_LIB_ANDROID", e)
					// This branch uses code "DeviceInfoError" instead of "ConnectionError".
					callback.invoke(
						Result.failure<Any?>(
							ChannelError(
								"DeviceInfoError",
								"Failed to get device info",
								null
							)
						)
					)
				}
			}
			7 -> {
				val list = try {
					((owner as DevicePlugin).services as DeviceManager).secondary as DeviceManager
					val session = ConnectionLog.session
					// Each connection log line is mapped through StatelessLambda(12) and joined
					// with newlines, so two lines give two strings with one newline between and
					// none trailing. With no session the reply is a list holding null.
					listOf(if (session != null) session.lines.joinToString("\n", transform = StatelessLambda(12)) else null)
				} catch (e: Throwable) {
					if (e is ChannelError) {
						listOf(e.code, e.message, e.details)
					} else {
						listOf(
							e.javaClass.simpleName,
							e.toString(),
							"Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}"
						)
					}
				}
				reply.reply(list)
			}
			8 -> {
				val list = try {
					((owner as DevicePlugin).services as DeviceManager).primary as ScanController
					// Same as branch 7, but reading the scan log session.
					val session = ScanLog.session
					listOf(if (session != null) session.lines.joinToString("\n", transform = StatelessLambda(12)) else null)
				} catch (e: Throwable) {
					if (e is ChannelError) {
						listOf(e.code, e.message, e.details)
					} else {
						listOf(
							e.javaClass.simpleName,
							e.toString(),
							"Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}"
						)
					}
				}
				reply.reply(list)
			}
			9 -> {
				// There is no try here, so a failure during setup throws out of onMessage instead
				// of replying.
				val callback = ReplyCallback(reply, 18)
				val manager = owner as DevicePlugin
				Log.d("DEVICES_LIB_ANDROID", "startScanner")
				val controller = (manager.services as DeviceManager).primary as ScanController
				val onDevice = ScanHandler(manager, 0)
				val onError = ScanHandler(manager, 1)
				val onComplete = PluginFunction(9, manager)
				val runningService = ((controller.parent as ScanController).holder as Lazy<*>).value as DeviceSearchService
				runningService.stop()
				(controller.holder as ScopeHolder).cancel()
				val previousSession = ScanLog.session
				// A fresh LogSession replaces the scan session, and seen devices and events are
				// cleared, so SCAN_START opens an empty log.
				ScanLog.session = LogSession(1)
				ScanLog.devices.clear()
				ScanLog.events.clear()
				val session = ScanLog.session
				if (session != null) {
					session.record(ScanEvent.SCAN_START, "", null)
				}
				val searchService = ((controller.parent as ScanController).holder as Lazy<*>).value as DeviceSearchService
				val now = Clock.System.now().toEpochMilliseconds()
				// Restart the search unless it is running with an active job started less than 45 s ago.
				val job = if (searchService.isSearching) searchService.searchJob as BackgroundJob? else null
				// The check reads the service state left by the stop() above. Example:
				// lastSearchStart 100000 and now 130000 differ by 30000, so with isSearching true
				// and an active job nothing restarts; at now 150000 the 50000 gap reaches 45000
				// and it restarts.
				if (!searchService.isSearching || job == null || !Launcher.isActive(job) || now - searchService.lastSearchStart >= 45000L) {
					searchService.lastSearchStart = now
					val logger: Logger = Logger
					val level = Severity.Debug
					// Kermit logs only when its minimum severity is at or below Debug.
					if (logger.config.minSeverity <= level) {
						logger.processLog(level, logger.tag, null, "DeviceSearchService: start")
					}
					searchService.stop()
					// lastSearchStart and isSearching are both set before SearchJob launches, so
					// the next start request measures its 45000 ms window from here.
					searchService.isSearching = true
					Launcher.launch(searchService.scopeProvider.scope(), null, null, SearchJob(searchService, null, 0), 3)
				}
				val knownService = ((controller.parent as ScanController).holder as Lazy<*>).value as DeviceSearchService
				val noDevices = emptySet<FoundDevice>()
				// With no adapter holder the bonded set is empty, and the scan starts from the
				// found devices stream alone.
				val adapterHolder = knownService.adapterSource.get() as AdapterHolder?
				val bonded: Set<FoundDevice> = if (adapterHolder != null) {
					val bondedDevices = (adapterHolder.adapter as BluetoothAdapter).bondedDevices
					bondedDevices.map { device ->
						val address = device.address
						val name = device.name
						// Any other value maps to NONE.
						val bondState = when (device.bondState) {
							BluetoothDevice.BOND_NONE -> BondState.NONE
							BluetoothDevice.BOND_BONDING -> BondState.BONDING
							BluetoothDevice.BOND_BONDED -> BondState.BONDED
							else -> BondState.NONE
						}
						// A null Bluetooth name becomes an empty string.
						FoundDevice(address, name ?: "", null, bondState)
					}.toSet()
				} else {
					noDevices
				}
				// Union with the empty set adds nothing, so the list holds just the bonded
				// devices.
				val devices = bonded.union(noDevices).toList()
				val initial = ListStream(2, devices)
				val found: SharedStream = (((controller.parent as ScanController).holder as Lazy<*>).value as DeviceSearchService).foundDevices
				val merged: Stream = Streams.merge(initial, StreamSource(found, null))
				// Each stage wraps the one before, nesting the state check,
				// ScanLog.deviceSeenStep, the controller mapping, the onDevice callback, the
				// onError step and the onComplete step in that order.
				val started = TransformedStream(TransformedStream(merged, StateCheckContinuation(2, null, 4), 4), ScanLog.deviceSeenStep, 4)
				val mapped = MappedFlow(started, controller, 0)
				val withDevices = TransformedStream(mapped, SuspendCallback(onDevice, null, 5), 4)
				val withErrors = TransformedStream(withDevices, FlowStep(onError, controller, null, 0), 2)
				// Launched in the controller holder's scope, the same holder cancelled by branch 5
				// and at the start of this branch.
				Streams.launchIn(
					TransformedStream(withErrors, FlowFinisher(onComplete, controller, null), 0),
					(controller.holder as ScopeHolder).scope()
				)
				// True is sent as soon as the pipeline is launched, and found devices and errors
				// go to the ScanHandler instances instead of to this reply.
				callback.invoke(Result.success(true))
			}
			10 -> {
                val list = message as List<*>
                val device = list[0] as DeviceInfoDto
				val callback = ReplyCallback(reply, 12)
                val manager = owner as DevicePlugin
				val address = device.address
				val name = device.name
				// Both onConnected and onFailure receive the reply callback; failureHandler wraps
				// onFailure and is handed to the ConnectionJob.
				val onConnected = CallbackFunction(5, manager, callback)
				val onFailure = FailureHandler(10, manager, callback)
				try {
					val connector = (manager.services as DeviceManager).secondary as DeviceManager
					val request = ConnectTask(manager, name, address, onConnected, 1)
					val failureHandler = FailureHandler(9, manager, onFailure)
					val action = StatelessLambda(9)
					Launcher.launch(
						(connector.secondary as ScopeHolder).scope(),
						null,
						null,
						ConnectionJob(connector, address, name, failureHandler, false, action, request, null),
						3
					)
				} catch (e: Exception) {
					// Unlike the other branches, the caught exception itself goes to onFailure,
					// before it is logged.
					onFailure.invoke(e)
					Log.w("DEVICES_LIB_ANDROID", e)
				}
			}
			11 -> {
                val list = message as List<*>
                val device = list[0] as DeviceInfoDto
				val callback = ReplyCallback(reply, 11)
                val manager = owner as DevicePlugin
				// Cancels the scope holder that branch 10 launches its connection job in, before
				// execute runs. There is no try, so exceptions propagate out of onMessage.
				val connector = (manager.services as DeviceManager).secondary as DeviceManager
				(connector.secondary as ScopeHolder).cancel()
				val address = device.address
				val name = device.name
				val listener = DeviceResultHandler(manager, device, callback, 2)
				val result = FailureHandler(7, manager, callback)
				DeviceManager.execute(connector, address, name, StatelessLambda(2), listener, result)
			}
			else -> {
                // Covers every handlerId above 11 and any negative one, reporting failures as
                // "Error while loading data" like branch 0.
                val list = message as List<*>
                val device = list[0] as DeviceInfoDto
				val callback = ReplyCallback(reply, 13)
                val manager = owner as DevicePlugin
				try {
					val connector = (manager.services as DeviceManager).secondary as DeviceManager
					val address = device.address
					val name = device.name
					val listener = SuccessHandler(14, callback)
					val result = FailureHandler(5, manager, callback)
					DeviceManager.execute(connector, address, name, StatelessLambda(8), listener, result)
				} catch (e: Exception) {
					Log.w("DEVICES_LIB_ANDROID", e)
					callback.invoke(
						Result.failure<Any?>(
							ChannelError(
								"ConnectionError",
								"Error while loading data",
								null
							)
						)
					)
				}
			}
		}
	}
}
