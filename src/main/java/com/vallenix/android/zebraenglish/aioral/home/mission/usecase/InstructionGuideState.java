/*
 * Bundles two callbacks for the instruction guide, one answering whether it has been clicked and
 * one recording a click, and binds both to shared singleton instances, so every
 * InstructionGuideState behaves the same.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.usecase;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

@StabilityInferred(parameters = 1)
public final class InstructionGuideState {
    @NotNull
    public final Function0<Boolean> hasClickedInstructionGuide;
    @NotNull
    public final Function0<Unit> markInstructionGuideClicked;

    // Always uses the default guide callbacks.
    public InstructionGuideState(int flags) {
        this.hasClickedInstructionGuide = InstructionGuideClickedReader.INSTANCE;
        this.markInstructionGuideClicked = InstructionGuideClickMarker.INSTANCE;
    }
}
