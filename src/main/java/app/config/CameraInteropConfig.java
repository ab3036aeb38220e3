/*
 * Holds the camera device state callback, capture session listener and open-retry timeout as final
 * fields and gives them value semantics, treating every field as nullable. equals and hashCode
 * walk the three fields in the same order.
 */
package app.config;

import android.hardware.camera2.CameraDevice;

import java.util.Objects;

import session.CameraCaptureSessionStateCallback;
import timing.Timeout;

public final class CameraInteropConfig {
    public final CameraDevice.StateCallback cameraDeviceStateCallback;
    public final CameraCaptureSessionStateCallback cameraCaptureSessionListener;
    public final Timeout cameraOpenRetryMaxTimeoutNs;

    public CameraInteropConfig(
            CameraDevice.StateCallback cameraDeviceStateCallback,
            CameraCaptureSessionStateCallback cameraCaptureSessionListener,
            Timeout cameraOpenRetryMaxTimeoutNs
    ) {
        this.cameraDeviceStateCallback = cameraDeviceStateCallback;
        this.cameraCaptureSessionListener = cameraCaptureSessionListener;
        this.cameraOpenRetryMaxTimeoutNs = cameraOpenRetryMaxTimeoutNs;
    }

    @Override
    public final String toString() {
        // Each field is printed through its own toString, and a null field prints as null.
        return "CameraInteropConfig(cameraDeviceStateCallback=" + this.cameraDeviceStateCallback + ", cameraCaptureSessionListener=" + this.cameraCaptureSessionListener + ", cameraOpenRetryMaxTimeoutNs=" + this.cameraOpenRetryMaxTimeoutNs + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The pattern binds the cast value, so the field checks below read the other config's
        // fields directly.
        if (!(obj instanceof CameraInteropConfig cameraInteropConfig)) {
            return false;
        }

        // Objects.equals lets two nulls match and never lets a null match a non-null value.
        if (!Objects.equals(this.cameraDeviceStateCallback, cameraInteropConfig.cameraDeviceStateCallback)) {
            return false;
        }
        if (!Objects.equals(this.cameraCaptureSessionListener, cameraInteropConfig.cameraCaptureSessionListener)) {
            return false;
        }
        return Objects.equals(this.cameraOpenRetryMaxTimeoutNs, cameraInteropConfig.cameraOpenRetryMaxTimeoutNs);
    }

    @Override
    public final int hashCode() {
        int timeoutHash = 0;
        // Null fields contribute 0, so hashCode never throws on a partly filled config.
        int callbackHash = this.cameraDeviceStateCallback == null ? 0 : this.cameraDeviceStateCallback.hashCode();
        int listenerHash = this.cameraCaptureSessionListener == null ? 0 : this.cameraCaptureSessionListener.hashCode();
        if (this.cameraOpenRetryMaxTimeoutNs != null) {
            // Only the timeout's nanos value feeds the hash, and Long.hashCode folds its high and
            // low 32 bits together with XOR.
            timeoutHash = Long.hashCode(this.cameraOpenRetryMaxTimeoutNs.nanos);
        }
        // Example: callbackHash 1, listenerHash 2 and timeoutHash 3 give (1*31+2)*31+3 = 1026.
        return (callbackHash * 31 + listenerHash) * 31 + timeoutHash;
    }
}
