// Stand-in for iFlytek MSC (com.iflytek.cloud.SpeechRecognizer). There is no microphone here: a session
// hands back, as iFlytek dictation JSON, the next text queued with queueResult(String), or reports
// "no speech" (SpeechError 10118) when nothing is queued. Callbacks come on the main looper, later.
package com.iflytek.cloud;

import java.util.LinkedList;

import org.json.JSONObject;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechRecognizer {
	private static final LinkedList<String> queued = new LinkedList<String>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	/** Not in the SDK: a test's or the start example's own call, the text that the next session hears. */
	public static synchronized void queueResult(String text) {
		queued.add(text);
	}

	private static synchronized String next() {
		return queued.poll();
	}

	public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
		SpeechRecognizer recognizer = new SpeechRecognizer();
		if (listener != null) {
			recognizer.handler.post(() -> listener.onInit(ErrorCode.SUCCESS));
		}
		return recognizer;
	}

	/**
	 * Every key and value is ignored and true returned, so language, speech timeouts and audio
	 * path change nothing; iFlytek applies them to the session.
	 */
	public boolean setParameter(String key, String value) {
		return true;
	}

	public int startListening(final RecognizerListener listener) {
		handler.post(() -> {
			String text = next();
			listener.onBeginOfSpeech();
			if (text == null) {
				listener.onError(new SpeechError(10118));
				return;
			}
			listener.onEndOfSpeech();
			listener.onResult(new RecognizerResult("{\"sn\":1,\"ls\":true,\"ws\":[{\"cw\":[{\"w\":"
					+ JSONObject.quote(text) + "}]}]}"), true);
		});
		return ErrorCode.SUCCESS;
	}

	public void cancel() {
		handler.removeCallbacksAndMessages(null);
	}

	public boolean destroy() {
		cancel();
		return true;
	}
}
