// stand-in for the Android Beacon Library's (AltBeacon, served, but no Bluetooth radio is here: see the README) BeaconManager.ConsumerInfo as R8 named it for
// app/binding/BoundServiceConnection kind 4: a = the consumer has been told of the connection
package Id;

public final class d_2 {
    public boolean a;
}
