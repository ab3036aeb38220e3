/*
 * Bundles many small deferred actions into one Runnable. The constructor stores a kind code with a
 * target and an argument, and run() casts both to the types that kind expects before carrying out
 * the matching action. Some kinds report barcode results, errors, orientation and camera state to
 * platform-channel callbacks and event sinks. Kind 8 parses buffered uroflowmeter bytes into
 * analyses, and kinds 9 to 14 connect camera output surfaces to textures. The remaining kinds
 * complete futures, forward events and drive video and audio state. The object holds nothing
 * beyond its three final fields, and a kind paired with targets of the wrong types fails with a
 * ClassCastException.
 */
package app.dispatch;

import actions.ActionRunnable;

import app.analysis.UroflowmeterAnalysis;

import audio.AudioDispatcher;
import audio.AudioInput;
import audio.AudioSourceException;
import audio.AudioState;
import audio.StopTask;

import callbacks.CallbackConsumer;

import camera.IndexedFunction;
import camera.Task;

import capture.FocusCompleter;
import capture.FocusCompleterImpl;
import capture.SurfaceHandle;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import collections.Node;

import completion.TaskCompletionHolder;

import composite.SurfaceConfig;
import composite.SurfaceFrameListener;
import composite.SurfaceOutput;

import kotlin.Pair;
import unsigned.UnitValue;

import app.events.ConnectionErrors;
import app.events.ErrorType;

import io.flutter.plugin.common.EventChannel.EventSink;
import events.Reply;

import exec.OutputConfig;

import flow.ResultSink;
import flow.SinkHolder;

import function.Acceptor;

import futures.CompleterHolder;

import gl.GlChecks;

import groups.ItemGroup;

import handlers.OutcomeHandler;

import app.reporting.ErrorListener;

import co.touchlab.kermit.Severity;
import co.touchlab.kermit.Logger;


import lookup.CameraLookup;

import kotlin.jvm.internal.DefaultConstructorMarker;

import messaging.Message;
import messaging.MessageHandler;
import messaging.MessageSource;

import model.CameraState;

import outcomes.Outcome;

import io.flutter.embedding.engine.systemchannels.PlatformChannel.DeviceOrientation;
import plugin.ResultCallback;

import preview.PreviewController;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import render.FrameAvailableListener;
import render.FrameCallback;
import render.OutputSurfaceProvider;
import render.PipelineState;
import render.PreviewPipeline;

import kotlin.jvm.internal.Ref;

import kotlin.sequences.SequencesKt;
import sequences.Stage;

import streams.AudioStream;
import streams.CloseableSource;

import suppliers.ResultSupplier;

import surface.CaptureRequest2;
import surface.Receiver;
import surface.Session;
import surface.SurfaceDelegate;

import util.AppLogger;
import kotlin.text.HexExtensionsKt;
import kotlin.text.HexFormat;
import util.OrientationConverter;

import video.Coordinator;
import video.PendingRequest;
import video.PendingStop;
import video.RecordingSession;
import video.StateEvent;
import video.VideoRecorder;
import video.VideoSourceState;

import android.app.job.JobParameters;
import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;

