/*
 * Bundles the application context, thread settings and camera interop settings passed in with
 * three objects the constructor always creates fresh: a PluginDispatcher, a kind-0 TaggedAdapter
 * and a Flags. All fields are final, and equals, hashCode and toString are written out by hand
 * over them.
 */
package app.config;

import android.content.Context;

import java.util.Objects;

import app.platform.bridge.PluginDispatcher;

public final class AppConfig {
    public final Context appContext;
    public final ThreadConfig threadConfig;
    public final PluginDispatcher cameraMetadataConfig;
    public final TaggedAdapter cameraBackendConfig;
    public final CameraInteropConfig cameraInteropConfig;
    public final Flags flags;

    public AppConfig(
            Context context,
            ThreadConfig threadConfig,
            CameraInteropConfig cameraInteropConfig) {
        this.appContext = context;
        this.threadConfig = threadConfig;
        this.cameraMetadataConfig = new PluginDispatcher();
        // Kind 0 gives this adapter the EmptyValue target, and its equals falls back to identity,
        // so two separately built configs never compare equal even when given the same arguments.
        this.cameraBackendConfig = new TaggedAdapter(0);
        this.cameraInteropConfig = cameraInteropConfig;
        this.flags = new Flags();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppConfig)) {
            return false;
        }

        AppConfig other = (AppConfig) obj;

        if (!Objects.equals(this.appContext, other.appContext)) {
            return false;
        }
        if (!Objects.equals(this.threadConfig, other.threadConfig)) {
            return false;
        }
        if (!Objects.equals(this.cameraMetadataConfig, other.cameraMetadataConfig)) {
            return false;
        }
        if (!Objects.equals(this.cameraBackendConfig, other.cameraBackendConfig)) {
            return false;
        }
        if (!Objects.equals(this.cameraInteropConfig, other.cameraInteropConfig)) {
            return false;
        }
        return Objects.equals(this.flags, other.flags);
    }

    @Override
    public final int hashCode() {
        // Each field's hashCode is called directly, so a null context, thread config or interop
        // config makes hashCode throw NullPointerException.
        int hash = this.appContext.hashCode() * 31;
        hash = (this.threadConfig.hashCode() + hash) * 31;
        hash = (this.cameraMetadataConfig.hashCode() + hash) * 31;
        hash = (this.cameraBackendConfig.hashCode() + hash) * 31;
        // The always-null image sources and platform compat contribute zero.
        hash = (this.cameraInteropConfig.hashCode() + hash) * 961;
        // The last term is a constant, so flags never changes the hash; configs that are equal
        // still hash alike because every config adds the same term.
        return (Boolean.hashCode(false) + hash) * 31;
    }

    @Override
    public final String toString() {
        // imageSources and platformApiCompat are printed as the fixed text null and have no field
        // behind them.
        return "Config(appContext=" + this.appContext + ", threadConfig=" + this.threadConfig + ", cameraMetadataConfig=" + this.cameraMetadataConfig + ", cameraBackendConfig=" + this.cameraBackendConfig + ", cameraInteropConfig=" + this.cameraInteropConfig + ", imageSources=null, flags=" + this.flags + ", platformApiCompat=null)";
    }
}
