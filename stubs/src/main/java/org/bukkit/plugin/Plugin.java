// Stand-in for Bukkit 1.12.2, see README.
package org.bukkit.plugin;

public interface Plugin {
}
