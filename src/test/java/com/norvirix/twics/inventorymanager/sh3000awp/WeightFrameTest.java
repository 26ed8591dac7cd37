package com.norvirix.twics.inventorymanager.sh3000awp;

import static org.junit.Assert.assertEquals;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.ble.data.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The SH3000 scale's weight frames as WeightScaleManager's measurement callback reads them: the
 * scale sends "ST,+00012.50 kg\r\n" in notifications of up to five bytes; a whole frame gives the
 * signed weight (12.50), a frame of another form is dropped, and the next frame is read afresh.
 */
@RunWith(RobolectricTestRunner.class)
public class WeightFrameTest {

    final List<BigDecimal> weights = new ArrayList<>();
    final WeightMeasurementDataCallback callback = new WeightMeasurementDataCallback() {
        @Override
        protected void onWeightMeasured(BigDecimal weight) {
            weights.add(weight);
        }
    };
    final BluetoothDevice scale = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");

    void send(String frame) {
        byte[] bytes = frame.getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < bytes.length; i += 5) {
            byte[] chunk = java.util.Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + 5));
            callback.onDataReceived(scale, new Data(chunk));
        }
    }

    @Test
    public void framesGiveTheWeight() {
        send("ST,+00012.50 kg\r\n");
        assertEquals(1, weights.size());
        assertEquals(0, new BigDecimal("12.5").compareTo(weights.get(0)));
        assertEquals("12.50", weights.get(0).toPlainString());

        // An unstable reading (US) in grams, negative.
        send("US,-00250.00  g\r\n");
        assertEquals(2, weights.size());
        assertEquals(0, new BigDecimal("-250").compareTo(weights.get(1)));

        // A frame of another form (seven digits) is dropped whole; the next one is read.
        send("ST,+0001.00 kg\r\n");
        assertEquals(2, weights.size());
        send("OL,+99999.99 kg\r\n");
        assertEquals(3, weights.size());
        assertEquals(0, new BigDecimal("99999.99").compareTo(weights.get(2)));
    }
}
