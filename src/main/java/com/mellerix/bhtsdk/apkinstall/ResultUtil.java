/*
 * Keeps install results for each package as XML property files in one shared directory, with one
 * file per package named after that package. When the process runs as the system UID it works on
 * the files directly; otherwise each Authority method sends the same operation to the
 * ApkInstallAPIProxy it was given. A record is created with default values, and its Status then
 * moves through NONE, START and END as other code writes it. Only a record whose Status reads END
 * can be replaced here or removed by the list cleanup. Reads and writes are retried a few times
 * with short sleeps, each write replaces the whole file and syncs it, and most methods act on
 * mFilePath, so a package name must be set before they are used.
 */
package com.mellerix.bhtsdk.apkinstall;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import com.mellerix.apkinstallservice.ApkInstallAPIProxy;
import com.mellerix.apkinstallservice.IApkInstallAPI;

class ResultUtil {
    /**
     * Status.<BR>
     */
    public static enum Status{
        /**
         * Stored in the file as its integer under the Status key; readers also return NONE when
         * the file is missing, unreadable or has no Status, so NONE alone cannot tell an empty
         * record from a failed read.
         */
        NONE(0),    //none
        START(1),   //install start
        END(2);     //install end

        private final int val;

        private Status(int val){
            this.val = val;
        }

        /**
         * This is the number written to the file and compared by callers, who compare plain ints
         * rather than enum values.
         */
        public int getInt(){
            return this.val;
        }
    }

    private static final int FILE_RETRY_NUM = 3;                    // maximum number of fail count
    private static final int FILE_RETRY_INTERVAL = 10;              // file sleep. unit:msec
    /**
     * makeResultFile refuses to create a file when the directory already holds this many .xml
     * files: 99 existing files still allow one more, while 100 gives result 11.
     */
    private static final int RESULT_FILE_MAX = 100;
    private static final int GET_RESULT_NO_MAX = 10;
    /**
     * Keys shared by every reader and writer; a key written in writeResultData must match a case
     * label in readResultData, or that field is left at its old value when read back.
     */
    private static final String KEY_STATUS = "Status";
    private static final String KEY_PACKAGE_NAME = "PackageName";
    private static final String KEY_INSTALL_RESULT = "InstallResult";
    private static final String KEY_INSTALL_ERR_MSG = "InstallErrMsg";
    private static final String KEY_EXEC_FLAG = "ExecFlag";
    private static final String KEY_EXEC_RESULT = "ExecResult";
    private static final String KEY_EXEC_ERR_MSG = "ExecErrMsg";
    private static final String KEY_SURVIVAL_TIME = "SurvivalTime";
    /**
     * Static, so the check, delete and create steps in makeResultFile are serialized across every
     * instance in this process.
     */
    private static final Object mLock = new Object();
    private Context mContext = null;
    private IApkInstallAPI mIApkInstallAPI = null;
    /**
     * Set once at construction; true means files are handled here directly, false means each
     * Authority method goes through mIApkInstallAPI instead.
     */
    private boolean mSystemUidFlg = false;
    private String mDirPath = null;
    /**
     * Result file for mPackageName; it is null until a package name is known, and the retry
     * readers and writers then return false, NONE or 0.
     */
    private String mFilePath = null;
    private String mPackageName = null;
    /**
     * Packages whose result file this object created through makeResultFileAuthority;
     * deleteResultFileListAuthority later walks this list.
     */
    private List<String> mPackageNameList = null;

    /**
     * ResultUtil Constructor.<BR>
     * @param context
     * @param obj IApkInstallAPI execution object
     */
    public ResultUtil(Context context, IApkInstallAPI obj){
        mContext = context;
        mIApkInstallAPI = obj;
        mSystemUidFlg = CmnUtil.isSystemUid();
        mDirPath = "/devmisc3/System2/ApkInstallService";

        // No package name is given here, so mFilePath stays null until setPackageName succeeds.
        mPackageNameList = new ArrayList<String>();

        // The directory is made during construction so that later file creation can rely on it;
        // failures are ignored inside.
        makeDataDirAuthority();

    }

