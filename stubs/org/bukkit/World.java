// Stand-in for Bukkit's World, written from its callers.
package org.bukkit;

import java.util.List;
import org.bukkit.entity.Player;

public class World {
    public long time;
    public boolean storm, thundering;

    public List<Player> getPlayers() { return Bukkit.getOnlinePlayers(); }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public void setStorm(boolean storm) { this.storm = storm; }
    public void setThundering(boolean thundering) { this.thundering = thundering; }
}
