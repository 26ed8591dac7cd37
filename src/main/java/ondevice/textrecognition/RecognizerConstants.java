/*
 * Holds two shared static constants: a zzv value built from a newline string and a ConfigValue
 * built with 6.
 */
package ondevice.textrecognition;

import com.google.android.gms.internal.mlkit_vision_text_common.zzv;

import config.ConfigValue;

public abstract class RecognizerConstants {

  public static final zzv NEWLINE = zzv.zza("\n");

  public static final ConfigValue CONFIG = new ConfigValue(6);

}
