// Stand-in for Bukkit's Location, written from its callers.
package org.bukkit;

public class Location {}
