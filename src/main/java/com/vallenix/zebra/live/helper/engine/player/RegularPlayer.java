/*
 * Copies an asset into a local directory once and plays it through the shared MediaPlayerEngine
 * instance. copyMp3 sets the file that play() uses. Each play() call prepares a new buffer
 * asynchronously and records its id in list. The lazily registered callback starts a buffer once
 * it is prepared and destroys it on error, acting only on ids held in list. stop() destroys every
 * recorded buffer, and release() also forgets the file, so play() does nothing until copyMp3 runs
 * again.
 */
package com.vallenix.zebra.live.helper.engine.player;

import android.content.Context;

import com.vallenix.zebra.live.LiveAndroid;
import com.vallenix.zebra.live.engine.player.MediaPlayerEngine;
import com.vallenix.zebra.live.engine.player.MediaPlayerEngineCallback;
import com.vallenix.zebra.live.engine.player.MediaPlayerEngineCallbackAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class RegularPlayer {

    /**
     * Created and registered with the callback agent on the first getMediaPlayerEngine() call; the
     * null check keeps it to one registration per player.
     */
    private MediaPlayerEngineCallback callback;


    /**
     * Buffer ids returned by prepareAsync for this player; callback events for any other id are
     * ignored.
     */
    private List<Integer> list = new ArrayList<>();


    private File mp3File;

    private MediaPlayerEngine getMediaPlayerEngine() {
        if (callback == null) {
            callback = new MediaPlayerEngineCallback() {
                @Override
                public void onError(int bufId, int what, int extra) {
                    // A playback error destroys that buffer if it belongs to this player.
                    if (list.contains(bufId)) {
                        getMediaPlayerEngine().destroy(bufId);
                    }
                }

                @Override
                public void onPrepared(int bufId) {
                    if (list.contains(bufId)){
                        // Looping is turned off before start, so each prepared buffer plays once.
                        getMediaPlayerEngine().setLooping(bufId, false);
                        getMediaPlayerEngine().start(bufId);
                    }


                }

                @Override
                public void onCompletion(int bufId) {

                }

                @Override
                public void onBellEnd(int bufId) {
                }

                @Override
                public void onDecodingOneFrameElapsed(int id, int timeUsed) {

                }

                @Override
                public void onSeekComplete(int bufId, int position) {

                }

                @Override
                public void onInfo(int bufId, int what, int extra) {

                }

                @Override
                public void onOpenFileFailed(int bufId, String url) {
                }
            };

            MediaPlayerEngineCallbackAgent.getInstance().registerCallback(callback);
        }

        return MediaPlayerEngine.INSTANCE;
    }


    /**
     * If the target already exists it is returned without copying or comparing contents, so a
     * changed asset under the same target name is not copied again.
     */
    public File copyMp3(Context context, String source, String target) {
        mp3File = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            mp3File = new File(LiveAndroid.getSupports().getBrameniaDir(), target);
            if (mp3File.exists()) {
                return mp3File;
            }
            inputStream = context.getAssets().open(source);
            outputStream = new FileOutputStream(mp3File.getAbsolutePath());

            byte[] buffer = new byte[1024];
            int length;

            // read returns -1 at end of stream, which ends the loop; data is written in chunks of
            // up to 1024 bytes.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();

        } catch (IOException e) {
            e.printStackTrace();
            // The partial file is deleted, but the File object stays in mp3File and is still
            // returned.
            if (mp3File != null) {
                mp3File.delete();
            }
        }finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return mp3File;
    }
    /**
     * Does nothing before copyMp3 or after release(); each call prepares a separate buffer and
     * adds its id.
     */
    public void play() {
        if (mp3File != null) {
            Integer lastId = getMediaPlayerEngine().prepareAsync(mp3File.getAbsolutePath(), null, false, true);
            list.add(lastId);
        }
    }

    public void release() {
        for (Integer i : list){
            getMediaPlayerEngine().destroy(i);
        }
        // Clearing the list makes a later onPrepared for a destroyed id do nothing.
        list.clear();
        mp3File = null;
    }

    public void stop(){
        for (Integer i : list){
            getMediaPlayerEngine().destroy(i);
        }
        list.clear();
    }
}