    /**
     * ResultUtil Constructor.<BR>
     * @param context
     * @param obj IApkInstallAPI execution object
     * @param apkPath Apk path
     * @param packageName Package name
     */
    public ResultUtil(Context context, IApkInstallAPI obj, String apkPath, String packageName){
        mContext = context;
        mIApkInstallAPI = obj;
        mSystemUidFlg = CmnUtil.isSystemUid();
        mDirPath = "/devmisc3/System2/ApkInstallService";

        // The name is read from the APK only when a path is given without a name, so a supplied
        // name is used even if it differs from the APK. If the lookup fails the name stays null,
        // and the path built below then ends in null.xml, because StringBuilder appends the text
        // null.
        if((apkPath != null) && (packageName == null)){
            packageName = getPackageNameApkAuthority(apkPath);
        }

        mPackageName = packageName;
        mPackageNameList = new ArrayList<String>();

        makeDataDirAuthority();

        setFilePath();

    }

    /**
     * Check execution authority and delete result file.<BR>
     * @return true:Successful processing false:Failure processing
     */
    public boolean deleteResultFileAuthority(){
        boolean result = false;
        try{
            // On the system UID the file is deleted locally; otherwise the proxy does it. Any
            // exception, including a failed cast when the API object is not an ApkInstallAPIProxy,
            // gives false.
            if(mSystemUidFlg){
                result = deleteResultFile(mFilePath);
            } else {
                // With no API object the result stays false.
                if(mIApkInstallAPI != null){
                    result = ((ApkInstallAPIProxy) mIApkInstallAPI).deleteResultFile(mFilePath);
                }
            }
        } catch (Exception e){
            result = false;
        }

        return result;
    }

    /**
     * Create result file.<BR>
     * An existing result file is replaced only when its status is END.<BR>
     * @return true:Successful processing false:Failure processing
     */
    public boolean createResultFile(){
        boolean result;

        // An existing file is replaced only once its status reads END. A file still at START or at
        // NONE makes creation fail, and a fresh default record holds NONE, as does a file whose
        // status cannot be read after the retries.
        if(CmnUtil.existPath(mFilePath)){
            int status = readResultDataStatusRetry(mFilePath);
            if(Status.END.getInt() != status){
                return false;
            }
            // If the finished record cannot be deleted, the old file is kept and false is
            // returned.
            result = deleteResultFile(mFilePath);
            if(!result){
                return result;
            }
        }

        // File.createNewFile returns false when the file already exists, so if the file reappears
        // between the delete and this call, creation fails instead of overwriting it.
        result = createResultFile(mFilePath);
        if(result){
            // The new empty file is filled with default values so that readers find Status NONE
            // rather than a file that cannot be parsed; a failed write here is not reported to the
            // caller.
            saveDefaultResultData(mFilePath);
        }

        return result;
    }

    private boolean createResultFile(String filePath){
        boolean result = false;

        try{
            File filePath2 = new File(filePath);
            // An IOException or SecurityException becomes false.
            result = filePath2.createNewFile();
        } catch (Exception e){
            result = false;
        }

        return result;
    }

    /**
     * Delete result file.<BR>
     * @return true:Successful processing false:Failure processing
     */
    public boolean deleteResultFile(){
        return deleteResultFile(mFilePath);
    }

    /**
     * Delete result file.<BR>
     * @param filePath result file path
     * @return true:Successful processing false:Failure processing
     */
    public boolean deleteResultFile(String filePath){
        boolean result = false;

        // A missing file counts as deleted, so deleting twice still returns true.
        if(!CmnUtil.existPath(filePath)){
            return true;
        }

        result = CmnUtil.deleteFile(filePath);

        return result;
    }

