// Bukkit stand-in
package org.bukkit.command;

import lombok.Setter;

import org.bukkit.plugin.java.JavaPlugin;

public class Command {

	@Setter
	private JavaPlugin executor;

	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor != null && executor.onCommand(sender, this, label, args);
	}
}
