/*
 * Rejects a null URL, then hands an AudioFileDownloader$downloadAudioFileByUrl$1 for that URL to
 * SolarLogger.startThread under the name AudioFileDownloader.
 */
package com.vallenix.android.zebra.downloadcomponent.download;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import unnamed.SolarLogger;

public final class AudioFileDownloaderKt {
    public static void downloadAudio(@NotNull String audioUrl) {
        Intrinsics.checkNotNullParameter(audioUrl, "audioUrl");
        SolarLogger.startThread("AudioFileDownloader", 0, new AudioFileDownloader$downloadAudioFileByUrl$1(audioUrl, null), 23);
    }
}
