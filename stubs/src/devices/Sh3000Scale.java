/*
 * Stand-in for the SH-3000AWP weight scale (a Bluetooth LE scale; no device here): the far end of
 * the GATT link that the app's scale manager (sh3000awp.WeightScaleManager, Nordic's BLE library)
 * talks to. It advertises its weight service, offers that service's two characteristics (the
 * measurement, which notifies, with its client configuration descriptor; the command, which takes
 * writes), and answers each request "Q\r\n" written to the command with one weight frame of what lies
 * on its pan ("ST,+01250.00  g\r\n": status, sign and eight digits, unit), sent as notifications
 * of at most five bytes, as the scale sends them. The Link hands those notifications to the phone.
 */
package devices;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public final class Sh3000Scale {

    public static final UUID WEIGHT_SERVICE = UUID.fromString("5699d362-0c53-11e7-93ae-92361f002671");
    public static final UUID MEASUREMENT = UUID.fromString("5699d646-0c53-11e7-93ae-92361f002671");
    public static final UUID COMMAND = UUID.fromString("5699d772-0c53-11e7-93ae-92361f002671");
    /** The standard client characteristic configuration descriptor (notifications on/off). */
    public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** How a notification of the measurement characteristic reaches the phone. */
    public interface Link {
        void notify(BluetoothGattCharacteristic characteristic, byte[] value);
    }

    private final String name;
    private final BluetoothGattService service;
    private final BluetoothGattCharacteristic measurement;
    private final StringBuilder received = new StringBuilder();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Handler radio = new Handler(Looper.getMainLooper());
    private volatile BigDecimal grams = BigDecimal.ZERO;
    private volatile Link link;

    public Sh3000Scale(String name) {
        this.name = name;
        service = new BluetoothGattService(WEIGHT_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        measurement = new BluetoothGattCharacteristic(MEASUREMENT,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        measurement.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic command = new BluetoothGattCharacteristic(COMMAND,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE) {
            @Override
            public boolean setValue(byte[] value) {
                boolean stored = super.setValue(value);
                if (value != null) {
                    written(value);
                }
                return stored;
            }
        };
        service.addCharacteristic(measurement);
        service.addCharacteristic(command);
    }

    public String name() {
        return name;
    }

    /** The scale's GATT service, as a connected phone discovers it. */
    public BluetoothGattService service() {
        return service;
    }

    public BluetoothGattCharacteristic measurement() {
        return measurement;
    }

    /**
     * The scale's advertisement: flags, its weight service (complete list of 128-bit service
     * UUIDs) and its complete local name.
     */
    public byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(ScanRecord.DATA_TYPE_FLAGS);
        out.write(0x06);
        ByteBuffer uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        uuid.putLong(WEIGHT_SERVICE.getLeastSignificantBits());
        uuid.putLong(WEIGHT_SERVICE.getMostSignificantBits());
        out.write(17);
        out.write(ScanRecord.DATA_TYPE_SERVICE_UUIDS_128_BIT_COMPLETE);
        out.write(uuid.array(), 0, 16);
        byte[] nameBytes = name.getBytes(StandardCharsets.US_ASCII);
        out.write(nameBytes.length + 1);
        out.write(ScanRecord.DATA_TYPE_LOCAL_NAME_COMPLETE);
        out.write(nameBytes, 0, nameBytes.length);
        return out.toByteArray();
    }

    /** The phone connected: notifications go out through link from now on. */
    public void connect(Link link) {
        this.link = link;
    }

    /** Puts a load of the given grams on the pan. */
    public void place(BigDecimal grams) {
        this.grams = grams;
    }

    /** The requests the phone wrote to the command characteristic, in order (without CR LF). */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The frame for the load on the pan: stable, signed, eight characters, in grams. */
    public String frame() {
        BigDecimal load = grams.setScale(2, RoundingMode.HALF_UP);
        String digits = String.format(Locale.ROOT, "%08.2f", load.abs());
        return "ST," + (load.signum() < 0 ? "-" : "+") + digits + "  g\r\n";
    }

    private void written(byte[] value) {
        received.append(new String(value, StandardCharsets.US_ASCII));
        int end;
        while ((end = received.indexOf("\r\n")) >= 0) {
            String request = received.substring(0, end);
            received.delete(0, end + 2);
            requests.add(request);
            if ("Q".equals(request)) {
                byte[] frame = frame().getBytes(StandardCharsets.US_ASCII);
                // Sent after the write has been answered, five bytes a notification.
                for (int i = 0; i < frame.length; i += 5) {
                    byte[] chunk = Arrays.copyOfRange(frame, i, Math.min(frame.length, i + 5));
                    radio.post(() -> send(chunk));
                }
            }
        }
    }

    private void send(byte[] chunk) {
        Link to = link;
        if (to != null) {
            measurement.setValue(chunk);
            to.notify(measurement, chunk);
        }
    }
}
