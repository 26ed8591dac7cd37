// stand-in for the Android Beacon Library's (AltBeacon, served, but no Bluetooth radio is here (see the README)) internal consumer type as R8 named it
// for app/binding/BoundServiceConnection kind 4: a BeaconConsumer told when the beacon service is connected
package Id;

public interface b_2 extends org.altbeacon.beacon.BeaconConsumer {
}
