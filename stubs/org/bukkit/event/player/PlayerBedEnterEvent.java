// Stand-in for Bukkit's PlayerBedEnterEvent, written from its callers.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerBedEnterEvent extends PlayerEvent {
    public enum BedEnterResult { OK, NOT_POSSIBLE_NOW }

    private final BedEnterResult result;

    public PlayerBedEnterEvent(Player who, BedEnterResult result) {
        super(who);
        this.result = result;
    }

    public BedEnterResult getBedEnterResult() { return result; }
}
