/*
 * Location and time helpers. One turns a Location into an address line through the platform
 * Geocoder. Another formats a millisecond time as the hour, minute and second of the local day.
 * The third logs a string and skips null.
 */
package com.example.yjk.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.util.Log;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** 
 * tools for location
 */
public class MyUtil {

	
	private static final String TAG = "<-------MyUtil---------->";
	
	/** 
     * 格式化定位结果 
     * @param location  定位结果 
     * @return 格式化后的地址 
     */ 
    public static String formatLocation(Location location,Context context){  
    	   // Stays null for a null location, for an IOException from the geocoder, or when no
    	   // address is found, so callers must handle null.
    	   String placename=null;
    	if(location==null){  
            Log.e("定位工具类", "location为空");
            
        }else{  
        	 Log.e("定位工具类", "1111");
        	try {

    			Geocoder geocoder = new Geocoder(context, Locale.getDefault());  
    			Log.e("定位工具类", "2222");
    		
    			Log.e("定位工具类", "33333");
    			Log.e("定位工具类", "location.getLatitude()"+location.getLatitude());
    			Log.e("定位工具类", "location.getLongitude()"+location.getLongitude());
    			double latitudes = location.getLatitude();
    			double longitudes = location.getLongitude();
                // Asks for at most one match. The lookup blocks and can throw IOException, for
                // example with no network; that exception is caught below.
                List<Address> places = geocoder.getFromLocation(latitudes,longitudes,1);
               

        		Log.e("定位工具类", "44444");
        		
        		
    		        	     
        	     Log.e("定位工具类", "55555"); 
        	     // 没有解析到地址时返回null
        	     if (places != null && !places.isEmpty()) {
        	         // Only the first address line of the single match is kept.
        	         placename = places.get(0).getAddressLine(0).toString();
        	     }
                
        	     Log.e("定位最后位置", placename+"placename");
        		Log.e("定位工具类", "66666");
        	    	

    	    
    		} catch (IOException e1) {  
    	                 e1.printStackTrace();  
    	     }
        	 
        	
        }  
    	return placename;
       
    } 
    
    /** 
     * 格式化时间，格式为 hour = 时, minute = 分, second = 秒 
     * @param timeMillis 时间 
     * @return 格式化后的时间 
     */ 
    public static String formatTimeMillis(long timeMillis){  
         // Uses the default time zone and drops the date. Example: 3723000 ms on a device set to
         // UTC gives "hour = 1, minute = 2, second = 3".
         Calendar c = Calendar.getInstance();  
         c.setTimeInMillis(timeMillis);  
         int mHour = c.get(Calendar.HOUR_OF_DAY); 
         int mMinute = c.get(Calendar.MINUTE);
         int mSecond = c.get(Calendar.SECOND); 
         String str = "hour = " + mHour + ", minute = " + mMinute + ", second = " + mSecond;
         return   str;  
    } 
	
	/**
	 * Logs under the fixed TAG; null input logs nothing.
	 */
	public static void display(String str){
		if (str != null){
			Log.i(TAG, str);
		}
	}
	

}
