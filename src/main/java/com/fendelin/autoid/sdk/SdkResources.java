/*
 * Final class whose only member is a private constructor, so it cannot be instantiated.
 */
package com.fendelin.autoid.sdk;

public final class SdkResources {
    private SdkResources() {}
}
