package tagreader

/**
 * What a host of the BLE tag reader fragment implements; the codes it reads arrive through
 * CodeReceiver.accept.
 */
interface TagReaderListener : CodeReceiver
