// Stand-in for kotlinx.coroutines.channels.ProducerScope under a shortened name.
package sinks;

public interface SinkHolder extends ResultSink {
}
