// Stand-in for Bukkit's Plugin, written from its callers.
package org.bukkit.plugin;

public interface Plugin {}
