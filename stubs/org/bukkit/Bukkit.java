// Bukkit server stand-in keeping plug-ins, services and listeners; main is the start
package org.bukkit;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Scanner;

import lombok.Getter;
import lombok.SneakyThrows;

import net.milkbowl.vault.economy.Economy;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit extends HashMap<Object, Object> {

	@Getter
	private static Bukkit server;

	public static ConsoleCommandSender getConsoleSender() {
		return message -> System.out.println("[Console] " + message);
	}

	public Bukkit getPluginManager() {
		return this;
	}

	public Bukkit getServicesManager() {
		return this;
	}

	public Object getPlugin(String name) {
		return get(name);
	}

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return containsKey(service) ? () -> service.cast(get(service)) : null;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		put(listener, plugin);
	}

	public void disablePlugin(JavaPlugin plugin) {
		if (remove(plugin.name) != null) {
			plugin.onDisable();
		}
	}

	@SneakyThrows
	public void callEvent(Object event) {
		for (Object listener : keySet()) {
			for (Method method : listener.getClass().getDeclaredMethods()) {
				if (listener instanceof Listener && method.getParameterTypes()[0].isInstance(event)) {
					method.setAccessible(true);
					method.invoke(listener, event);
				}
			}
		}
	}

	/**
	 * Reads one command per line from standard input: rename, op, hold, anvil, shift, click and
	 * close. A first argument, if given, becomes Steve's balance and registers an Economy.
	 */
	public static void main(String[] args) throws Exception {
		server = new Bukkit();
		CraftPlayer steve = new CraftPlayer();
		steve.name = "Steve";
		if (args.length > 0) {
			Economy economy = new Economy();
			economy.put(steve, Double.parseDouble(args[0]));
			server.put("Vault", economy);
			server.put(Economy.class, economy);
		}
		YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(Bukkit.class.getResourceAsStream("/plugin.yml")));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).newInstance();
		plugin.name = description.getString("name");
		plugin.version = description.getString("version");
		server.put(plugin.name, plugin);
		plugin.onEnable();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String[] words = in.nextLine().split(" ", 2);
			if (words[0].matches("/?rename")) {
				plugin.getCommand("rename").execute(words[0].equals("rename") ? getConsoleSender() : steve, "rename", new String[0]);
			} else if (words[0].equals("op")) {
				steve.op = !steve.op;
			} else if (words[0].equals("hold")) {
				steve.itemInHand = new ItemStack(Material.valueOf(words[1]));
			} else if (words[0].equals("anvil")) {
				ItemStack result = new ItemStack(steve.activeContainer.getItem(0).getType());
				result.setName(words[1]);
				steve.activeContainer.setItem(2, result);
			} else if (words[0].equals("shift")) {
				steve.activeContainer.setItem(1, new ItemStack(Material.valueOf(words[1])));
			} else if (words[0].equals("click")) {
				server.callEvent(new InventoryClickEvent(steve.activeContainer, steve, Integer.parseInt(words[1])));
			} else if (words[0].equals("close")) {
				steve.closeInventory();
			}
		}
		server.disablePlugin(plugin);
	}
}
