/*
 * Wraps an optional CameraErrorInfo as a camera error state. Two instances are equal when their
 * infos are equal, while the hash uses only the info's code, or 0 when the info is null.
 */
package camera;

import app.config.CameraErrorInfo;
import kotlin.jvm.internal.Intrinsics;

public final class CameraError implements CameraErrorState {
	public final CameraErrorInfo error;

	public CameraError(CameraErrorInfo cameraErrorInfo) {
		this.error = cameraErrorInfo;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof CameraError)) {
			return false;
		}
		return Intrinsics.areEqual(this.error, ((CameraError) obj).error);
	}

	public final int hashCode() {
		CameraErrorInfo cameraErrorInfo = this.error;
		return cameraErrorInfo == null ? 0 : Integer.hashCode(cameraErrorInfo.code);
	}

	public final String toString() {
		return "Error(lastCameraError=" + this.error + ")";
	}
}
