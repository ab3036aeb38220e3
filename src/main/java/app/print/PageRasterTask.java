/*
 * Hands one rasterized page back over a method channel. It packs the buffer's backing bytes, the
 * page width and height, and the job id into a map, then invokes onPageRasterized without waiting
 * for a result.
 */
package app.print;

import messaging.MethodCaller;

import app.platform.bridge.PluginDispatcher;

import java.nio.ByteBuffer;
import java.util.HashMap;

public final class PageRasterTask implements Runnable {
    public final PrintingJob job;
    public final ByteBuffer buffer;
    public final int width;
    public final int height;

    public PageRasterTask(
            PrintingJob job,
            ByteBuffer buffer,
            int width,
            int height
    ) {
        this.job = job;
        this.buffer = buffer;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        PrintingJob printJob = job;
        PluginDispatcher dispatcher = printJob.dispatcher;
        // array() returns the whole backing array and throws if the buffer has none, so the buffer
        // must be array-backed.
        byte[] imageBytes = buffer.array();
        HashMap<String, Object> arguments = new HashMap<>();

        arguments.put("image", imageBytes);
        arguments.put("width", width);
        arguments.put("height", height);
        arguments.put("job", printJob.id);
        ((MethodCaller) dispatcher.channel).invokeMethod("onPageRasterized", arguments, null);
    }
}
