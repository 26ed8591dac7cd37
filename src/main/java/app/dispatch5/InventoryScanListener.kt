package app.dispatch5

/**
 * What a host of the RFID InventoryFragment implements; the fragment checks its context for it on
 * attach and reads tags on the host's behalf.
 */
interface InventoryScanListener
