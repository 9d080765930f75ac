// Stand-in for Bukkit's PlayerBedLeaveEvent, written from its callers.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerBedLeaveEvent extends PlayerEvent {
    public PlayerBedLeaveEvent(Player who) { super(who); }
}
