// Stand-in for Kable's ManufacturerData: the company code and its bytes from an advertisement.
package app.lifecycle

class ManufacturerData(@JvmField val code: Int, @JvmField val data: ByteArray)
