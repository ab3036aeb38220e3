/*
 * Routes one callback interface to many unrelated actions. The kind fixed at construction selects
 * a branch of invoke, and that branch casts both the stored value and the incoming argument to the
 * types it expects. Most branches perform a side effect and return UnitValue.INSTANCE. A few
 * return a computed result instead, such as a Boolean match, a string, a Session or a graph. If
 * kind and value are paired wrongly, the failure is a ClassCastException when invoke runs, not
 * when the handler is built.
 */
package camera;

import functions.ResultCallback;
import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.hardware.camera2.CaptureResult;
import android.util.Log;
import app.analysis.Analysis;
import atomic.Counter;
import bluetooth.ReadError;
import app.datastore.CacheState;
import calls.CallHandle;
import calls.PendingCall;
import app.camera.capture.CaptureCallback;
import app.camera.capture.CaptureRequestState;
import capture.CaptureState;
import channels.Channel;
import kotlin.collections.CollectionsKt;
import kotlin.collections.AbstractCollection;
import kotlin.collections.ArrayDeque;
import app.config.CameraCloseState;
import config.Config;
import config.GraphId;
import app.config.Strings;
import control.CameraShutdownState;
import control.Controller;
import unsigned.Result;
import unsigned.UnitValue;
import androidx.datastore.core.CorruptionException;
import devices.android.DevicesPlugin;
import app.dispatch.CameraSession;
import errors.Failure;
import completers.CompleterHolder;
import graph.CameraGraph;
import io.Sink;
import jobs.ActionDispatcher;
import keys.Keys;
import listeners.Group;
import listeners.Registration;
import messaging.Completer;
import messaging.MessageTransport;
import messaging.PayloadCodec;
import pipe.GraphFactory;
import pipe.Lease;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import sessions.Data;
import sessions.Session;
import sessions.SessionStore;
import state.Owner;
import app.camera.DeferrableSurface;
import tables.Table;
import transport.Request;
import unnamed.ChannelHandler;
import unnamed.Messenger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;

/**
 * Single-argument callback whose behaviour is selected by {@code kind}.
 */
public final class ContinuationHandler implements ResultCallback {
	/**
	 * Target object of the selected branch; its runtime type must match the cast in the branch
	 * chosen by kind.
	 */
	public final Object value;
	/**
	 * Branch selector for invoke; values 0 to 28 have their own branch and any other value falls
	 * through to the default table lookup.
	 */
	public final int kind;

	public ContinuationHandler(int kind, Object value) {
		this.kind = kind;
		this.value = value;
	}

