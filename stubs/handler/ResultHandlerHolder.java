// Stand-in for an unidentified library holder of a result handler.
package handler;

public class ResultHandlerHolder {
    public final Handler handler;

    public ResultHandlerHolder(Handler handler) {
        this.handler = handler;
    }

    public interface Handler {
        void handle(Object value);
    }
}
