/*
 * Keeps settings in one private preferences file named "config", reached through static getters
 * and setters. init must run before any other call, because it fills the shared preferences and
 * editor fields. Each put writes through that single editor and commits at once, blocking until
 * the write finishes.
 */
package cn.veldania.bigwhale.update;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareUtil {
	private static SharedPreferences sharedPreferences;
	private static SharedPreferences.Editor editor;
	
	public static void init(Context context){
		sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
	}
	
	public static void putString(String key,String value){
		editor.putString(key, value);
		editor.commit();
	}
	
	public static String getString(String key){
		return sharedPreferences.getString(key, null);
	}
	
	public static void putInt(String key , int value){
		editor.putInt(key, value);
		editor.commit();
	}
	
	public static int getInt(String key){
		// A missing key reads as -1, so a stored -1 cannot be told apart from an absent value.
		return sharedPreferences.getInt(key, -1);
	}
	
	public static boolean getBoolean(String key){
		// A missing boolean reads as true, not false.
		return sharedPreferences.getBoolean(key,true);
	}
	
	public static void putBoolean(String key, boolean value){
		editor.putBoolean(key, value);
		editor.commit();
	}
	
	public static long getLong(String key , long defValue){
		return sharedPreferences.getLong(key, defValue);
	}
	
	public static void putLong(String key, Long value){
		editor.putLong(key, value);
		editor.commit();
	}
}
