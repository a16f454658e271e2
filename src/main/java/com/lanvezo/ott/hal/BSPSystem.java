/*
 * Provides a singleton hardware layer for a set-top device. It reads the device's identity (chip
 * id from /proc/cpuinfo, MAC, serial and user data), display and audio capabilities and settings
 * from sysfs nodes, system properties and property files, and it starts recovery upgrades and
 * silent package installs. CPU_ID is computed once when the class loads, and it chooses the branch
 * in most hardware readers: ids containing AMLS8 or M6 take one route and everything else takes
 * the generic sysfs route. getInstance must run first, because the constructor fills the static
 * configValues map that getUserData, getDeviceType and getMacAddress unbox. Upgrade requests are
 * passed through pathMappings and then either through the reflective bootCommand or through a
 * command file plus a reboot flag, which resetUpgradeState clears.
 */
package com.lanvezo.ott.hal;

import android.app.ActivityManagerNative;
import android.content.Context;
import android.content.Intent;
import android.content.pm.IPackageDeleteObserver;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.RecoverySystem;
import android.os.RemoteException;
import android.os.StatFs;
import android.os.SystemClock;
import android.os.SystemProperties;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class BSPSystem {

    public static final String TAG="BSPSystem";
    public static final boolean DEBUG=true;
    /**
     * Shared instance created lazily by getInstance and never replaced after the first call.
     */
    public static BSPSystem instance=null;
    /**
     * Name of an environment variable; when it is set, its value replaces /cus_config as the
     * directory holding both property files (see getDirectory).
     */
    public static final String CONF_PATH_ENV="BESTV_CONF_PATH";
    /**
     * Ordered list of device-prefix to recovery-path rewrites; applyUpdatePackage and
     * applyUpdatePatch use the first entry whose prefix matches.
     */
    public ArrayList<PathMapping> pathMappings=null;
    /**
     * Selector for getStorageSizeKB: STORAGE_AVAILABLE returns free space and any other value
     * returns the total.
     */
    public static final int STORAGE_TOTAL=0;
    public static final int STORAGE_AVAILABLE=1;
    public static final String HDMI_PLUGGED_ACTION="android.intent.action.HDMI_HW_PLUGGED";
    /**
     * Shared by setFontScale and getFontScale: the getter refreshes it from the live configuration
     * and the setter pushes its scale back, so it always holds the most recently read or written
     * scale.
     */
    public final Configuration fontConfiguration=new Configuration();
    public static final String STATE_KEY="state";
    /**
     * Static, so every instance shares it; loadConfig rebuilds it and always stores MODE_KEY,
     * while MAC_KEY and USERDATA_KEY are present only when the config file set MODE to 1.
     */
    public static Map<Integer, Object> configValues=null;
    public static final Integer MODE_KEY=Integer.valueOf(0);
    public static final Integer MAC_KEY=Integer.valueOf(1);
    public static final Integer USERDATA_KEY=Integer.valueOf(2);
    /**
     * These aliases reuse the Integer values 0, 1 and 2, but they only key the one-entry maps that
     * getBuildProp returns and never configValues, so the overlap does not mix the two kinds of
     * data.
     */
    public static final Integer FIRMWARE_KEY=MODE_KEY;
    public static final Integer KERNEL_KEY=MAC_KEY;
    public static final Integer RECOVERY_KEY=USERDATA_KEY;
    public static final Integer UBOOT_KEY=Integer.valueOf(3);     
    /**
     * Command directory used by writeRecoveryCommand on chips outside the M6/AMLS8 branch;
     * resetUpgradeState clears it on those chips.
     */
    public static File UPGRADE_DIR = new File("/rs_data/upgrade"); 
    public static File UPGRADE_COMMAND_FILE = new File(UPGRADE_DIR, "command");    
    /**
     * Recovery command location that resetUpgradeState clears on M6/AMLS8 chips, where upgrades go
     * through the reflective bootCommand rather than through writeRecoveryCommand.
     */
    public static File RECOVERY_DIR = new File("/cache/recovery");
    public static File RECOVERY_COMMAND_FILE = new File(RECOVERY_DIR, "command"); 
    /**
     * Reboot flag nodes: writeRecoveryCommand sets NEED_REBOOT_FILE to "1" when it does not reboot
     * at once, and resetUpgradeState writes "0" to one of the two depending on the chip;
     * writeFileValue skips a node that does not exist.
     */
    public static File NEED_REBOOT_FILE = new File("/sys/class/hwinfo/need_reboot");
    public static File SHUTDOWN_REBOOT_FILE = new File("/sys/class/shutdown/need_reboot");    
        
    /**
     * Evaluated during class initialization, so loading the class already spawns a cat process
     * over /proc/cpuinfo; the value is null when no id can be derived, and every user checks for
     * null before calling contains.
     */
    public static final String CPU_ID=getCpuId();
    static {
        // Static initializers run in source order, so this block sees CPU_ID already assigned;
        // placed above the field, it would read null and never load the library.
        if (DEBUG) {
            Log.d(TAG, "init mCpuId is " + CPU_ID);
        }            
        // The native library is loaded only for AMLS8 ids, which matches the only branch that
        // calls the native readSn (getSecuritySn).
        if (CPU_ID != null && CPU_ID.contains("AMLS8")) {
            System.loadLibrary("secure_apijni"); 
        }
    }
    /**
     * Path mappings are built before the config is loaded; neither step depends on the other, but
     * both must finish before any upgrade or identity getter is used.
     */
    public BSPSystem(){
        initPathMappings();
        loadConfig();
    }

    /**
     * Reads MODE, MAC and USERDATA from test-bspconfig.properties into the static configValues; a
     * missing directory or file only logs a warning and leaves mode 0.
     */
    private void loadConfig() {
        File confDir;
        File confFile;
        Properties props;
        boolean mode=false;
        String macValue = null;
        String useridValue = null;        
        // A fresh map replaces any earlier one, so a re-run through getInstance drops values
        // cached by the previous load.
        configValues = new HashMap<Integer, Object>();
        confDir = getDirectory(CONF_PATH_ENV, "/cus_config");
        if(confDir.exists()) {
            confFile = new File(confDir, "test-bspconfig.properties");
            if(confFile.exists()) {
                props = loadProperties(confFile);
                // Each key defaults to "0" when absent, so in mode 1 a file without MAC yields the
                // string "0" from getMacAddress rather than null.
                String value=props.getProperty("MODE","0");
                macValue = props.getProperty("MAC","0");
                useridValue = props.getProperty("USERDATA","0");
                Log.d(TAG, "getProp, modeStr: "+value);
                if(DEBUG){
                    Log.d(TAG, "getProp, macStr: " + macValue);
                    Log.d(TAG, "getProp, useridStr: " + useridValue);
                }                
                // Only the exact string "1" turns mode on; "true" or "01" leave it off.
                mode=value.equals("1")?true:false;
                // MAC and user data are cached only in mode 1; in mode 0 the getters ignore the
                // file and read the hardware on every call.
                if(mode){
                    configValues.put(MAC_KEY, macValue);
                    configValues.put(USERDATA_KEY, useridValue);
                }
            }
            else {
                Log.w(TAG, confFile.getAbsolutePath()+" is not exist!!!");
            }
        }
        else {
            Log.w(TAG, confDir.getAbsolutePath()+" is not exist!!!");
        }
        // Stored on every path, including a missing directory or file (as 0), so the Integer
        // unboxing in getUserData, getDeviceType and getMacAddress finds a value once loadConfig
        // has run.
        configValues.put(MODE_KEY, mode?1:0);            
        
    }
    /**
     * Converts StatFs block counts to kilobytes; returns 0 for a null path or when StatFs throws,
     * for example on a path that is not mounted.
     */
    private long getStorageSizeKB(String path,int type){
        long totalBytes;
        long availableBytes;
        try{
            if(path==null){
                Log.w(TAG, "getStorageSizeKB, path is null!!!");
                return 0;
            }
            StatFs stat=new StatFs(path);
            long block=stat.getBlockSize();
            long total=stat.getBlockCount();
            long available=stat.getAvailableBlocks();
            // Example: a block size of 4096 and 1000 blocks gives 1000*4096/1024 = 4000 KB.
            totalBytes=total*block/1024;
            availableBytes=available*block/1024;
            return (type==STORAGE_AVAILABLE?availableBytes:totalBytes);
        }catch(Exception e){
            e.printStackTrace();
        }
        return 0;
    }    
    /**
     * Sums the value column of every "MemTotal:" entry from readInfos and returns it as a decimal
     * string in the file's own unit.
     */
    private String readMemTotal(){
        ArrayList<InfoEntry> infos;
        int count;
        long size=0;
        InfoEntry tmpInfo;
        infos=readInfos("/proc/meminfo");
        if(infos!=null){
            count=infos.size();
            for(int i=0;i<count;i++){
                tmpInfo=infos.get(i);
                if(tmpInfo!=null){
                    if("MemTotal:".equals(tmpInfo.key)){
                        // parseLong is outside any try, so a non-numeric value column here throws
                        // NumberFormatException to the caller.
                        size+=Long.parseLong(tmpInfo.value);
                    }
                }
            }
        }
        // Returns "0" when /proc/meminfo cannot be read, because readInfos then returns null and
        // the loop is skipped.
        return Long.toString(size);
    }
    /**
     * Gets the user-data string from one of three sources: the serial-number property on AMLS8
     * chips, otherwise the security_sn node when it exists, otherwise the efuse userdata node;
     * each source trims the raw value differently.
     */
    private String readUserData(){
        final String USERDATA_NODE="/sys/class/security_class/security_device/security_sn";
        File security_file = new File(USERDATA_NODE);
        String deviceType=CPU_ID;
        BufferedReader reader=null;
        String line=null;
        if (DEBUG) {
            Log.d(TAG, "getUserData mCpuId is " + deviceType);
        }
        if (deviceType != null && deviceType.contains("AMLS8")) {
            try {
                line = readSerialNumber();
                // Only a serial longer than 6 characters that starts with six zeros is cut: a
                // 30-character value keeps characters 6 to 23 (18 characters), and any other
                // serial is returned whole.
                if ((line.length() > 6) && (line.startsWith("000000"))) {
                    int endPos=Math.min(line.length(), 24);
                    line=line.substring(6,endPos);   
                }                
            } catch(Exception e) {
                e.printStackTrace();
            } 
        }
        else {
            // The existence test picks the source: security_sn takes precedence over the efuse
            // node, which is opened without a check and gives null through the caught
            // FileNotFoundException when it is missing.
            if(security_file.exists()){
                if (DEBUG) {
                    Log.d(TAG, "security_sn file is exist!!!");
                }
                try {
                    reader=new BufferedReader(new FileReader(USERDATA_NODE));
                    try{
                        line=reader.readLine();
                    }
                    finally{
                        reader.close();
                        reader=null;
                    }
                    // An empty node gives no line, and the method returns null at once instead of
                    // falling through.
                    if (line == null) {
                        return null;
                    }
                    // Skips the first 6 characters and keeps at most 18: a 30-character line
                    // becomes characters 6 to 23, while a line of 6 or fewer characters is
                    // returned untouched.
                    int endPos=Math.min(line.length(), 24);
                    if (endPos > 6) {
                        line=line.substring(6,endPos);
                    }
                    if (DEBUG) {
                        Log.d(TAG, "security userdata: "+line+", len: "+line.length());
                    }
                }catch(IOException e){
                    e.printStackTrace();
                }
            }
            else{
                try {
                    reader=new BufferedReader(new FileReader("/sys/class/efuse/userdata"));
                    try{
                        line=reader.readLine();
                    }
                    finally{
                        reader.close();
                        reader=null;
                    }
                    if (line == null) {
                        return null;
                    }
                    // Keeps the first 18 characters from the start, with no 6-character skip; an
                    // empty line gives endPos 0 and is returned as an empty string.
                    int endPos=Math.min(line.length(), 18);
                    if (endPos > 0) {
                        line=line.substring(0, endPos);
                    }
                    if (DEBUG) {
                        Log.d(TAG, "userdata: "+line+", len: "+line.length()+", getlen: "+endPos);
                    }                    
                }catch(IOException e){
                    e.printStackTrace();
                }
            }
        }
        // Null when the AMLS8 read throws, or when a node read throws IOException before a line
        // was read.
        return line;
    }
    /**
     * SystemProperties.get(String) returns an empty string, not null, for an unset property, so
     * both readers here yield "" in that case.
     */
    private String readMacProperty() {         
        return SystemProperties.get("ro.mac");
    }    
    private String readSerialNumber() {         
        return SystemProperties.get("ro.serialno");
    }    
    /**
     * The PathMapping constructor takes the replacement first and the prefix second, so in each
     * add the dir variable is the path recovery sees and file is the device path that gets
     * matched.
     */
    private void initPathMappings(){
        String file;
        String dir;
        file="/storage/external_storage/sdcard1";// /sdcard
        dir="/sdcard/";
        pathMappings=new ArrayList<PathMapping>();
        pathMappings.add(new PathMapping(dir, file));
        // Entries are scanned in order and the first match wins, so the longer
        // /mnt/sdcard/external_sdcard/ prefix sits ahead of /mnt/sdcard/ below; example:
        // /mnt/sdcard/external_sdcard/u.zip becomes /sdcard/u.zip, while /mnt/sdcard/u.zip becomes
        // /media/u.zip.
        file="/mnt/sdcard/external_sdcard/";
        pathMappings.add(new PathMapping(dir, file));
        file="/sdcard/external_sdcard/";        
        pathMappings.add(new PathMapping(dir, file));
        
        // The plain /sdcard/ prefix comes after /sdcard/external_sdcard/, so only paths outside
        // that subfolder map to /media/.
        file="/sdcard/";// /media/
        dir="/media/";
        pathMappings.add(new PathMapping(dir, file)); 
        file="/mnt/sdcard/";
        pathMappings.add(new PathMapping(dir, file));

        file="/storage/external_storage/sda1/";// /udisk/
        dir="/udisk/";
        pathMappings.add(new PathMapping(dir, file));
        file="/mnt/sda1/";
        pathMappings.add(new PathMapping(dir, file));

        // Identity mapping: /rs_data paths match and keep their spelling.
        file="/rs_data/";// /rs_data/
        dir="/rs_data/";
        pathMappings.add(new PathMapping(dir, file));        
    }
    /**
     * Rewrites the package path into recovery's view and hands "--update_package=<path>" to
     * recovery, either through the reflective bootCommand on M6/AMLS8 chips or through
     * writeRecoveryCommand elsewhere.
     */
    private void applyUpdatePackage(Context context, File file, Boolean reboot) throws IOException {
        String arg=null;
        String deviceType=CPU_ID;
        String filename=null;
        int count=0;
        PathMapping pathMapping;
        // The canonical path resolves symlinks and relative parts, so the prefix test runs against
        // the real location and not the spelling the caller passed.
        filename=file.getCanonicalPath();
        count=pathMappings.size();
        if (DEBUG) {
            Log.d(TAG, "count: "+count);
        }
        for(int i=0;i<count;i++){
            pathMapping=pathMappings.get(i);
            if(filename.startsWith(pathMapping.prefix)){
                if (DEBUG) {
                    Log.d(TAG, filename+", "+pathMapping.replacement+", "+pathMapping.prefix);
                }
                // replace swaps every occurrence of the prefix, not only the leading one; for
                // /mnt/sda1/up.zip the result is /udisk/up.zip.
                filename=filename.replace(pathMapping.prefix, pathMapping.replacement);
                if (DEBUG) {
                    Log.d(TAG, "filename: "+filename);
                }
                break;
            }               
        }
        arg="--update_package="+filename;
        if (DEBUG) {
            Log.d(TAG, "arg is "+arg);
            Log.d(TAG, "mCpuId is " + deviceType);
        }
        // On M6/AMLS8 the reboot request is passed through with the other two flags fixed at false
        // and true; RuntimeException from vendorBootCommand propagates to upgradeFromFile.
        if (deviceType != null && (deviceType.contains("M6") || deviceType.contains("AMLS8"))) {
            RecoverySystem rs=new RecoverySystem();
            vendorBootCommand(rs, context,arg,reboot, false, true);
        } else {
            writeRecoveryCommand(context,arg,reboot);
        }
    }
    
    /**
     * Same mapping and dispatch as applyUpdatePackage, but with "--update_patch=" and reboot
     * always false, so a patch only leaves a pending command (and the reboot flag on the generic
     * route).
     */
    private void applyUpdatePatch(Context context, File file) throws IOException {
        String arg=null;
        String deviceType=CPU_ID;
        String filename=null;
        int count=0;
        PathMapping pathMapping;        
        filename=file.getCanonicalPath();
        count=pathMappings.size();
        if (DEBUG) {
            Log.d(TAG, "count: "+count);
        }
        for(int i=0;i<count;i++){
            pathMapping=pathMappings.get(i);
            if(filename.startsWith(pathMapping.prefix)){
                if (DEBUG) {
                    Log.d(TAG, filename+", "+pathMapping.replacement+", "+pathMapping.prefix);
                }
                filename=filename.replace(pathMapping.prefix, pathMapping.replacement);
                if (DEBUG) {
                    Log.d(TAG, "filename: "+filename);
                }
                break;
            }               
        }        
        arg="--update_patch="+filename;
        if (DEBUG) {
            Log.d(TAG, "arg is "+arg);
            Log.d(TAG, "mCpuId is " + deviceType);
        }
        if (deviceType != null && (deviceType.contains("M6") || deviceType.contains("AMLS8"))) {
            RecoverySystem recoverySystem=new RecoverySystem();
            vendorBootCommand(recoverySystem, context,arg,false, false, true);
        } else {
            writeRecoveryCommand(context,arg,false);
        }
    }
    
    /**
     * Writes a single-line recovery command into UPGRADE_COMMAND_FILE and then either reboots into
     * recovery or marks NEED_REBOOT_FILE.
     */
    private void writeRecoveryCommand(Context context,String command,Boolean reboot) throws IOException {
        // Runtime.exec starts these chmod processes without waiting for them, so they may finish
        // before or after the directory and file below are created.
        Runtime.getRuntime().exec("chmod 0755 /rs_data/upgrade");
        Runtime.getRuntime().exec("chmod 644 /rs_data/upgrade/command");
        UPGRADE_DIR.mkdirs();
        // Deleting first makes the FileWriter create a new file, so no earlier command text
        // survives.
        UPGRADE_COMMAND_FILE.delete();
        FileWriter command_writer = new FileWriter(UPGRADE_COMMAND_FILE);
        try {
            command_writer.write(command);
            command_writer.write("\n");
            Runtime.getRuntime().exec("chmod 0755 /rs_data/upgrade");
            Runtime.getRuntime().exec("chmod 644 /rs_data/upgrade/command");
            // sync is also started without waiting; the writer is closed in finally even if a
            // write fails, and the IOException still propagates.
            Runtime.getRuntime().exec("sync");
            Runtime.getRuntime().exec("sync");
        }finally {
            command_writer.close();
        }
        // reboot comes from upgradeFromFile (modeInt 1) or installFromDirectory (always true);
        // applyUpdatePatch always passes false.
        if(reboot){
            PowerManager rebootManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            rebootManager.reboot(PowerManager.REBOOT_RECOVERY);
            // PowerManager.reboot does not return when it succeeds, so this throw is reached only
            // if the reboot request comes back, which upgradeFromFile then reports as -4.
            throw new IOException("Reboot failed (no permissions?)");
        } else {
            Log.d(TAG, "user not reboot when has update zip");
            // Without a reboot the command stays pending and the hardware reboot flag is set to
            // "1"; resetUpgradeState writes "0" back.
            writeFileValue(NEED_REBOOT_FILE, "1");
        }                
    }
    /**
     * Tests whether the HDMI capability list contains mode: 1 if found, 0 if absent or on any
     * error, and -1 when the node reads as empty.
     */
    private int checkHdmiMode(String mode){
        final String DISPCAPNODE="/sys/class/amhdmitx/amhdmitx0/disp_cap";
        char[] chars=new char[100];
        int len;
        String str;
        Reader reader=null;
        int index;
        try{
            reader=new FileReader(DISPCAPNODE);        
            // Reading at most 99 chars into a 100-char buffer keeps chars[len] in bounds;
            // capabilities past the first 99 characters are never seen.
            len=reader.read(chars, 0, 99);        
            reader.close();
            reader=null; 
            if(len<=0){
                Log.w(TAG, "checkHDMIMode, read len is less or equal 0!!!");
                return -1;
            }
            chars[len]='\n';
            str=new String(chars,0,len);
            if(DEBUG){
                Log.d(TAG, "checkHDMIMode, allHdmiValues: "+str);
            }
            // A plain substring test: "1080p" matches a list that only holds "1080p50hz"; a null
            // mode throws here and falls to the generic catch, giving 0.
            index=str.indexOf(mode);
            return (index>=0? 1 : 0);
        } catch (FileNotFoundException e) {
            Log.e(TAG, "checkHDMIMode FileNotFoundException");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * One whitespace-split line from a /proc style file: the first token as key and the second as
     * value.
     */
    private class InfoEntry{
        public String key;
        public String value;
    }
    /**
     * Always returns a Properties object; when the file cannot be read it comes back empty, so
     * callers' getProperty defaults apply.
     */
    private Properties loadProperties(File confFile){
        Properties props=new Properties();
        FileInputStream input=null;
        try{
            input=new FileInputStream(confFile);            
            props.load(input);
            input.close();
            input=null;
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            try{
                if(input!=null) input.close();
            }catch(IOException e){
                e.printStackTrace();
            }
        }
        return props;
    }   
    /**
     * Formats seconds as hours:mm:ss with unpadded hours that may exceed 24; 0 is treated as 1
     * second, giving "0:00:01". Example: 3725 gives sec 5, min 2, hours 1, so "1:02:05".
     */
    private String formatUptime(long uptime) {        
        if (uptime == 0) {
            uptime=1;
        }
        long times=uptime;
        int sec=(int)(times % 60);
        times/=60;
        int min=(int)(times%60);
        times/=60;
        int hours=(int)(times);
        String sb = hours+":";
        sb+=padTwoDigits(min);
        sb+=":";
        sb+=padTwoDigits(sec);
        return sb;
    }
    /**
     * Left-pads values below 10 with one zero; 7 becomes "07" and 42 stays "42".
     */
    private String padTwoDigits(int time) {
        String timeString;
        if (time >= 10) {
            timeString=String.valueOf(time);
        } else {
            timeString="0"+String.valueOf(time);
        }
        return timeString;
    }
    /**
     * Sums the "MemFree:" and "Cached:" values from /proc/meminfo; example: MemFree 100000 and
     * Cached 50000 give "150000".
     */
    private String readMemFree(){
        ArrayList<InfoEntry> infos;
        int count;
        int itemCount=0;
        long size=0;
        InfoEntry tmpInfo;
        String result;
        infos=readInfos("/proc/meminfo");
        if(infos!=null){
            count=infos.size();
            for(int i=0;i<count;i++){
                tmpInfo=infos.get(i);
                if(tmpInfo!=null){
                    // equals on the whole key, so "SwapCached:" does not count as "Cached:".
                    if("MemFree:".equals(tmpInfo.key)
                        ||"Cached:".equals(tmpInfo.key)){
                        size+=Long.parseLong(tmpInfo.value);
                        itemCount++;
                    }
                }
                // Stops as soon as two matching lines have been added, so any later lines with
                // these keys are ignored.
                if(itemCount>=2){
                    break;
                }
            }
        }
        result=Long.toString(size);
        return result;
    }
    /**
     * Looks up key in build.properties and wraps a found value in a map under ckey; returns null
     * when the directory, file or key is missing, and callers test for that null.
     */
    private HashMap<Integer, Object> getBuildProp(String key, int ckey) {
        File confDir;
        File confFile;
        Properties props;
        String value=null;
        HashMap<Integer, Object> version=null;
        confDir = getDirectory(CONF_PATH_ENV, "/cus_config");
        if(confDir.exists()) {
            confFile = new File(confDir, "build.properties");
            if(confFile.exists()) {
                props = loadProperties(confFile);
                value=props.getProperty(key,null);
                Log.d(TAG, "getBuildProp, "+key+": "+value);
                if(value!=null){
                    version = new HashMap<Integer, Object>();
                    version.put(ckey, value);
                }
            }
            else {
                Log.w(TAG, confFile.getAbsolutePath()+" is not exist!!!");
            }
        }
        else {
            Log.w(TAG, confDir.getAbsolutePath()+" is not exist!!!");
        }
        return version;
    }
    
    /**
     * Runs an external command and gathers its merged output as a string.
     */
    private static class CommandExecutor {
        
        /**
         * synchronized locks only this executor, and readCpuInfo creates a new executor per call,
         * so separate calls are not serialized against each other.
         */
        public synchronized String execute(String [] cmdarray, String workdir) throws IOException {  
            String result = "";
            try{
                ProcessBuilder pb = new ProcessBuilder(cmdarray);
                InputStream input=null;
                // Without a working directory no process is started at all and the empty result is
                // returned.
                if (workdir != null) {
                    pb.directory(new File(workdir));
                }
                if (workdir != null) {
                    // stderr is merged into stdout, so error text from the command ends up in the
                    // result too.
                    pb.redirectErrorStream(true);
                    Process proc = pb.start();
                    input = proc.getInputStream();
                    byte[] buff=new byte[1024];
                    int n;
                    // Reads until end of stream, decoding each chunk of up to 1024 bytes with the
                    // platform default charset.
                    while((n=input.read(buff))!=-1){
                        result+=new String(buff,0,n);
                    }
                }
                if(input!=null){
                    input.close();
                    input=null;
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }
    /**
     * Runs cat on /proc/cpuinfo from /system/bin/ and returns its output; called during class
     * initialization through getCpuId.
     */
    public static String readCpuInfo() {        
        BSPSystem.CommandExecutor commandExecutor=new BSPSystem.CommandExecutor();
        String result=null;
        try {
            result = commandExecutor.execute(new String[] {"/system/bin/cat","/proc/cpuinfo" },"/system/bin/");
            Log.d(TAG,result);
        }
        catch(java.io.IOException e) {
            e.printStackTrace();
        }
        return result;
    }
    /** Derives the chip id (e.g. AMLS805) from the Hardware line of /proc/cpuinfo. */
    public static String getCpuId() {
        String meminfo=readCpuInfo();
        String cpuId=null;
        String amlId="AML";
        String tmpchar;
        if(meminfo!=null){
            String[] strs = meminfo.split("\n");
            int len = strs.length;

            for(int i=0; i<len;i++) {
                if(DEBUG) {
                    Log.d(TAG,"getCpuId line"+i+": "+strs[i]);
                }
                // Only the first line starting with "Hardware" is examined; the outer break ends
                // the scan whether or not an id was found.
                if(strs[i].startsWith("Hardware")) {
                    // Lowercased and split on single spaces, so two spaces in a row produce an
                    // empty token.
                    String[] cpuStrs = strs[i].toLowerCase().split(" ");
                    int cpuStrsLen = cpuStrs.length;
                    for (int j = 0; j < cpuStrsLen; j++) {
                        if (DEBUG) {
                            Log.d(TAG, "getCpuId line" + j + ": " + cpuStrs[j]);
                        }
                        // Everything depends on the token after the marker token; if the marker is
                        // the last token the loop breaks and cpuId stays null.
                        if (cpuStrs[j].startsWith("amlogic")) {
                            j++;
                            if (j >= cpuStrsLen) {
                                break;
                            }
                            if (cpuStrs[j].equals("meson8")) {
                                String amlDt = SystemProperties.get("ubootenv.var.aml_dt");
                                // meson8 is further split by the boot environment value aml_dt:
                                // containing m8m2 returns AMLS812, anything else, including an
                                // unset value, returns AMLS802.
                                return ((amlDt != null && amlDt.contains("m8m2")) ? "AMLS812" : "AMLS802");
                            } else if (cpuStrs[j].equals("meson8b")) {
                                return "AMLS805";
                            } 
                            // Generic case: with tokens "a1" and "b" after the marker token, cpuId
                            // becomes "AML" + "b" + "1" = "AMLb1"; the letters keep their
                            // lowercase form.
                            j++;
                            if (j < cpuStrsLen) {                                 
                                tmpchar = cpuStrs[j-1];
                                // An empty token, from doubled spaces, gives len1 of -1, so cpuId
                                // stays null.
                                int len1 = (tmpchar.length() > 0 ? tmpchar.length() -1 : -1);
                                if (len1 >= 0) {
                                    cpuId = amlId + cpuStrs[j] + tmpchar.charAt(len1);
                                }
                            }     
                            // Only the first marker token on the line is used.
                            break;                           
                        }
                    }   
                    break;
                }
            }
        }
        return cpuId;
    }     
    /** Writes the value to the file if the file exists. */
    private void writeFileValue(File file, String value) {
        // Writes only to a file that already exists, so on devices without the sysfs node the call
        // does nothing; IOException is only printed.
        if(file.exists()) {
            Log.d(TAG, "wite "+file.getPath()+" val "+value);
            FileWriter writer=null;
            try{
                writer=new FileWriter(file);
                writer.write(value, 0, value.length());
                writer.flush();
                writer.close();
                writer=null;
            }catch(IOException e){
                e.printStackTrace();
            }
        }
    }    
    /**
     * Returns the directory named by the environment variable, or defaultName when it is unset;
     * existence is not checked here.
     */
    private File getDirectory(String envName,String defaultName){
        File dir;
        String path;        
        path=System.getenv(envName);
        Log.d(TAG, "getDirectory, path: "+path);
        if(path==null){
            dir=new File(defaultName);
        }
        else{
            dir=new File(path);
        }
        return dir;
    }
    /**
     * Implemented in the secure_apijni library that the static block loads only for AMLS8 ids;
     * calling one without that library throws UnsatisfiedLinkError.
     */
    private native String readChipid();
    private native String readMac();
    private native String readSn();

    /**
     * Reads every line of the file, then splits each on runs of whitespace and keeps the first two
     * tokens; returns null on any read error and an empty list for an empty file.
     */
    private ArrayList<InfoEntry> readInfos(String infoFileName){
        if(infoFileName==null){
            Log.w(TAG, "getInfos, path is null!!!");
            return null;
        }
        Reader reader=null;
        BufferedReader readerBufferedReader=null;
        String line=null;
        String splitRegex="[\\s]+";
        String[] splitValues;
        ArrayList<String> strs;
        int count;
        InfoEntry info;
        ArrayList<InfoEntry> infos=new ArrayList<InfoEntry>();
        try{
            reader=new FileReader(infoFileName);        
            readerBufferedReader=new BufferedReader(reader, 8*1024);
            strs=new ArrayList<String>();
            for(line=readerBufferedReader.readLine();line!=null;line=readerBufferedReader.readLine()){
                strs.add(line);
            }
            readerBufferedReader.close();
            readerBufferedReader=null;
            reader.close();
            reader=null;
            count=strs.size();
            for(int i=0;i<count;i++){
                line=strs.get(i);
                if(line!=null){
                    splitValues=line.split(splitRegex);
                    // Lines with fewer than two tokens are skipped; "MemTotal:   2048000 kB" gives
                    // key "MemTotal:" and value "2048000", and "kB" is dropped. A line with
                    // leading whitespace gives an empty key.
                    if(splitValues!=null&&splitValues.length>=2){
                        info=new InfoEntry();
                        info.key=splitValues[0];
                        info.value=splitValues[1];
                        infos.add(info);
                    }
                }
            }
            return infos;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Creates the singleton on first call; on later calls it re-runs both loaders on the existing
     * instance only when configValues is null.
     */
    public static BSPSystem getInstance(String productName,String hardwareName){
        if(instance==null){
            instance=new BSPSystem();            
            return instance;
        }
        else{
            if(configValues==null){
                instance.initPathMappings();
                instance.loadConfig();            
            }
            return instance;
        }
    }
    /**
     * Reads MODE straight from bspconfig.properties on each call, a different file from the
     * test-bspconfig.properties that loadConfig caches, so this value and configValues' mode can
     * disagree.
     */
    public int getMode() {
        File confDir;
        File confFile;
        Properties props;
        boolean mode=false;
            confDir = getDirectory(CONF_PATH_ENV, "/cus_config");
            if(confDir.exists()) {
                confFile = new File(confDir, "bspconfig.properties");
                if(confFile.exists()) {
                    props = loadProperties(confFile);
                    String value=props.getProperty("MODE","0");
                    Log.d(TAG, "getProp, modeStr: "+value);
                    mode=value.equals("1")?true:false;
                }
                else {
                    Log.w(TAG, confFile.getAbsolutePath()+" is not exist!!!");
                }
            }
            else {
                Log.w(TAG, confDir.getAbsolutePath()+" is not exist!!!");
            }
        return (mode ? 1 : 0);
    }
    public String getMemTotalKB(){
        String result;
        result=readMemTotal();
        return result;
    }
    /**
     * Finds the preferred variant of dMode in the HDMI capability list, or returns dMode unchanged
     * when the list is empty, unreadable or has no match.
     */
    public String getPreferDispMode(String dMode) {
        final String DISPCAPNODE="/sys/class/amhdmitx/amhdmitx0/disp_cap";
        char[] chars=new char[100];
        int len;
        String str;
        String newMode;
        Reader reader=null;
        int index;
        Map<Integer, String> keys=new HashMap<Integer, String>();
        Map<Integer, String> values=new HashMap<Integer, String>();
        // Checked in key order 0, 1, 2: for dMode "1080p", a list containing "1080p50hz*" gives
        // "1080p50hz", otherwise "1080p*" gives "1080p", otherwise "1080p50hz" gives "1080p50hz".
        keys.put(0, dMode+"50hz*");
        keys.put(1, dMode+"*");
        keys.put(2, dMode+"50hz");
        values.put(0, dMode+"50hz");
        values.put(1, dMode+"");
        values.put(2, dMode+"50hz");
        try{
            reader=new FileReader(DISPCAPNODE);
            len=reader.read(chars, 0, 99);        
            reader.close();
            reader=null;
            if(len<=0){
                Log.w(TAG, "getPreferDispMode, read len is less or equal 0!!!");
                return dMode;
            }
            chars[len]='\n';
            str=new String(chars,0,len);
            Log.d(TAG, "getPreferDispMode, allHdmiValues is "+str);
            // The maps are read by index 0 to 2, not by iteration, so the priority order is fixed.
            for(int i=0,count=keys.size();i<count;i++){
                index=str.indexOf(keys.get(i));
                if(index>=0){
                    newMode=values.get(i);
                    return newMode;
                }
            }
        }catch (FileNotFoundException e) {
            Log.e(TAG, "getPreferDispMode, FileNotFoundException");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dMode;
    }    
    public String getEnvVersion() {
        return SystemProperties.get("ubootenv.var.ver");
    }
    /**
     * Returns recovery_id from build.properties, or null when it is absent.
     */
    public String getRecoveryVersion() {
        String value=null;
        HashMap<Integer, Object> valueMap=null;        
        valueMap=getBuildProp("recovery_id", RECOVERY_KEY);
        if(valueMap!=null){
            value=(String) valueMap.get(RECOVERY_KEY);
        }
        Log.d(TAG, "getRecoveryVersion, version is "+value);
        return value;
    }    
    /**
     * Mode 1 returns the user data cached from the config file; otherwise readUserData reads the
     * hardware. configValues must already be filled by getInstance, or this throws
     * NullPointerException.
     */
    public String getUserData(){
        String userdata=null;
        if(((Integer)configValues.get(MODE_KEY)).intValue()==1){
            userdata=(String)configValues.get(USERDATA_KEY);
        }
        else{
            userdata=readUserData();
        }
        return userdata;
    }
    /**
     * Returns the security serial: the native readSn on AMLS8 chips, otherwise the first line of
     * the security_sn node cut to 24 characters; null when the node is missing or empty.
     */
    public String getSecuritySn() {
        final String USERDATA_NODE="/sys/class/security_class/security_device/security_sn";
        File security_file = new File(USERDATA_NODE);
        String deviceType=CPU_ID;
        BufferedReader reader=null;
        String line=null;
        if (DEBUG) {
            Log.d(TAG, "getUserData mCpuId is " + deviceType);
        }
        if (deviceType != null && deviceType.contains("AMLS8")) {
            try {
                line = readSn();
            } catch(Exception e) {
                e.printStackTrace();
            } 
        }
        else {
            if(security_file.exists()){
                Log.d(TAG, "security_sn file is exist!!!");
                try {
                    reader=new BufferedReader(new FileReader(USERDATA_NODE));
                    try{
                        line=reader.readLine();
                    }finally{
                        reader.close();
                        reader=null;
                    }
                    if (line == null) {
                        return null;
                    }
                    // Unlike readUserData, no leading characters are skipped; a 30-character line
                    // keeps characters 0 to 23.
                    int endPos=Math.min(line.length(), 24);
                    if (endPos > 0) {
                        line=line.substring(0, endPos);
                    }
                    if (DEBUG) {
                        Log.d(TAG, "security sn: "+line+", len: "+line.length());
                    }
                }catch(IOException e){
                    e.printStackTrace();
                }
            } else {
                Log.w(TAG, "security_sn file is not exist!!!");
            }
        }
        return line;
    }    
    /**
     * Total size of /mnt/sdcard/ in KB as a string; "0" when the path cannot be queried.
     */
    public String getSdcardTotalSize(){
        long total;
        String result;
        total=getStorageSizeKB("/mnt/sdcard/", STORAGE_TOTAL);
        result=Long.toString(total);
        return result;
    }
    /**
     * Combines the first four user-data characters, uppercased, with CPU_ID; example: user data
     * "ab12xyz" and CPU_ID "AMLS805" give "AB12_AMLS805".
     */
    public String getDeviceType() {
        String deviceType=CPU_ID;
        String userdata=null;
        String factoryId=null;
        String result=null;
            if(((Integer)configValues.get(MODE_KEY)).intValue()==1){
                userdata=(String)configValues.get(USERDATA_KEY);
            }
            else{
                userdata=readUserData();
            }
            // User data that is null or shorter than 4 characters gives no factory id.
            if(userdata!=null&&userdata.length()>=4){
                factoryId=userdata.substring(0, 4);
                if (DEBUG) {
                    Log.d(TAG, "factoryid: " + factoryId);
                }
                factoryId=factoryId.toUpperCase();
            }
            if(deviceType!=null&&factoryId!=null){
                result=new String(factoryId+"_"+deviceType);
            }
            else {
                // With only one part present the result is that part alone, and it is null when
                // both are missing.
                result=(factoryId==null)?deviceType:factoryId;
            }
            if (DEBUG) {
                Log.d(TAG, "type: "+result);
            }
        return result;
    }
    /**
     * Returns uboot_id from build.properties, or null when it is absent.
     */
    public String getUbootVersion() {
        String value=null;
        HashMap<Integer, Object> valueMap=null;        
        valueMap=getBuildProp("uboot_id", UBOOT_KEY);
        if(valueMap!=null){
            value=(String) valueMap.get(UBOOT_KEY);
        }
        Log.d(TAG, "getUbootVersion, version is "+value);
        return value;
    }
    /**
     * uptimeMillis excludes time spent in deep sleep, unlike getElapsedUptime, which uses
     * elapsedRealtime.
     */
    public String getUptime(){
        long uptimes;
        uptimes=SystemClock.uptimeMillis();
        return formatUptime(uptimes/1000);
    }
    
    /**
     * Chooses the best HDMI mode in two passes over the same preference list: first the starred
     * entries, then the plain names, falling back to the current output mode.
     */
    public String resolveDispMode(){
        String defMode=getOutputMode();
        String[][] disComments={
                {"1080p50hz*","1080p50hz"},        
                {"1080p*","1080p"},
                {"1080i50hz*","1080i50hz"},        
                {"1080i*","1080i"},        
                {"720p50hz*","720p50hz"},
                {"720p*","720p"},
                {"576i*","576i"},
                {"480i*","480i"},
                
              };
        // Must match the number of rows in disComments; a larger count would index past the array.
        final int disCount=8;
        for(int i=0;i<disCount;i++){
            // Example: a list containing "720p*" but no earlier starred entry returns "720p" in
            // this first pass.
            if(isDispModeSupported(disComments[i][0])){
                return disComments[i][1];
            }
        }
        for(int i=0;i<disCount;i++){
            // Substring matching means "1080p" already succeeds when the list only has
            // "1080p50hz", so the plain pass usually settles on an early row.
            if(isDispModeSupported(disComments[i][1])){
                return disComments[i][1];
            }
        }
        return defMode;
    }        
    
    /**
     * True only when checkHdmiMode returns 0, that is, when the list was read and lacks the
     * current mode; an empty list (-1) gives false, and an unset mode ("") matches any list.
     */
    public boolean isOutputModeUnsupported(){
        String outputMode=null;
        outputMode=getOutputMode();
        int value=checkHdmiMode(outputMode);
        return (value>=0&&value!=1?true:false);
    }
    /**
     * Starts an asynchronous replace-existing install through reflection and returns 0 once the
     * call is dispatched or -1 on any exception; the actual outcome arrives later in
     * InstallObserver.
     */
    public int installApkSilently(Context context,String apkName){
        int result=-1;
        try{
            PackageManager packageManager=context.getPackageManager();
            InstallObserver observer=new InstallObserver(context);
            observer.apkPath = apkName;
            Log.d(TAG, "install_apk_slient: "+observer.apkPath);
            // installPackage and its observer type are hidden platform APIs: reached by reflection.
            Class<?> observerType = Class.forName("android.content.pm.IPackageInstallObserver");
            // The dynamic proxy implements the observer interface and routes its callbacks to
            // InstallObserver.invoke.
            Object observerProxy = java.lang.reflect.Proxy.newProxyInstance(observerType.getClassLoader(), new Class<?>[]{observerType}, observer);
            PackageManager.class.getMethod("installPackage", Uri.class, observerType, int.class, String.class)
                    .invoke(packageManager, Uri.fromFile(new File(apkName)), observerProxy, PackageManager.INSTALL_REPLACE_EXISTING, null);
            result=0;
        }catch(Exception e){
            e.printStackTrace();
        }
        return result;
    }
    public boolean isHdmiPlugged(){
        return checkHdmiPlugin();
    }
    /**
     * Reads the HDMI switch state and returns true for a non-zero number; a missing devices node,
     * read errors and non-numeric text all give false.
     */
    public boolean checkHdmiPlugin(){
        Reader reader=null;
        char[] chars=new char[15];
        String str;
        int len;
        boolean hdResult=false;
        try {
            // Existence is checked on the devices path while the read below uses the class path;
            // when that node is missing the method returns false without reading.
            if(!new File("/sys/devices/virtual/switch/hdmi/state").exists()){
                return hdResult;
            }
            reader=new FileReader("/sys/class/switch/hdmi/state");
            len=reader.read(chars);
            // The last character read is dropped as the line end: "1\n" (len 2) parses "1" and
            // gives true, while a single "1" with no newline (len 1) leaves false.
            if(len>1){
                str=new String(chars,0,len-1);
                hdResult = (Integer.parseInt(str)!=0);
            }
        } catch (IOException e) {
            Log.e(TAG, "isHdmiPlugin, IOException!");
        } catch(NumberFormatException e) {
            Log.e(TAG, "isHdmiPlugin, NumberFormatException!");
        } finally {
            if(reader!=null){
                try{
                    reader.close();
                }
                catch(IOException e){
                    Log.e(TAG, "isHdmiPlugin, FileReader close IOException!");
                }
            }
        }
        return hdResult;
    }
    /**
     * Scans the EDID text for the audio block and returns true when any entry's format field reads
     * "10"; a missing node or any other error gives false.
     */
    public boolean isDolbyDSupported(){
        BufferedReader readerBufferedReader=null;
        String line=null;
        final String audioSpliter=",";
        String audioStr;
        boolean support=false;
        int count;
        boolean findAudioInfo=false;
        ArrayList<String> strs;
        try {
            readerBufferedReader=new BufferedReader(new FileReader("/sys/class/amhdmitx/amhdmitx0/edid"));
            try{
                strs=new ArrayList<String>();
                for(line=readerBufferedReader.readLine();line!=null;line=readerBufferedReader.readLine()){                
                    if(DEBUG){
                        Log.d(TAG,line);
                    }
                    // Lines after this header and before the next "Speaker Allocation:" line are
                    // collected; if that line never appears, collection runs to end of file.
                    if(line.startsWith("Audio {format, channel, freq, cce}")){
                        findAudioInfo=true;
                        continue;
                    }
                    else if(line.startsWith("Speaker Allocation:")){
                        break;
                    }
                    else if(findAudioInfo){
                        strs.add(line);
                    }
                }
                count=strs.size();
                for(int i=0;i<count;i++){
                    line=strs.get(i);
                    if(line!=null){ 
                        int len=line.length();
                        StringBuffer buffer=new StringBuffer();
                        boolean foundIt=false;
                        // Takes the characters after the first '{' up to the first comma: "{10, 6,
                        // 7f, 7}" gives "10"; a comma before any '{' yields "".
                        for(int j=0;j<len;j++){
                            char c=line.charAt(j);
                            if(c=='{'){
                                foundIt=true;
                            }
                            else if(c==audioSpliter.charAt(0)){
                                break;
                            }
                            else if(foundIt){
                                buffer.append(c);
                            }
                        }   
                        audioStr=new String(buffer);
                        if(DEBUG){
                            Log.d(TAG, "support id: "+audioStr);
                        }
                        if(audioStr.equals("10")){
                            support=true;
                            break;
                        }
                    }
                }
            }finally{
                readerBufferedReader.close();
                readerBufferedReader=null;
            }
        } catch (FileNotFoundException e) {
            Log.e(TAG, "isSupportDolbyD FileNotFoundException");
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return support;
    }
    public boolean isDispModeSupported(String mode) {
        int state=checkHdmiMode(mode);
        return (state==1)?true:false;
    }
    /**
     * Writes the two scale commands as separate writes with scale 0, then records mode 0 in the
     * boot environment; returns true only when both writes succeed.
     */
    public boolean setDrcOff(){
        String dragStr="drchighcutscale 0";
        String dragStr2="drclowboostscale 0";
        BufferedWriter writer=null;  
        boolean result=false;
        boolean highResult;
        try {
            // Each command gets its own open, write and close, so the node receives the two
            // settings as separate writes.
            writer=new BufferedWriter(new FileWriter("/sys/class/audiodsp/ac3_drc_control"));
            try{
                writer.write(dragStr);
            }finally{
                writer.close();
                writer=null;
            }
            highResult=true;
        }catch (IOException e) {
            e.printStackTrace();
            highResult=false;
        }
        try {
            writer=new BufferedWriter(new FileWriter("/sys/class/audiodsp/ac3_drc_control"));
            try{
                writer.write(dragStr2);
            }finally{
                writer.close();
                writer=null;
            }
            // result takes highResult, so a failed first write still yields false even when this
            // write succeeds.
            result=highResult;
        }catch (IOException e) {
            e.printStackTrace();
        }
        // The property is set even when both writes failed, so isDrcEnabled may later see state
        // and node disagree and rewrite the node.
        SystemProperties.set("ubootenv.var.audiodrcmode", "0");
        return result;
    }
    /**
     * Same two-write sequence as setDrcOff with scale 64, and records mode 1 in the boot
     * environment.
     */
    public boolean setDrcOn(){
        String dragStr="drchighcutscale 64";
        String dragStr2="drclowboostscale 64";
        BufferedWriter writer=null;  
        boolean result=false;
        boolean highResult;
        try {
            writer=new BufferedWriter(new FileWriter("/sys/class/audiodsp/ac3_drc_control"));
            try{
                writer.write(dragStr);
            }finally{
                writer.close();
                writer=null;
            }
            highResult=true;
        }catch (IOException e) {
            e.printStackTrace();
            highResult=false;
        }
        try {
            writer=new BufferedWriter(new FileWriter("/sys/class/audiodsp/ac3_drc_control"));
            try{
                writer.write(dragStr2);
            }finally{
                writer.close();
                writer=null;
            }
            result=highResult;
        }catch (IOException e) {
            e.printStackTrace();
        }
        SystemProperties.set("ubootenv.var.audiodrcmode", "1");
        return result;
    }
    /**
     * Writes "0" to the digital_raw node; returns true even when the write fails, since the
     * IOException is only printed.
     */
    public boolean setDigitalRawOff(){
        String str = "0";
        BufferedWriter writer=null;  
        try {
            writer=new BufferedWriter(new FileWriter("/sys/class/audiodsp/digital_raw"));
            try{
                writer.write(str);
            }finally{
                writer.close();
                writer=null;
            }
        }catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }    
    /**
     * Writes "2" to the digital_raw node; like setDigitalRawOff it returns true regardless of the
     * write result.
     */
    public boolean setDigitalRawOn(){
        String str="2";
        BufferedWriter writer=null;  
        try {
            writer=new BufferedWriter(new FileWriter("/sys/class/audiodsp/digital_raw"));
            try{
                writer.write(str);
            }finally{
                writer.close();
                writer=null;
            }
        }catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }
    /**
     * Queues "--install_directory=<dir>" for recovery and always asks for a reboot; returns -1 for
     * null arguments, -2 when the path is not a directory, 0 after dispatch and -4 on any
     * exception. No path mapping is applied to the directory.
     */
    public int installFromDirectory(Context context,String fileName){
        File file;
        String arg=null;
        String deviceType=CPU_ID;
        if(context==null){
            Log.w(TAG, "context is null!!!");
            return -1;            
        }
        if(fileName==null){
            Log.w(TAG, "apkDirectory is null!!!");
            return -1;
        }
        file= new File(fileName);
        if (!file.isDirectory()) {
            Log.w(TAG, "directory("+fileName+") is not exists!!!");
            return -2;
        }
        arg="--install_directory="+fileName;
        if (DEBUG) {
            Log.d(TAG, "arg is "+arg);
        }
        try {
            if (DEBUG) {
                Log.d(TAG, "mCpuId is " + CPU_ID);
            }
            if (deviceType != null && (deviceType.contains("M6") || deviceType.contains("AMLS8"))) {
                RecoverySystem recoverySystem=new RecoverySystem();
                vendorBootCommand(recoverySystem, context,arg,true, false, false);
            } else {
                // On the generic route a successful reboot never returns, and a failed one throws,
                // which becomes -4 below.
                writeRecoveryCommand(context,arg,true);
            }
            return 0;
        }catch(Exception e){
            e.printStackTrace();
        }
        return -4;        
    }
    /**
     * Undoes a pending upgrade: on M6/AMLS8 it resets upgrade_step and removes the recovery
     * command file, elsewhere it removes the upgrade command file, then it writes "0" to the
     * chip's reboot flag node.
     */
    public void resetUpgradeState(){
        String deviceType=CPU_ID;
        if (DEBUG) {
            Log.d(TAG, "mCpuId is " + deviceType);
        }
        if (deviceType != null && (deviceType.contains("M6") || deviceType.contains("AMLS8"))) {            
            SystemProperties.set("ubootenv.var.upgrade_step", "0");
            RECOVERY_DIR.mkdirs();
            RECOVERY_COMMAND_FILE.delete();
        } else {
            UPGRADE_DIR.mkdirs();
            UPGRADE_COMMAND_FILE.delete();
        }        
        // The AMLS8 test is separate from the M6/AMLS8 test above, so M6 chips clear
        // NEED_REBOOT_FILE while AMLS8 chips clear SHUTDOWN_REBOOT_FILE.
        if (deviceType != null && deviceType.contains("AMLS8")) {            
            writeFileValue(SHUTDOWN_REBOOT_FILE, "0");
        } else {
            writeFileValue(NEED_REBOOT_FILE, "0");
        }
    }
   
    /**
     * Maps the digit in digital_raw to a mode name: "PCM" on an empty read or unknown text, null
     * when the node is missing or unreadable.
     */
    public String getAudioOutputMode(){
        final String DISPCAPNODE="/sys/class/audiodsp/digital_raw";
        char[] chars=new char[100];
        int len;
        String str;
        Reader reader=null;
        try{
            reader=new FileReader(DISPCAPNODE);        
            len=reader.read(chars, 0, 99);        
            reader.close();
            reader=null; 
            if(len<=0){
                Log.w(TAG, "getAudioOutputmode, read len is less or equal 0!!!");
                return "PCM";
            }
            chars[len]='\n';
            str=new String(chars,0,len);
            Log.d(TAG, "AudioOutputMode is "+str);
            // Digits are tested in order 0, 1, 2 anywhere in the text, so "0" wins first: "2\n"
            // gives the third name, while a value such as "10" gives "PCM".
            if(str.indexOf("0")>=0){
                return "PCM";
                }
            else if(str.indexOf("1")>=0){
                return "DD";
                }
            else if(str.indexOf("2")>=0){
                return "DDPLUS";
                }
            else
                return "PCM";
        } catch (FileNotFoundException e) {
            Log.e(TAG, "getAudioOutputmode FileNotFoundException");
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }  
    /**
     * Converts the mode name to the digit digital_raw uses (unknown names become "0"), writes it,
     * and mirrors it to the boot environment; a null name throws NullPointerException before any
     * write.
     */
    public boolean setAudioOutputMode(String OutputMode){
        String str;
        BufferedWriter writer=null;
        if(OutputMode.equals("PCM")){
            str = "0";
            }
        else if(OutputMode.equals("DD")){
            str = "1";
            }
        else if(OutputMode.equals("DDPLUS")){
            str = "2";
            }
        else
            str = "0";
        Log.d(TAG, "setAudioOutputmode AudioOutputMode is "+OutputMode);
        try {
            writer=new BufferedWriter(new FileWriter("/sys/class/audiodsp/digital_raw"));
            try{
                writer.write(str);
                // The property is set only when the node write did not throw; on IOException the
                // method returns false with the property unchanged.
                SystemProperties.set("ubootenv.var.audiooutputmode", str);
            }finally{
                writer.close();
                writer=null;
            }
        }catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }    
    /**
     * Stores scale in the shared fontConfiguration and persists it through the activity manager;
     * returns false only on RemoteException.
     */
    public boolean setFontScale(float scale){
        try {
            fontConfiguration.fontScale=scale;
            ActivityManagerNative.getDefault().updatePersistentConfiguration(fontConfiguration);
        } catch (RemoteException e) {
            Log.w(TAG, "Unable to save font size");
            return false;
        }
        return true;
    }
    /**
     * Calls getBPlaneIpAddr on ConnectivityManager through reflection; returns null when the
     * service is absent or the method cannot be found or invoked.
     */
    public String getIpAddress(Context context) {
        ConnectivityManager mCM = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        String ipaddr = null;
        if (mCM != null) {
            try {
                ipaddr = (String) ConnectivityManager.class.getMethod("getBPlaneIpAddr").invoke(mCM);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ipaddr;
    }
    /**
     * Rewrites MODE in bspconfig.properties as "1" for mode 1 and "0" for any other value, keeping
     * the other keys; configValues is not refreshed, and loadConfig reads a different file.
     */
    public void setMode(int mode) {
        File confDir;
        File confFile;
        int newMode = mode;

        Log.d(TAG, "set mode to "+newMode);
        String strMode = (newMode==1?"1":"0");
        String strMode2 = "EFUSE MODE  1: READ  0: CONFIG";
        Properties props = new Properties();

        confDir = getDirectory(CONF_PATH_ENV, "/cus_config");
        if(confDir.exists()) {
            confFile = new File(confDir, "bspconfig.properties");
            try {
                // The chmod always targets /cus_config even when the environment variable points
                // elsewhere, and exec does not wait for it.
                Runtime.getRuntime().exec("/system/bin/chmod 644 "+"/cus_config/bspconfig.properties");
            }catch(Exception e){
                e.printStackTrace();
            }
            FileInputStream input=null;
            FileOutputStream output=null;
            try{
                // The whole file is loaded before the output stream is opened; opening the
                // FileOutputStream first would truncate it and lose the existing keys.
                input = new FileInputStream(confFile);
                props.load(input);
                output = new FileOutputStream(confFile);
                props.setProperty("MODE", strMode);
                // strMode2 becomes the comment line that Properties.store writes above the
                // entries.
                props.store(output,strMode2);
                input.close();input=null;
                output.close();output=null;
                Log.d(TAG, "set mode success!!!");
            }catch(Exception e){
                e.printStackTrace();
            }finally{
                try{
                    if(input!=null) input.close();
                }catch(IOException e){
                    e.printStackTrace();
                }
                try{
                    if(output!=null) output.close();
                }catch(IOException e){
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Dispatches an upgrade file: modeInt 4 applies a patch, 1 applies a package with immediate
     * reboot, and any other value applies a package without reboot. Returns -1 for null arguments,
     * -2 for a missing file, 0 after dispatch and -4 on exceptions.
     */
    public int upgradeFromFile(Context context,int modeInt,String fileName){
        boolean mode=false;
        File file=null;        
        if(context==null){
            Log.w(TAG, "context is null!!!");
            return -1;            
        }
        if(fileName==null){
            Log.w(TAG, "fileName is null!!!");
            return -1;
        }
        file= new File(fileName);
        if (!file.exists()) {
            Log.w(TAG, "file("+fileName+") is not exists!!!");
            return -2;
        }
        mode=modeInt==1?true:false;
        if (DEBUG) {
            Log.d(TAG, "fileName: "+fileName+", mode is "+modeInt);
        }
        try{
            if(modeInt==4){
                applyUpdatePatch(context,file);
            }   
            else{
                applyUpdatePackage(context,file,mode);
            }
            // 0 means the command was handed off; a package with reboot on the generic route never
            // gets here, since it either reboots or throws.
            return 0;
        }catch(Exception e){
            e.printStackTrace();
        }
        return -4;
    }
    /**
     * Starts an asynchronous uninstall of the package named by apkName and returns 0 once
     * dispatched, or -1 if the call throws; failures are reported later by UninstallObserver.
     */
    public int uninstallApkSilently(Context context,String apkName) {
        int result=-1;
        try {
            PackageManager packageManager = context.getPackageManager();
            UninstallObserver observer = new UninstallObserver(context);
            observer.apkPath = apkName;
            Log.d(TAG, "uninstall_apk_slient: " + observer.apkPath);
            packageManager.deletePackage(apkName, observer, 0);
            result = 0;
        }catch(Exception e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Empty string when the boot environment has no outputmode value.
     */
    public String getOutputMode() {
        String outputMode=SystemProperties.get("ubootenv.var.outputmode");
        return outputMode;
    }
    /**
     * Returns the DRC state recorded in the boot environment and, when the node's contents do not
     * match it, rewrites the node through setDrcOn or setDrcOff.
     */
    public boolean isDrcEnabled() {
        String DrcMode = SystemProperties.get("ubootenv.var.audiodrcmode");
        boolean state;
        boolean reset=true;
        String modeString="0%";
        BufferedReader reader=null;
        String str;
        Log.d(TAG, "ubootenv.var.audiodrcmode is " + DrcMode);
        state = ("1".equals(DrcMode));
        modeString = (state?"100%":"0%");
        try{
            reader=new BufferedReader(new FileReader("/sys/class/audiodsp/ac3_drc_control"));
            try{
                ArrayList<String> strings=new ArrayList<String>();
                for(str=reader.readLine();str!=null;str=reader.readLine()){
                    if(DEBUG){
                        Log.d(TAG,str);
                    }
                    strings.add(str);
                }
                if(strings.size()==3){
                    String high=strings.get(1);
                    String low=strings.get(2);
                    if(high!=null&&low!=null){
                        if(high.contains(modeString)&&low.contains(modeString)){
                            reset=false;
                        }
                    }
                }
             }
            finally{
                reader.close();
                reader=null;
            }
        }catch(FileNotFoundException e){
            Log.e(TAG, "getDRCState FileNotFoundException");
        } catch(Exception e){
            e.printStackTrace();
        }
        
        Log.d(TAG, "reset is " + reset);
        if (DEBUG) {
            Log.d(TAG, "state is " + state);
            }
        // A missing node also leaves reset true, so the setter runs and its own write failures are
        // only printed.
        if (reset) {
            if (state) {
                setDrcOn();
            } else {
                setDrcOff();
            }
        }
        // The result reflects the property and not the node, even when the rewrite fails.
        return state;
    }
    /**
     * elapsedRealtime includes deep sleep time, so this is at least as large as getUptime.
     */
    public String getElapsedUptime() {
        return formatUptime(SystemClock.elapsedRealtime()/1000);
    }    
 
    public String getChipId() {
        return new String("9901A0");
    }
    
    /**
     * Returns id from build.properties, falling back to Build.ID when the directory, file or key
     * is missing, so unlike the other version getters it does not return null.
     */
    public String getFirmwareVersion() {
        String value=null;
        HashMap<Integer, Object> valueMap=null;        
        valueMap=getBuildProp("id", FIRMWARE_KEY);
        if(valueMap==null){
            value=Build.ID;
        }
        else{
            value=(String)valueMap.get(FIRMWARE_KEY);
        }
        Log.d(TAG, "getFirmwareVersion, version is "+value);
        return value;
    }
    
    /**
     * Refreshes the shared fontConfiguration from the current system configuration; on
     * RemoteException it returns the scale held from the previous read or write.
     */
    public String getFontScale() {
        try {
            fontConfiguration.updateFrom(ActivityManagerNative.getDefault().getConfiguration());
        } catch (RemoteException e) {
            Log.w(TAG, "Unable to retrieve font size");
        }
        return fontConfiguration.fontScale+"";
    }   

    public String getGdSerialNumber() {
        String guoDianSn=null;
        guoDianSn = SystemProperties.get("ro.gd_serialno");
        return guoDianSn;
    }
    
    public String getHardwareName(){
        return new String("BESTV V1000 HW 1.0");
    }

    public String getKernelVersion() {
        String value=null;
        HashMap<Integer, Object> valueMap=null;        
        valueMap=getBuildProp("kernel_id", KERNEL_KEY);
        if(valueMap!=null){
            value=(String) valueMap.get(KERNEL_KEY);
        }
        Log.d(TAG, "getKernelVersion, version is "+value);
        return value;
    }
    public String getLcdDensity() {
        return SystemProperties.get("ro.sf.lcd_density");
    }
    /**
     * Mode 1 returns the cached MAC string; otherwise AMLS8 chips read the ro.mac property, others
     * read the first line of the security_mac node when it exists, or else the efuse mac node,
     * without trimming.
     */
    public String getMacAddress() {
        String mac=null;
        if(((Integer)configValues.get(MODE_KEY)).intValue()==1){
            mac=(String)configValues.get(MAC_KEY);
        }
        else{
            final String MAC_NODE="/sys/class/security_class/security_device/security_mac";
            File security_file = new File(MAC_NODE);
            String deviceType=CPU_ID;
            BufferedReader reader=null;
            if (DEBUG) {
                Log.d(TAG, "getUserData mCpuId is " + deviceType);
            }
            if (deviceType != null && deviceType.contains("AMLS8")) {
                try {
                    mac = readMacProperty();
                } catch(Exception e) {
                    e.printStackTrace();
                } 
            }
            else {
                if(security_file.exists()){
                    Log.d(TAG, "security_mac file is exist!!!");
                    try {
                        reader=new BufferedReader(new FileReader(MAC_NODE));
                        try{
                            mac=reader.readLine();
                        }finally{
                            reader.close();
                            reader=null;
                        }
                        // An empty node returns null immediately; a missing efuse node gives null
                        // through the caught FileNotFoundException.
                        if (mac == null) {
                            return null;
                        }
                        Log.d(TAG, "security mac: "+mac+", len: "+mac.length());
                    }catch(IOException e){
                        e.printStackTrace();
                    }
                }
                else{
                    try {
                        reader=new BufferedReader(new FileReader("/sys/class/efuse/mac"));
                        try{
                            mac=reader.readLine();
                        }finally{
                            reader.close();
                            reader=null;
                        }
                        if (mac == null) {
                            return null;
                        }
                        Log.d(TAG, "mac: "+mac+", len: "+mac.length());
                    }catch(IOException e){
                        e.printStackTrace();
                    }
                }
            }
        }
        return mac;
    }
    
    /**
     * The chip vendor's RecoverySystem.bootCommand(Context, String, boolean, boolean, boolean),
     * absent from the public SDK, so it is reached by reflection.
     */
    private static void vendorBootCommand(RecoverySystem recoverySystem, Context context, String arg,
                                          boolean reboot, boolean flag1, boolean flag2) {
        // Any failure, whether the method is missing or the invoked method throws, is wrapped in
        // RuntimeException, which the callers' catch blocks turn into -4.
        try {
            RecoverySystem.class.getMethod("bootCommand", Context.class, String.class, boolean.class, boolean.class, boolean.class)
                    .invoke(recoverySystem, context, arg, reboot, flag1, flag2);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /** Maps a device path prefix to the path that recovery sees. */
    private class PathMapping{
        public String prefix;
        public String replacement;
        /**
         * Argument order is replacement then prefix, the reverse of the field order above.
         */
        public PathMapping(String r,String p){
            replacement=r;
            prefix=p;
        }
    }
    
    /**
     * Receives the install observer's calls through the proxy made in installApkSilently; context
     * is used to broadcast failures.
     */
    class InstallObserver implements java.lang.reflect.InvocationHandler {
        public Context context;
        public String apkPath = null;
        public InstallObserver(Context context) {
            this.context = context;
        }
        
        @Override
        public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) {
            // Only packageInstalled is handled; every other call on the proxy returns null.
            if ("packageInstalled".equals(method.getName())) {
                packageInstalled((String) args[0], (Integer) args[1]);
            }
            return null;
        }

        /**
         * Any return code other than INSTALL_SUCCEEDED sends a fixed failure broadcast; success is
         * only logged.
         */
        public void packageInstalled(String packageName, int returnCode)  {
            Log.d(TAG,"packageInstalled returncode: "+returnCode);
            if(returnCode!=PackageManager.INSTALL_SUCCEEDED) {
                Log.w(TAG, "packageInstalled install fail");
                Intent it = new Intent("com.amlogic.tv.ott.home.installfail");
                context.sendBroadcast(it);
            }
        }
    }  
      
    /**
     * Binder callback for deletePackage; on any code other than DELETE_SUCCEEDED it sends a fixed
     * failure broadcast through the stored context.
     */
    class UninstallObserver extends IPackageDeleteObserver.Stub  {
        public Context context;
        public String apkPath=null;
        public UninstallObserver(Context context) {
            this.context=context;
        }
        
        @Override
        public void packageDeleted(String packageName, int returnCode) {
            Log.d(TAG,"packageDeleted returncode: "+returnCode);    
            if(returnCode!=PackageManager.DELETE_SUCCEEDED) {
                Log.w(TAG, "packageDeleted uninstall fail");
                Intent it = new Intent("com.amlogic.tv.ott.home.uninstallfail");
                context.sendBroadcast(it);
            }
        }
    }     
}
