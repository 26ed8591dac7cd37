/*
 * Plain holder filled through its setters: a success flag, a finish time and an error code, the
 * last two kept as text exactly as given. Each field stays false or null until it is set.
 */
package com.mellerix.bhtsdk.systemupdate;

/**
 * Outcome of the last system update, as reported by the SystemUpdateService broadcast.
 */
public class SystemUpdateResult {

    private boolean mSuccess;
    private String mFinishTime;
    private String mErrorCode;

    public boolean isSuccess() {
        return mSuccess;
    }

    public void setSuccess(boolean success) {
        mSuccess = success;
    }

    public String getFinishTime() {
        return mFinishTime;
    }

    public void setFinishTime(String finishTime) {
        mFinishTime = finishTime;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(String errorCode) {
        mErrorCode = errorCode;
    }
}
