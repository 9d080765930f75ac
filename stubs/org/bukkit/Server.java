// Stand-in for the Minecraft server: one world, its players and tasks; it loads the plugin and plays a night.
package org.bukkit;

import java.util.*;
import java.util.function.Consumer;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final List<Player> players = new ArrayList<>();
    public final List<String> messages = new ArrayList<>();
    public final World world = new World();
    public final PluginManager pluginManager = new PluginManager();
    public BossBar bossBar;
    public final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private long ticks;

    public Server() {
        System.setProperty("bstats.relocatecheck", "false");
        Bukkit.setServer(this);
    }

    public PluginManager getPluginManager() { return pluginManager; }
    public void runTaskLater(Plugin plugin, Runnable task, long delay) { runTaskTimer(plugin, task, delay, 0); }
    public void runTaskTimer(Plugin plugin, Runnable task, long delay, long period) { tasks.put(task, new long[] {ticks + delay, period}); }
    public void runTaskTimer(Plugin plugin, Consumer<BukkitTask> task, long delay, long period) {
        Runnable[] run = new Runnable[1];
        runTaskTimer(plugin, run[0] = () -> task.accept(() -> tasks.remove(run[0])), delay, period);
    }

    public void tick(int count) {
        for (int i = 0; i < count; i++) {
            ticks++;
            new LinkedHashMap<>(tasks).forEach((task, time) -> {
                if (time[0] != ticks) return;
                if (time[1] > 0) time[0] += time[1]; else tasks.remove(task);
                task.run();
            });
        }
    }

    public void start() throws ReflectiveOperationException {
        Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        ((JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance()).setEnabled(true);
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server();
        for (String name : args) server.players.add(new Player(name));
        server.start();
        for (Player player : server.players.subList(1, server.players.size())) {
            server.pluginManager.callEvent(new PlayerBedEnterEvent(player, PlayerBedEnterEvent.BedEnterResult.OK));
            System.out.println(server.bossBar.title + " " + server.messages);
        }
        server.tick(100);
        System.out.println("Time: " + server.world.time);
        System.exit(0);
    }
}
