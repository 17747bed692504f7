/*
 * Checks whether the microphone actually delivers sound. detect opens a 16 kHz mono 16-bit
 * AudioRecord and starts a worker thread that reads 10 ms buffers. The worker reports whether any
 * non-silent buffer arrived within a two-second window. That verdict is posted to the main looper,
 * where stopRecording joins the thread, releases the recorder and notifies the optional listener
 * before the caller's callback runs. audioRecord, audioThread and byteBuffer are fields of the
 * outer object, shared with its worker thread.
 */
package org.webrtc.voiceengine;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AudioEffect;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import java.nio.ByteBuffer;

import org.webrtc.Logging;

public class AudioRecordDetector {
  private static final boolean DEBUG = false;

  private static final String TAG = "WebRtcAudioDetector";

  // Default audio data format is PCM 16 bit per sample.
  // Guaranteed to be supported by all devices.
  private static final int BITS_PER_SAMPLE = 16;

  // Requested size of each recorded buffer provided to the client.
  private static final int CALLBACK_BUFFER_SIZE_MS = 10;

  // Average number of callbacks per second.
  private static final int BUFFERS_PER_SECOND = 1000 / CALLBACK_BUFFER_SIZE_MS;

  /**
   * Mono, matching the CHANNEL_IN_MONO configuration used in initRecording.
   */
  private static final int CHANNELS = 1;

  /**
   * For the first 500 ms after recording starts, the worker only sleeps and does not read.
   */
  private static final long DETECT_SKIP_DURATION = 500l;

  /**
   * Deadline in ms from the start of recording; after 2000 ms the worker stops reading and decides
   * from its counts.
   */
  private static final long DETECT_TRY_DURATION = 2000l;

  /**
   * A mono 16-bit sample takes 2 bytes.
   */
  private static final int BYTES_PER_FRAME = BITS_PER_SAMPLE / 8;

  /**
   * Moves the worker's result back to the main looper before cleanup.
   */
  private Handler mainThreadHandler;

  // Audio recording objects and thread.
  private AudioRecord audioRecord = null;
  private AudioRecordThread audioThread = null;
  private AcousticEchoCanceler aec = null;
  private boolean useBuiltInAEC = false;
  private final Context context;
  private final AudioManager audioManager;
  private final int sampleRate;
  private final int bytesPerBuffer;
  private final int framesPerBuffer;
  /**
   * Direct buffer sized for one 10 ms read and reused by every read of the worker thread.
   */
  private ByteBuffer byteBuffer;
  private AudioRecordListener audioRecordListener;

  private static void Logd(String msg) {
    Log.e(TAG, msg);
  }

  private static void Loge(String msg) {
    Log.e(TAG, msg);
  }

  /**
   * Only logs when the condition fails; callers follow it with their own check and return.
   */
  private static void assertTrue(boolean condition, String errorMsg) {
    if (!condition) {
      Loge(errorMsg);
    }
  }

  public static AudioRecordDetector createAudioRecordDetector(Context context) {
    return new AudioRecordDetector(context);
  }

  private AudioRecordDetector(Context context) {
    this.context = context;
    mainThreadHandler = new Handler(Looper.getMainLooper());
    this.audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
    this.sampleRate = 16000;
    // 16000 / 100 buffers per second gives 160 frames, times 2 bytes, so 320 bytes per buffer.
    this.bytesPerBuffer = (sampleRate / BUFFERS_PER_SECOND) * BYTES_PER_FRAME;
    Loge("betesPerBuffer:" + bytesPerBuffer);
    // we want use 16000 sample
    framesPerBuffer = 16000 / BUFFERS_PER_SECOND;
    byteBuffer = ByteBuffer.allocateDirect(bytesPerBuffer);
  }

  /**
   * Picks a rate in priority order: 8000 on an emulator, then an overridden default, then the
   * output sample rate property from AudioManager on Jelly Bean MR1 or later, else the default.
   * The recorder in this class is opened at the fixed sampleRate field.
   */
  private int getNativeSampleRate() {
    if (WebRtcAudioUtils.runningOnEmulator()) {
      Logging.d(TAG, "Running emulator, overriding sample rate to 8 kHz.");
      return 8000;
    }

    if (WebRtcAudioUtils.isDefaultSampleRateOverridden()) {
      Logging.d(
          TAG, "Default sample rate is overriden to "
              + WebRtcAudioUtils.getDefaultSampleRateHz() + " Hz");

      return WebRtcAudioUtils.getDefaultSampleRateHz();
    }

    // No overrides available. Deliver best possible estimate based on default
    // Android AudioManager APIs.
    final int sampleRateHz;
    if (WebRtcAudioUtils.runningOnJellyBeanMR1OrHigher()) {
      String sampleRateString = audioManager.getProperty(
          AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);

      sampleRateHz = sampleRateString == null
          ? WebRtcAudioUtils.getDefaultSampleRateHz()
          : Integer.parseInt(sampleRateString);
    } else {
      sampleRateHz = WebRtcAudioUtils.getDefaultSampleRateHz();
    }
    Logging.d(TAG, "Sample rate is set to " + sampleRateHz + " Hz");
    return sampleRateHz;
  }