    /**
     * Check execution authority and delete result file list.<BR>
     * @return true:Successful processing false:Failure processing
     */
    public boolean deleteResultFileListAuthority(){
        boolean result = false;

        try{
            if(mSystemUidFlg){
                // The local path deletes files for this object's mPackageNameList; the proxy is
                // handed the same list to do the same work.
                result = deleteResultFileList();
            } else {
                if(mIApkInstallAPI != null){
                    result = ((ApkInstallAPIProxy) mIApkInstallAPI).deleteResultFileList(mPackageNameList);
                }
            }
        } catch (Exception e){
            result = false;
        }

        return result;
    }

    /**
     * Delete result file list.<BR>
     * @return true:Successful processing false:Failure processing
     */
    public boolean deleteResultFileList(){
        boolean result = false;

        result = deleteResultFileList(mPackageNameList);

        return result;
    }

    /**
     * Delete result file list.<BR>
     * @return true:Successful processing false:Failure processing
     */
    public boolean deleteResultFileList(List<String> packageNameList){
        // Starts as true, so an empty list returns true, and files that are missing or not yet at
        // END are skipped without lowering the result.
        boolean result = true;

        // This reuses mFilePath for each package, then restores it. Without that, per-file methods
        // called on this object later report no file until the path is set again.
        String savedFilePath = mFilePath;
        for(int i=0; i < packageNameList.size(); i++){
            // mFilePath is pointed at each package in turn because readResultDataStatusRetry() and
            // deleteResultFile() without arguments act on it.
            mFilePath = makeFilePath(packageNameList.get(i));
            int status = readResultDataStatusRetry();
            if(Status.END.getInt() == status){
                // The non-short-circuit & keeps deleting later files after one deletion fails,
                // while the overall result stays false.
                result = result & deleteResultFile();
            }
            mFilePath = null;
        }
        mFilePath = savedFilePath;

        return result;
    }

    /**
     * Check execution authority and check existence of a directory and a file.<BR>
     * @param path directory and file path
     * @return true:Successful processing false:Failure processing
     */
    public boolean existPathAuthority(String path){
        // Checks any path, not only result files, either locally or through the proxy; exceptions
        // and a missing API object give false.
        boolean result = false;
        try{
            if(mSystemUidFlg){
                result = CmnUtil.existPath(path);
            } else {
                if(mIApkInstallAPI != null){
                    result = ((ApkInstallAPIProxy) mIApkInstallAPI).existPath(path);
                }
            }
        } catch (Exception e){
            result = false;
        }

        return result;
    }

    /**
     * Confirm the existence of the result file.<BR>
     * @return true:result file exist false:result file not exist
     */
    public boolean existResultFile(){
        return CmnUtil.existPath(mFilePath);
    }

    /**
     * Initialize result data class.<BR>
     * @param resultInfo Result data class
     * @return void
     */
    public void initResultData(ResultData resultInfo){
        // Sets the same values a new ResultData starts with: Status NONE, empty strings, false
        // flags and a survival time of 0.
        resultInfo.status = Status.NONE.getInt();
        resultInfo.packageName = "";
        resultInfo.installResult = false;
        resultInfo.installErrMsg = "";
        resultInfo.execFlag = false;
        resultInfo.execResult = false;
        resultInfo.execErrMsg = "";
        resultInfo.survivalTime = 0;
    }

    /**
     * Create result directory.<BR>
     * @return void
     */
    public void makeDataDir(){
        // The directory is created only if missing, and mode 770 is set only on a directory
        // created here; an existing directory keeps its permissions.
        if(!CmnUtil.existPath(mDirPath)){
            if(CmnUtil.createDirs(mDirPath)){
                CmnUtil.permissionDirs(mDirPath,"770");
            }
        }
    }

