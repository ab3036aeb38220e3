// Stand-in for Kable's BluetoothLeScannerAndroidScanner as its bodies read it: first = ScanSettings, second = logger (or guard), third = filters.
package app.platform.bridge

class ScanAdapter(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?)