  /**
   * Refuses to replace an existing recorder and returns false. Otherwise it creates one with the
   * default source and reports whether it reached STATE_INITIALIZED. Rejected arguments also give
   * false and leave audioRecord null.
   */
  @TargetApi(16)
  private boolean initRecording(int sampleRate) {
    Logd("initRecording(sampleRate=" + sampleRate + ")");
    // Get the minimum buffer size required for the successful creation of an
    // AudioRecord object.
    int byteMinBufferSize = AudioRecord.getMinBufferSize(
        sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    Logd("AudioRecord.getMinBufferSize: " + byteMinBufferSize);
    // Use a larger buffer size than the minimum required when creating the
    // AudioRecord instance to ensure smooth recording under all conditions.


    if (aec != null) {
      aec.release();
      aec = null;
    }

    assertTrue(audioRecord == null, "audioRecord should be null when initRecording");
    if (audioRecord != null) {
      return false;
    }
    // Create an AudioRecord object, using the default audio source and the
    // mono channel configuration.
    try {
      // The recorder buffer holds at least one 320-byte read, or the platform minimum if that is
      // larger.
      int bufferSizeInBytes = Math.max(byteBuffer.capacity(), byteMinBufferSize);
      Logd("bufferSizeInBytes: " + bufferSizeInBytes);
      audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT,
          sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
          bufferSizeInBytes);
    } catch (IllegalArgumentException e) {
      return false;
    }
    assertTrue(audioRecord.getState() == AudioRecord.STATE_INITIALIZED,
        "audioRecord status should be INITIALIZED");
    return audioRecord.getState() == AudioRecord.STATE_INITIALIZED;
  }

  /**
   * Only spawns the worker. The recorder itself is started inside the thread, so start failures
   * reach the callback rather than this return value. An existing thread is left running and
   * counts as success.
   */
  private boolean startRecording(IAudioRecordDetectorCallback audioRecordDetectorCallback) {
    Logd("startRecording");
    assertTrue(audioRecord != null, "audioRecord should NOT null when startRecording");
    if (audioRecord == null) {
      return false;
    }
    assertTrue(audioThread == null, "audioThread should NOT null when startRecording");
    if (audioThread != null) {
      return true;
    }

    audioThread = new AudioRecordThread("AudioRecordJavaThread", audioRecordDetectorCallback);
    audioThread.start();
    return true;
  }

  /**
   * Called after a failed setup, when no thread exists and only the recorder is released. Also
   * called after a result, when it first waits for the worker to finish. The listener is notified
   * only on the second path.
   */
  @TargetApi(16)
  private boolean stopRecording() {
    Logd("stopRecording");
    assertTrue(audioThread != null, "audioThread Should NOT null when stopRecording");
    if (audioThread == null) {
      if (audioRecord != null) {
        audioRecord.release();
        audioRecord = null;
      }
      return true;
    }
    // Joining before release keeps the worker from touching a released recorder.
    audioThread.joinThread();
    audioThread = null;
    if (aec != null) {
      aec.release();
      aec = null;
    }

    audioRecord.release();
    audioRecord = null;

    if (audioRecordListener != null) {
      audioRecordListener.onStop();
    }
    return true;
  }

  /**
   * Reports false at once, on the calling thread, when no AudioManager is available or setup
   * fails; otherwise the answer comes later on the main looper.
   */
  public void detect(final IAudioRecordDetectorCallback audioRecordDetectorCallback) {
    if (audioManager == null) {
      audioRecordDetectorCallback.onDetect(false);
      return;
    }

    if (audioRecord == null) {
      if (!initRecording(sampleRate)) {
        stopRecording();
        audioRecordDetectorCallback.onDetect(false);
        return;
      }
    }

    // The wrapper defers cleanup to the main looper, so stopRecording never joins the worker from
    // inside the worker itself.
    boolean success = startRecording(new IAudioRecordDetectorCallback() {
      @Override
      public void onDetect(final boolean canRecord) {
        mainThreadHandler.post(new Runnable() {
          @Override
          public void run() {
            stopRecording();
            audioRecordDetectorCallback.onDetect(canRecord);
          }
        });
      }
    });

    if (!success) {
      stopRecording();
      audioRecordDetectorCallback.onDetect(false);
    }
  }

  public void setAudioRecordListener(AudioRecordListener listener) {
    audioRecordListener = listener;
  }

