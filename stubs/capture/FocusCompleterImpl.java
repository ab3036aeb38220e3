// Stand-in for CameraX's focus/metering completer implementation.
package capture;

public class FocusCompleterImpl extends FocusCompleter {
}
