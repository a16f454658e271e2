/*
 * Launches activities, broadcasts and services from a Context, Activity or Fragment, and keeps
 * file and preference helpers beside them. Activity launches first aim at
 * SdkManager.frameworkPackage when the intent names no package and retry with no package if that
 * fails, turning each failure into a false or -1 result rather than an exception. handleUriForward
 * parses a colon-separated string into an intent and hands it to startActivitySafely. The
 * preference getters and setters all share the one file named by PREFS_FILE_NAME, and the asset
 * helpers read from the app's bundled assets.
 */
package app.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.auth.SdkManager;

import com.brivetor.utils.LogUtils2;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 界面辅助工具
 */
public class UiHelper {

	/**
	 * Tag for every log line of this class; public and not final, so it can be reassigned.
	 */
	public static String logTag = "UI_UTILS";
	
	/**
	 * 通过uri来进行转发
	 */
	public static int handleUriForward(Context context , String uri){
        // Returns 0 when an activity was started and -1 otherwise. The uri is split on colons as
        // actionName:param:operation, so "com.x.OPEN:42:play" sets action com.x.OPEN with extras
        // param "42" and operation "play"; parts after the third are ignored and missing ones
        // become null extras.
        LogUtils2.debug(logTag , "uriForward :" + uri);
		if(StringUtils.isBlank(uri) || context == null){
			LogUtils2.error(logTag , "the uri is null or empty");
            return -1;
		}else{

            //解析uri
            //uri 的格式是actionName:param:operation
            String[] tmps = uri.split(":");

            String operation = null ;

            String param = null ;

            String actionName = null ;

            // split never returns null here, but it can return an empty array: for "::" all pieces
            // are empty and dropped, so actionName stays null and the method returns -1 below.
            if(tmps == null || tmps.length <= 0){
                LogUtils2.error(logTag , "the uri is null or empty");
            }else{

                if(tmps.length > 2){
                    operation = tmps[2] ;
                }

                if(tmps.length > 1){
                    param = tmps[1] ;
                }

                if(tmps.length > 0){
                    actionName = tmps[0] ;
                }


            }

            // A leading colon, as in ":42", also leaves actionName empty and ends here.
            if(StringUtils.isBlank(actionName)){
                LogUtils2.error(logTag , "the uri actionName is null or empty");
                return -1 ;
            }else{
                try{
                    LogUtils2.debug(logTag , "the uri detail is: actionName="+actionName+",param="+param+",operation="+operation);

                    Intent i = new Intent() ;

                    i.setAction(actionName);

                    i.putExtra("operation", operation);

                    i.putExtra("param", param);

                    // Required because the context may not be an Activity, and starting an
                    // activity from another kind of context without this flag throws.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    if(startActivitySafely(context, i)){
                        return 0 ;
                    }else{
                        return -1 ;
                    }

                }catch(Exception ex){
                    LogUtils2.error(logTag,  "start activity fail , actionName is ="+actionName);
                    ex.printStackTrace();

                    return -1 ;
                }


            }

		}

	}
	
	/**
	 * Never throws; returns whether startActivity succeeded. An intent with its own package gets
	 * one attempt. Otherwise it is first aimed at SdkManager.frameworkPackage and, if that throws,
	 * retried with no package so the system resolves the action anywhere. The caller's intent is
	 * changed: after a first-try success it keeps the framework package.
	 */
	public static boolean startActivitySafely(Context context, Intent intent){
		// Starts true so the single-attempt branch reports success unless its catch clears it.
		boolean ret = true;
		
		String pkg = intent.getPackage();
		
		if(StringUtils.isNotBlank(pkg)) {
			try {
				LogUtils2.debug(logTag, "startActivitySafely with package : " + pkg);
				context.startActivity(intent);
			} catch (Throwable e) {
				LogUtils2.debug(logTag, "startActivitySafely with package fail : " + e.toString());
				ret = false;
			}
		} else {
			try {
				LogUtils2.debug(logTag, "startActivitySafely");
				intent.setPackage(SdkManager.frameworkPackage);
				context.startActivity(intent);
				ret = true;
			} catch (Throwable ee) {
				LogUtils2.debug(logTag, "startActivitySafely fail : " + ee.toString());
				ret = false;
			}
			
			if(!ret) {
				try {
					LogUtils2.debug(logTag, "startActivitySafely try2");
					// Clearing the package widens resolution to any app that handles the intent.
					intent.setPackage(null);
					context.startActivity(intent);
					ret = true;
				} catch (Throwable ee) {
					LogUtils2.debug(logTag, "startActivitySafely try2 fail : " + ee.toString());
					ret = false;
				}
			}
		}
		
		return ret;
	}
	
	/**
	 * Same two-step package strategy as startActivitySafely; the result comes back to the
	 * activity's onActivityResult with requestCode.
	 */
	public static boolean startActivityForResultSafely(Activity activity, Intent intent, int requestCode){
		boolean ret = true;
		
		String pkg = intent.getPackage();
		
		if(StringUtils.isNotBlank(pkg)) {
			try {
				LogUtils2.debug(logTag, "startActivityForResultSafely with package : " + pkg);
				activity.startActivityForResult(intent, requestCode);
			} catch (Throwable e) {
				LogUtils2.debug(logTag, "startActivityForResultSafely with package fail : " + e.toString());
				ret = false;
			}
		} else {
			try {
				LogUtils2.debug(logTag, "startActivityForResultSafely");
				intent.setPackage(SdkManager.frameworkPackage);
				activity.startActivityForResult(intent, requestCode);
				ret = true;
			} catch (Throwable ee) {
				LogUtils2.debug(logTag, "startActivityForResultSafely fail : " + ee.toString());
				ret = false;
			}
			
			if(!ret) {
				try {
					LogUtils2.debug(logTag, "startActivityForResultSafely try2");
					intent.setPackage(null);
					activity.startActivityForResult(intent, requestCode);
					ret = true;
				} catch (Throwable ee) {
					LogUtils2.debug(logTag, "startActivityForResultSafely try2 fail : " + ee.toString());
					ret = false;
				}
			}
		}
		
		return ret;
	}
	
    /**
     * Fragment version of startActivityForResultSafely, routing the result to the fragment; its
     * log lines use the same text as the Activity version.
     */
    public static boolean startFragmentActivityForResultSafely(Fragment fragment, Intent intent, int requestCode){
        boolean ret = true;

        String pkg = intent.getPackage();

        if(StringUtils.isNotBlank(pkg)) {
            try {
                LogUtils2.debug(logTag, "startActivityForResultSafely with package : " + pkg);
                fragment.startActivityForResult(intent, requestCode);
            } catch (Throwable e) {
                LogUtils2.debug(logTag, "startActivityForResultSafely with package fail : " + e.toString());
                ret = false;
            }
        } else {
            try {
                LogUtils2.debug(logTag, "startActivityForResultSafely");
                intent.setPackage(SdkManager.frameworkPackage);
                fragment.startActivityForResult(intent, requestCode);
                ret = true;
            } catch (Throwable ee) {
                LogUtils2.debug(logTag, "startActivityForResultSafely fail : " + ee.toString());
                ret = false;
            }

            if(!ret) {
                try {
                    LogUtils2.debug(logTag, "startActivityForResultSafely try2");
                    intent.setPackage(null);
                    fragment.startActivityForResult(intent, requestCode);
                    ret = true;
                } catch (Throwable ee) {
                    LogUtils2.debug(logTag, "startActivityForResultSafely try2 fail : " + ee.toString());
                    ret = false;
                }
            }
        }

        return ret;
    }

    /**
     * Sends the one intent object up to three times, each time re-aimed with setPackage: to the
     * framework package, to a fixed second package for the login action only, then to a fixed
     * third package. All sends share one try, so if an earlier send throws the later ones are
     * skipped; the intent is left aimed at the last package set.
     */
    public static void sendInternalBroadcast(Context context, Intent intent){
		try {
			intent.setPackage(SdkManager.frameworkPackage);
			context.sendBroadcast(intent);
			
			
			// The null check comes first because getAction returns null for an intent built
			// without an action.
			if(intent.getAction() != null && intent.getAction().equals("bestv.ott.action.logined")) {
			// 登录成功的广播同时发给服务核心
			intent.setPackage("com.lanvezo.ott.bestvServiceCore");
			context.sendBroadcast(intent);
			}
			intent.setPackage("com.lanvezo.ott.appstore");
			context.sendBroadcast(intent);
		} catch (Throwable e) {
			LogUtils2.debug(logTag, "sendInternalBroadcast fail : " + e.toString());
		}
	}

	/**
	 * Aims the service intent at the framework package only, with no fallback; a failure is logged
	 * and otherwise ignored.
	 */
	public static void startInternalService(Context context, Intent intent){
		try {
			intent.setPackage(SdkManager.frameworkPackage);
			context.startService(intent);
		} catch (Throwable e) {
			LogUtils2.debug(logTag, "startInternalService fail : " + e.toString());
		}
	}
	
	/**
	 * Name of the single preferences file read and written by every preference helper below,
	 * always opened with mode 0, which is Context.MODE_PRIVATE.
	 */
	public final static String PREFS_FILE_NAME = "BesTVPrefsFile";
	
	/**
	 * Copies the asset at filePath to fullDir/filePath and returns the number of bytes written. It
	 * returns 0 without copying when the target already exists with nonzero length and check is
	 * false, so check true forces an overwrite. An IOException, for example a missing asset or a
	 * missing parent directory, is logged and the count so far is returned, 0 if nothing was
	 * written; srcPath is used only in logs.
	 */
	public static int copyAssetsToFiles(Context context, String fullDir, String filePath, boolean check){
		String srcPath = "file:///android_asset/" + filePath;
		String tgtPath = fullDir + "/" + filePath;
		LogUtils2.debug(logTag, "enter CopyAssetsToFiles : Context = " + context + ", fileName = " + filePath);
		LogUtils2.debug(logTag, "    copy file " + srcPath + " to " + tgtPath);
		
		// open file for read;
		int ret = 0;
		InputStream istr = null;
		FileOutputStream fostr = null;
		try {
			// The asset is opened before the existence check, so a missing asset returns 0 even
			// when the target file is already there.
			istr = context.getAssets().open(filePath);
			
			File f = new File(fullDir, filePath);
			if( f.exists() && f.length()!=0 && !check){
				LogUtils2.debug(logTag, "leave CopyAssetsToFiles, file " + tgtPath + " exists.");
				istr.close();
				return 0;
			}
			
			fostr = new FileOutputStream(f);
			
			//read
			byte[] buffer = new byte[1024];
			int ch;
			while ((ch = istr.read(buffer)) > 0) {
				fostr.write(buffer, 0, ch);
				ret = ret + ch;
			}
			
			// The finally block closes these again; closing an already closed stream has no
			// effect.
			istr.close();
			fostr.close();
		} catch (IOException e) {
			LogUtils2.debug(logTag, "Fail to CopyAssetsToFiles, becase of : " + e.toString());
		} finally {
			closeQuietly(istr);
			closeQuietly(fostr);
		}
		
		LogUtils2.debug(logTag, "leave CopyAssetsToFiles : ret = " + ret);
		return ret;
	}
	
	/**
	 * Accepts null and swallows any IOException from close, so it can run in finally after an
	 * explicit close or a failed open.
	 */
	private static void closeQuietly(Closeable c){
		if(c != null){
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}
	
	/**
	 * Treats an asset as existing exactly when it can be opened; any throwable from open yields
	 * false.
	 */
	public static boolean isAssetFileExists(Context context, String name){
		boolean ret;
		try{
			InputStream in = context.getAssets().open(name);
			ret = in!=null;
			closeQuietly(in);
		}catch(Throwable e){
			ret = false;
		}
		
		LogUtils2.debug(logTag,  "isAssetsFileExist(" + name + ") return " + ret);
		return ret;
	}
	
	/**
	 * commit writes synchronously and its boolean result is ignored; a null context or other
	 * failure is printed and the value is not stored.
	 */
	public static void setStringPreference(Context context, String key, String value) {
		LogUtils2.debug(logTag, "enter setPreferenceKeyValue(" + context + ", " + key + ", " + value + ").");
		
		try {
			SharedPreferences settings = context.getSharedPreferences(PREFS_FILE_NAME, 0);
			
			SharedPreferences.Editor editor = settings.edit();

			editor.putString(key, value);
			editor.commit();

		} catch (Throwable e) {
			e.printStackTrace();
		}
		
		
		LogUtils2.debug(logTag, "leave setPreferenceKeyValue.");
	}
	
	/**
	 * A key stored under another type makes getString throw ClassCastException, which is caught so
	 * defaultValue is returned.
	 */
	public static String getStringPreference(Context context, String key, String defaultValue) {
		LogUtils2.debug(logTag, "enter getPreferenceKeyValue(" + context + ", " + key + ").");
		String value = defaultValue;
		
		try {
			SharedPreferences settings = context.getSharedPreferences(PREFS_FILE_NAME, 0);
			
			value = settings.getString(key, defaultValue);
			
		} catch (Throwable e) {
			e.printStackTrace();
		}

		LogUtils2.debug(logTag, "leave getPreferenceKeyValue : ret = " + value);
		return value;
	}
	
	/**
	 * Stores a long in the shared file; commit is synchronous and failures are only printed.
	 */
	public static void setLongPreference(Context context, String key, long value) {
		LogUtils2.debug(logTag, "enter setPreferenceKeyLongValue(" + context + ", " + key + ", " + value + ").");
		
		try {
			SharedPreferences settings = context.getSharedPreferences(PREFS_FILE_NAME, 0);
			
			SharedPreferences.Editor editor = settings.edit();

			editor.putLong(key, value);
			editor.commit();

		} catch (Throwable e) {
			e.printStackTrace();
		}
		
		
		LogUtils2.debug(logTag, "leave setPreferenceKeyLongValue.");
	}
	
	/**
	 * As with the string getter, a missing key, a value of another type or a failure all yield
	 * defaultValue.
	 */
	public static long getLongPreference(Context context, String key, long defaultValue) {
		LogUtils2.debug(logTag, "enter getPreferenceKeyLongValue(" + context + ", " + key + ").");
		long value = defaultValue;
		
		try {
			SharedPreferences settings = context.getSharedPreferences(PREFS_FILE_NAME, 0);
			
			value = settings.getLong(key, defaultValue);
			
		} catch (Throwable e) {
			e.printStackTrace();
		}

		LogUtils2.debug(logTag, "leave getPreferenceKeyLongValue : ret = " + value);
		return value;
	}
	
	public static void setBooleanPreference(Context context, String key, boolean value) {
		LogUtils2.debug(logTag, "enter setPreferenceKeyBooleanValue(" + context + ", " + key + ", " + value + ").");
		
		try {
			SharedPreferences settings = context.getSharedPreferences(PREFS_FILE_NAME, 0);
			
			SharedPreferences.Editor editor = settings.edit();

			editor.putBoolean(key, value);
			editor.commit();

		} catch (Throwable e) {
			e.printStackTrace();
		}
		
		
		LogUtils2.debug(logTag, "leave setPreferenceKeyBooleanValue.");
	}
	
	/**
	 * Returns defaultValue when the key is absent or reading fails, for instance when the stored
	 * value is not a boolean.
	 */
	public static boolean getBooleanPreference(Context context, String key, boolean defaultValue) {
		LogUtils2.debug(logTag, "enter getPreferenceKeyBooleanValue(" + context + ", " + key + ").");
		boolean value = defaultValue;
		
		try {
			SharedPreferences settings = context.getSharedPreferences(PREFS_FILE_NAME, 0);
			
			value = settings.getBoolean(key, defaultValue);
			
		} catch (Throwable e) {
			e.printStackTrace();
		}

		LogUtils2.debug(logTag, "leave getPreferenceKeyBooleanValue : ret = " + value);
		return value;
	}
	
	public static void setIntPreference(Context context, String key, int value) {
		LogUtils2.debug(logTag, "enter setPreferenceKeyIntValue(" + context + ", " + key + ", " + value + ").");
		
		try {
			SharedPreferences settings = context.getSharedPreferences(PREFS_FILE_NAME, 0);
			
			SharedPreferences.Editor editor = settings.edit();

			editor.putInt(key, value);
			editor.commit();

		} catch (Throwable e) {
			e.printStackTrace();
		}
		
		
		LogUtils2.debug(logTag, "leave setPreferenceKeyValue.");
	}
	
	/**
	 * Likewise falls back to defaultValue; an int written by setIntPreference cannot be read
	 * through getLongPreference, since Integer and Long values are stored as distinct types.
	 */
	public static int getIntPreference(Context context, String key, int defaultValue) {
		LogUtils2.debug(logTag, "enter getPreferenceKeyIntValue(" + context + ", " + key + ", " + defaultValue + ").");
		int value = defaultValue;
		
		try {
			SharedPreferences settings = context.getSharedPreferences(PREFS_FILE_NAME, 0);
			
			value = settings.getInt(key, defaultValue);
			
		} catch (Throwable e) {
			e.printStackTrace();
		}

		LogUtils2.debug(logTag, "leave getPreferenceKeyIntValue.");
		return value;
	}
	
}
