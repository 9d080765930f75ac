// Stand-in for Bukkit's BukkitTask, written from its callers.
package org.bukkit.scheduler;

public interface BukkitTask {
    void cancel();
}