    /**
     * Check execution authority and create result file.<BR>
     * @return
     * -1:success.<BR>
     * 8:Result file creation failed.<BR>
     * 11:Result file number of over maximum(100).<BR>
     */
    public int makeResultFileAuthority(){
         int result = -1;
        try{
            if(mSystemUidFlg){
                result = makeResultFile();
            } else {
                if(mIApkInstallAPI != null){
                     // The proxy receives only mPackageName and works out the path and the file
                     // count on its side.
                     result = ((ApkInstallAPIProxy) mIApkInstallAPI).makeResultFile(mPackageName);
                } else {
                     // With no API object, creation fails and the package is not recorded below.
                     result = 8;
                }
            }

            // Only a -1 result is recorded, so the later list cleanup only touches files this
            // object created.
            if(-1 == result){
                mPackageNameList.add(mPackageName);
            }
        } catch (Exception e){
            // Any exception from either path is reported as creation failure 8.
            result = 8;
        }

        return result;
    }

    /**
     * Create result file related elements.<BR>
     * @return
     * -1:success.<BR>
     * 8:Result file creation failed.<BR>
     * 11:Result file number of over maximum(100).<BR>
     */
    public int makeResultFile(){
        int result = -1;

        // The count check comes first and returns 11 without taking the lock; for example, 100
        // .xml files in the directory give 11 even when this package's own finished file could
        // have been replaced.
        if(!checkResultFileNum()){
            result = 11;
            return result;
        }

        // createResultFile checks the status, deletes and recreates as one step under the shared
        // lock, so two instances in this process cannot interleave those steps.
        synchronized(mLock){
            if(!createResultFile()){
                result = 8;
                return result;
            }
        }

        return result;
    }

    /**
     * Read result data.<BR>
     * @param resultInfo Result data class
     * @return true:Successful processing false:Failure processing
     */
    private boolean readResultData( ResultData resultInfo){

        FileInputStream fis = null;
        boolean result = false;

        try{
            Properties props = new Properties();
            // mFilePath is used without a check here; readResultDataRetry does the null and
            // existence check before calling.
            fis = new FileInputStream(mFilePath);
            props.loadFromXML(fis);

            // Fill ResultData from the properties.
            for(Map.Entry<Object, Object> row: props.entrySet()){
                String key = row.getKey().toString();
                switch(key){
                    case KEY_STATUS: resultInfo.setStatus(Integer.parseInt(row.getValue().toString()));
                                     continue;
                    case KEY_PACKAGE_NAME: resultInfo.setPackageName(row.getValue().toString());
                                           continue;
                    // Boolean.valueOf gives true only for the text true, in any case; any other
                    // text reads as false.
                    case KEY_INSTALL_RESULT: resultInfo.setInstallResult(Boolean.valueOf(row.getValue().toString()));
                                             continue;
                    case KEY_INSTALL_ERR_MSG: resultInfo.setInstallErrMsg(row.getValue().toString());
                                              continue;
                    case KEY_EXEC_FLAG: resultInfo.setExecFlag(Boolean.valueOf(row.getValue().toString()));
                                        continue;
                    case KEY_EXEC_RESULT: resultInfo.setExecResult(Boolean.valueOf(row.getValue().toString()));
                                          continue;
                    case KEY_EXEC_ERR_MSG: resultInfo.setExecErrMsg(row.getValue().toString());
                                           continue;
                    case KEY_SURVIVAL_TIME: resultInfo.setSurvivalTime(Long.parseLong(row.getValue().toString()));
                                            continue;
                    default: break;
                }
            }

            props.clear();
            result = true;
        } catch (RuntimeException re){
            result = false;
        } catch (Exception e){
            result = false;
        } finally {
            if(fis != null){
                try{
                    fis.close();
                } catch(Exception e){
                    //do nothing
                }
           }
        }

        return result;
    }

    /**
     * Read result data.<BR>
     * @param resultInfo Result data class
     * @return true:Successful processing false:Failure processing
     */
    public boolean readResultDataRetry(ResultData resultInfo){
        boolean ret = false;

        // Up to FILE_RETRY_NUM reads with FILE_RETRY_INTERVAL ms between them. A sleep also
        // follows the last failed try, so three failures cost three reads and about 30 ms of
        // sleep.
        if((mFilePath != null) && CmnUtil.existPath(mFilePath)){
            for(int i = 0; i < FILE_RETRY_NUM; i++){
                ret = readResultData(resultInfo);
                if(ret){
                    break;
                }
                CmnUtil.sleep(FILE_RETRY_INTERVAL);
            }
        }

        return ret;
    }

