/*
 * Serves as one object behind many unrelated callback interfaces: a constructor fixes kind and
 * target, and each method casts target to the type that method needs, with several methods also
 * branching on kind. Calling a method on an instance whose target has a different type throws
 * ClassCastException. The longest path, decodePacket, frames raw bytes into packets by their type
 * byte, unpacks 14-byte records from type-5 packets into the collector made by the kind-25
 * constructor, and sends each parse problem to the logger and to a static error listener.
 */
package app.config;

import converters.MonthConverter;
import converters.DateTimeConverter;

import android.graphics.Rect;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.widget.TextView;

import com.google.android.gms.location.LocationResult;

import java.io.IOException;
import java.io.StringWriter;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

// Multi-purpose callback; the kind selects what each method does with the target.
public final class TaggedAdapter
implements tasks.SuccessCallback,
listeners.ListenerNotifier,
tasks.Cancellable,
futures.Adapter,
messaging.ChannelHandler,
factories.Unwrappable,
tasks.TaskListener,
tasks.FailureCallback,
tasks.Completable,
emoji.TextFilter,
futures.Continuation,
completers.Resolver {
/**
 * Fixed at construction; onSuccess, disconnect and notifyListener branch on it, equals and
 * hashCode delegate only for kind 13, and toString adds detail only for kinds 13 and 9.
 */
public final int kind;
/**
 * Public and not final, so it can be replaced after construction; no method checks it against kind
 * before casting it.
 */
public Object target;

public TaggedAdapter(int kind, Object target) {
    this.kind = kind;
    this.target = target;
}

// Total frame length announced by a packet's type byte, or 0 for an unknown type.
public static int packetLength(byte value) {
    // Traced: -109 starts a 6-byte header whose byte 5 names the real type, and types 2, 5, 6 and
    // 8 give 12, 9, 7 and 8 bytes. Any other byte gives 0, which decodePacket skips while outside
    // a frame.
    if (value != -109) {
        if (value != 2) {
            if (value != 5) {
                if (value != 6) {
                    if (value != 8) {
                        return 0;
                    }
                    return 8;
                }
                return 7;
            }
            return 9;
        }
        return 12;
    }
    return 6;
}

@Override
public void onSuccess(Object object) {
    // Kind 11 ignores success; every other kind needs a CountDownLatch target and releases one
    // count of it.
    switch (this.kind) {
    case 11:
        return;
    default: {
        ((CountDownLatch)this.target).countDown();
        return;
    }
    }
}

@Override
public concurrency.ListenableFuture apply(Object object) {
    // The function runs here on the caller's thread, so an exception it throws escapes apply
    // instead of being held in the returned future.
    return futures.Futures.immediateFuture(((functional.Function)this.target).apply(object));
}

@Override
public void disconnect() {
    switch (this.kind) {
    case 6: {
        remote.BinderHolder holder = (remote.BinderHolder)this.target;
        try {
            // Kind 6 needs a target that is a BinderStub, because the holder is cast to it to
            // reach the parcel and the remote binder.
            ipc.RemoteProxy proxy = (remote.BinderStub)holder;
            Parcel data = proxy.obtainData();
            try {
                // Code 2 is sent with flag 1, IBinder.FLAG_ONEWAY, and a null reply parcel, so the
                // call does not wait for the remote side.
                proxy.remote.transact(2, data, null, 1);
            } finally {
                // The data parcel is recycled even when transact throws.
                data.recycle();
            }
        } catch (RemoteException e) {
            // A failed one-way call is ignored.
        }
        return;
    }
    // Every kind other than 6 counts down a latch, as onSuccess and onFailure do.
    default: {
        ((CountDownLatch)this.target).countDown();
        return;
    }
    }
}

// Reassembles framed packets from raw bytes; type-5 packets carry 14-byte records that are
// added to the target's record list. Returns the status of the last completed packet.
public byte decodePacket(int length, byte[] data) {
    // Every local here starts fresh on each call, so a packet still incomplete at the end of data
    // is dropped rather than carried into the next call. status changes only when a packet
    // completes and stays 0 if none does.
    byte[] frame = new byte[12];
    int status = 0;
    int inFrame = 0;
    int position = 0;
    int expected = 0;
    // Only the first length bytes are read; a length larger than data.length throws
    // ArrayIndexOutOfBoundsException.
    for (int index = 0; index < length; index++) {
        byte value = data[index];
        if (inFrame == 0) {
            // Outside a frame, a byte with no known length is skipped, so decoding resynchronizes
            // on the next known type byte.
            if (packetLength(value) > 0) {
                expected = packetLength(value);
                frame = new byte[expected];
                frame[0] = value;
                inFrame = 1;
                position = 1;
            }
        } else {
            int next = position + 1;
            frame[position] = value;
            // Once the frame holds expected bytes, expected decides the next step: 6 means a
            // header to be resized by its type, 9 means a prefix to be resized by its record
            // count, and any other value means the packet is complete.
            if (next >= expected) {
                if (expected == 6) {
                    // The header's type byte fixes the length of the rest of the packet.
                    expected = packetLength(frame[5]);
                    int oldLength = frame.length;
                    // Example: header byte 5 equal to 2 gives 12, more than 6, so the frame grows
                    // to 12 and keeps filling. An unknown type gives 0 and a second -109 gives 6,
                    // so the header is dropped and scanning restarts.
                    if (expected <= oldLength) {
                        position = next;
                        inFrame = 0;
                        continue;
                    }
                    // The bytes already read are copied into a new array of the new length;
                    // position is kept, so filling continues at the next index.
                    byte[] copy = new byte[oldLength];
                    for (int i = 0; i < frame.length; i++) {
                        copy[i] = frame[i];
                    }
                    frame = new byte[expected];
                    for (int i = 0; i < oldLength; i++) {
                        frame[i] = copy[i];
                    }
                    position = next;
                    continue;
                }
                if (expected != 9) {
                    byte packetType = frame[5];
                    // Types 2, 6 and 8 only set status to their own value, type 5 unpacks records,
                    // and any other type resets status to 0.
                    if (packetType != 2) {
                        if (packetType != 8) {
                            if (packetType != 5) {
                                if (packetType != 6) {
                                    status = 0;
                                } else {
                                    status = 6;
                                }
                            } else {
                                // Progress is byte 7 plus one over byte 6 as a percentage. A total
                                // of 4 with byte 7 equal to 3 gives 4*100/4 = 100 and status 5,
                                // byte 7 equal to 1 gives 50 and status 0, and a total of 0 skips
                                // the division and gives 0.
                                int total = frame[6] & 0xff;
                                int percent = total == 0 ? 0 : ((frame[7] & 0xff) + 1) * 100 / total;
                                // The count byte is capped by the number of whole 14-byte records
                                // after the 9-byte prefix, so a short frame is never read past its
                                // end; a 24-byte frame fits (24-9)/14 = 1.
                                int count = Math.min(frame[8] & 0xff, Math.max(0, (frame.length - 9) / 14));
                                for (int entryIndex = 0; entryIndex < count; entryIndex++) {
                                    byte[] entry = new byte[14];
                                    for (int offset = 0; offset < 14; offset++) {
                                        entry[offset] = frame[entryIndex * 14 + (offset + 9)];
                                    }
                                    ArrayList list = new ArrayList<>(14);
                                    for (int offset = 0; offset < 14; offset++) {
                                        // Bytes are boxed as signed values, so each later read
                                        // masks with 0xff before shifting right.
                                        list.add(Integer.valueOf(entry[offset]));
                                    }
                                    app.analysis.UrineStripAnalysis parsed;
                                    try {
                                        if (list.size() < 14) {
                                            String message = "Invalid data size: " + list.size()
                                                    + ", expected at least 14";
                                            co.touchlab.kermit.Logger logWriter = co.touchlab.kermit.Logger.Companion;
                                            String logMessage = "OLD_PARSER: " + message;
                                            co.touchlab.kermit.Severity level = co.touchlab.kermit.Severity.Warn;
                                            if (logWriter.getConfig().getMinSeverity().compareTo(level) <= 0) {
                                                logWriter.processLog(level, logWriter.getTag(), null, logMessage);
                                            }
                                            app.events.ErrorType errorType = app.events.ErrorType.PARSE_ERROR;
                                            app.reporting.ErrorListener reporter = app.events.ConnectionErrors.listener;
                                            if (reporter != null) {
                                                reporter.onEvent(errorType, message, null);
                                            }
                                            parsed = null;
                                        } else {
                                            parsing.RecordBuilder builder = new parsing.RecordBuilder(0L, (byte) 0,
                                                    (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0,
                                                    (byte) 0, (byte) 0, (byte) 0, (byte) 0, 67108863);
                                            // The index is the low 10 bits of bytes 0 and 1 plus
                                            // one: bytes 0x05 and 0x01 give 0x105 = 261, so the
                                            // index is 262.
                                            int low = ((Number) list.get(0)).intValue() & 0xff;
                                            builder.index = ((low | (((Number) list.get(1)).intValue() & 0xff) << 8)
                                                    & 0x3ff) + 1;
                                            // The tag uses bits 2 to 6 of byte 1, just above the
                                            // two bits taken for the index.
                                            builder.tag = (((Number) list.get(1)).intValue() & 0xff) >> 2 & 0x1f;
                                            // Year is the low 7 bits of byte 2, and month takes
                                            // bit 7 of byte 2 as its low bit with the low 3 bits
                                            // of byte 3 above it. Day is the top 5 bits of byte 3,
                                            // hour the low 5 bits of byte 4, minute the top 3 bits
                                            // of byte 4 with the low 3 bits of byte 5, and second
                                            // the low 7 bits of byte 6. Example: bit 7 of byte 2
                                            // set and byte 3 ending in 010 give month 1 | 2<<1 =
                                            // 5. Byte 7 is not read.
                                            int year = ((Number) list.get(2)).intValue() & 0x7f;
                                            int month = ((((Number) list.get(2)).intValue() & 0xff) >> 7 & 7
                                                    | (((Number) list.get(3)).intValue() & 7) << 1) & 0xf;
                                            int day = (((Number) list.get(3)).intValue() & 0xff) >> 3 & 0x1f;
                                            int hour = ((Number) list.get(4)).intValue() & 0x1f;
                                            int minute = ((((Number) list.get(4)).intValue() & 0xff) >> 5
                                                    | ((Number) list.get(5)).intValue() << 3) & 0x3f;
                                            int second = ((Number) list.get(6)).intValue() & 0x7f;
                                            // Out-of-range fields skip the record with a warning
                                            // and a report before any date is built; years 100 to
                                            // 127 fit in 7 bits but are rejected here.
                                            if (1 <= month && month < 13 && 1 <= day && day < 32 && (hour <= 23
                                                    && minute <= 59 && second <= 59 && year <= 99)) {
                                                // The two-digit year is offset by 2000 and read in
                                                // the device's default time zone, so the same bytes
                                                // yield different epoch millis on devices set to
                                                // different zones.
                                                datetime.DateTime dateTime = new datetime.DateTime(year + 2000,
                                                        MonthConverter.fromNumber(month), day, hour, minute, second);
                                                ZoneId zoneId = ZoneId.systemDefault();
                                                builder.timestamp = DateTimeConverter.toInstant(dateTime,
                                                        datetime.ZoneFactory.of(zoneId)).toEpochMillis();
                                                // The 11-bit mask is byte 8 plus the low 3 bits of
                                                // byte 9, and bits 0x400 down to 1 gate the first
                                                // through eleventh results.
                                                int mask = ((Number) list.get(8)).intValue() & 0xff
                                                        | (((Number) list.get(9)).intValue() & 0xff) << 8;
                                                builder.mask = mask & 0x7ff;
                                                if ((mask & 0x400) > 0) {
                                                    // Each result is a 3-bit field; when its mask bit is
                                                    // clear the result is set to 9, which no 3-bit field
                                                    // can hold. The first comes from bits 3 to 5 of byte
                                                    // 9, and the rest continue through bytes 10 to 13 in
                                                    // 3-bit steps.
                                                    builder.firstResult = (byte) ((((Number) list.get(9))
                                                            .intValue() & 0xff) >> 3 & 7);
                                                } else {
                                                    builder.firstResult = 9;
                                                }
                                                if ((builder.mask & 0x200) > 0) {
                                                    builder.secondResult = (byte) (((Number) list.get(10))
                                                            .intValue() & 7);
                                                } else {
                                                    builder.secondResult = 9;
                                                }
                                                if ((builder.mask & 0x100) > 0) {
                                                    builder.thirdResult = (byte) ((((Number) list.get(10))
                                                            .intValue() & 0xff) >> 3 & 7);
                                                } else {
                                                    builder.thirdResult = 9;
                                                }
                                                if ((builder.mask & 0x80) > 0) {
                                                    // The fourth result straddles two bytes: the top two
                                                    // bits of byte 10 form its low bits and bit 0 of
                                                    // byte 11 its high bit, so byte 10 = 0xC0 and byte
                                                    // 11 = 0x01 give 3 | 4 = 7.
                                                    builder.fourthResult = (byte) (((((Number) list.get(10))
                                                            .intValue() & 0xff) >> 6
                                                            | (((Number) list.get(11)).intValue() & 1) << 2) & 7);
                                                } else {
                                                    builder.fourthResult = 9;
                                                }
                                                if ((builder.mask & 0x40) > 0) {
                                                    builder.fifthResult = (byte) ((((Number) list.get(11))
                                                            .intValue() & 0xff) >> 1 & 7);
                                                } else {
                                                    builder.fifthResult = 9;
                                                }
                                                if ((builder.mask & 0x20) > 0) {
                                                    builder.sixthResult = (byte) ((((Number) list.get(11))
                                                            .intValue() & 0xff) >> 4 & 7);
                                                } else {
                                                    builder.sixthResult = 9;
                                                }
                                                if ((builder.mask & 0x10) > 0) {
                                                    builder.seventhResult = (byte) (((Number) list.get(12))
                                                            .intValue() & 7);
                                                } else {
                                                    builder.seventhResult = 9;
                                                }
                                                if ((builder.mask & 8) > 0) {
                                                    builder.eighthResult = (byte) ((((Number) list.get(12))
                                                            .intValue() & 0xff) >> 3 & 7);
                                                } else {
                                                    builder.eighthResult = 9;
                                                }
                                                if ((builder.mask & 4) > 0) {
                                                    // Byte 13 is not masked with 0xff here, but after
                                                    // the shift the final & 7 keeps only its lowest bit,
                                                    // so its sign does not matter.
                                                    builder.ninthResult = (byte) (((((Number) list.get(12))
                                                            .intValue() & 0xff) >> 6
                                                            | ((Number) list.get(13)).intValue() << 2) & 7);
                                                } else {
                                                    builder.ninthResult = 9;
                                                }
                                                if ((builder.mask & 2) > 0) {
                                                    builder.tenthResult = (byte) ((((Number) list.get(13))
                                                            .intValue() & 0xff) >> 1 & 7);
                                                } else {
                                                    builder.tenthResult = 9;
                                                }
                                                if ((builder.mask & 1) > 0) {
                                                    builder.eleventhResult = (byte) ((((Number) list.get(13))
                                                            .intValue() & 0xff) >> 4 & 7);
                                                } else {
                                                    builder.eleventhResult = 9;
                                                }
                                                parsed = builder.build();
                                            } else {
                                                String message = "Invalid date: " + year + "-" + month + "-"
                                                        + day + " " + hour + ":" + minute + ":" + second;
                                                co.touchlab.kermit.Logger logWriter = co.touchlab.kermit.Logger.Companion;
                                                String logMessage = "OLD_PARSER: " + message + ", skipping";
                                                co.touchlab.kermit.Severity level = co.touchlab.kermit.Severity.Warn;
                                                if (logWriter.getConfig().getMinSeverity().compareTo(level) <= 0) {
                                                    logWriter.processLog(level, logWriter.getTag(), null, logMessage);
                                                }
                                                app.events.ErrorType errorType = app.events.ErrorType.PARSE_ERROR;
                                                app.reporting.ErrorListener reporter = app.events.ConnectionErrors.listener;
                                                if (reporter != null) {
                                                    reporter.onEvent(errorType, message, null);
                                                }
                                                parsed = null;
                                            }
                                        }
                                    } catch (Exception e) {
                                        // An exception while unpacking one record, such as one
                                        // raised in the date conversion, is logged at Error and
                                        // reported, and only that record is skipped; the loop goes
                                        // on to the next one.
                                        co.touchlab.kermit.Logger logWriter = co.touchlab.kermit.Logger.Companion;
                                        co.touchlab.kermit.Severity level = co.touchlab.kermit.Severity.Error;
                                        if (logWriter.getConfig().getMinSeverity().compareTo(level) <= 0) {
                                            logWriter.processLog(level, logWriter.getTag(), e, "OLD_PARSER: Error unpacking data");
                                        }
                                        app.events.ErrorType errorType = app.events.ErrorType.PARSE_ERROR;
                                        String message = e.getMessage();
                                        // An exception without a message is reported with a fixed
                                        // fallback text instead.
                                        if (message == null) {
                                            message = "Unknown unpack error";
                                        }
                                        // The listener is static and may be null, in which case
                                        // the failure is only logged.
                                        app.reporting.ErrorListener reporter = app.events.ConnectionErrors.listener;
                                        if (reporter != null) {
                                            reporter.onEvent(errorType, message, null);
                                        }
                                        parsed = null;
                                    }
                                    // Only records that parsed reach the target, which must be a
                                    // RecordCollector such as the one the kind-25 constructor
                                    // makes.
                                    if (parsed != null) {
                                        ((parsing.RecordCollector) this.target).records.add(parsed);
                                    }
                                }
                                // Status for a type-5 packet depends only on progress, not on how
                                // many of its records parsed.
                                status = percent == 100 ? 5 : 0;
                            }
                        } else {
                            status = 8;
                        }
                    } else {
                        status = 2;
                    }
                    // The packet is finished, so scanning goes back to looking for a start byte.
                    position = next;
                    inFrame = 0;
                    continue;
                }
                // The record count in the header fixes the full packet length.
                expected = (frame[8] & 0xff) * 14 + 10;
                int oldLength = frame.length;
                byte[] copy = new byte[oldLength];
                for (int i = 0; i < frame.length; i++) {
                    copy[i] = frame[i];
                }
                frame = new byte[expected];
                for (int i = 0; i < oldLength; i++) {
                    frame[i] = copy[i];
                }
            }
            position = next;
        }
    }
    // The value is 0, 2, 5, 6 or 8, so narrowing it to a byte loses nothing.
    return (byte) status;
}

@Override
public boolean equals(Object object) {
    // Only kind 13 compares by value, matching this CropConfig against the other adapter's target
    // without checking the other's kind; every other kind uses identity.
    if (this.kind != 13) return super.equals(object);
    return object instanceof TaggedAdapter && ((imagecore.CropConfig)this.target).equals(((TaggedAdapter)object).target);
}

@Override
public boolean filter(CharSequence text, int start, int end, emoji.GlyphInfo glyph) {
    // TextUtils.equals compares the span's characters with the target string, so the match is by
    // content, not identity.
    if (TextUtils.equals(text.subSequence(start, end), (String)this.target)) {
        // The low two flag bits are kept, bit 2 is set and the rest are cleared: 0b1011 becomes 3
        // | 4 = 7. A match returns false and any other span returns true.
        glyph.flags = 4 | 3 & glyph.flags;
        return false;
    }
    return true;
}

@Override
public int hashCode() {
    if (this.kind != 13) return super.hashCode();
    // Kind 13 hashes through CropConfig so that it stays consistent with its value equality.
    return ((imagecore.CropConfig)this.target).hashCode();
}

public void onCaptureUnknown(String errorCode) {
    replies.PendingReply reply = (replies.PendingReply)this.target;
    // A null code means permission was granted and answers true, denial answers false, a pending
    // request becomes an error with that same code, and any other code becomes a generic error.
    if (errorCode == null) {
        reply.success(Boolean.TRUE);
        return;
    }
    if (errorCode.equals("MOBILE_SCANNER_CAMERA_PERMISSION_DENIED")) {
        reply.success(Boolean.FALSE);
        return;
    }
    if (errorCode.equals("MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING")) {
        reply.error("MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING", "Another request is ongoing and multiple requests cannot be handled at once.", null);
        return;
    }
    reply.error("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null);
}

public String onPayloadReceived(Object object) {
    StringWriter writer = new StringWriter();
    try {
        encoders.WriterSettings writerSettings = (encoders.WriterSettings)this.target;
        // The encoders and the null-value setting all come from the WriterSettings target.
        encoders.JsonWriter jsonWriter = new encoders.JsonWriter(writer, writerSettings.objectEncoders,
                writerSettings.valueEncoders, writerSettings.fallbackEncoder, writerSettings.ignoreNullValues);
        jsonWriter.add(object);
        jsonWriter.finish();
        jsonWriter.writer.flush();
    }
    catch (IOException iOException) {
    }
    return writer.toString();
}

@Override
public void notifyListener(Object listener) {
    switch (this.kind) {
    // Kind 4 delivers its LocationResult target to the listener; every other kind ignores the
    // listener and releases its registration's handle.
    case 4:
        ((locations.LocationListener)listener).onResult((LocationResult)this.target);
        return;
    default:
        ((locationclient.LocationRegistration)this.target).handle.release();
        return;
    }
}

@Override
public Object create(factories.Request request) {
    return ((transforms.Transformer)this.target).transform(request);
}

public void onRequestDone(capture.CaptureRequest request) {
    // Retained requests stay tracked; any other request is removed while holding the list's own
    // lock, which serializes the removal with other code that synchronizes on that list.
    if (!request.retained) {
        tracking.RequestTracker tracker = (tracking.RequestTracker)this.target;
        synchronized ((ArrayList)tracker.requests) {
            ((ArrayList)tracker.requests).remove(request);
        }
    }
}

public void onHtmlError(String error) {
    app.print.PrintingJob printSession = ((app.print.PrintWebViewClient)this.target).owner;
    app.platform.bridge.PluginDispatcher dispatcher = printSession.dispatcher;
    HashMap map = new HashMap<>();
    // The error text and the job id are sent under the keys error and job, with a null result
    // callback, so no reply from the channel is handled.
    map.put("error", error);
    map.put("job", printSession.id);
    ((messaging.MethodCaller)dispatcher.channel).invokeMethod("onHtmlError", map, null);
}

// The other half of the printing plugin's HTML result (kind 1): the PDF bytes go to Dart.
public void onHtmlRendered(byte[] pdf) {
    app.print.PrintingJob printSession = ((app.print.PrintWebViewClient)this.target).owner;
    printSession.dispatcher.sendHtmlRendered(printSession, pdf);
}

public settings.Settings parseSettings(JSONObject json) throws JSONException {
    // getInt throws JSONException when the key is missing or not a number; only version 3 gets
    // transform 13, and every other version logs the problem and falls back to transform 12.
    int version = json.getInt("settings_version");
    settings.SettingsTransform transform;
    if (version != 3) {
        Log.e("FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version
                + ". Using default settings values.", null);
        transform = new settingsparsers.VersionedTransform(12);
    } else {
        transform = new settingsparsers.VersionedTransform(13);
    }
    return transform.parse((clock.TimeProvider)this.target, json);
}

public void consumePending() {
    imagecore.OrientationTracker tracker = (imagecore.OrientationTracker)this.target;
    // Holding the lock on pendingValue makes take-and-clear plus the comparison one step; nothing
    // pending does nothing, and a pending value equal to the current one causes no refresh.
    synchronized (tracker.pendingValue) {
        Integer pending = tracker.pendingValue.getAndSet(null);
        if (pending != null) {
            if (pending.intValue() != tracker.currentValue()) {
                tracker.refresh();
            }
        }
    }
}

@Override
public void onFailure(Exception exception) {
    ((CountDownLatch)this.target).countDown();
}

@Override
public void onMethodCall(messaging.ChannelCall call, messaging.ChannelResult result) {
    // Only the check method is answered, with the transport names of the active network's
    // capabilities; every other method gets notImplemented.
    if ("check".equals(call.method)) {
        ConnectivityManager manager = (ConnectivityManager)((app.delegate.TaggedDelegate)this.target).getValue();
        ArrayList list = app.delegate.TaggedDelegate.transportNames(manager.getNetworkCapabilities(manager.getActiveNetwork()));
        ((replies.PendingReply)result).success(list);
        return;
    }
    ((replies.PendingReply)result).notImplemented();
}

@Override
public Object setFuture(completers.CompleterHolder completer) {
    futures.ListFuture future = (futures.ListFuture)this.target;
    // The check requires the completer to still be null, so it can be set only once per future.
    converters.StateChecks.checkState("The result can only set once!", future.completer == null);
    future.completer = completer;
    // The returned label embeds this adapter's own toString.
    return "ListFuture[" + this + "]";
}

@Override
public String toString() {
    if (this.kind == 13) return ((imagecore.CropConfig)this.target).toString();
    if (this.kind != 9) return super.toString();
    // Kind 9 appends the counter's value, so a count of 3 gives the default text followed by
    // [Count = 3].
    int count = ((counting.Counter)this.target).getCount();
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(super.toString());
    stringBuilder.append("[Count = ");
    stringBuilder.append(count);
    stringBuilder.append("]");
    return stringBuilder.toString();
}

@Override
public void closeOnError(Throwable throwable) {
    try {
        ((imagecore.ImageFrame)this.target).close();
    }
    catch (Throwable thrown) {
        throw rethrowUnchecked(thrown);
    }
}

public TaggedAdapter(int kind, boolean flag) {
    // The target stays null with this constructor and the flag is not stored.
    this.kind = kind;
}

public TaggedAdapter(options.Options pluginOptions) {
    // Kind 16 wraps the options' source in a kind-16 TaggedDelegate.
    this.kind = 16;
    this.target = new app.delegate.TaggedDelegate(16, pluginOptions.source);
}

public TaggedAdapter(Size size, Rect rect, int rotation) {
    // Kind 13 gives the adapter value equality, hashing and toString through its CropConfig.
    this.kind = 13;
    this.target = new imagecore.CropConfig(size, rect, rotation);
}

public TaggedAdapter(TextView textView) {
    // Kind 29 wraps the given view in a TextViewHelper.
    this.kind = 29;
    this.target = new widget.TextViewHelper(textView);
}

/**
 * Each listed kind gets the target its methods cast to: 9 a Counter for toString, 20 an
 * AtomicInteger at 0, 22 a latch of count 1 that a single onSuccess, onFailure or disconnect
 * releases, and 25 an empty RecordCollector for decodePacket; any other kind gets EmptyValue.
 */
public TaggedAdapter(int kind) {
    this.kind = kind;
    switch (kind) {
    case 9: {
        this.target = new counting.Counter();
        return;
    }
    case 20: {
        this.target = new AtomicInteger(0);
        return;
    }
    case 22: {
        this.target = new CountDownLatch(1);
        return;
    }
    case 25: {
        ArrayList list = new ArrayList<>();
        parsing.RecordCollector collector = new parsing.RecordCollector();
        collector.records = list;
        this.target = collector;
        return;
    }
    default: {
        this.target = unit.EmptyValue.INSTANCE;
        return;
    }
    }
}

@Override
public Object then(tasks.TaskResult task) {
    tasks.TaskCompletionHolder holder = (tasks.TaskCompletionHolder)this.target;
    // A successful result is cast to Location; a failed task must carry an exception, or
    // requireNonNull throws NullPointerException. Both paths return null.
    if (task.isSuccessful()) {
        holder.setResult((Location)task.getResult());
    } else {
        Exception exception = task.getException();
        Objects.requireNonNull(exception);
        holder.setException(exception);
    }
    return null;
}

@Override
public Object unwrap() {
    // Returns the adapter itself rather than its target.
    return this;
}

// Rethrows a checked exception without declaring it.
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // T is erased, so the cast is not checked at run time and the original throwable propagates
    // unchanged; the RuntimeException return type lets callers write throw so the compiler sees
    // the method end.
    throw (T) thrown;
}

}
