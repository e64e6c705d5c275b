// Stand-in for iFlytek MSC (com.iflytek.cloud.ui.RecognizerDialog): shows no window; show() runs one session
// of its SpeechRecognizer stand-in (text queued with SpeechRecognizer.queueResult, else "no speech") and
// hands the result or the error to the listener.
package com.iflytek.cloud.ui;

import android.content.Context;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

public class RecognizerDialog {
	private final SpeechRecognizer recognizer;
	private RecognizerDialogListener listener;

	public RecognizerDialog(Context context, InitListener initListener) {
		recognizer = SpeechRecognizer.createRecognizer(context, initListener);
	}

	public void setListener(RecognizerDialogListener listener) {
		this.listener = listener;
	}

	public void show() {
		recognizer.startListening(new RecognizerListener() {
			public void onBeginOfSpeech() {
			}

			public void onEndOfSpeech() {
			}

			public void onError(SpeechError error) {
				listener.onError(error);
			}

			public void onResult(RecognizerResult results, boolean isLast) {
				listener.onResult(results, isLast);
			}

			public void onVolumeChanged(int volume) {
			}

			public void onEvent(int eventType, int arg1, int arg2, String msg) {
			}
		});
	}
}
