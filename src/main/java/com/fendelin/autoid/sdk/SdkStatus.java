package com.fendelin.autoid.sdk;

/**
 * Result of an SDK call. The platform library returns its own SdkStatus, which is carried across
 * by constant name, so the names here match the platform's.
 */
public enum SdkStatus {
    SUCCESS,
    FAIL,
    NOT_PERMIT,
    INVALID_PARAM,
    NOT_SUPPORT,
    ALREADY_EXIST
}
