/*
 * Owns one named HandlerThread and a Handler bound to its Looper. getHandler returns null until
 * start has run, and start may run only once.
 */
package co.draverix.messenger;

import android.os.Handler;
import android.os.HandlerThread;

public class HandlerThreadManager {

	private HandlerThread handlerThread;
	private Handler handler;

	public HandlerThreadManager(String id) {
		handlerThread = new HandlerThread(id);
	}

	public Handler getHandler() {
		return handler;
	}


	public void start() {
		handlerThread.start();
		handler = new Handler(handlerThread.getLooper());
	}

}