	@Override
	public final Object invoke(Object error) {
		switch (kind) {
			case 0 -> {
				ActionDispatcher actionDispatcher = (ActionDispatcher) value;
				actionDispatcher.post(UnitValue.INSTANCE);
				return UnitValue.INSTANCE;
			}
			case 1 -> {
				ActionHolder actionHolder = (ActionHolder) value;
				actionHolder.dispatcher.post(UnitValue.INSTANCE);
				return UnitValue.INSTANCE;
			}
			case 2 -> {
				// Wraps the incoming camera id in an ActiveCameraState and sends it on the owner's
				// channel.
				CameraStatePublisher publisher = (CameraStatePublisher) value;
				CameraId cameraId = (CameraId) error;
				Intrinsics.checkNotNullParameter(cameraId, "activeCamera");
				Owner owner = publisher.owner;
				((Channel) owner.channel).send(new ActiveCameraState(cameraId));
				return UnitValue.INSTANCE;
			}
			case 3 -> {
				CaptureRequestState requestState = (CaptureRequestState) value;
				CaptureState state = (CaptureState) error;
				Intrinsics.checkNotNullParameter(state, "state");
				Activity activity = requestState.getActivity();
				Intrinsics.checkNotNull(activity);
				state.attach(activity);
				return UnitValue.INSTANCE;
			}
			case 4 -> {
				// Maps granted permission strings to short lowercase names and drops any it does
				// not know, so both location permissions yield "location". For example, CAMERA,
				// ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION give ["camera", "location",
				// "location"].
				capture.CaptureCallback callback = (capture.CaptureCallback) value;
				List<String> permissions = (List<String>) error;
				Intrinsics.checkNotNullParameter(permissions, "grantedPermissions");
				ArrayList<Object> names = new ArrayList<>();
				for (String permission : permissions) {
					String name = switch (permission) {
						case "android.permission.CAMERA" -> "CAMERA";
						case "android.permission.RECORD_AUDIO" -> "RECORD_AUDIO";
						case "android.permission.WRITE_EXTERNAL_STORAGE" -> "STORAGE";
						case "android.permission.ACCESS_FINE_LOCATION" -> "LOCATION";
						case "android.permission.ACCESS_COARSE_LOCATION" -> "LOCATION";
						default -> null;
					};
					if (name != null) {
						String lowerCase = name.toLowerCase(Locale.ROOT);
						Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
						names.add((Object) lowerCase);
					}
				}
				Completer completer = callback.value;
				// When Result.failureOf reports a throwable for names, the completer receives it
				// wrapped in Failure; otherwise it receives names passed through
				// CollectionsKt.listOf.
				Throwable failure = Result.failureOf(names);
				if (failure != null) {
					completer.complete(Failure.of(failure));
				} else {
					completer.complete(CollectionsKt.listOf(names));
				}
				return UnitValue.INSTANCE;
			}
			case 5 -> {
				((Ref.BooleanRef) value).element = ((List) error).isEmpty();
				return UnitValue.INSTANCE;
			}
			case 6 -> {
				((ArrayDeque) ((ServiceHolder) value).quinary).addLast(error);
				return UnitValue.INSTANCE;
			}
			case 7 -> {
				((ArrayDeque) ((Owner) value).pending).addLast(error);
				return UnitValue.INSTANCE;
			}
			case 8 -> {
				Sink sink = (Sink) value;
				// Flushes before closing so that buffered data reaches the sink.
				sink.flush();
				sink.close();
				return UnitValue.INSTANCE;
			}
			case 9 -> {
				// Renders one element for a collection's string form; a collection that contains
				// itself prints a placeholder instead of recursing forever.
				if (error == ((AbstractCollection) value)) {
					return "(this Collection)";
				}
				return String.valueOf(error);
			}
			case 10 -> {
				// Returns TRUE only when, for every key, the expected list equals the frame's
				// value. The first mismatch returns FALSE, and an empty map gives TRUE.
				Map<?, ?> expected = (Map<?, ?>) value;
				FrameMetadata frameMetadata = (FrameMetadata) error;
				Intrinsics.checkNotNullParameter(frameMetadata, "frameMetadata");
				for (Map.Entry<?, ?> entry : expected.entrySet()) {
					List list = (List) entry.getValue();
					CaptureResult.Key key = (CaptureResult.Key) entry.getKey();
					if (!Intrinsics.areEqual(list, frameMetadata.get(key))) {
						return Boolean.FALSE;
					}
				}
				return Boolean.TRUE;
			}
			case 11 -> {
				CameraSession cameraSession = (CameraSession) value;
				int intValue = ((Integer) error).intValue();
				Controller controller = cameraSession.pending;
				// Resumes the pending controller only if it targets this id; when nothing is
				// pending, nothing happens.
				if (controller != null && controller.isTarget(intValue)) {
					controller.resume();
				}
				return UnitValue.INSTANCE;
			}
			case 12 -> {
				String text = (String) value;
				CacheState cacheState = (CacheState) error;
				// Stores the text under Keys.KEY and then saves it; unlike most branches, this one
				// returns null.
				cacheState.put(Keys.KEY, text);
				Keys.save(cacheState, text);
				return null;
			}
			case 13 -> {
				// Forwards a scanner result map to the Flutter side as a one-element list. The
				// channel suffix is added with a dot only when it is non-empty, so suffix "a"
				// yields "…scannerCallback.a".
				DevicesPlugin devicesPlugin = (DevicesPlugin) value;
				Map map = (Map) error;
				Intrinsics.checkNotNullParameter(map, "it");
				Messenger messenger = devicesPlugin.hostApi;
				if (messenger != null) {
					ChannelCallback channelCallback = new ChannelCallback(18);
					String suffix = messenger.channelSuffix;
					String channelName = Strings.concat("dev.flutter.pigeon.devices_lib_flutter.DevicesFlutterApi.scannerCallback",
							suffix.length() > 0 ? ".".concat(suffix) : "");
					Object companion = Request.Companion;
					MessageTransport transport = messenger.transport;
					PayloadCodec codec = (PayloadCodec) Messenger.codec.getValue();
					new Request(transport, channelName, codec, null).send(CollectionsKt.listOf(map), new ChannelHandler(channelCallback, channelName, 0));
					return UnitValue.INSTANCE;
				}
				// A null hostApi fails with an uninitialized-property error; the throw after it is
				// never reached.
				Intrinsics.throwUninitializedPropertyAccessException("devicesFlutter");
				throw null;
			}
			case 14 -> {
				CaptureCallback callback = (CaptureCallback) value;
				Iterable<Analysis> analyses = (List<Analysis>) error;
				Intrinsics.checkNotNullParameter(analyses, "analyses");
				// Pre-sizes the result list from the collection size, or uses 10 when the size is
				// not known, then converts each analysis to a map.
				int capacity = CollectionsKt.collectionSizeOrDefault(analyses, 10);
				ArrayList<Object> results = new ArrayList<>(capacity);
				for (Analysis baseAnalysis : analyses) {
					results.add((Object) baseAnalysis.toMap());
				}
				callback.invoke(new Result(results));
				return UnitValue.INSTANCE;
			}
			case 15 -> {
				((CaptureCallback) value).invoke(new Result(Boolean.TRUE));
				return UnitValue.INSTANCE;
			}
			case 16 -> {
				((CaptureCallback) value).invoke(new Result(Boolean.TRUE));
				return UnitValue.INSTANCE;
			}
			case 17 -> {
				((CaptureCallback) value).invoke(new Result(Boolean.TRUE));
				return UnitValue.INSTANCE;
			}
			case 18 -> {
				// Same conversion as kind 14: each analysis is turned into a map and the list is
				// passed to the callback.
				CaptureCallback callback = (CaptureCallback) value;
				Iterable<Analysis> analyses = (List<Analysis>) error;
				Intrinsics.checkNotNullParameter(analyses, "analyses");
				int capacity = CollectionsKt.collectionSizeOrDefault(analyses, 10);
				ArrayList<Object> results = new ArrayList<>(capacity);
				for (Analysis baseAnalysis : analyses) {
					results.add((Object) baseAnalysis.toMap());
				}
				callback.invoke(new Result(results));
				return UnitValue.INSTANCE;
			}
			case 19 -> {
				SessionStore sessionStore = (SessionStore) value;
				CorruptionException corruptionException = (CorruptionException) error;
				Intrinsics.checkNotNullParameter(corruptionException, "ex");
				// Recovers from corrupted session data by logging it and returning a fresh Session
				// built from the source's data, which replaces the unreadable content.
				Log.w("FirebaseSessions", "CorruptionException in session data DataStore", corruptionException);
				Object companion = Session.Companion;
				Data data = sessionStore.source.read(null);
				return new Session(data, null, null);
			}
			case 20 -> {
				// Returns the pending value without changing it.
				return ((CameraShutdownState) value).pending;
			}
			case 21 -> {
				((PendingCall) value).finish(null);
				return UnitValue.INSTANCE;
			}
			case 22 -> {
				ArrayList listeners = ((Group) value).listeners;
				// The size is read once before the loop, so listeners appended during dispatch are
				// not called in this pass.
				int size = listeners.size();
				int i = 0;
				while (i < size) {
					Object item = listeners.get(i);
					i++;
					Registration registration = (Registration) item;
					registration.sink.dispatch(error, registration.key);
				}
				return UnitValue.INSTANCE;
			}
			case 23 -> {
				CompleterHolder completerHolder = (CompleterHolder) value;
				Throwable throwable = (Throwable) error;
				// A null throwable means success with a null value. A CancellationException marks
				// the holder cancelled, and any other throwable is stored as the failure.
				if (throwable != null) {
					if (throwable instanceof CancellationException) {
						completerHolder.setCancelled();
					} else {
						completerHolder.setException(throwable);
					}
				} else {
					completerHolder.set(null);
				}
				return UnitValue.INSTANCE;
			}
			case 24 -> {
				BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) value;
				BluetoothGatt bluetoothGatt = (BluetoothGatt) error;
				Intrinsics.checkNotNullParameter(bluetoothGatt, "$this$execute");
				Intrinsics.checkNotNullParameter(characteristic, "characteristic");
				// A false return means the read request was not started, and that is reported as a
				// ReadError.
				if (!bluetoothGatt.readCharacteristic(characteristic)) {
					throw new ReadError(null);
				}
				return UnitValue.INSTANCE;
			}
			case 25 -> {
				Lease lease = (Lease) value;
				// Clears the lease's holder reference.
				lease.holder = null;
				return UnitValue.INSTANCE;
			}
			case 26 -> {
				CameraGraph cameraGraph = (CameraGraph) value;
				// Ignores the config apart from its null check and returns the existing graph.
				Intrinsics.checkNotNullParameter((Config) error, "<unused var>");
				return cameraGraph;
			}
			case 27 -> {
				GraphFactory graphFactory = (GraphFactory) value;
				Config config = (Config) error;
				Intrinsics.checkNotNullParameter(config, "config");
				CameraCloseState cameraCloseState = graphFactory.closeState;
				// Holding the lock makes the closed check and the graph creation atomic, so no
				// graph is created after close. The name comes from an atomic counter: if the
				// counter held 2, the name is "CameraGraph-3".
				synchronized (cameraCloseState.lock) {
					if (cameraCloseState.closed) {
						throw new IllegalStateException("Check failed.");
					}
					Counter counter = GraphId.counter;
					String graphName = "CameraGraph-" + Counter.updater.incrementAndGet(counter);
					return cameraCloseState.create(config, new GraphId(graphName));
				}
			}
			case 28 -> {
				// Releases every surface in the stored list; the argument is not read.
				List list = (List) value;
				for (DeferrableSurface deferrableSurface : (List<DeferrableSurface>) list) {
					deferrableSurface.release();
				}
				return UnitValue.INSTANCE;
			}
			default -> {
				// Any other kind formats the indexed table entry as "name: label".
				return ((Table) value).nameOf(((Integer) error).intValue()) + ": " + ((Table) value).entryAt(((Integer) error).intValue()).label();
			}
		}
	}

	/**
	 * Preset for kind 12 that stores only the text.
	 */
	public ContinuationHandler(Keys keys, String text) {
		this.kind = 12;
		this.value = text;
	}

	/**
	 * Preset for kind 21 that stores only the pending call.
	 */
	public ContinuationHandler(PendingCall pendingCall, CallHandle callHandle) {
		this.kind = 21;
		this.value = pendingCall;
	}
}
