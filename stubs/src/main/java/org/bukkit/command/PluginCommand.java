// Stand-in for Bukkit 1.12.2, see README.
package org.bukkit.command;

public final class PluginCommand extends Command {
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /**
     * Null until set, whereas Bukkit's starts as, and falls back to, the owning plugin.
     */
    public CommandExecutor getExecutor() {
        return executor;
    }
}
