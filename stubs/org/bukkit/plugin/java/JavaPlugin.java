// Stand-in for Bukkit's JavaPlugin, written from its callers.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.Map;
import org.bukkit.*;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    private final File dataFolder = new File("plugins", new Yaml().<Map<String, String>>load(getClass().getResourceAsStream("/plugin.yml")).get("name"));
    private final File configFile = new File(dataFolder, "config.yml");
    private boolean enabled;
    private YamlConfiguration config;

    public Server getServer() { return Bukkit.getServer(); }
    public File getDataFolder() { return dataFolder; }
    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) onEnable();
    }

    public void onEnable() {}

    public YamlConfiguration getConfig() {
        if (config == null) config = configFile.exists() ? YamlConfiguration.loadConfiguration(configFile) : YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/config.yml")));
        return config;
    }

    public void saveDefaultConfig() {
        if (!configFile.exists()) getConfig().save(configFile);
    }
}
