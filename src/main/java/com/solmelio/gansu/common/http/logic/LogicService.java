/*
 * Runs a Messenger-based service that handles requests one at a time on a dedicated HandlerThread.
 * A message with what 129 carries a bundle naming a BaseLogic subclass, which is built by
 * reflection with the client's reply Messenger and then started or cancelled. onCreate must build
 * the looper, handler and messenger before onBind hands out the messenger's binder.
 */
package com.solmelio.gansu.common.http.logic;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Process;

import java.lang.reflect.Constructor;

public class LogicService extends Service {
	/**
	 * 全局变量，服务的类名
	 */
	private final String className = LogicService.class.getName();

	private Messenger messenger;
	private RequestHandler handler;
	private Looper looper;

	/**
	 * 收到请求，开始处理
	 */
	private void dispatchRequest(final Messenger messenger,
			final Bundle parameterBundle) {
		try {
			parameterBundle.setClassLoader(this.getClass().getClassLoader());
			Class<? extends BaseLogic> clazzLogic = Class.forName(parameterBundle.getString("request_logic"),
							false, this.getClass().getClassLoader()).asSubclass(BaseLogic.class);
			// The logic class must declare a (Context, Messenger, Bundle) constructor; the
			// messenger passed is msg.replyTo, which is null if the client set none, and in that
			// case the logic only logs its replies.
			Constructor<?> constructor = clazzLogic.getDeclaredConstructor(Context.class,
							Messenger.class, Bundle.class);
			constructor.setAccessible(true);
			BaseLogic logic = (BaseLogic) constructor.newInstance(this, messenger,
							parameterBundle);
			
			if (logic != null) {
				// A cancel request calls cancelTask on the instance just built for this message.
				if (parameterBundle.getBoolean("is_cancel_request")) {
					logic.cancelTask();
				} else {
					logic.invokeLogic();
				}
			}
		} catch (Exception e) {
			// 重要：此处仅打印异常
			e.printStackTrace();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return messenger.getBinder();
	}

	@Override
	public void onCreate() {

		// 创建一个线程来处理消息
		HandlerThread thread = new HandlerThread(className, Process.THREAD_PRIORITY_FOREGROUND);
		thread.start();
		looper = thread.getLooper();
		handler = new RequestHandler(looper);
		messenger = new Messenger(handler);

	}

	@Override
	public void onDestroy() {
		// Quits the handler thread's looper; messages still queued are not handled.
		looper.quit();
	}

	@Override
	public void onRebind(Intent intent) {

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// This message keeps what at 0, so handleMessage passes it to the default branch; only
		// arg1 carries the startId.
		Message msgInfo = handler.obtainMessage();
		msgInfo.arg1 = startId;
		handler.sendMessage(msgInfo);

		return START_STICKY;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return true;
	}

	private final class RequestHandler extends Handler {
		public RequestHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			// message from the client
			final Messenger clientMessenger = msg.replyTo;
			switch (msg.what) {
			case 129:
				dispatchRequest(clientMessenger, msg.getData());
				break;
			default:
				super.handleMessage(msg);
			}
		}
	}
}
