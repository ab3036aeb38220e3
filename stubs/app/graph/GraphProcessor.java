// Stand-in for camera-pipe's GraphProcessor: the part of a camera graph that submits requests to the capture session.
package app.graph;

public interface GraphProcessor {
}