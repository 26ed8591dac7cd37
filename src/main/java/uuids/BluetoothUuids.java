package uuids;

import java.util.UUID;

/**
 * Bluetooth service ids of the SP1 RFID reader link.
 */
public final class BluetoothUuids {

    private BluetoothUuids() {
    }

    /**
     * The RFCOMM service record the app listens on for the reader (Sp1Binder): the reader talks
     * over a serial link, so the record is the Serial Port Profile's well-known UUID.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
}