    /**
     * Read status for result data.<BR>
     * @return result data status
     * 0:none<BR>
     * 1:start
     * 2:end
     */
    private int readResultDataStatus(String filePath){
        FileInputStream fis = null;
        int status = Status.NONE.getInt();

        try{
            Properties props = new Properties();
            fis = new FileInputStream(filePath);
            props.loadFromXML(fis);

            // Only the Status key is read; a file without it, a parse failure or an unreadable
            // file all give NONE.
            for(Map.Entry<Object, Object> row: props.entrySet()){
                if(!KEY_STATUS.equals(row.getKey().toString())){
                    continue;
                }
                status = Integer.parseInt(row.getValue().toString());
                break;
            }
            props.clear();
        } catch(RuntimeException r){
            status = Status.NONE.getInt();
        } catch(Exception ex){
            status = Status.NONE.getInt();
        } finally{
            if(fis != null){
                try{
                    fis.close();
                } catch(Exception e){
                    //do nothing
                }
            }
        }

        return status;
    }

    /**
     * Read status for result data.<BR>
     * @return result data status
     * 0:none<BR>
     * 1:start
     * 2:end
     */
    public int readResultDataStatusRetry(String filePath){
        int ret = Status.NONE.getInt();

        // A null or missing path returns NONE at once, without retrying.
        if((filePath == null) || (!CmnUtil.existPath(filePath))){
            return ret;
        }

        for(int i = 0; i < FILE_RETRY_NUM; i++){
            ret = readResultDataStatus(filePath);
            // NONE is treated as a failed read and retried, so a record that really holds NONE
            // costs three reads and three 10 ms sleeps before NONE is returned, while START or END
            // stop after the first read.
            if(Status.NONE.getInt() == ret){
                CmnUtil.sleep(FILE_RETRY_INTERVAL);
                continue;
            }
            break;
        }

        return ret;
    }

    /**
     * Read status for result data.<BR>
     * @return result data status
     * 0:none<BR>
     * 1:start
     * 2:end
     */
    public int readResultDataStatusRetry(){
        return readResultDataStatusRetry(mFilePath);
    }

    /**
     * Read survival time for result data.<BR>
     * @return survival time
     */
    public long readResultDataSurvivalTime(){
        FileInputStream fis = null;
        // 0 serves as both the not-found value and the error value.
        long ret = 0;
        try{
            Properties props = new Properties();
            fis = new FileInputStream(mFilePath);
            props.loadFromXML(fis);

            for(Map.Entry<Object, Object> row: props.entrySet()){
                if(!KEY_SURVIVAL_TIME.equals(row.getKey().toString())){
                    continue;
                }
                ret = Long.parseLong(row.getValue().toString());
                break;
            }
            props.clear();
        } catch(RuntimeException r){
            ret = 0;
        } catch(Exception ex){
            ret = 0;
        } finally{
            if(fis != null){
                try{
                    fis.close();
                } catch(Exception e){
                }
            }
        }

        return ret;
    }

    /**
     * Read survival time for result data.<BR>
     * @return survival time
     */
    public long readResultDataSurvivalTimeRetry(){
        long ret = 0;
        if((mFilePath == null) || (!CmnUtil.existPath(mFilePath))){
            return ret;
        }

        for(int i = 0; i < FILE_RETRY_NUM; i++){
            ret = readResultDataSurvivalTime();
            // A stored 0, as in a default record, cannot be told from a failed read, so it is
            // retried three times before 0 is returned.
            if(0 == ret){
                CmnUtil.sleep(FILE_RETRY_INTERVAL);
                continue;
            }
            break;
        }

        return ret;
    }

