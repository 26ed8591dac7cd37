/*
 * Supplies time-zone rules to the ThreeTen backport by loading a TZDB data file from the app's
 * assets and registering it as a zone rules provider.
 */
package app.timezone;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

public final class AssetZoneRulesInitializer extends ZoneRulesInitializer {
    public final Context context;
    public final String resourcePath = "org/threeten/bp/TZDB.dat";

    public AssetZoneRulesInitializer(Context context) {
        this.context = context;
    }

    @Override
    public final void initializeProviders() {
        String filePath = this.resourcePath;
        InputStream inputStream = null;
        TzdbZoneRulesProvider provider;
        try {
            inputStream = this.context.getAssets().open(filePath);
            provider = new TzdbZoneRulesProvider(inputStream);
        } catch (IOException e) {
            // A missing or unreadable asset becomes an IllegalStateException, so initialization
            // fails rather than running without rules.
            throw new IllegalStateException(filePath + " missing from assets", e);
        } finally {
            // The stream is closed on success and failure alike. A close error is ignored because
            // either the provider was already built or an error is already being thrown.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        ZoneRulesProvider.registerProvider(provider);
    }
}
