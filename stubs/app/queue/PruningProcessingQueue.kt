// Stand-in for camera-pipe's PruningProcessingQueue: its processor (a suspend lambda over each item).
package app.queue

class PruningProcessingQueue(@JvmField val processor: Any?)
