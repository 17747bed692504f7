/*
 * Records audio from the microphone into an MPEG-4/AAC file in the app's cache, controlled by one
 * button placed at the bottom centre over the page. The recorder field is non-null exactly while
 * recording, and a tap toggles between start and stop based on it. A failed start leaves both
 * fields as they were. Tearing down the view stops a recording that is still running.
 */
package com.vallenix.android.zebraenglish.web.fragment;

import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.vallenix.android.zebraenglish.R;

import java.io.File;

/**
 * A web page's audio recorder, over the page: its button starts a recording (to the app's cache) and stops
 * it; the recording's file is {@link #lastRecording}.
 */
public class AudioRecordFragment extends Fragment {
    /** The page's listener of the recording, where the page gives one. */
    public Object recordListener;
    /**
     * Set only when a start succeeds, and cleared when stopping throws. Otherwise it keeps the
     * last good file until the next successful start.
     */
    public File lastRecording;
    /**
     * Non-null only between a successful start and the following stop. Both the button and
     * onDestroyView check it.
     */
    private MediaRecorder recorder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        Button button = new Button(inflater.getContext());
        button.setText(R.string.web_record_start);
        button.setOnClickListener(v -> {
            if (recorder == null) {
                start();
                // Checks the recorder again instead of assuming success, because a failed start
                // leaves it null and the label must stay "start".
                button.setText(recorder == null ? R.string.web_record_start : R.string.web_record_stop);
            } else {
                stop();
                button.setText(R.string.web_record_start);
            }
        });
        root.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        return root;
    }

    /**
     * The MediaRecorder calls must run in this order: source, format, encoder and output before
     * prepare, and prepare before start. The file name carries the current time in milliseconds,
     * so each recording gets a new file.
     */
    private void start() {
        File file = new File(requireContext().getCacheDir(), "web_record_" + System.currentTimeMillis() + ".m4a");
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            recorder = mediaRecorder;
            lastRecording = file;
        } catch (Exception e) {
            // On any failure the recorder is released, so it holds neither the microphone nor
            // native resources.
            mediaRecorder.release();
        }
    }

    /**
     * Requires a recording in progress, since recorder must be non-null. The recorder is released
     * even when stop throws, and the field is cleared so the next tap starts a new recording.
     */
    private void stop() {
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // stopped before any sound was taken: the file holds nothing
            lastRecording.delete();
            lastRecording = null;
        }
        recorder.release();
        recorder = null;
    }

    /**
     * Stops an active recording before the view goes, so the recorder is not left holding the
     * microphone. The file stays in lastRecording.
     */
    @Override
    public void onDestroyView() {
        if (recorder != null) {
            stop();
        }
        super.onDestroyView();
    }
}
