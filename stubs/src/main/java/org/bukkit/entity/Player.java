// Stand-in for Bukkit 1.12.2, see README.
package org.bukkit.entity;

public interface Player extends HumanEntity {
}
