// Stand-in for Bukkit's Bukkit, written from its callers.
package org.bukkit;

import java.util.List;
import java.util.logging.Logger;
import org.bukkit.boss.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static Server server;

    public static Server getServer() { return server; }
    public static void setServer(Server server) { Bukkit.server = server; }
    public static PluginManager getPluginManager() { return server.pluginManager; }
    public static Server getScheduler() { return server; }
    public static Logger getLogger() { return Logger.getLogger("Minecraft"); }
    public static List<Player> getOnlinePlayers() { return server.players; }
    public static List<World> getWorlds() { return List.of(server.world); }
    public static BossBar createBossBar(String title, BarColor color, BarStyle style) { return server.bossBar = new BossBar(title, color); }
    public static void broadcastMessage(String message) { server.messages.add(message); }
}
