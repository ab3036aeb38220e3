// Stand-in for the BLE library's value wrapper in its observe pipeline: value = the characteristic's value (null: nothing to pass on).
package app.bluetooth

class ProviderResult<T>(@JvmField val value: T?)
