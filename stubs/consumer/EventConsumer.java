// Stand-in for an unidentified library consumer of payloads.
package consumer;

import payload.Payload;

public interface EventConsumer {
    void accept(Payload payload);
}
