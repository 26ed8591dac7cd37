/*
 * Stand-in for org.altbeacon.beacon.service.RegionBundles (the library's Parcelable/Serializable forms) of the Android Beacon Library (AltBeacon), which is served, but no Bluetooth radio is here (see the README). A plain stand-in: no Bluetooth scan runs, so no beacon is
 * ever seen; regions and beacons travel in bundles as their unique id, identifiers (as text), data fields, RSSI and address.
 */
package org.altbeacon.beacon.service;

import android.os.Bundle;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.Region;

import java.util.ArrayList;
import java.util.List;

final class RegionBundles {
    private RegionBundles() {
    }

    static Bundle toBundle(Region region) {
        Bundle bundle = new Bundle();
        bundle.putString("uniqueId", region.getUniqueId());
        bundle.putString("id1", text(region.getId1()));
        bundle.putString("id2", text(region.getId2()));
        bundle.putString("id3", text(region.getId3()));
        return bundle;
    }

    static Region regionFrom(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        return new Region(bundle.getString("uniqueId"), id(bundle.getString("id1")), id(bundle.getString("id2")),
                id(bundle.getString("id3")));
    }

    static Bundle toBundle(Beacon beacon) {
        Bundle bundle = new Bundle();
        ArrayList<String> identifiers = new ArrayList<>();
        for (Identifier identifier : beacon.getIdentifiers()) {
            identifiers.add(text(identifier));
        }
        bundle.putStringArrayList("identifiers", identifiers);
        List<Long> dataFields = beacon.getDataFields();
        long[] fields = new long[dataFields.size()];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = dataFields.get(i);
        }
        bundle.putLongArray("dataFields", fields);
        bundle.putInt("rssi", beacon.getRssi());
        bundle.putString("address", beacon.getBluetoothAddress());
        return bundle;
    }

    static Beacon beaconFrom(Bundle bundle) {
        List<Identifier> identifiers = new ArrayList<>();
        List<String> texts = bundle.getStringArrayList("identifiers");
        if (texts != null) {
            for (String text : texts) {
                identifiers.add(id(text));
            }
        }
        List<Long> dataFields = new ArrayList<>();
        long[] fields = bundle.getLongArray("dataFields");
        if (fields != null) {
            for (long field : fields) {
                dataFields.add(field);
            }
        }
        return new Beacon(identifiers, dataFields, bundle.getInt("rssi"), bundle.getString("address"));
    }

    private static String text(Identifier identifier) {
        return identifier == null ? null : identifier.toString();
    }

    private static Identifier id(String text) {
        return text == null ? null : Identifier.parse(text);
    }
}
