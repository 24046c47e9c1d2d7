package com.calnero.util;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

/**
 * @功能 方便控制Log的显示
 */
public final class Log_e4a {
	
	/**
	 * Off by default, and all output is suppressed until it is enabled.
	 */
	private static boolean IS_PRINT_ALL = false;//设置为true时打印LOG
	private static final String TAG = "ActivityManager"; //自定义TAG
	/**
	 * When set, it receives the formatted line instead of logcat.
	 */
	private static Logs logs = null;//设置后日志交给它输出
	
	public static void 开启全部日志(boolean 是否开启){
		IS_PRINT_ALL=是否开启;
	}
	
	public static void setLogs(Logs l)
	{
		logs=l;
	}
	
	public interface Logs{
		public void onLog(String msg);
	}

	/**
	 * 默认输出信息
	 * @param msg
	 */
	public static void i(String msg) {
		i("System.out.println",msg);
	}

	/**
	 * 输出【类名】message
	 * @param name 类名
	 * @param msg  消息
	 */
	public static void i(String name, String msg) {
		i(name, msg, "I");
	}

	/**
	 * 输出日志信息
	 * @param tag  标签
	 * @param msg  消息
	 * @param 标识  标识,V,I，D, W, E
	 */
	private static void i(String tag, String msg, String 标识) {
		// Every public method ends up here. The level only appears as text, and logcat always gets
		// it through Log.i.
		if (IS_PRINT_ALL) {
			try {
				if(logs!=null){
					logs.onLog(TAG + " 【" + 标识 + "/" + tag + "】" + "==>>>"+ msg);
				}else{
				Log.i(TAG, "【" + 标识 + "/" + tag + "】" + "==>>>"+ msg);
				}
			} catch (RuntimeException e) {
			}
		}
	}

	/**
	 * 输出异常堆栈信息
	 * @param tag  标签
	 * @param e    异常 
	 */
	public static void i(String tag, Throwable e) {
		i(tag, e, "I");
	}

	/**
	 * @param tag 标签
	 * @param e    异常 
	 * @param 标识 默认为"I"
	 */
	private static void i(String tag, Throwable e, String 标识) {
		if (IS_PRINT_ALL) {
			try {
				// A null throwable logs nothing.
				if (e != null) {
					if(logs!=null){
						// The stack trace is rendered to text for the callback. The writer is
						// closed first so its buffer is flushed before the bytes are read.
						ByteArrayOutputStream b = new ByteArrayOutputStream();
						PrintWriter pw = new PrintWriter(b);
						e.printStackTrace(pw);
						pw.close();
						logs.onLog(TAG+ "【" + 标识 + "/" + tag + "】" + "==>>>"+ new String(b.toByteArray()));
					}else{
						Log.i(TAG, "【" + 标识 + "/" + tag + "】" + "==>>>");
						e.printStackTrace();
					}
				}
			} catch (RuntimeException err) {
			}
		}
	}

	/**
	 * @param tag 标签
	 * @param msg  消息
	 */
	public static void d(String tag, String msg) {
		i(tag, msg, "D");
	}

	/**
	 * @param tag 标签
	 * @param message 消息
	 * @param t	  错误信息
	 */
	public static void d(String tag, String message, Throwable t) {
		// The message is joined onto the tag because the throwable overload has no message
		// parameter.
		i(tag+" "+message, t, "D");
	}

	/**
	 * @param tag  标签
	 * @param msg  消息
	 */
	public static void w(String tag, String msg) {
		i(tag, msg, "W");
	}

	/**
	 * @param tag  标签
	 * @param t    异常
	 */
	public static void w(String tag, Throwable t) {
		i(tag, t, "W");
	}

	/**
	 * @param tag  标签
	 * @param msg  消息
	 */
	public static void e(String tag, String msg) {
		i(tag, msg, "E");
	}

	/**
	 * @param tag  标签
	 * @param t    异常
	 */
	public static void e(String tag, Throwable t) {
		i(tag, t, "E");
	}

	/**
	 * @param tag 标签
	 * @param msg 消息
	 */
	public static void v(String tag, String msg) {
		i(tag, msg, "V");
	}

	/**
	 * @param tag 标签
	 * @param t 异常
	 */
	public static void v(String tag, Throwable t) {
		i(tag, t, "V");
	}

}
