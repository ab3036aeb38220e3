/*
 * Implements several callback and provider interfaces with mostly fixed answers, alongside static
 * helpers that carry the real logic. resolveSupportedSize compares a requested size against
 * per-format size limits to pick a UseCaseSize, and passes it to createUseCase to build a UseCase.
 * deleteSpansInSelection widens a collapsed cursor by character or code-point offsets, grows that
 * range over every overlapping DeletableSpan, and deletes it inside a batch edit. Of the instance
 * methods, only isListedDevice reads kind.
 */
package app.camera;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.hardware.camera2.CaptureResult;
import android.text.Editable;
import android.text.Selection;
import android.util.Size;

import app.buffer.ByteBufferHandler;
import app.buffer.ByteBufferUtil;
import app.device2.DeviceCallback;
import app.device2.DeviceException;
import app.executor.ExecutorHolder;
import app.function.Function;
import app.host.Host;
import app.input.EditBatch;
import app.io.Channel;
import app.io.Sink;
import app.lifecycle.CreationExtras;
import app.provider.ValueProvider;
import app.reflect.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import app.span.DeletableSpan;
import app.state.DeviceStateListener;
import kotlin.text.StringsKt;
import camera.focus.SizeUtil;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * Shared callback and helper implementation; {@link #kind} selects the variant used by the
 * instance methods that depend on it.
 */
public class CameraUseCaseFactory
        implements Flags, DeviceCallback, ValueProvider, Function, ByteBufferHandler , DeviceStateListener {

    public static CameraUseCaseFactory sharedInstance;
    public static CameraUseCaseFactory defaultInstance;

    /**
     * Only isListedDevice reads this: 4 picks the primary device list and every other value the
     * secondary one. The Host, no-argument and Channel constructors fix it at 16, 17 and 19.
     */
    public final int kind;

    public CameraUseCaseFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Each argument goes through Kotlin's null-check helper, which throws on null. The string
     * passed is the name shown in that error, so useCaseSize is reported as "size".
     */
    public static UseCase createUseCase(UseCaseType type,
            UseCaseSize useCaseSize, StreamUseCase streamUseCase) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(useCaseSize, "size");
        Intrinsics.checkNotNullParameter(streamUseCase, "streamUseCase");
        return new UseCase(type, useCaseSize, streamUseCase);
    }

    /**
     * Uses UseCase.DEFAULT as the stream use case; type and size are null-checked inside
     * createUseCase.
     */
    public static UseCase createDefaultUseCase(UseCaseType type,
            UseCaseSize useCaseSize) {
        return createUseCase(type, useCaseSize, UseCase.DEFAULT);
    }

    /**
     * Returns whether or not it deleted successfully.
     */
    public static boolean deleteSpansInSelection(
            EditBatch batch,
            Editable text, int offsetBefore, int offsetAfter,
            boolean inCodePoints) {
        // if text is null, don't do anything.
        if (text == null) {
            return false;
        }

        // Negative offsets are refused rather than clamped, so the Math.max(..., 0) calls in the
        // code-point branch below never change a value.
        if (offsetBefore < 0 || offsetAfter < 0) {
            return false;
        }

        // Text selection logic
        int selectionStart = Selection.getSelectionStart(text);
        // Both ends are read so the next check can require a collapsed cursor; a range selection,
        // or no selection (-1), ends the call with false and leaves the text untouched.
        int selectionEnd = Selection.getSelectionEnd(text);

        // If we don't have a valid selection, do nothing.
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        int start;
        int end;

        // Widen the range around the cursor by the requested offsets.
        if (inCodePoints) {
            // Code-point mode steps over whole surrogate pairs. With an emoji at chars 3..4 and
            // the cursor at 5, offsetBefore 1 gives start 3, not 4. A broken pair makes a walker
            // return -1, and the call then fails.
            start = findIndexBackward(text, selectionStart, Math.max(offsetBefore, 0));

            end = findIndexForward(text, selectionEnd, Math.max(offsetAfter, 0));

            if (start == -1 || end == -1) {
                return false;
            }
        } else {
            // Character mode clamps to the text bounds instead of failing; cursor 2, offsetBefore
            // 5, offsetAfter 3 and length 4 give start 0 and end 4.
            start = Math.max(selectionStart - offsetBefore, 0);
            end = Math.min(selectionEnd + offsetAfter, text.length());
        }

        // get list of spans overlapping in range.
        DeletableSpan[] links = text.getSpans(start, end, DeletableSpan.class);

        // if no links in range, do nothing.
        if (links == null || links.length <= 0) {
            return false;
        }

        // extend the range to cover every overlapping link
        for (DeletableSpan link : links) {
            // The range becomes the union of itself and every overlapping span, so a span only
            // partly inside is deleted whole; a window of 4..6 with a span at 2..8 becomes 2..8.
            int linkStart = text.getSpanStart(link);
            int linkEnd = text.getSpanEnd(link);

            start = Math.min(linkStart, start);
            end = Math.max(linkEnd, end);
        }

        // Clamps again to the text bounds after widening.
        start = Math.max(start, 0);
        end = Math.min(end, text.length());

        // batch the text modifications together.
        batch.beginBatchEdit();

        // delete the text in the range.
        text.delete(start, end);

        // close the batch edit.
        batch.endBatchEdit();

        // True only after at least one overlapping span was found and the widened range was
        // deleted.
        return true;
    }

    /**
     * Moves back from {@code start} by the given number of code points; returns -1 when the
     * position is invalid or a surrogate pair is broken.
     */
    private static int findIndexBackward(CharSequence text, int start, int numCodePoints) {
        // Walks left one char at a time. A low surrogate sets waitingHighSurrogate, and only the
        // high surrogate before it then counts as one code point. A lone high surrogate, or a low
        // surrogate with no high surrogate before it, gives -1.
        int length = text.length();
        if (start < 0 || length < start || numCodePoints < 0) {
            return -1;
        }
        int index = start;
        boolean waitingHighSurrogate = false;
        while (true) {
            if (numCodePoints == 0) {
                return index;
            }
            index--;
            if (index < 0) {
                // Hitting the start returns 0 even if code points remain to be counted, unless a
                // low surrogate is still unpaired.
                return waitingHighSurrogate ? -1 : 0;
            }
            char c = text.charAt(index);
            if (waitingHighSurrogate) {
                if (!Character.isHighSurrogate(c)) {
                    return -1;
                }
                waitingHighSurrogate = false;
                numCodePoints--;
            } else if (!Character.isSurrogate(c)) {
                numCodePoints--;
            } else if (Character.isHighSurrogate(c)) {
                return -1;
            } else {
                waitingHighSurrogate = true;
            }
        }
    }

    /**
     * Moves forward from {@code start} by the given number of code points; returns -1 when the
     * position is invalid or a surrogate pair is broken.
     */
    private static int findIndexForward(CharSequence text, int start, int numCodePoints) {
        // Mirrors findIndexBackward moving right: a high surrogate waits for a low one, and a lone
        // low surrogate gives -1. Running off the end returns length unless a pair is still open.
        int length = text.length();
        if (start < 0 || length < start || numCodePoints < 0) {
            return -1;
        }
        int index = start;
        boolean waitingLowSurrogate = false;
        while (true) {
            if (numCodePoints == 0) {
                return index;
            }
            if (index >= length) {
                return waitingLowSurrogate ? -1 : length;
            }
            char c = text.charAt(index);
            if (waitingLowSurrogate) {
                if (!Character.isLowSurrogate(c)) {
                    return -1;
                }
                waitingLowSurrogate = false;
                numCodePoints--;
                index++;
            } else if (!Character.isSurrogate(c)) {
                numCodePoints--;
                index++;
            } else if (Character.isLowSurrogate(c)) {
                return -1;
            } else {
                waitingLowSurrogate = true;
                index++;
            }
        }
    }

    /**
     * Return a recommended stream configuration.
     *
     * @param size          target size
     * @param configSource  source of stream configurations supported by a camera device
     * @param streamUseCase stream use case of the configuration
     */
    public static UseCase resolveSupportedSize(int originalIndex,
            Size size, SupportedSizes supportedSizes, int scenarios,
            ConfigSource configSource, StreamUseCase streamUseCase) {
        LinkedHashMap<Integer, Size> sizes = supportedSizes.fallbackSizes;
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(configSource, "configSource");
        Intrinsics.checkNotNullParameter(streamUseCase, "streamUseCase");

        // originalIndex is the key into TYPES_BY_ID and into each per-format size map below.
        UseCaseType type = UseCase.TYPES_BY_ID.get(originalIndex);
        if (type == null) {
            // fall back to PRIV when the format has no known type
            type = UseCaseType.PRIV;
        }

        UseCaseSize useCaseSize = UseCaseSize.NOT_SUPPORT;
        Size targetSize = SizeUtil.DEFAULT_SIZE;
        // The buckets compare areas, not dimensions, so a 1000x100 request (area 100000) fits
        // under a 640x480 limit (307200) even though it is wider.
        int targetArea = size.getWidth() * size.getHeight();

        // Scenario 1 checks only this format's 720p limit and then its 1440p limit; a larger area
        // stays NOT_SUPPORT.
        if (scenarios == 1) {
            if (targetArea <= SizeUtil.area((Size) supportedSizes.sizes720p.get(originalIndex))) {
                useCaseSize = UseCaseSize.S720P_16_9;
            } else if (targetArea <= SizeUtil.area((Size) supportedSizes.sizes1440p.get(originalIndex))) {
                useCaseSize = UseCaseSize.S1440P_4_3;
            }
        } else if (configSource == ConfigSource.FEATURE_COMBINATION_TABLE) {
            // With the feature-combination table only exact sizes count. The first ALL_SIZES entry
            // equal to the request wins; otherwise MAXIMUM is used if the request equals this
            // format's fallback size, and NOT_SUPPORT if not.
            Size maxFallbackSize = sizes.get(originalIndex);
            for (UseCaseSize ConfigCase : UseCase.ALL_SIZES) {
                if (size.equals(ConfigCase.getSize())) {
                    useCaseSize = ConfigCase;
                    break;
                }
            }
            if (useCaseSize == UseCaseSize.NOT_SUPPORT && size.equals(maxFallbackSize)) {
                useCaseSize = UseCaseSize.MAXIMUM;
            }
        } else if (targetArea <= SizeUtil.area(supportedSizes.vgaSize)) {
            // Otherwise VGA, PREVIEW and RECORD are tried in that order, and the first whose area
            // is at least the request's wins.
            useCaseSize = UseCaseSize.VGA;
        } else if (targetArea
                <= supportedSizes.previewSize.getWidth() * supportedSizes.previewSize.getHeight()) {
            useCaseSize = UseCaseSize.PREVIEW;
        } else if (targetArea
                <= supportedSizes.recordSize.getWidth() * supportedSizes.recordSize.getHeight()) {
            useCaseSize = UseCaseSize.RECORD;
        } else {
            // Above RECORD, MAXIMUM is used when this format has no fallback size or the area fits
            // it, but never when scenarios is 2. Next comes ULTRA_MAXIMUM, if a high-resolution
            // size exists and fits. Anything else stays NOT_SUPPORT.
            Size maxFallbackSize = sizes.get(originalIndex);
            Size maxHighResolutionSize = (Size) supportedSizes.ultraSizes.get(originalIndex);

            if ((maxFallbackSize == null
                    || targetArea <= maxFallbackSize.getWidth() * maxFallbackSize.getHeight())
                    && scenarios != 2) {
                useCaseSize = UseCaseSize.MAXIMUM;
            } else if (maxHighResolutionSize != null
                    && targetArea <= maxHighResolutionSize.getWidth()
                    * maxHighResolutionSize.getHeight()) {
                useCaseSize = UseCaseSize.ULTRA_MAXIMUM;
            }
        }
        // A request that no branch accepts still yields a UseCase, carrying NOT_SUPPORT.
        return createUseCase(type, useCaseSize, streamUseCase);
    }

    @Override
    public Object apply(Object o) {
        return o;
    }

    /**
     * These getters return fixed UNKNOWN, EMPTY, -1 or null answers, and close, reset and setLabel
     * do nothing, whatever kind is.
     */
    @Override
    public Tags getTags() {
        return Tags.EMPTY;
    }

    @Override
    public Type getType() {
        return Type.UNKNOWN;
    }

    @Override
    public void close() {
    }

    @Override
    public long getTimestamp() {
        return -1L;
    }

    @Override
    public void reset() {
    }

    @Override
    public void setLabel(final String label) {
    }

    @Override
    public Category getCategory() {
        return Category.UNKNOWN;
    }

    @Override
    public Object get() {
        // Each call wraps a newly created single-thread executor, so every caller gets a distinct
        // executor.
        return new ExecutorHolder(Executors.newSingleThreadExecutor());
    }

    @Override
    public Level getLevel() {
        return Level.UNKNOWN;
    }

    @Override
    public CaptureResult getCaptureResult() {
        return null;
    }

    @Override
    public Object handle(DeviceException exception) {
        // Sends the exception out unchanged through rethrow, so handle never returns normally.
        try {
            throw exception;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Status getStatus() {
        return Status.UNKNOWN;
    }

    /**
     * Ignores both arguments and returns a new N_2.
     */
    public androidx.lifecycle.N_2 create(final ClassReference clazz, final CreationExtras mutableCreationExtras) {
        return new androidx.lifecycle.N_2();
    }

    /**
     * The Class overload always throws UnsupportedOperationException.
     */
    public androidx.lifecycle.N_2 create(Class modelClass, CreationExtras extras) {
        throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
    }

    @Override
    public void write(ByteBuffer buffer, Sink sink) {
        // Hands the buffer to ByteBufferUtil.consume; the sink is not used.
        ByteBufferUtil.consume(buffer);
    }

    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Queries with GET_SIGNATURES and returns the signatures array; an unknown package raises
        // NameNotFoundException to the caller.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    public boolean accepts(CharSequence sequence) {
        return false;
    }

    public boolean isListedDevice(String deviceName, List list) {
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        List names;
        // The list argument is never consulted; only kind decides which device list is searched.
        switch (kind) {
            case 4:
                names = app.quirks.primary.DeviceNames.DEVICES;
                break;
            default:
                names = app.quirks.secondary.DeviceNames.DEVICES;
                break;
        }
        if (names == null || !names.isEmpty()) {
            Iterator iterator = names.iterator();
            while (iterator.hasNext()) {
                // The match ignores case, so a name that differs only in letter case counts as
                // listed.
                if (StringsKt.equals(deviceName, (String) iterator.next(), true)) {
                    return true;
                }
            }
        }
        // No match, or an empty list, gives false.
        return false;
    }

    /**
     * None of the Host, no-argument or Channel constructors keeps its argument or the lists it
     * creates; each only fixes kind.
     */
    public CameraUseCaseFactory(Host host) {
        this.kind = 16;
        new CopyOnWriteArrayList<>();
    }

    public CameraUseCaseFactory() {
        this.kind = 17;
        new ArrayList<>();
        new CopyOnWriteArrayList<>();
    }

    public CameraUseCaseFactory(Channel channel) {
        this.kind = 19;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original Throwable is thrown as-is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
