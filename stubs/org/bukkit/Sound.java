// Stand-in for Bukkit's Sound, written from its callers.
package org.bukkit;

public enum Sound { BLOCK_NOTE_BLOCK_PLING, BLOCK_NOTE_BLOCK_BASS }
