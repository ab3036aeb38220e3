package devices

/** A found device's bond with this phone (BluetoothDevice BOND_NONE, BOND_BONDING, BOND_BONDED). */
enum class BondState {
    NONE,
    BONDING,
    BONDED,
}
