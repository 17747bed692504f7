/*
 * Single callback that receives a volume value for a student.
 */
package com.vallenix.zebra.live.module.oral.studentvideo;

public interface StudentVolumeListener {
    void updateVolume(int volume);
}
