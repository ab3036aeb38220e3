// Stand-in for camera-pipe's camera presence entry: pipeId = the camera id the pipe reports.
package app.config

class PipeEntry(@JvmField val pipeId: String) {
    override fun toString(): String = "PipeEntry(pipeId=$pipeId)"
}
