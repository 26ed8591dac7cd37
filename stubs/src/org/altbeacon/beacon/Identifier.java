/*
 * Stand-in for org.altbeacon.beacon.Identifier of the Android Beacon Library (AltBeacon), which is served, but no Bluetooth radio is here (see the README). A plain stand-in: no Bluetooth scan runs, so no beacon is
 * ever seen; binding, notifiers and regions are kept so that screens run.
 */
package org.altbeacon.beacon;

public class Identifier implements Comparable<Identifier> {
    private final String value;

    private Identifier(String value) {
        this.value = value;
    }

    public static Identifier parse(String stringValue) {
        return new Identifier(stringValue.toLowerCase());
    }

    public static Identifier fromInt(int intValue) {
        return new Identifier(Integer.toString(intValue));
    }

    public int toInt() {
        return Integer.parseInt(value);
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof Identifier && ((Identifier) that).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public int compareTo(Identifier that) {
        return value.compareTo(that.value);
    }
}
