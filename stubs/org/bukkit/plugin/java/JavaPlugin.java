// Bukkit stand-in
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;

import lombok.Getter;
import lombok.SneakyThrows;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class JavaPlugin {

	@Getter
	public String name;
	@Getter
	public String version;
	private Command command = new Command();
	@Getter(lazy = true)
	private final YamlConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins/" + name, "config.yml"));

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public JavaPlugin getDescription() {
		return this;
	}

	public Bukkit getServer() {
		return Bukkit.getServer();
	}

	/**
	 * Returns the single shared command for any name, where Bukkit returns null for commands not
	 * in plugin.yml.
	 */
	public Command getCommand(String name) {
		return command;
	}

	@SneakyThrows
	public void saveDefaultConfig() {
		File file = new File("plugins/" + name, "config.yml");
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
		}
	}
}
