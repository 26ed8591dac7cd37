/*
 * Stand-in for the Fendelin handheld's device library, loaded from assets/DD.obj (not the app's
 * wrapper of the same name in src/main/java): the status its scan manager answers. The app's
 * wrapper reads a status by its constant name.
 */
package com.fendelin.autoid.sdk;

public enum SdkStatus {
    SUCCESS,
    ALREADY_EXIST,
    INVALID_PARAM
}
