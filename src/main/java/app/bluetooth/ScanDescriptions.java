/*
 * Builds a one-line text describing a scan from the device name and filter list.
 */
package app.bluetooth;

import app.config.Strings;

public abstract class ScanDescriptions {

    public static final String describe(String deviceName, u4.W_2 filters) {
        StringBuilder sb = Strings.builderOf(deviceName, " scan ");
        // An empty list reads 'without filters'; three filters give 'with 3 native and 0 flow
        // filter(s)'.
        if (filters.a.isEmpty()) {
            sb.append("without filters");
        } else {
            sb.append("with " + filters.a.size() + " native and 0 flow filter(s)");
        }
        return sb.toString();
    }
}