    /**
     * Write status for result data.<BR>
     * @return true:success false:fail.<BR>
     * 0:none<BR>
     * 1:start
     * 2:end
     */
    private boolean writeResultDataStatus(int stat){
        boolean result = false;
        FileInputStream fis = null;
        FileOutputStream fos = null;
        Properties props = null;

        try{
            props = new Properties();
            // The whole file is read first, so that only Status changes and every other key is
            // written back as it was.
            fis = new FileInputStream(mFilePath);
            props.loadFromXML(fis);
            // If a RuntimeException interrupts loading, nothing is written below: the method
            // reports false, and the retry wrapper writes again.
            result = true;
        } catch (RuntimeException re){
            result = false;
            props = null;
        } catch (Exception e){
            // A checked exception such as an IOException or an XML format error returns false at
            // once; the finally block still closes the stream.
            return false;
        } finally {
            if(fis != null){
                try{
                    fis.close();
                } catch (Exception e){
                    //do nothing
                }
            }
        }

        if(props != null){
            try{
                props.setProperty(KEY_STATUS, String.valueOf(stat));
                // Opening the FileOutputStream truncates the file before the new XML is written.
                fos = new FileOutputStream(mFilePath);
                props.storeToXML(fos, null);
                fos.flush();
                // sync forces the written bytes to the storage device before the stream is closed.
                fos.getFD().sync();
                props.clear();
            } catch (RuntimeException re){
                result = false;
            } catch (Exception e){
                result = false;
            } finally {
                if(fos != null){
                    try{
                        fos.close();
                    } catch (Exception e){
                        //do nothing
                    }
                }
            }
        }

        return result;
    }

    /**
     * Write status for result data.<BR>
     * @return true:success false:fail.<BR>
     * 0:none<BR>
     * 1:start
     * 2:end
     */
    public boolean writeResultDataStatusRetry(int stat){
        boolean ret = false;
        // Writing needs the file to exist already; these wrappers never create it.
        if((mFilePath == null) || (!CmnUtil.existPath(mFilePath))){
            return ret;
        }

        for(int i = 0; i < FILE_RETRY_NUM; i++){
            ret = writeResultDataStatus(stat);
            if(!ret){
                CmnUtil.sleep(FILE_RETRY_INTERVAL);
            }else{
                break;
            }
        }

        return ret;
    }

    /**
     * Write survival time for result data.<BR>
     * @return true:success false:fail.<BR>
     */
    private boolean writeResultDataSurvivalTime(){
        boolean result = false;
        FileInputStream fis = null;
        FileOutputStream fos = null;
        Properties props = null;

        try{
            props = new Properties();
            fis = new FileInputStream(mFilePath);
            props.loadFromXML(fis);
            result = true;
        } catch (RuntimeException re){
            result = false;
            // As in writeResultDataStatus, partly loaded properties are not written back.
            props = null;
        } catch (Exception e){
            return false;
        } finally {
            if(fis != null){
                try{
                    fis.close();
                } catch (Exception e){
                }
            }
        }

        if(props != null){
            try{
                // The stored value is the current wall-clock time in milliseconds, not a duration;
                // readResultDataSurvivalTimeRetry returns it as written.
                props.setProperty(KEY_SURVIVAL_TIME, String.valueOf(System.currentTimeMillis()));
                fos = new FileOutputStream(mFilePath);
                props.storeToXML(fos, null);
                fos.flush();
                fos.getFD().sync();
                props.clear();
            } catch (RuntimeException re){
                result = false;
            } catch (Exception e){
                result = false;
            } finally {
                if(fos != null){
                    try{
                        fos.close();
                    } catch (Exception e){
                    }
                }
            }
        }

        return result;
    }

    /**
     * Write survival time for result data.<BR>
     * @return true:success false:fail.<BR>
     */
    public boolean writeResultDataSurvivalTimeRetry(){
        boolean ret = false;
        if((mFilePath == null) || (!CmnUtil.existPath(mFilePath))){
            return ret;
        }

        for(int i = 0; i < FILE_RETRY_NUM; i++){
            ret = writeResultDataSurvivalTime();
            if(!ret){
                CmnUtil.sleep(FILE_RETRY_INTERVAL);
            }else{
                break;
            }
        }

        return ret;
    }

