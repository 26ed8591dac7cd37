package app.weightscale;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvirix.twics.inventorymanager.sh3000awp.WeightScaleService;

import java.math.BigDecimal;

/**
 * The SH-3000AWP scale's fragment (tag "T8.h", added headless to the stock in/out scan screen by
 * app/inventory/bravifen/FragmentInitializer): {@link WeightScaleFragment} starts and binds the
 * scale's {@link WeightScaleService} and relays its connection events; this adds the scale's own
 * measurement, handing each weight the service reads to the host's {@link WeightListener}.
 */
public final class Sh3000AwpScaleFragment extends WeightScaleFragment<ServiceBinder> {

    private final BroadcastReceiver weightReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BigDecimal weight = (BigDecimal) intent.getSerializableExtra(WeightScaleService.EXTRA_WEIGHT);
            WeightListener host = listener;
            if (weight != null && host != null) {
                host.onWeightChanged(weight);
            }
        }
    };

    @Override
    public void onBleReady() {
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(weightReceiver, new IntentFilter(WeightScaleService.BROADCAST_WEIGHT));
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(weightReceiver);
        super.onDestroy();
    }
}