// kind selects which deferred action run() performs on target and argument
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); any value without its own case falls through to the
     * message-sending default.
     */
    public final int kind;
    /**
     * Receiver of the action; its expected type depends on kind, for example a BarcodeScanner for
     * kinds 2 and 3.
     */
    public final Object target;
    /**
     * Second operand of the action, such as a message, a latch or a sink; kinds 5 and 28 use it
     * the other way round from most kinds.
     */
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Each case casts target and argument itself, so a mismatched pairing fails here rather
        // than at construction.
        switch (kind) {
            case 0: {
                ErrorHandler handler = (ErrorHandler) target;
                String message = (String) argument;
                // With no event listener attached the error is dropped silently.
                EventSink sink = handler.eventSink;
                if (sink != null) {
                    sink.error("MOBILE_SCANNER_BARCODE_ERROR", message, null);
                }
                return;
            }
            case 1: {
                ScreenOrientationListener listener = (ScreenOrientationListener) target;
                DeviceOrientation orientation = (DeviceOrientation) argument;
                EventSink sink = listener.getEventSink();
                if (sink != null) {
                    // The orientation enum is converted before sending, so listeners receive the
                    // converted value rather than the enum itself.
                    sink.success(OrientationConverter.convert(orientation));
                }
                return;
            }
            case 2: {
                BarcodeScanner scanner = (BarcodeScanner) target;
                List barcodeList = (List) argument;
                // The pending result is cleared after replying, so a later success or error for
                // the same call finds null and sends nothing.
                ResultCallback result = scanner.pendingResult;
                if (result != null) {
                    // The event is a two-entry map with "name" set to "barcode" and "data" holding
                    // the list as given.
                    Map event = MapsKt.mapOf(
                            new Pair("name", "barcode"),
                            new Pair("data", barcodeList));
                    result.success(event);
                }
                scanner.pendingResult = null;
                return;
            }
            case 3: {
                BarcodeScanner scanner = (BarcodeScanner) target;
                String message = (String) argument;
                ResultCallback result = scanner.pendingResult;
                if (result != null) {
                    result.error("MOBILE_SCANNER_BARCODE_ERROR", message, null);
                }
                scanner.pendingResult = null;
                return;
            }
            case 4: {
                ResultCallback result = (ResultCallback) target;
                CameraState info = (CameraState) argument;
                Long textureIdValue = info.textureId;
                Pair textureId = new Pair("textureId", textureIdValue);
                Double width = info.width;
                Pair widthEntry = new Pair("width", width);
                Double height = info.height;
                Pair heightEntry = new Pair("height", height);
                // Width and height are nested in their own map under "size" rather than placed at
                // the top level.
                Map size = MapsKt.mapOf(widthEntry, heightEntry);
                Pair sizeEntry = new Pair("size", size);
                String naturalOrientation = info.naturalDeviceOrientation;
                Pair deviceOrientationEntry = new Pair("naturalDeviceOrientation", naturalOrientation);
                Boolean handlesCropAndRotation = info.handlesCropAndRotation;
                Pair handlesRotationEntry = new Pair("handlesCropAndRotation", handlesCropAndRotation);
                Integer sensorOrientation = info.sensorOrientation;
                Pair sensorOrientationEntry = new Pair("sensorOrientation", sensorOrientation);
                Integer torchState = info.currentTorchState;
                Pair torchStateEntry = new Pair("currentTorchState", torchState);
                Integer numberOfCameras = info.numberOfCameras;
                Pair cameraCountEntry = new Pair("numberOfCameras", numberOfCameras);
                Integer cameraDirection = info.cameraDirection;
                Pair directionEntry = new Pair("cameraDirection", cameraDirection);
                Map event = MapsKt.mapOf(
                        textureId, sizeEntry, deviceOrientationEntry, handlesRotationEntry,
                        sensorOrientationEntry, torchStateEntry, cameraCountEntry, directionEntry);
                result.success(event);
                return;
            }
            case 5: {
                Exception cause = (Exception) target;
                ResultCallback sink = (ResultCallback) argument;
                // Exception types are tested in this order, and anything unmatched becomes the
                // generic error, so a new exception type needs its own branch here to get a
                // specific code.
                if (cause instanceof ChannelKindCompanion) {
                    sink.error("MOBILE_SCANNER_ALREADY_STARTED_ERROR", "The scanner was already started.", null);
                } else if (cause instanceof CameraOpenException) {
                    sink.error("MOBILE_SCANNER_CAMERA_ERROR", "An error occurred when opening the camera.", null);
                } else if (cause instanceof NoCameraException) {
                    sink.error("MOBILE_SCANNER_NO_CAMERA_ERROR", "No cameras available.", null);
                } else {
                    sink.error("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null);
                }
                return;
            }
            case 6: {
                Task task = (Task) target;
                CountDownLatch latch = (CountDownLatch) argument;
                // The countdown sits in finally so a thread waiting on the latch is released even
                // when the task throws; the exception still propagates.
                try {
                    task.run();
                    return;
                } finally {
                    latch.countDown();
                }
            }
            case 7: {
                PreviewController controller = (PreviewController) target;
                Map params = (Map) argument;
                // Parameters are applied only to a live, laid-out view, because a zero width or
                // height means layout has not happened yet; otherwise the call is ignored and the
                // view keeps its visibility.
                if (!controller.disposed && controller.view != null && !controller.stopped
                        && controller.view.getWidth() > 0 && controller.view.getHeight() > 0) {
                    controller.applyParams(params);
                    // The view is made visible only after the parameters are applied.
                    controller.view.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 8: {
                Ref.ObjectRef holder = (Ref.ObjectRef) target;
                ResultSink resultSink = (ResultSink) argument;
                Logger startLogger = Logger.Companion;
                Severity startLevel = Severity.Debug;
                // compareTo of zero or less means Debug is at or above the configured minimum, so
                // the message is logged only then; every log call in this method uses the same
                // guard.
                if (startLogger.getConfig().getMinSeverity().compareTo(startLevel) <= 0) {
                    startLogger.processLog(startLevel, startLogger.getTag(), null, "Start parsing.");
                }
                List<UroflowmeterAnalysis> analyses = new ArrayList<>();
                // holder.element carries unconsumed bytes between runs; each found frame trims the
                // local copy, and it is written back only when parsing stops.
                byte[] buffer = (byte[]) holder.element;
                // a buffer encoding to "93ffffffff53" holds no analyses
                while (!HexExtensionsKt.toHexString(buffer, HexFormat.Companion.getDefault()).equals("93ffffffff53")) {
                    // For IntRange the last element is the end bound even when the range is empty,
                    // so a buffer of 6 bytes gives 2 and one of 3 bytes gives -1, which skips the
                    // scan.
                    int lastStart = new IntRange(0, buffer.length - 4).getLast();
                    IntProgression frame;
                    // a record starts with 00 AA 00 A1 and ends with 00 AA 55 AA
                    search: {
                        if (lastStart >= 0) {
                            int index = 0;
                            int frameStart = -1;
                            while (true) {
                                // Scanning stops at length minus 4, so reading index + 3 always
                                // stays inside the buffer.
                                byte first = buffer[index];
                                if (first == 0 && buffer[index + 1] == -86 && buffer[index + 2] == 0 && buffer[index + 3] == -95) {
                                    // A later start marker replaces an earlier one, so the frame
                                    // begins at the last start seen before the end marker; an end
                                    // marker with no start before it is passed over.
                                    frameStart = index;
                                }
                                if (frameStart != -1 && first == 0 && buffer[index + 1] == -86 && buffer[index + 2] == 85
                                        && buffer[index + 3] == -86) {
                                    // frame's last value is one past the end marker, so the end
                                    // marker is fully consumed when the buffer is trimmed.
                                    index += 4;
                                    frame = new IntRange(frameStart, index);
                                    break search;
                                }
                                if (index == lastStart) {
                                    break;
                                }
                                index++;
                            }
                        }
                        // Reached only when no complete start/end pair exists; a trailing partial
                        // record then stays in holder.element for a later call.
                        frame = null;
                    }
                    if (frame != null) {
                        // Worked example: start marker at 0, eight data bytes at 4 to 11 and end
                        // marker at 12 to 15 give frame 0..16, so realStart is 4 and realEnd is 16
                        // - 5 = 11, and the inclusive slice holds exactly the bytes between the
                        // markers.
                        int realStart = frame.getFirst() + 4;
                        int realEnd = frame.getLast() - 5;
                        IntRange realRange = new IntRange(realStart, realEnd);
                        byte[] payload = ArraysKt.sliceArray(buffer, realRange);
                        UroflowmeterAnalysis analysis;
                        try {
                            // A short payload is reported and skipped; the buffer is still trimmed
                            // below, so a bad frame does not stall the loop.
                            if (payload.length < 8) {
                                int actualSize = payload.length;
                                String message = "Invalid data size: " + actualSize + ", expected at least 8";
                                Logger warnLogger = Logger.Companion;
                                String logParserError = "UROFLOW_PARSER: " + message;
                                Severity warnLevel = Severity.Warn;
                                if (warnLogger.getConfig().getMinSeverity().compareTo(warnLevel) <= 0) {
                                    warnLogger.processLog(warnLevel, warnLogger.getTag(), null, logParserError);
                                }
                                ErrorType parseError = ErrorType.PARSE_ERROR;
                                // The reported data is the hex of the payload alone, without the
                                // markers.
                                String encodedData = HexExtensionsKt.toHexString(payload, HexFormat.Companion.getDefault());
                                Intrinsics.checkNotNullParameter(parseError, "type");
                                Intrinsics.checkNotNullParameter(message, "message");
                                // Parse errors reach only a listener registered in
                                // ConnectionErrors.listener; with none set they are only logged.
                                ErrorListener errorListener = ConnectionErrors.listener;
                                if (errorListener != null) {
                                    errorListener.onEvent(parseError, message, encodedData);
                                }
                                analysis = null;
                            } else {
                                // bytes 0-3: big-endian value, scaled by 1000
                                byte[] timePart = ArraysKt.sliceArray(payload, new IntRange(0, 3));
                                long seconds = 0L;
                                // Worked example: bytes 00 00 01 00 accumulate to 256, giving a
                                // timestamp of 256000; masking with 0xff stops negative bytes from
                                // sign-extending into the higher bits.
                                for (byte b : timePart) {
                                    seconds = seconds << 8 | b & 0xff;
                                }
                                long timestamp = seconds * 1000L;
                                // bytes 4-5 and 6-7: big-endian 16-bit values
                                int avgFlow = payload[5] & 0xff | (payload[4] & 0xff) << 8;
                                int maxFlow = payload[7] & 0xff | (payload[6] & 0xff) << 8;
                                // The samples come from a three-stage sequence chained over all
                                // the payload bytes; toList evaluates the whole sequence here, so
                                // any exception it throws is caught below.
                                List byteList = CollectionsKt.toList(ArraysKt.asIterable(payload));
                                Node firstNode = new Node(0, byteList);
                                Node secondNode = new Node(1, firstNode);
                                Stage firstStage = new Stage(secondNode, new IndexedFunction(15), 0);
                                Stage secondStage = new Stage(firstStage, new IndexedFunction(16), 0);
                                List samples = SequencesKt.toList(new Stage(secondStage, new IndexedFunction(17), 1));
                                analysis = new UroflowmeterAnalysis(timestamp, avgFlow, maxFlow, samples);
                            }
                        } catch (Exception e) {
                            // Any exception while decoding one frame is logged with its cause and
                            // reported, and that frame is skipped rather than ending the parse.
                            Logger errorLogger = Logger.Companion;
                            Severity errorLevel = Severity.Error;
                            if (errorLogger.getConfig().getMinSeverity().compareTo(errorLevel) <= 0) {
                                errorLogger.processLog(errorLevel, errorLogger.getTag(), e, "UROFLOW_PARSER: Error parsing data");
                            }
                            ErrorType parseError = ErrorType.PARSE_ERROR;
                            String msg = e.getMessage();
                            // The listener always receives a non-null message, because a null
                            // exception message is replaced with a fixed text.
                            if (msg == null) {
                                msg = "Unknown parse error";
                            }
                            String data = HexExtensionsKt.toHexString(payload, HexFormat.Companion.getDefault());
                            Intrinsics.checkNotNullParameter(parseError, "type");
                            ErrorListener errorListener = ConnectionErrors.listener;
                            if (errorListener != null) {
                                errorListener.onEvent(parseError, msg, data);
                            }
                            analysis = null;
                        }
                        if (analysis != null) {
                            Logger addLogger = Logger.Companion;
                            Severity addLevel = Severity.Debug;
                            if (addLogger.getConfig().getMinSeverity().compareTo(addLevel) <= 0) {
                                addLogger.processLog(addLevel, addLogger.getTag(), null, "Data element discovered and added.");
                            }
                            analyses.add(analysis);
                        }
                        // Worked example: a 16-byte buffer holding one frame gives the empty range
                        // 16..15, leaving an empty buffer that the next iteration treats as
                        // holding no complete frame.
                        int afterEnd = frame.getLast();
                        int lastIndex = buffer.length - 1;
                        IntRange remainingRange = new IntRange(afterEnd, lastIndex);
                        buffer = ArraysKt.sliceArray(buffer, remainingRange);
                        continue;
                    }
                    // No complete frame is left, so the remainder, possibly a partial record, is
                    // stored for the next call before the results are published.
                    holder.element = buffer;
                    Logger endLogger = Logger.Companion;
                    Severity endLevel = Severity.Debug;
                    if (endLogger.getConfig().getMinSeverity().compareTo(endLevel) <= 0) {
                        endLogger.processLog(endLevel, endLogger.getTag(), null, "End parsing.");
                    }
                    if (analyses.isEmpty() && endLogger.getConfig().getMinSeverity().compareTo(endLevel) <= 0) {
                        endLogger.processLog(endLevel, endLogger.getTag(), null, "No data elements");
                    }
                    SinkHolder sinkHolder = (SinkHolder) resultSink;
                    // The sink receives one list, possibly empty, and is then closed with no
                    // error.
                    sinkHolder.offer(analyses);
                    sinkHolder.close(null);
                    return;
                }
                // Reached only when the loop condition fails, meaning the current buffer's
                // encoding equals the marker string; the sink then gets the records parsed before
                // it, or EMPTY when there are none, and the marker stays in holder.element.
                holder.element = buffer;
                Logger emptyLogger = Logger.Companion;
                Severity emptyLevel = Severity.Debug;
                if (emptyLogger.getConfig().getMinSeverity().compareTo(emptyLevel) <= 0) {
                    emptyLogger.processLog(emptyLevel, emptyLogger.getTag(), null, "No analyzes");
                }
                List empty = CollectionsKt.emptyList();
                SinkHolder sinkHolder = (SinkHolder) resultSink;
                sinkHolder.offer(analyses.isEmpty() ? empty : analyses);
                sinkHolder.close(null);
                return;
            }
            case 9: {
                PreviewPipeline pipeline = (PreviewPipeline) target;
                OutputSurfaceProvider provider = (OutputSurfaceProvider) argument;
                OutputConfig config = pipeline.outputConfig;
                // The CallbackConsumer built with kind 1 is handed to the provider together with
                // the pipeline and provider it refers to.
                Surface surface = provider.obtainSurface(config, new CallbackConsumer(1, pipeline, provider));
                pipeline.state.setSurface(surface);
                // Keeping the surface keyed by its provider lets a later step find the surface
                // each provider was given.
                pipeline.surfaces.put(provider, surface);
                return;
            }
            case 10: {
                PreviewPipeline pipeline = (PreviewPipeline) target;
                CaptureRequest2 request = (CaptureRequest2) argument;
                // The counter is raised before the GL checks, so it still changes if either check
                // throws.
                pipeline.pendingCount++;
                final PipelineState state = pipeline.state;
                // Texture creation needs the pipeline's GL context, so these checks run before any
                // SurfaceTexture is made.
                GlChecks.checkState(state.owner, true);
                GlChecks.checkContext(state.context);
                int textureId = state.textureId;
                SurfaceTexture texture = new SurfaceTexture(textureId);
                Size size = request.size;
                int width = size.getWidth();
                int height = size.getHeight();
                // The default buffer size is set before the Surface is wrapped, so frames arrive
                // at the size the request asked for.
                texture.setDefaultBufferSize(width, height);
                Surface surface = new Surface(texture);
                OutputConfig config = pipeline.outputConfig;
                ActionRunnable infoListener = new ActionRunnable(6, pipeline, request);
                request.addInfoListener(config, infoListener);
                FrameAvailableListener frameListener = new FrameAvailableListener(pipeline, request, texture, surface);
                request.provideSurface(surface, config, frameListener);
                // Frame-available callbacks go to the pipeline itself on its handler's thread.
                texture.setOnFrameAvailableListener(pipeline, pipeline.handler);
                return;
            }
            case 11: {
                PreviewPipeline pipeline = (PreviewPipeline) target;
                FrameCallback callback = (FrameCallback) argument;
                // Registered callbacks are appended in arrival order; a callback added twice is
                // stored twice.
                pipeline.callbacks.add(callback);
                return;
            }
            case 12: {
                OutputSurfaceProvider provider = (OutputSurfaceProvider) target;
                AtomicReference ref = (AtomicReference) argument;
                // The acceptor is read from the reference only when this runs, so it uses whatever
                // value was stored last.
                Acceptor acceptor = (Acceptor) ref.get();
                SurfaceDelegate callable = new SurfaceDelegate(provider);
                acceptor.accept(callable);
                return;
            }
            case 13: {
                SurfaceOutput output = (SurfaceOutput) target;
                CaptureRequest2 request = (CaptureRequest2) argument;
                output.count++;
                SurfaceConfig config = output.config;
                // The request's rotated flag decides which of the two texture ids, and later which
                // texture field, this surface uses.
                boolean primary = request.rotated;
                Size size = request.size;
                GlChecks.checkState(config.owner, true);
                GlChecks.checkContext(config.context);
                int textureId = primary ? config.primaryTextureId : config.secondaryTextureId;
                SurfaceTexture texture = new SurfaceTexture(textureId);
                int width = size.getWidth();
                int height = size.getHeight();
                texture.setDefaultBufferSize(width, height);
                Surface surface = new Surface(texture);
                OutputConfig renderCfg = output.outputConfig;
                SurfaceFrameListener listener = new SurfaceFrameListener(output, texture, surface);
                request.provideSurface(surface, renderCfg, listener);
                // Only the secondary texture gets a frame-available listener here; the primary
                // texture is stored without one.
                if (primary) {
                    output.primaryTexture = texture;
                } else {
                    output.secondaryTexture = texture;
                    texture.setOnFrameAvailableListener(output, output.handler);
                }
                return;
            }
            case 14: {
                SurfaceOutput output = (SurfaceOutput) target;
                OutputSurfaceProvider provider = (OutputSurfaceProvider) argument;
                OutputConfig config = output.outputConfig;
                // Matches kind 9, but records the surface in the composite output's config and
                // uses CallbackConsumer kind 2.
                Surface surface = provider.obtainSurface(config, new CallbackConsumer(2, output, provider));
                output.config.setSurface(surface);
                output.surfaces.put(provider, surface);
                return;
            }
            case 15: {
                ResultSupplier supplier = (ResultSupplier) target;
                TaskCompletionHolder holder = (TaskCompletionHolder) argument;
                try {
                    // Any exception from the supplier becomes the holder's failure, so the holder
                    // is completed one way or the other.
                    holder.setResult(supplier.get());
                } catch (Exception e) {
                    holder.setException(e);
                }
                return;
            }
            case 16: {
                OutcomeHandler handler = (OutcomeHandler) target;
                Outcome outcome = (Outcome) argument;
                handler.handle(outcome);
                return;
            }
            case 17: {
                ItemGroup group = (ItemGroup) target;
                Session journal = (Session) argument;
                Set<Object> set = new HashSet<>();
                if (group != null) {
                    set.addAll(group.items);
                }
                Receiver receiver = (Receiver) journal.receiver;
                receiver.getClass();
                return;
            }
            case 18: {
                JobInfoSchedulerService service = (JobInfoSchedulerService) target;
                JobParameters params = (JobParameters) argument;
                // Passing false reports the job as finished without asking for it to be
                // rescheduled.
                service.jobFinished(params, false);
                return;
            }
            case 19: {
                VideoRecorder recorder = (VideoRecorder) target;
                VideoSourceState newState = (VideoSourceState) argument;
                VideoSourceState oldState = recorder.state;
                // The new state is stored before any comparison, so it is updated even when it
                // equals the old one.
                recorder.state = newState;
                if (oldState != newState) {
                    AppLogger.debug("Recorder", "Video source has transitioned to state: " + newState);
                    if (newState == VideoSourceState.INACTIVE) {
                        // With no active recording the recorder goes inactive at once; otherwise
                        // it marks a stop as pending and stops the current session.
                        if (recorder.activeRecording == null) {
                            PendingStop pendingStop = recorder.pendingStop;
                            if (pendingStop != null) {
                                // The cancelled flag prevents cancelling the same pending stop
                                // twice; its future is cancelled without interrupting a running
                                // task.
                                if (!pendingStop.cancelled) {
                                    pendingStop.cancelled = true;
                                    Future future = pendingStop.future;
                                    if (future != null) {
                                        future.cancel(false);
                                        pendingStop.future = null;
                                    }
                                }
                                recorder.pendingStop = null;
                            }
                            recorder.onInactive(false);
                        } else {
                            recorder.stopPending = true;
                            RecordingSession session = recorder.session;
                            if (session != null) {
                                recorder.stopSession(session, 4, null);
                            }
                        }
                    } else if (newState == VideoSourceState.ACTIVE_NON_STREAMING) {
                        Future startFuture = recorder.startFuture;
                        // The source is closed only when the start future is actually cancelled
                        // here, not when it has already completed.
                        if (startFuture != null && startFuture.cancel(false)) {
                            CloseableSource closeable = recorder.closeable;
                            if (closeable != null) {
                                VideoRecorder.closeSource(closeable);
                            }
                        }
                    }
                } else {
                    AppLogger.debug("Recorder", "Video source transitions to the same state: " + newState);
                }
                return;
            }
            case 20: {
                Executor executor = (Executor) target;
                Runnable task = (Runnable) argument;
                executor.execute(task);
                return;
            }
            case 21: {
                RecordingSession session = (RecordingSession) target;
                StateEvent event = (StateEvent) argument;
                session.eventConsumer.accept(event);
                return;
            }
            case 22: {
                Coordinator coordinator = (Coordinator) target;
                SurfaceHandle surface = (SurfaceHandle) argument;
                // A handle other than the coordinator's current surface is stale and is ignored.
                if (surface == coordinator.surface) {
                    coordinator.onSurfaceClosed();
                }
                return;
            }
            case 23: {
                PendingRequest request = (PendingRequest) target;
                FocusCompleter completer = (FocusCompleterImpl) argument;
                ((ArrayList) completer.holder.requests).remove(request);
                completer.callbacks.remove(request);
                return;
            }
            case 24: {
                Reply reply = (Reply) target;
                Throwable error = (Throwable) argument;
                // Every error is logged, but only an AudioSourceException is passed on to the
                // error callback.
                AppLogger.error("Recorder", "Error occurred after audio source started.", error);
                if (error instanceof AudioSourceException) {
                    ((CallbackConsumer) reply.errorCallback).accept(error);
                }
                return;
            }
            case 25: {
                AudioInput source = (AudioInput) target;
                AudioStream stream = (AudioStream) argument;
                int ordinal = source.state.ordinal();
                // Ordinals 0 and 1 switch to the given stream only if it differs, ordinal 2 throws
                // an AssertionError, and any other state does nothing.
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal == 2) {
                        throw new AssertionError("AudioSource is released");
                    }
                } else if (source.currentStream != stream) {
                    source.setStream(stream);
                }
                return;
            }
            case 26: {
                AudioInput source = (AudioInput) target;
                CompleterHolder completer = (CompleterHolder) argument;
                try {
                    int ordinal = source.state.ordinal();
                    // Outside ordinals 0 and 1 release does nothing and the completer still
                    // succeeds with null.
                    if (ordinal == 0 || ordinal == 1) {
                        source.setStream(null);
                        source.flags.released.getAndSet(true);
                        AudioDispatcher dispatcher = source.dispatcher;
                        // getAndSet lets only the first caller submit the stop task, so the
                        // dispatcher is never stopped twice.
                        if (!dispatcher.stopped.getAndSet(true)) {
                            dispatcher.executor.execute(new StopTask(dispatcher, 3));
                        }
                        source.shutdown();
                        source.setState(AudioState.RELEASED);
                    }
                    completer.set(null);
                } catch (Throwable thrown) {
                    // A failure in any release step completes the completer exceptionally rather
                    // than propagating to the executor.
                    completer.setException(thrown);
                }
                return;
            }
            case 27: {
                AudioInput source = (AudioInput) target;
                Reply reply = (Reply) argument;
                double amplitude = source.amplitude;
                ((VideoRecorder) reply.recorder).audioAmplitude = amplitude;
                return;
            }
            case 28: {
                String name = (String) argument;
                TaskCompletionHolder holder = (TaskCompletionHolder) target;
                UnitValue unit = UnitValue.INSTANCE;
                try {
                    // Any exception other than IllegalStateException fails the holder.
                    CameraLookup.forName(name).release();
                    holder.setResult(unit);
                } catch (IllegalStateException e) {
                    // an IllegalStateException from the lookup still completes with success
                    holder.setResult(unit);
                } catch (Exception e) {
                    holder.setException(e);
                }
                return;
            }
            default: {
                MessageSource source = (MessageSource) target;
                Message message = (Message) argument;
                ((MessageHandler) source).send(message, UnitValue.INSTANCE);
                return;
            }
        }
    }

    /**
     * Fixes kind 8, storing the byte holder as target and the sink as argument; the marker is not
     * used.
     */
    public DispatchRunnable(Ref.ObjectRef holder, ResultSink sink, DefaultConstructorMarker marker) {
        this.kind = 8;
        this.target = holder;
        this.argument = sink;
    }

    /**
     * Fixes kind 28, where the name is the argument and the holder is the target.
     */
    public DispatchRunnable(String name, TaskCompletionHolder holder) {
        this.kind = 28;
        this.argument = name;
        this.target = holder;
    }
}
