// Stand-in for Bukkit's BarStyle, written from its callers.
package org.bukkit.boss;

public enum BarStyle { SOLID }
