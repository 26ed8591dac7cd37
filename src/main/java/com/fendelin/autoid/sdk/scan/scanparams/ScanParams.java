/*
 * Groups six parameter sections into one object: trigger, target, aimer, decoder, collection and
 * camera. The fields are final, so each section object lasts as long as its ScanParams. setDefault
 * resets every section in place by calling that section's own setDefault.
 */
package com.fendelin.autoid.sdk.scan.scanparams;

import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Aimer;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger;

public class ScanParams {
    public final Trigger trigger = new Trigger();
    public final Target target = new Target();
    public final Aimer aimer = new Aimer();
    public final Decoder decoder= new Decoder();
    public final Collection collection= new Collection();
    public final Camera camera = new Camera();

    /**
     * Resets each section in place instead of creating new ones, so references a caller took to
     * any section earlier see the reset values.
     */
    public void setDefault() {
        trigger.setDefault();
        target.setDefault();
        aimer.setDefault();
        decoder.setDefault();
        collection.setDefault();
        camera.setDefault();
    }
}
