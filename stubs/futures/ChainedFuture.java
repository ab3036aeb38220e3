// Stand-in for CameraX's FutureChain: a future whose completer is attached once.
package futures;

import concurrent.ResultCompleter;

public class ChainedFuture {
    public volatile ResultCompleter completer;
}
