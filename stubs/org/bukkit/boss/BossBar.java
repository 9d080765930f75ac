// Stand-in for Bukkit's BossBar, written from its callers.
package org.bukkit.boss;

import java.util.*;
import org.bukkit.entity.Player;

public class BossBar {
    public String title;
    public BarColor color;
    public double progress;
    public final Set<Player> players = new LinkedHashSet<>();

    public BossBar(String title, BarColor color) {
        this.title = title;
        this.color = color;
    }

    public void setTitle(String title) { this.title = title; }
    public void setColor(BarColor color) { this.color = color; }
    public void setProgress(double progress) { this.progress = progress; }
    public void setVisible(boolean visible) {}
    public void addPlayer(Player player) { players.add(player); }
    public void removeAll() { players.clear(); }
}
