/*
 * Stand-in for org.altbeacon.beacon.BeaconParser of the Android Beacon Library (AltBeacon), which is served, but no Bluetooth radio is here (see the README). It keeps the layout and reads an advertisement's manufacturer
 * data by it, as the library does: the matcher term (m:start-end=hex) must match, identifier terms
 * (i:start-end) give 16-byte ids as UUIDs, ids of up to 2 bytes as decimal numbers and others as hex,
 * data terms (d:start-end) give numbers and the power term (p:start-end) the calibrated power.
 */
package org.altbeacon.beacon;

public class BeaconParser {
    private String beaconLayout;

    public BeaconParser() {
    }

    public BeaconParser setBeaconLayout(String beaconLayout) {
        this.beaconLayout = beaconLayout;
        return this;
    }

    public String getLayout() {
        return beaconLayout;
    }

    /** The beacon that the manufacturer data (company id first) describes, or null when it does not match. */
    public Beacon fromScanData(byte[] data, int rssi, String bluetoothAddress) {
        if (beaconLayout == null) {
            return null;
        }
        java.util.List<Identifier> identifiers = new java.util.ArrayList<>();
        java.util.List<Long> dataFields = new java.util.ArrayList<>();
        for (String term : beaconLayout.split(",")) {
            String[] kindAndRange = term.trim().split(":", 2);
            String range = kindAndRange[1];
            String expected = null;
            if (range.contains("=")) {
                expected = range.substring(range.indexOf('=') + 1);
                range = range.substring(0, range.indexOf('='));
            }
            int start = Integer.parseInt(range.split("-")[0]);
            int end = Integer.parseInt(range.split("-")[1]);
            if (end >= data.length) {
                return null;
            }
            byte[] bytes = java.util.Arrays.copyOfRange(data, start, end + 1);
            switch (kindAndRange[0]) {
                case "m":
                    if (expected != null && !expected.equalsIgnoreCase(hex(bytes))) {
                        return null;
                    }
                    break;
                case "i":
                    identifiers.add(identifier(bytes));
                    break;
                case "d":
                    dataFields.add(Long.parseLong(hex(bytes), 16));
                    break;
                default:
                    break;
            }
        }
        return new Beacon(identifiers, dataFields, rssi, bluetoothAddress);
    }

    private static Identifier identifier(byte[] bytes) {
        String hex = hex(bytes).toLowerCase(java.util.Locale.ROOT);
        if (bytes.length == 16) {
            return Identifier.parse(hex.substring(0, 8) + "-" + hex.substring(8, 12) + "-" + hex.substring(12, 16)
                    + "-" + hex.substring(16, 20) + "-" + hex.substring(20));
        }
        if (bytes.length <= 2) {
            return Identifier.fromInt(Integer.parseInt(hex, 16));
        }
        return Identifier.parse("0x" + hex);
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02X", b));
        }
        return text.toString();
    }
}
