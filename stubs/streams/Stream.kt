// Stand-in for kotlinx.coroutines.flow.Flow and SharedFlow under shortened names; hands on to kotlinx.
package streams

typealias Stream = kotlinx.coroutines.flow.Flow<Any?>

typealias SharedStream = kotlinx.coroutines.flow.SharedFlow<Any?>
