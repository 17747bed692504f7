/*
 * Lists a class's stages and tells which of them is active, by index.
 */
package com.vallenix.zebra.live.engine.interfaces;

import java.util.List;

public interface IStageInfo {

    List<? extends IStage> getStageList();

    int getActiveStageIndex();
}
