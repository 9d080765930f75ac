// Stand-in for Bukkit's YamlConfigurationOptions, written from its callers.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
    public YamlConfigurationOptions header(String header) { return this; }
    public YamlConfigurationOptions copyDefaults(boolean copyDefaults) { return this; }
}
