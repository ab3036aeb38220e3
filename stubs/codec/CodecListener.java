// Stand-in for CameraX's EncoderCallback: dispatch of output-format messages and encoder events.
package codec;

import events.Message;

public interface CodecListener {
    void dispatch(Message message);

    void onEvent(Event event);
}
