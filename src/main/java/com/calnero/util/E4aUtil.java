/*
 * Converts values from the com.e4a runtime into plain Java types. getString turns common boxed
 * values into text. The three converters read each Variant by its type code, 1 to 9, and unbox it
 * into an Object array, a List or a HashMap. None of them throws: each catches any Throwable,
 * prints it, and returns an empty array or the partly filled list or map. methodCall forwards
 * unchanged to EventDispatcher.methodCall.
 */
package com.calnero.util;

import com.e4a.runtime.collections.哈希表;
import com.e4a.runtime.collections.集合;
import com.e4a.runtime.variants.Variant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 易语言相关功能抽取
 * 
 *
 */
public final class E4aUtil {
	/**
	 * Adds no handling of its own, so its errors and null results are those of
	 * EventDispatcher.methodCall.
	 */
	public static Object methodCall(Object that,String eventName,Object...args) {
		return EventDispatcher.methodCall(that, eventName, args);
	}
	
	/**
	 * 将Object 转成String
	 * @param object 要转换的数据
	 * @return
	 */
	public static String getString(Object object){
		// Integer, Long, Byte, Boolean and any other Number give their toString text, e.g. 3.5
		// gives "3.5". null and every other type, such as Character, give an empty string.
		try {
			if(object==null){
				return "";
			}else if(object instanceof Integer){
				return object+"";
			}else if(object instanceof String){
				return (String)object;
			}else if(object instanceof StringBuilder){
				return object.toString();
			}else if(object instanceof Byte){
				return (String.valueOf(object));
			}else if(object instanceof Long){
				return object+"";
			}else if(object instanceof Boolean){
				return object+"";
			}else if(object instanceof Number){
				return (String.valueOf(object));
			}
			else{
				return "";
			}
			
		} catch (Throwable e) {
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * E4a的集合转成Object
	 * @param c
	 * @return
	 */
	public static Object[] E4A集合转Object(集合 c) {
		try {
			// The slot count is fixed up front and unknown type codes leave null, so each index
			// keeps its place: items typed 4, 0, 8 holding 5, x, "a" give {5, null, "a"}.
			Object[] objects = new Object[c.取项目总数()];
			for(int index = 0; index<c.取项目总数(); index++){
       	    	Variant object = c.取项目(index);
				//类型编号: 1逻辑 2字节 3短整数 4整数 5长整数 6单精度 7双精度 8文本 9对象
     			switch (object.getType()) {
					case 1:/* 逻辑型 */
						objects[index] = object.getBoolean();
						break;
					case 2:/* 字节型 */
						objects[index] = object.getByte();
						break;
					case 3:
						objects[index] = object.getShort();
						break;
					case 4:
						objects[index] = object.getInteger();
						break;
					case 5:
						objects[index] = object.getLong();
						break;
					case 6:
						objects[index] = object.getSingle();
						break;
					case 7:
						objects[index] = object.getDouble();
						break;
					case 8:
						objects[index] = object.getString();
						break;
					case 9:
						objects[index] = object.getObject();
						break;
					default:
						objects[index] = null;
						break;
					}
     			
			}
			return objects;
		} catch (Throwable e) {
			e.printStackTrace();
			// Any failure discards the slots already filled and yields an empty array, never null.
			return new Object[0];
		}
		
	}
	
	/**
	 * E4a的集合转成List<Object>
	 * @param c
	 * @return
	 */
	public static List<Object> E4A集合转List(集合 c) {
		List<Object> listObj = new ArrayList<Object>();
		
		try {
			for(int index = 0; index<c.取项目总数(); index++){
       	    	Variant object = c.取项目(index);
     			// Unlike the array form, unknown type codes are skipped here, so the same items
     			// typed 4, 0, 8 give the two-element list [5, "a"].
     			switch (object.getType()) {
					case 1:/* 逻辑型 */
						listObj.add(object.getBoolean());
						break;
					case 2:/* 字节型 */
						listObj.add(object.getByte());
						break;
					case 3:
						listObj.add(object.getShort());
						break;
					case 4:
						listObj.add(object.getInteger());
						break;
					case 5:
						listObj.add(object.getLong());
						break;
					case 6:
						listObj.add(object.getSingle());
						break;
					case 7:
						listObj.add(object.getDouble());
						break;
					case 8:
						listObj.add(object.getString());
						break;
					case 9:
						listObj.add(object.getObject());
						break;
					default:
						break;
					}
     			
			}
		} catch (Throwable e) {
			// The list is still returned and holds the items converted before the failure.
			e.printStackTrace();
		}
		
		return listObj;
	}
	
	/**
	 * E4a的哈希表转成HashMap
	 * @param c
	 * @return
	 */
	public static HashMap<String, Object> E4A哈希表转HashMap(哈希表 c) {
		HashMap<String, Object> map= new HashMap<String, Object>();
		
		try {
			c.到起始位置();
			while(c.是否有下一个()){
				//获取键名
				String k = c.下一个();
				//获取得到键对应的data
				Variant object = c.取项目(k);
				//对data分类讨论
     			switch (object.getType()) {
					case 1:/* 逻辑型 */
						map.put(k, object.getBoolean());
						break;
					case 2:/* 字节型 */
						map.put(k, object.getByte());
						break;
					case 3:
						map.put(k, object.getShort());
						break;
					case 4:
						map.put(k, object.getInteger());
						break;
					case 5:
						map.put(k, object.getLong());
						break;
					case 6:
						map.put(k, object.getSingle());
						break;
					case 7:
						map.put(k, object.getDouble());
						break;
					case 8:
						map.put(k, object.getString());
						break;
					case 9:
						map.put(k, object.getObject());
						break;
					// Entries with an unknown type code are left out of the map, and a failure
					// returns the entries added so far.
					default:
						break;
					}
     			
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		
		return map;
	}
}
