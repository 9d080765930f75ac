// Stand-in for Bukkit's Listener, written from its callers.
package org.bukkit.event;

public interface Listener {}
