// Stand-in for a flow map transform (a suspend function of one value) under the name the code uses: run(value).
package camera

fun interface PluginDispatcherStep {
    suspend fun run(value: Any?): Any?
}
