package com.vallenix.zebra.live.data.warmup;

/**
 * The oral room's warm-up state that the warm-up view is handed with each step; its callers read
 * no member of it.
 */
public class WarmupState {
}
