// Stand-in for CameraX's SurfaceConfig: a stream's type, size class and stream use case; TYPES_BY_ID maps image formats to types.
package app.camera;

import android.graphics.ImageFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class UseCase {
    public static final StreamUseCase DEFAULT = StreamUseCase.DEFAULT;
    /**
     * A format missing from this map gives null here, whereas CameraX's
     * SurfaceConfig.getConfigType maps every other format to PRIV.
     */
    public static final Map<Integer, UseCaseType> TYPES_BY_ID;
    public static final List<UseCaseSize> ALL_SIZES = Collections.unmodifiableList(Arrays.asList(UseCaseSize.values()));

    static {
        Map<Integer, UseCaseType> types = new LinkedHashMap<>();
        types.put(ImageFormat.YUV_420_888, UseCaseType.YUV);
        types.put(ImageFormat.JPEG, UseCaseType.JPEG);
        types.put(ImageFormat.JPEG_R, UseCaseType.JPEG_R);
        types.put(ImageFormat.RAW_SENSOR, UseCaseType.RAW);
        TYPES_BY_ID = Collections.unmodifiableMap(types);
    }

    public final UseCaseType type;
    public final UseCaseSize size;
    public final StreamUseCase streamUseCase;

    public UseCase(UseCaseType type, UseCaseSize size, StreamUseCase streamUseCase) {
        this.type = type;
        this.size = size;
        this.streamUseCase = streamUseCase;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof UseCase)) {
            return false;
        }
        UseCase that = (UseCase) other;
        return type == that.type && size == that.size && streamUseCase == that.streamUseCase;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, size, streamUseCase);
    }

    @Override
    public String toString() {
        // This text uses parentheses, whereas the AutoValue toString of CameraX's SurfaceConfig
        // uses braces.
        return "SurfaceConfig(configType=" + type + ", configSize=" + size + ", streamUseCase=" + streamUseCase + ")";
    }
}
