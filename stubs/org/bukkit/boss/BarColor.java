// Stand-in for Bukkit's BarColor, written from its callers.
package org.bukkit.boss;

public enum BarColor { WHITE, GREEN }
