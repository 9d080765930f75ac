// Stand-in for Bukkit's PlayerEvent, written from its callers.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public abstract class PlayerEvent {
    private final Player player;

    public PlayerEvent(Player who) { player = who; }
    public Player getPlayer() { return player; }
}
