// Stand-in for Bukkit 1.12.2, see README.
package org.bukkit.scheduler;

import nl.cylabex.standin.StandInServer;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private StandInServer.Task task;

    public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        task = StandInServer.get().schedule(this, delay, period);
        return task;
    }

    /**
     * Before scheduling this throws NullPointerException; Bukkit throws IllegalStateException.
     */
    public void cancel() {
        task.cancel();
    }
}