  public interface IAudioRecordDetectorCallback {
    void onDetect(boolean canRecord);
  }

  /**
   * Samples every step-th byte: for a 320-byte read the step is 320 / 50 = 6, so bytes 0, 6, ...,
   * 318 are checked. The buffer counts as silent when none of those signed bytes is greater than
   * zero.
   */
  public static boolean detectIsNothingRecorded(int length, ByteBuffer byteBuffer) {
    boolean isSilent = detectIsNothingRecorded(length, byteBuffer, length / 50 );
    Loge("silent when recording");
    return isSilent;
  }

  private static boolean detectIsNothingRecorded(int length, ByteBuffer byteBuffer, int step) {
    boolean isSilent = true;
    for (int i = 0; i < length; i += step) {
      if (byteBuffer.get(i) > 0) {
        isSilent = false;
        break;
      }
    }
    return isSilent;
  }

  /**
   * Worker that starts the shared recorder, reads until a verdict is reached or keepAlive is
   * cleared, stops the recorder and hands the verdict to its callback.
   */
  public class AudioRecordThread extends Thread {
    /**
     * Volatile, so the write from joinThread on another thread is seen by the read loop.
     */
    private volatile boolean keepAlive = true;
    private final IAudioRecordDetectorCallback audioRecordDetectorCallback;

    public AudioRecordThread(String name, IAudioRecordDetectorCallback audioRecordDetectorCallback) {
      super(name);
      this.audioRecordDetectorCallback = audioRecordDetectorCallback;
    }

    /**
     * Clears keepAlive, then waits until the thread has ended, retrying after interrupts so the
     * caller never proceeds while the thread still runs.
     */
    public void joinThread() {
      keepAlive = false;
      while (isAlive()) {
        try {
          join();
        } catch (InterruptedException e) {
          // Ignore.
        }
      }
    }

    public void run() {
      Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
      Logd("AudioRecordThread" + WebRtcAudioUtils.getThreadInfo());
      try {
        // A failure to start, or a state other than recording, reports false at once without
        // entering the loop.
        audioRecord.startRecording();
      } catch (IllegalStateException e) {
        Loge("AudioRecord.startRecording failed: " + e.getMessage());
        audioRecordDetectorCallback.onDetect(false);
        return;
      }
      if (audioRecord.getRecordingState()
          != AudioRecord.RECORDSTATE_RECORDING) {
        audioRecordDetectorCallback.onDetect(false);
        return;
      }
      long startTime = System.nanoTime();
      long startMs = System.currentTimeMillis();
      int readCount = 0;
      int noRecordCount = 0;
      // Starts true. Only a failed read or the final silence check at the deadline sets it false,
      // and a non-silent buffer sets it true and ends the loop.
      boolean hasRecord = true;
      while (keepAlive) {
        if (System.currentTimeMillis() - startMs < DETECT_SKIP_DURATION) {
          try {
            Thread.sleep(100);
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
          continue;
        }
        // After the try period, treat mostly silent reads as no recording.
        if (System.currentTimeMillis() - startMs > DETECT_TRY_DURATION) {
          // Reads happen only between 500 ms and 2000 ms, so at 10 ms each there are roughly 150.
          // If all but at most one were silent full buffers, for example 149 of 150, the result is
          // false.
          if (noRecordCount >= readCount - 1) {
            hasRecord = false;
          }
          break;
        }

        int bytesRead = audioRecord.read(byteBuffer, byteBuffer.capacity());
        readCount++;
        // Only full 320-byte reads are tested for silence. A short or negative count is logged and
        // marks the result false, and the loop goes on unless the error is
        // ERROR_INVALID_OPERATION.
        if (bytesRead == byteBuffer.capacity()) {
          boolean isSilent = detectIsNothingRecorded(bytesRead, byteBuffer);
          if (isSilent) {
            noRecordCount++;
            continue;
          } else {
            hasRecord = true;
            break;
          }
        } else {
          String errorMessage = "AudioRecord.read failed: " + bytesRead;
          Loge(errorMessage);
          if (bytesRead == AudioRecord.ERROR_INVALID_OPERATION) {
            keepAlive = false;
          }
          hasRecord = false;
        }
      }
      try {
        // The recorder is stopped here but released only by stopRecording, after the hop to the
        // main looper.
        audioRecord.stop();
      } catch (IllegalStateException e) {
        Loge("AudioRecord.stop failed: " + e.getMessage());
      }
      // This callback is the detect wrapper, which posts the cleanup and the caller's callback to
      // the main looper.
      audioRecordDetectorCallback.onDetect(hasRecord);
    }
  }

  /**
   * Notified at the end of stopRecording each time a running worker has been stopped.
   */
  public interface AudioRecordListener {
    void onStop();
  }
}
