/*
 * Keeps one TCP connection and reports its events to a Communication listener on the main thread.
 * connect() starts a ConnectThread that opens the socket and posts code 1 on failure or 2 on
 * success to mHandler. On code 2 the handler starts a ConnectedThread reader, which posts 3 for
 * each chunk it reads and 4 when the peer closes or I/O fails. send() queues writes on one
 * background thread, and disconnect() drains that queue before closing the socket.
 */
package com.calnero.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TCPClient {
	private Socket socket;
	/**
	 * Starts true so no reader loops before a connection; code 2 sets it false, and the reader or
	 * disconnect() sets it true to end the read loop.
	 */
	private boolean stop = true;
	private ConnectThread connectThread;
	private ConnectedThread connectedThread;
	private final ExecutorService sendExecutor = Executors.newSingleThreadExecutor();//发送线程,主线程上不能写网络
	/**
	 * Sets both socket buffer sizes and the reader's chunk size, so a 3000-byte reply reaches
	 * OnMessage as at least three calls of at most 1024 bytes each.
	 */
	private int receiveSize = 1024;//缓存大小
	
	private static TCPClient TCP_CLIENT;//单例
	/**
	 * Builds the instance on first call and returns that same object afterwards, so every caller
	 * shares its connection and listener.
	 */
	public static TCPClient getTcpClient(){
		if(TCP_CLIENT==null){
			TCP_CLIENT = new TCPClient();
		}
		return TCP_CLIENT;
	}
	
	private Communication communication = null;
	public void setCommunication(Communication communication){
		this.communication= communication;
	}
	
	public interface Communication{
		public void OnSuccessfu();		//当连接成功时调用
		public void OnErr();			//当连接失败时调用
		public void OnMessage(byte[] bt_msg);//当收到消息时调用
		public void OnDisconnect();				 //当链接断开时调用
	}
	
	/**
	 * Bound to the main looper, so each Communication callback and each state change made here
	 * runs on the main thread, whichever thread posted the code.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper()){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				System.out.println("连接失败");
				if(communication != null)
					communication.OnErr();
				
				// Clearing connectThread lets a later connect() start a new attempt, since
				// connect() ignores calls while it is set.
				connectThread = null;
				connectedThread = null;
				break;
			case 2:
				System.out.println("开始成功");
				socket = connectThread.getSocket();
				// Must be cleared before the reader starts, because its loop exits at once while
				// stop is true.
				stop = false;
				connectedThread = new ConnectedThread(socket);
				connectedThread.start();
				if(communication != null)
					communication.OnSuccessfu();
				
				
				break;
			case 3:
				if(communication != null)
					communication.OnMessage(msg.getData().getByteArray("byte"));
				
				break;
			case 4:
				// Only the current reader's message tears down, before OnDisconnect. One from a reader
				// that disconnect() already dropped must not stop a newer connection.
				if (msg.obj == connectedThread)
					disconnect();
				if(communication != null)
					communication.OnDisconnect();
				break;
				

			default:
				break;
			}
		}
	};
	
	
	
	/**
	 * Does nothing before code 2 or after disconnect(). The current reader is captured now, so the
	 * queued write targets this connection even if a later one replaces it.
	 */
	public void send(final byte[] bt_msg) {
		if ((socket ==null)||(connectedThread==null)) {
			return;
		} else {
			final ConnectedThread thread = connectedThread;
			sendExecutor.execute(new Runnable() {
				@Override
				public void run() {
					thread.writeByte(bt_msg);
				}
			});
		}
	}

	public void disconnect() {
		// Ends the reader loop after its current read. The blocking get() below waits on whichever
		// thread calls this, including the main thread when handling code 4.
		stop = true;
		try {
			// Data that send() has queued goes out before the socket closes.
			sendExecutor.submit(new Runnable() {
				@Override
				public void run() {
				}
			}).get();
		} catch (InterruptedException | ExecutionException e) {
			e.printStackTrace();
		}
		// Shuts down both directions before close; if either shutdown throws, the catch still
		// closes the socket.
		if (socket != null) {
			try {
                socket.shutdownInput();
                socket.shutdownOutput();
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
				try {
					socket.close();//shutdown失败时仍要关闭
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
		if (connectThread != null) {
			connectThread.interrupt();
			connectThread = null;
		}
		if (connectedThread != null) {
			connectedThread.interrupt();
			connectedThread = null;
		}
	}
	/**
	 * 与服务端相连接
	 * 
	 */
	public void connect(String ip,int port,int timeout){
		// Allows one attempt or connection at a time. timeout goes to Socket.connect in
		// milliseconds, where 0 waits without limit.
		if(connectThread == null){
			connectThread = new ConnectThread(ip, port, timeout);
			connectThread.start();
		}
	}


	private class ConnectThread extends Thread {
		private Socket SOKET;
		private String IP;
		private int PORT;
		private int TIMEOUT;
		
		
		ConnectThread(String toIP, int toPort,int timeout) {
			IP = toIP;
			PORT = toPort;
			TIMEOUT = timeout;
		}
		public Socket getSocket() {
			return SOKET;
		}
		@Override
		public void run() {
			try {
				System.out.println("开始连接");
				SOKET = new Socket();
				// Urgent data arrives inline in the normal stream, and Nagle's algorithm is off so
				// small writes go out at once.
				SOKET.setOOBInline(true); 
				SOKET.setKeepAlive(true);
				SOKET.setTcpNoDelay(true);  
				SOKET.setSendBufferSize(receiveSize);
				SOKET.setReceiveBufferSize(receiveSize);
				
				InetSocketAddress inetSocketAddress = new InetSocketAddress(IP, PORT);
				SOKET.connect(inetSocketAddress, TIMEOUT); 
			} catch (IOException e) {
				e.printStackTrace();
				// SOKET is nulled after posting code 1, so the check below never also posts code
				// 2.
				mHandler.sendEmptyMessage(1);
				SOKET = null;
			}
			if (SOKET != null) {
				Message msg = new Message();
				msg.what = 2;
				mHandler.sendMessage(msg);
			}

		}
	}

	private class ConnectedThread extends Thread {
		private Socket SOKET = null;
		private InputStream inStream = null;
		private OutputStream outStream = null;
		

		ConnectedThread(Socket socket) {
			this.SOKET = socket;
		}

		@Override
		public void run() {
			while (stop == false) {
				byte[] bt_msg = new byte[receiveSize];

				try {
					inStream = SOKET.getInputStream();
					int i = inStream.read(bt_msg);
					if(i>0) {
						Message msg = new Message();
						byte[] b = new byte[i];
						System.arraycopy(bt_msg, 0, b, 0, i);
						Bundle bundle = new Bundle();
						bundle.putByteArray("byte", b);
						msg.setData(bundle);
						msg.what = 3;
						mHandler.sendMessage(msg);
					} else if(i<0) {
						//对方已关闭连接
						stop = true;
						Message msg = new Message();
						msg.what = 4;
						msg.obj = this;
						mHandler.sendMessage(msg);
					}
				} catch (IOException e) {
					e.printStackTrace();
					stop = true;
					Message msg = new Message();
					msg.what = 4;
					msg.obj = this;
					mHandler.sendMessage(msg);
				}
			}
			
		}

		public void writeByte(byte[] b) {
			try {
				// Runs on the send thread. After close, writes are skipped without an error.
				if (SOKET.isConnected() && !SOKET.isClosed()) {
					outStream = SOKET.getOutputStream();
					outStream.write(b);
					outStream.flush();
				}

			} catch (IOException e) {
				// A failed write is reported as code 4, the same as a lost connection.
				Message msg = new Message();
				msg.what = 4;
				msg.obj = this;
				mHandler.sendMessage(msg);
			}
			return;
		}

		/**
		 * Writes only the low 8 bits of in, e.g. 0x1FF sends 0xFF; on failure it posts code 4 and
		 * returns false.
		 */
		public boolean writeInt(int in) {
			try {
				outStream = SOKET.getOutputStream();
				outStream.write(in);
				outStream.flush();
				return true;
			} catch (IOException e) {
				Message msg = new Message();
				msg.what = 4;
				msg.obj = this;
				mHandler.sendMessage(msg);
			}
			return false;

		}

	}
}
