package bridge;

import app.ble.DeviceSearchService;
import kotlin.Lazy;

/**
 * The devices plugin's scanning services. The plugin's controller holds its {@link #parent} (whose
 * {@link #holder} is the lazily made search service, app.ble.DeviceSearchService), its own
 * {@link #holder} (the scope.ScopeHolder that scan collection runs in) and the device registry as
 * {@link #receiver} (app.platform.bridge.PluginDispatcher), which maps found devices to analyzers.
 */
public final class ScanController {
    public final Object parent;
    public final Object holder;
    public final Object receiver;

    public ScanController(Object parent, Object holder, Object receiver) {
        this.parent = parent;
        this.holder = holder;
        this.receiver = receiver;
    }

    /** The search service of this controller's parent (made on first use). */
    public final DeviceSearchService getSearchService() {
        ScanController services = parent instanceof ScanController ? (ScanController) parent : this;
        return (DeviceSearchService) ((Lazy<?>) services.holder).getValue();
    }
}
