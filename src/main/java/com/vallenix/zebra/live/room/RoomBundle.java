/*
 * Wraps the Bundle a room is launched with and reads typed values by fixed keys: episodeId,
 * replayMode, offline and from. Getters that read the episode deserialize it from the Bundle on
 * every call. Student and teacher are kept in fields after their first read, so later changes to
 * the Bundle do not reach them.
 */
package com.vallenix.zebra.live.room;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.vallenix.zebra.live.common.data.Team;
import com.vallenix.zebra.live.common.data.course.Episode;
import com.vallenix.zebra.live.common.data.course.OralEpisode;
import com.vallenix.zebra.live.common.data.course.Student;
import com.vallenix.zebra.live.common.data.course.Teacher;
import com.vallenix.zebra.live.conan.ClassType;

/**
 * A room's launch extras: the episode ("liveEpisode"), and the launch's mode and source.
 */
public class RoomBundle {

    private final Bundle bundle;
    private Student student;
    private Teacher teacher;

    /**
     * A null Bundle becomes an empty one, so getters return the Bundle defaults: false, 0 or null.
     */
    public RoomBundle(@Nullable Bundle bundle) {
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    public Bundle getBundle() {
        return bundle;
    }

    public Episode getEpisode() {
        return (Episode) bundle.getSerializable("liveEpisode");
    }

    /**
     * The episode's own id wins; the episodeId extra is read only when no episode was put, and
     * gives 0 if it is absent too.
     */
    public int getEpisodeId() {
        Episode episode = getEpisode();
        return episode != null ? episode.getId() : bundle.getInt("episodeId");
    }

    /**
     * An OralEpisode instance counts as oral, as does any episode whose liveC equals the oral
     * class type's string.
     */
    public boolean isOral() {
        Episode episode = getEpisode();
        return episode instanceof OralEpisode
                || (episode != null && ClassType.ORAL.getTypeString().equals(episode.getLiveC()));
    }

    public boolean isReplay() {
        return bundle.getBoolean("replayMode");
    }

    /**
     * Whether the room plays from downloaded data, without the network.
     */
    public boolean isOffline() {
        return bundle.getBoolean("offline");
    }

    @Nullable
    public String getFrom() {
        return bundle.getString("from");
    }

    /**
     * Never null: without an episode or its student, a new Student is made, and either result is
     * kept for later calls.
     */
    public Student getStudent() {
        if (student == null) {
            Episode episode = getEpisode();
            student = episode != null && episode.getStudent() != null ? episode.getStudent() : new Student();
        }
        return student;
    }

    public Teacher getTeacher() {
        if (teacher == null) {
            Episode episode = getEpisode();
            teacher = episode != null && episode.getTeacher() != null ? episode.getTeacher() : new Teacher();
        }
        return teacher;
    }

    /**
     * Reads a field of getTeacher(), so with no teacher it gives a new Teacher's default id.
     */
    public int getTeacherId() {
        return getTeacher().id;
    }

    public String getTeacherName() {
        return getTeacher().name;
    }

    @Nullable
    public Team getTeam() {
        Episode episode = getEpisode();
        return episode != null ? episode.getTeam() : null;
    }
}
