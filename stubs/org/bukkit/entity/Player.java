// Stand-in for Bukkit's Player, written from its callers.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;

public class Player {
    public final List<Sound> sounds = new ArrayList<>();
    private final UUID uniqueId = UUID.randomUUID();
    private final String displayName;

    public Player(String displayName) { this.displayName = displayName; }
    public UUID getUniqueId() { return uniqueId; }
    public String getDisplayName() { return displayName; }
    public Location getLocation() { return new Location(); }
    public void playSound(Location location, Sound sound, float volume, float pitch) { sounds.add(sound); }
}
