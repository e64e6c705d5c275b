/*
 * Process-wide cache of named objects, kept in a static LinkedHashMap. A login record can also be
 * copied to the "Overallcachedb" preferences file. The put that takes a Context writes the six
 * fields of a UserLoginResponseBody to disk. The get that takes a Context rebuilds that record
 * from disk when the map has no entry for the key. Because the map is static but created in the
 * constructor, each new ClientContext empties the shared cache for every holder.
 */
package com.example.yjk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.yjk.entity.UserLoginResponseBody;

import java.util.LinkedHashMap;
import java.util.Map;

public class ClientContext {
private static LinkedHashMap<String,Object> Overallcache;
private static SharedPreferences Overallcachedb;
public ClientContext(){
	Overallcache=new LinkedHashMap<String,Object>();
}

public Map<String,Object> getOverallcache(){
return this.Overallcache;	
	
}
public void putOverallcache(String key,Object value){
	Overallcache.put(key, value);
}	
/**
 * Values of other types go into memory only.
 */
public void putOverallcache(String key,Object value,Context act){
	if(value instanceof UserLoginResponseBody)
	{	UserLoginResponseBody user= (UserLoginResponseBody) value;
	Overallcachedb=act.getSharedPreferences("Overallcachedb", Context.MODE_PRIVATE);
	// Each field is stored under the key with a digit appended, so key "user" writes "user1"
	// through "user6". The get below reads the same suffixes, so the two numberings must stay
	// matched.
	Overallcachedb.edit().putString(key+1, user.getReturnVal()).commit();
	Overallcachedb.edit().putString(key+2, user.getUid()).commit();
	Overallcachedb.edit().putString(key+3, user.getSessionKey()).commit();
	Overallcachedb.edit().putString(key+4, user.getPhone()).commit();
	Overallcachedb.edit().putString(key+5, user.getUserName()).commit();
	Overallcachedb.edit().putString(key+6, user.getIsFirstRegister()).commit();

	}
	

	Overallcache.put(key, value);
	
}	
public Object getOverallcache(String key){
	return this.Overallcache.get(key);
}
/**
 * The in-memory entry is used first. On a miss, the record is rebuilt from preferences but not put
 * back into the map, so every miss reads disk again. A rebuilt record with no uid (nothing stored
 * under key+2) gives null rather than an empty object.
 */
public Object getOverallcache(String key,Context act){
	Object cached=null;
	if(this.Overallcache.get(key)!=null){
		cached=this.Overallcache.get(key);
	}else{
		UserLoginResponseBody user=new UserLoginResponseBody();
		cached=user;
		Overallcachedb=act.getSharedPreferences("Overallcachedb", Context.MODE_PRIVATE);
		user.setReturnVal(Overallcachedb.getString(key+1, null));
		user.setUid(Overallcachedb.getString(key+2, null));
		user.setSessionKey(Overallcachedb.getString(key+3, null));
		user.setPhone(Overallcachedb.getString(key+4, null));
		user.setUserName(Overallcachedb.getString(key+5, null));
		user.setIsFirstRegister(Overallcachedb.getString(key+6, null));
		if(user.getUid()==null){
			cached=null;
		}
	}
	return cached;
	}
}
