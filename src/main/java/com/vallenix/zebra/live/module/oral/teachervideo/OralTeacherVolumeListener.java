/*
 * Listener that receives the teacher's volume as an integer through updateVolume.
 */
package com.vallenix.zebra.live.module.oral.teachervideo;

public interface OralTeacherVolumeListener {
    void updateVolume(int volume);
}