    /**
     * Write result data.<BR>
     * @param filePath Result file path
     * @param resultInfo Result data class
     * @return true:Successful processing false:Failure processing
     */
    private boolean writeResultData(String filePath, ResultData resultInfo){
        boolean result = false;
        FileOutputStream fos = null;

        try{
            // props Create.
            Properties props = new Properties();
            // Every key is built from resultInfo and the file is overwritten without reading it
            // first, so any key not listed here is dropped.
            props.setProperty(KEY_STATUS, String.valueOf(resultInfo.getStatus()));
            // Properties.setProperty rejects a null value with NullPointerException, so a null
            // package name or message makes this write report false.
            props.setProperty(KEY_PACKAGE_NAME, resultInfo.getPackageName());
            props.setProperty(KEY_INSTALL_RESULT, String.valueOf(resultInfo.isInstallResult()));
            props.setProperty(KEY_INSTALL_ERR_MSG, resultInfo.getInstallErrMsg());
            props.setProperty(KEY_EXEC_FLAG, String.valueOf(resultInfo.isExecFlag()));
            props.setProperty(KEY_EXEC_RESULT, String.valueOf(resultInfo.isExecResult()));
            props.setProperty(KEY_EXEC_ERR_MSG, resultInfo.getExecErrMsg());
            props.setProperty(KEY_SURVIVAL_TIME, String.valueOf(resultInfo.getSurvivalTime()));
            fos = new FileOutputStream(filePath);
            props.storeToXML(fos, null);
            fos.flush();
            fos.getFD().sync();
            props.clear();
            result = true;
        } catch (RuntimeException re){
            result = false;
        } catch (Exception e){
            result = false;
        } finally {
            if(fos != null){
                try{
                    fos.close();
                } catch (Exception e){
                    //do nothing
                }
            }
        }

        return result;
    }

    /**
     * Write result data.<BR>
     * @param filePath Result file path
     * @param resultInfo Result data class
     * @return true:Successful processing false:Failure processing
     */
    public boolean writeResultDataRetry(String filePath, ResultData resultInfo){
        boolean ret = false;

        // The file must already exist, which is why createResultFile makes the empty file before
        // saveDefaultResultData writes into it.
        if((filePath != null) && CmnUtil.existPath(filePath)){
            for(int i = 0; i < FILE_RETRY_NUM; i++){
                ret = writeResultData(filePath, resultInfo);
                if(ret){
                    break;
                }
                CmnUtil.sleep(FILE_RETRY_INTERVAL);
            }
        }

        return ret;
    }

    /**
     * Write result data.<BR>
     * @param resultInfo Result data class
     * @return true:Successful processing false:Failure processing
     */
    public boolean writeResultDataRetry(ResultData resultInfo){
        return writeResultDataRetry(mFilePath, resultInfo);
    }

    /**
     * Set Apk packagename.<BR>
     * @param apkPath Apk path
     * @param packageName Package name
     * @return true:Successful processing false:Failure processing
     */
    public boolean setPackageName(String apkPath, String packageName){
        boolean result = false;

        // Same derivation as in the constructor, but here a null or empty name leaves mPackageName
        // and mFilePath unchanged and returns false.
        if((apkPath != null) && (packageName == null)){
            packageName = getPackageNameApkAuthority(apkPath);
        }

        if((packageName != null) && (!packageName.isEmpty())){
            mPackageName = packageName;
            setFilePath();
            result = true;
        }

        return result;
    }

    /**
     * Write initialized result data to the result file.<BR>
     * @param filePath Result file path
     */
    private void saveDefaultResultData(String filePath){
        ResultData resultInfo = new ResultData();
        initResultData(resultInfo);
        writeResultDataRetry(filePath, resultInfo);
    }

