/*
 * Maps numeric logcat levels to LogcatLevel and looks up a class and method name from the current
 * thread's stack; any exception inside writeLogcat is caught there.
 */
package com.mellerix.bhtsdk.apkinstall;

class LogcatUtil {

//Debug identification tag
private static final String LOGCAT_TAG = "BHTSDK_ApkInstall";

/**
 * Logcat output level
 */
public enum LogcatLevel {
    DEBUG(1),
    INFO(2),
    WARNING(3),
    ERROR(4),
    ;

    private final int mId;

    private LogcatLevel(int value) {
        this.mId = value;
    }

    public int getInt() {
        return mId;
    }

    /**
     * Scans every constant in a linear search; an id with no match, such as 0 or 5, returns null.
     */
    public static LogcatLevel getType(int id) {
        for (LogcatLevel type : LogcatLevel.values()) {
            if (type.getInt() == id) {
                return type;
            }
        }
        return null;
    }
}

/**
 * Output LogCat
 * @param level Output level
 * @param message Output string
 */
static public void writeLogcat(int level, String message){
    try{
        // Index 3 is a fixed depth up the stack, so which caller it names depends on how many
        // frames lie between getStackTrace and the logging call.
        StackTraceElement statckTrace = Thread.currentThread().getStackTrace()[3];
        String className = statckTrace.getClassName();
        //package name[.class name] to remove
        className = className.substring(className.lastIndexOf(".") + 1);
        String methodName = statckTrace.getMethodName();
        // A null from getType makes this switch throw, and the catch below absorbs it.
        switch(LogcatLevel.getType(level)){
            case DEBUG:
                break;
            case INFO:
                break;
            case WARNING:
                break;
            case ERROR:
                break;
        }
    }catch(Exception e){
        e.getMessage();
    }
}

}
