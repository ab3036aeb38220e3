// Stand-in for kotlinx.coroutines.channels.ProducerScope under its shortened name (a callbackFlow's producer).
package d6

interface x_2
