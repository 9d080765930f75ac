/*
 * Starts the plugin: keeps the running instance and plugin manager in static fields for other
 * classes, creates the bed listener, writes the default config and registers a bStats chart about
 * two config switches.
 */
package fr.lanvario.iwannasleep;

import fr.lanvario.iwannasleep.managers.BedManager;

import java.util.HashMap;
import java.util.Map;

import org.bstats.bukkit.Metrics;
import org.bstats.charts.SimpleBarChart;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    private static Main instance;
    private static PluginManager pluginManager;

    public static Main getInstance() {
        return instance;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public void onEnable() {
        // Must be set before BedManager is built, since its field initializer and constructor call
        // getInstance().
        instance = this;
        pluginManager = this.getServer().getPluginManager();

        new BedManager();

        this.saveDefaultConfig();

        int pluginId = 7165;
        Metrics metrics = new Metrics(this, pluginId);

        // Each switch is reported as 1 when enabled and 0 otherwise.
        metrics.addCustomChart(new SimpleBarChart("config", () -> {
            Map<String, Integer> map = new HashMap<>();
            map.put("Animation", getConfig().getBoolean("animation")?1:0);
            map.put("Broadcast", getConfig().getBoolean("broadcast.state")?1:0);
            return map;
        }));

        super.onEnable();
    }
}
