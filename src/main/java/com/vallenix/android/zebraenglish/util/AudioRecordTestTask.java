/*
 * Runs a microphone check off the main thread and reports whether recording works. doInBackground
 * uses a fresh AudioRecorder with encoding enabled and routes recorder errors to a handler built
 * from the task's pass flag, activity and callback. onPostExecute clears
 * AudioPermissionUtils.recordTesting, stores a passed result, logs the outcome and gives the
 * callback a non-null boolean.
 */
package com.vallenix.android.zebraenglish.util;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.vallenix.android.zebraenglish.record.AudioRecorder;
import com.zebra.android.common.base.YtkActivity;

import java.nio.ByteBuffer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import unnamed.JsonParser;
import unnamed.LoggerFactoryHolder;
import unnamed.TreeLogger;
import unnamed.Unit;

@SuppressLint({"StaticFieldLeak"})
public final class AudioRecordTestTask extends AsyncTask<Void, Void, Boolean> {
    public final YtkActivity activity;
    public final boolean passFlag;
    public final Function1<Boolean, Unit> resultCallback;

    public AudioRecordTestTask(boolean passFlag, YtkActivity ytkActivity, Function1<? super Boolean, Unit> callback) {
        this.passFlag = passFlag;
        this.activity = ytkActivity;
        this.resultCallback = (Function1<Boolean, Unit>) callback;
    }

    // Records twice; the test passes only if both attempts deliver an audio buffer.
    @Override // android.os.AsyncTask
    public final Boolean doInBackground(Void[] params) {
        Intrinsics.checkNotNullParameter(params, "params");
        AudioRecorder audioRecorder = new AudioRecorder();
        audioRecorder.errorCallback = new AudioPermissionUtils$testRecord$asyncTask$1$doInBackground$1(this.passFlag, this.activity, audioRecorder, this.resultCallback);
        audioRecorder.encodeEnabled.set(true);
        audioRecorder.startRecording();
        boolean recordAudioTestPassed = false;
        ByteBuffer takeAudioBuffer = audioRecorder.takeAudioBuffer();
        if (takeAudioBuffer != null) {
            // Each buffer taken is handed back with recycleBuffer before the session stops.
            audioRecorder.recycleBuffer(takeAudioBuffer);
            audioRecorder.stopRecording();
            // A second session starts from a stopped recorder, so both start-up paths are tested.
            audioRecorder.startRecording();
            ByteBuffer takeAudioBuffer2 = audioRecorder.takeAudioBuffer();
            if (takeAudioBuffer2 != null) {
                audioRecorder.recycleBuffer(takeAudioBuffer2);
                recordAudioTestPassed = true;
            }
            audioRecorder.stopRecording();
            return recordAudioTestPassed;
        }
        // Only a failure in the first session reaches this log. A failed second session returns
        // false above without logging.
        audioRecorder.stopRecording();
        TreeLogger.tree.log("testRecord isRecordAudioTestPassed ! ");
        return Boolean.FALSE;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Boolean bool) {
        super.onPostExecute(bool);
        AudioPermissionUtils.recordTesting = false;
        // areEqual handles a null result, which counts as not passed.
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            // Only a pass is written; a failed test leaves any stored value as it is.
            JsonParser.putBoolean(LoggerFactoryHolder.loggerFactory, "record_audio_test_passed", true);
        }
        TreeLogger.tree.log("testRecord onPostExecute, isRecordAudioTestPassed: " + bool);
        Function1<Boolean, Unit> function1 = this.resultCallback;
        if (function1 != null) {
            // A null result is reported to the callback as false.
            function1.invoke(bool != null ? bool.booleanValue() : false);
        }
    }
}
