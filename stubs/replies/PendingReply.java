// Stand-in for Flutter's MethodChannel.Result as a plugin keeps it for a later reply, under its shortened name.
package replies;

import messaging.MethodResult;

public interface PendingReply extends messaging.ChannelResult {
    /** The given result as a PendingReply: itself when it already is one, else one that hands on to it. */
    static PendingReply of(MethodResult result) {
        if (result instanceof PendingReply) {
            return (PendingReply) result;
        }
        return new PendingReply() {
            @Override
            public void success(Object value) {
                result.success(value);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                result.error(errorCode, errorMessage, errorDetails);
            }

            @Override
            public void notImplemented() {
                result.notImplemented();
            }
        };
    }
}
