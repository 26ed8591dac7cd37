package com.mellerix.bhtsdk.apkinstall;

import android.content.Context;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.mellerix.apkinstallservice.IApkInstallAPI;

import com.mellerix.apkinstallservice.ApkInstallAPIProxy;

/**
 * For log file processing
 */
class LogUtil {
//Installation log
public static final String LOG_INSTALL = "Install";
//Uninstallation log
public static final String LOG_UNINSTALL = "Uninstall";
//Acquisition log
public static final String LOG_GET = "Get";
//Service end log
public static final String LOG_SERVICE_END = "Service End";
//Service start log
public static final String LOG_SERVICE_START = "Service Start";
//Status end log
public static final String LOG_STATUS_END = "Status End";
//Thread end log
public static final String LOG_THREAD_END = "Thread End";
//Thread start log
public static final String LOG_THREAD_START = "Thread Start";
//Successful log
public static final String LOG_SUCCESS = "Success";
public static final String TYPE_INSTALL = "Install:";
public static final String TYPE_UNINSTALL = "Uninstall:";
public static final String TYPE_CLEAN_INSTALL = "CleanInstall:";
public static final String TYPE_RECEIVER = "Receiver:";
//Receiving display
public static final String TYPE_GET_RESULT_DATA = "GetResultData:";
public static final String TYPE_EXECUTE = "Execute:";
//Error display
public static final String HEAD_ERROR = "Error:";

//Log file name
private static final String FILE_NAME1 = "ApkInstallService1.log";
private static final String FILE_NAME2 = "ApkInstallService2.log";
private static final String FILE_NAME3 = "ApkInstallService3.log";
//Service name
private static final String SERVICE_NAME = "ApkInstallService";
//Service package name
private static final String SERVICE_PACKAGE_NAME = "com.mellerix.apkinstallservice";
//File size (maximum)
private static final long FILE_SIZE_MAX = 1024 * 1024; //1 MB

private Context mContext;
private IApkInstallAPI mIApkInstallAPI = null;
private boolean mSystemUidFlg = false;
private String mDirPath = null;
private String mCaller = "";

/**
 * Constructor
 * @param context Application context
 */
public LogUtil(Context context){
    super();
    mContext = context;
    //UID check
    mSystemUidFlg = CmnUtil.isSystemUid();
    // The directory is created only for a system UID; other callers never write here directly.
    mDirPath = "/log/logmanager/autocollect";
    if (mSystemUidFlg) {
        CmnUtil.createDirs(mDirPath);
    }
    getCallerPackageName();
}

/**
 * Constructor
 * @param context Application context
 * @param iApkInstallAPI IApkInstallAPI Interface to ApkInstallService
 */
public LogUtil(Context context, IApkInstallAPI iApkInstallAPI){
    super();
    mContext = context;
    mIApkInstallAPI = iApkInstallAPI;
    //UID check
    mSystemUidFlg = CmnUtil.isSystemUid();
    mDirPath = "/log/logmanager/autocollect";
    if (mSystemUidFlg) {
        CmnUtil.createDirs(mDirPath);
    }
    getCallerPackageName();
}

/**
 * Check file size to fix
 * @param fileName File name
 * @return Decide file name
 */
private String checkFileSize(String fileName){
    String rtn = fileName;

    long size = CmnUtil.getFileSize(mDirPath + "/" + fileName);
    // Rotation only happens once the chosen file is already over 1 MB (1048576 bytes), so a file
    // can grow past the limit by the size of one line before the switch.
    if(FILE_SIZE_MAX < size){
        // The three files form a ring 1 → 2 → 3 → 1; before moving to the next file, the one after
        // it is deleted so that at most two log files are kept on disk after a rotation.
        switch(fileName){
            case FILE_NAME1:
                //Delete log 3 → switch to log 2
                CmnUtil.deleteFile(mDirPath + "/" + FILE_NAME3);
                rtn = FILE_NAME2;
                break;
            case FILE_NAME2:
                //Delete log 1 → switch to log 3
                CmnUtil.deleteFile(mDirPath + "/" + FILE_NAME1);
                rtn = FILE_NAME3;
                break;
            case FILE_NAME3:
                //Delete log 2 → switch to log 1
                CmnUtil.deleteFile(mDirPath + "/" + FILE_NAME2);
                rtn = FILE_NAME1;
                break;
        }
    }
    return rtn;
}

/**
 * Get call source package name
 */
private void getCallerPackageName(){
    //End if context is null
    if(mContext == null){
        mCaller = "";
        return;
    }

    // The service itself is logged under its short service name rather than its package name;
    // every other caller is tagged with its package name.
    String name = mContext.getPackageName();
    if(name.equals(SERVICE_PACKAGE_NAME)){
        mCaller = SERVICE_NAME + ":";
    } else {
        mCaller = name + ":";
    }
}

/**
 * Get current date and time string
 * @return Current date and time string
 */
private String getDateTimeStr(){
    Date date = new Date(System.currentTimeMillis());
    // Locale.US keeps digits and separators fixed regardless of device language.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS", Locale.US);
    return sdf.format(date);
}

/**
 * Get file name to be output
 * @return File name to be output
 */
private String getFileName(){
    String rtn = FILE_NAME1;
    boolean fileExist1 = CmnUtil.existPath(mDirPath + "/" + FILE_NAME1);
    boolean fileExist2 = CmnUtil.existPath(mDirPath + "/" + FILE_NAME2);
    boolean fileExist3 = CmnUtil.existPath(mDirPath + "/" + FILE_NAME3);

    //None found, or only log 1: log 1
    if((!fileExist1 && !fileExist2 && !fileExist3) || (fileExist1 && !fileExist2 && !fileExist3)){
        rtn = FILE_NAME1;
    }
    //Only log 2, or logs 1 and 2: log 2
    else if(fileExist2 && !fileExist3){
        rtn = FILE_NAME2;
    }
    //Only log 3, or logs 2 and 3: log 3
    else if(!fileExist1 && fileExist3){
        rtn = FILE_NAME3;
    }
    //Logs 1 and 3: log 1
    else if(fileExist1 && !fileExist2 && fileExist3){
        rtn = FILE_NAME1;
    }
    //All found: delete log 1, use log 3
    else {
        CmnUtil.deleteFile(mDirPath + "/" + FILE_NAME1);
        rtn = FILE_NAME3;
    }

    return rtn;
}

/**
 * Get file path
 * @return File path to be output
 */
private String getFilePath(){
    String fileName = getFileName();
    //Check file size
    fileName = checkFileSize(fileName);
    return mDirPath + "/" + fileName;
}

/**
 * File output processing
 * Write a line string at the end of the file
 * @param filePath Output destination file path
 * @param context Output string
 */
private void writeFileString(String filePath, String context) {
    FileOutputStream fos = null;
    FileChannel fc = null;
    FileLock lock = null;
    BufferedWriter bufferedWriterUtf8 = null;

    try {
        //Create file object
        fos = new FileOutputStream(new File(filePath), true);
        //File lock
        fc = fos.getChannel();
        // The exclusive file lock serialises appends from other processes sharing the log
        // directory; it must be taken before writing and released before the channel closes.
        lock = fc.lock();

        bufferedWriterUtf8 = new BufferedWriter(new OutputStreamWriter(fos, StandardCharsets.UTF_8));
        bufferedWriterUtf8.write(context);
        bufferedWriterUtf8.flush();
        fos.flush();
        //Synchronize file system with disk
        fos.getFD().sync();
    } catch (RuntimeException e) {
        LogcatUtil.writeLogcat(LogcatUtil.LogcatLevel.ERROR.getInt(), e.getMessage());
    } catch (Exception e) {
        LogcatUtil.writeLogcat(LogcatUtil.LogcatLevel.ERROR.getInt(), e.getMessage());
    } finally {
        // Release order is lock, channel, writer, stream; each close is guarded separately so one
        // failure cannot skip the rest.
        if (lock != null){
            try {
                lock.release();
            } catch (Exception e) {
                //nop
            }
        }
        if(fc != null){
            try {
                fc.close();
            } catch (Exception e) {
                //nop
            }
        }
        if(bufferedWriterUtf8 != null){
            try {
                bufferedWriterUtf8.close();
            } catch (Exception e) {
                //nop
            }
        }
        if (fos != null){
            try {
                fos.close();
            } catch (Exception e) {
                //nop
            }
        }
    }
}

/**
 * Write a line string at the end of the file
 * @param filePath Output destination file path
 * @param line Output string
 */
private void writeLogFileLine(String filePath, String line)
{
    //End if file path or output string is null
    if(filePath == null || line == null){
        return;
    }

    String strLine = line;
    //Append line separator
    strLine += System.lineSeparator();
    writeFileString(filePath, strLine);
}

/**
 * Create a log file.
 * @param context String you want to output to a log
 */
public void writeLogFile(String context){
    // A null message is dropped silently; no file is selected or rotated.
    if(context == null){
        return;
    }

    String filePath = getFilePath();
    String dateTime = getDateTimeStr();
    // Each record is "date time,message", e.g. "2020/01/31 13:05:09.123,Install:...".
    writeLogFileLine(filePath, dateTime + "," + context);
}

/**
 * The output destination of the log
 * If the system application, outputs your own UID, otherwise there is no right to write in another log directory, so
 * Call ApkInstallService
 * @param context String you want to output to a log
 */
public void writeLogFileAuthority(String context){
    try{
        //System UID: write directly, otherwise delegate to ApkInstallService
        if(mSystemUidFlg){
            writeLogFile(context);
        } else {
            if(mIApkInstallAPI != null){
                ((ApkInstallAPIProxy) mIApkInstallAPI).writeLog(context);
            }
        }
    }catch(Exception e){
        //nop
    }
}

/**
 * To output an error log
 * @param method Method name
 * @param error Error message
 * @param metaData Application meta data
 * @param classOwn Own class name
 */
public void writeLogFileError(String method, String error, String metaData, String classOwn){
    // When metaData is null the class name is used instead, so the bracketed tag is never empty
    // unless both are null.
    writeLogFileAuthority(mCaller + method + HEAD_ERROR + error + "(" + (metaData == null ? classOwn : metaData)+ ")");
}

/**
 * To output an execution log
 * @param method Method name
 * @param parameter1 1st argument of the method
 * @param parameter2 2nd argument of the method
 */
public void writeLogFileExecute(String method, String parameter1, String parameter2){
    writeLogFileAuthority(mCaller + TYPE_EXECUTE + method + "," + parameter1 + "," + parameter2);
}

/**
 * Create a log file as the result of its callback
 * @param method Information to save
 */
public void writeLogFileGetResultData(String method){
    writeLogFileAuthority(mCaller + TYPE_GET_RESULT_DATA + method);
}

/**
 * To create an installation log file
 * @param type Log type (Executed on, description)
 * @param applicationName Application name to integrate
 * @param version Application version
 * @param versionApkInstall ApkInstallService version
 * @param pass Update agreements
 */
public void writeLogFileInstall(String type, String applicationName, String version, String versionApkInstall, boolean pass){
    writeLogFileAuthority(mCaller + TYPE_INSTALL + type + "," + applicationName + "," + version + "," + versionApkInstall + "," + pass);
}

/**
 * Create a log file
 * @param method Information to save
 * @param result result0 display (received) changed.
 * @param metaData result1 Add
 * @param classOwn result1 Addition (own class name)
 */
public void writeLogFileType(String method, String result, String metaData, String classOwn){
    writeLogFileAuthority(mCaller + method + (metaData == null ? classOwn : metaData) + ":" + result);
}

/**
 * To output un-installation log
 * @param applicationName Application name to be uninstalled
 */
public void writeLogFileUninstall(String applicationName){
    writeLogFileAuthority(mCaller + TYPE_UNINSTALL + applicationName);
}

}