    private void setFilePath(){
        mFilePath = makeFilePath(mPackageName);
    }

    /**
     * For a package name p the path is mDirPath/p.xml; for example, p = com.example.app gives
     * /devmisc3/System2/ApkInstallService/com.example.app.xml.
     */
    private String makeFilePath(String packageName){
        StringBuilder sb = new StringBuilder();
        sb.append(mDirPath);
        sb.append("/");
        sb.append(packageName);
        sb.append(".xml");
        return sb.toString();
    }

    /**
     * Errors while making the directory are ignored; a directory that is still missing shows up
     * later as a failed file creation.
     */
    private void makeDataDirAuthority(){
        try{
            if(mSystemUidFlg){
                makeDataDir();
            } else {
                if(mIApkInstallAPI != null){
                     ((ApkInstallAPIProxy) mIApkInstallAPI).makeDataDir();
                }
            }
        } catch (Exception e){
            //do nothing
        }

    }

    /**
     * Check number of result file.<BR>
     * @return true:Successful processing false:Failure processing
     */
    private boolean checkResultFileNum(){
        boolean result = false;
        // Only names ending in .xml are counted. File.listFiles returns null for a missing or
        // unreadable directory, and that case counts as under the limit.
        File file = new File(mDirPath);
        FilenameFilter filter = new FilenameFilterExt("xml");
        File[] fileList = file.listFiles(filter);
        if((fileList == null) || (RESULT_FILE_MAX > fileList.length)){
            result = true;
        }

        return result;
    }

    /**
     * Returns null when the lookup fails or throws, or when there is no API object on a non-system
     * UID.
     */
    private String getPackageNameApkAuthority(String filePath){
        String result = null;

        try{
            if(mSystemUidFlg){
                result = CmnUtil.getPackageNameApk(mContext, filePath);
            } else {
                if(mIApkInstallAPI != null){
                    result = ((ApkInstallAPIProxy) mIApkInstallAPI).getPackageNameApk(filePath);
                }
            }
        } catch(Exception e){
            //do nothing
        }

        return result;
    }

    public static class FilenameFilterExt implements FilenameFilter {
        private String ext = null;
        public FilenameFilterExt(String extStr){
            ext = extStr;
        }
        @Override
        public boolean accept(File dir, String filename){
            // The dot is added here, so ext is given without one; with ext xml, a.xml matches
            // while axml and a.xml.bak do not.
            return filename.endsWith("." + ext);
        }
    }

    /**
     * ResultData class
     */
    public static class ResultData{
        /**
         * These defaults are the same values initResultData sets, so a new ResultData holds the
         * same content as an initialized one.
         */
        private int status = Status.NONE.getInt();
        private String packageName = "";
        private boolean installResult = false;
        private String installErrMsg = "";
        private boolean execFlag = false;
        private boolean execResult = false;
        private String execErrMsg = "";
        private long survivalTime = 0;

        public int getStatus(){
            return status;
        }

        public void setStatus(int arg){
            this.status = arg;
        }

        public String getPackageName(){
            return packageName;
        }

        public void setPackageName(String arg){
            this.packageName = arg;
        }

        public boolean isInstallResult(){
            return installResult;
        }

        public void setInstallResult(boolean arg){
            this.installResult = arg;
        }

        public String getInstallErrMsg(){
            return installErrMsg;
        }

        public void setInstallErrMsg(String arg){
            this.installErrMsg = arg;
        }

        public boolean isExecFlag(){
            return execFlag;
        }

        public void setExecFlag(boolean arg){
            this.execFlag = arg;
        }

        public boolean isExecResult(){
            return execResult;
        }

        public void setExecResult(boolean arg){
            this.execResult = arg;
        }

        public String getExecErrMsg(){
            return execErrMsg;
        }

        public void setExecErrMsg(String arg){
            this.execErrMsg = arg;
        }

        public long getSurvivalTime(){
            return survivalTime;
        }

        public void setSurvivalTime(long arg){
            this.survivalTime = arg;
        }
    }
}
