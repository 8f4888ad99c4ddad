/*
 * Lets a player rename the item in their hand through an anvil window opened by the /rename
 * command, which can charge a configured price through the Vault economy. onCommand checks
 * permission, the held item and the balance, then displayAnvil opens an anvil container with no
 * block behind it, records the player's UUID in the renaming set and puts the held item in the
 * first slot. The click listener acts only for players in that set: it blocks item movement and,
 * on a click in the result slot, checks banned words before copying the typed name onto the held
 * item. The close listener removes the UUID and empties the input and result slots.
 */
package me.gardaro.renameplus;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;
import net.minecraft.server.v1_8_R1.BlockPosition;
import net.minecraft.server.v1_8_R1.ChatComponentText;
import net.minecraft.server.v1_8_R1.Container;
import net.minecraft.server.v1_8_R1.ContainerAnvil;
import net.minecraft.server.v1_8_R1.EntityPlayer;
import net.minecraft.server.v1_8_R1.PacketPlayOutOpenWindow;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R1.event.CraftEventFactory;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	ConsoleCommandSender console = Bukkit.getConsoleSender();
	/**
	 * Set by setupEconomy and used only when cost-money is true.
	 */
	public static Economy econ = null;
	/**
	 * Holds the UUIDs of players who have a rename anvil open, so ordinary anvils are left alone
	 * by the listeners; entries are added in displayAnvil and removed on any inventory close.
	 */
	private final Set<UUID> renaming = new HashSet<UUID>();

	public void onEnable() {
		// Without Vault or a registered economy provider, the plugin disables itself and returns
		// before the command and listeners are set up.
		if (!setupEconomy()) {
			console.sendMessage("[" + getDescription().getName() + "] ERROR: Vault not found.");
			console.sendMessage("[" + getDescription().getName()
					+ "] If you dont already have the Vault plugin by MilkBowl, download it here:");
			console.sendMessage("- https://dev.bukkit.org/projects/vault");
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
		console.sendMessage(getDescription().getName() + "[" + getDescription().getVersion() + "] has been enabled!");
		getCommand("rename").setExecutor(this);
		// Copies the bundled config only if none exists yet; every player message below is read
		// from its keys.
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(new Listener() {
			// Empties the held item and result slots on close so they are not dropped or kept
			@EventHandler
			public void onClose(InventoryCloseEvent event) {
				if (!(event.getPlayer() instanceof Player)) {
					return;
				}
				final Player player = (Player) event.getPlayer();
				final Inventory inv = event.getInventory();
				// The UUID is removed before the type check, so any close clears the flag; the
				// return value is true only if the player was in the set.
				final boolean renameGui = renaming.remove(player.getUniqueId());
				if (event.getInventory().getType() == InventoryType.ANVIL && inv != null && renameGui) {
					// Slot 0 is the first anvil input and slot 2 is the result.
					event.getInventory().setItem(0, new ItemStack(Material.AIR));
					event.getInventory().setItem(2, new ItemStack(Material.AIR));
				}
			}
		}, this);
		getServer().getPluginManager().registerEvents(new Listener() {
			@SuppressWarnings("deprecation")
			@EventHandler
			public void onResult(InventoryClickEvent event) {
				if (!(event.getWhoClicked() instanceof Player)) {
					return;
				}
				if (!renaming.contains(event.getWhoClicked().getUniqueId())) {
					return;
				}
				if (event.getClickedInventory() != null) {
					if (event.getCurrentItem() != null && event.getClickedInventory().getType() == InventoryType.ANVIL) {
						if (!(event.getInventory() instanceof AnvilInventory)) {
							return;
						}
						final AnvilInventory inv = (AnvilInventory) event.getInventory();
						// Cancels every click on an item in the anvil so nothing can be taken out;
						// only slot 2 goes on to the rename.
						event.setCancelled(true);
						if (event.getSlot() != 2)
							return;
						HumanEntity whoClicked = event.getWhoClicked();
						if (!(whoClicked instanceof Player)) {
							return;
						}
						Player player = (Player) whoClicked;
						ItemMeta itemMeta = player.getItemInHand().getItemMeta();
						ItemMeta resultMeta = inv.getItem(2).getItemMeta();
						// This is a case-sensitive substring match. On any hit, closing the window
						// triggers the close handler, so the held item keeps its old name.
						for (String word : getConfig().getStringList("banned-words")) {
							if (resultMeta.getDisplayName().contains(word)) {
								player.sendMessage(
										ChatColor.translateAlternateColorCodes('&', getConfig().getString("illegal")));
								player.closeInventory();
								return;
							}
						}
						// '&' codes become colour codes, so "&aSword" is applied as a green
						// "Sword".
						itemMeta.setDisplayName(
								ChatColor.translateAlternateColorCodes('&', resultMeta.getDisplayName()));
						player.getItemInHand().setItemMeta(itemMeta);
						player.sendMessage(ChatColor.translateAlternateColorCodes('&',
								getConfig().getString("renamed").replace("{NAME}", resultMeta.getDisplayName())));
						event.getInventory().setItem(0, new ItemStack(Material.AIR));
						event.getInventory().setItem(2, new ItemStack(Material.AIR));
						player.closeInventory();
					}
				}
			}
		}, this);
	}

	public void onDisable() {
		console.sendMessage("\u00a7c" + getDescription().getName() + "[" + getDescription().getVersion() + "] has been disabled!");
	}

	private boolean setupEconomy() {
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
		if (rsp == null) {
			return false;
		}
		econ = rsp.getProvider();
		return econ != null;
	}

	// Opens the container for the player without needing a real block to be nearby
	private void openContainer(EntityPlayer player, Container container, String windowType, String title) {
		// Fires the Bukkit open event and continues with the container it returns.
		Container opened = CraftEventFactory.callInventoryOpenEvent(player, container);
		// The packet must carry the same window id so the client's clicks are routed to this
		// container.
		int counter = player.nextContainerCounter();
		opened.windowId = counter;
		opened.addSlotListener(player);
		// No anvil block exists at the container's position, so the reach check is switched off to
		// keep the server from closing the window.
		opened.checkReachable = false;
		player.activeContainer = opened;
		player.playerConnection
				.sendPacket(new PacketPlayOutOpenWindow(counter, windowType, new ChatComponentText(title)));
	}

	public void displayAnvil(Player player) {
		EntityPlayer p = ((CraftPlayer) player).getHandle();
		// Built on the player's own inventory and world at the origin position.
		ContainerAnvil container = new ContainerAnvil(p.inventory, p.world, new BlockPosition(0, 0, 0), p);
		openContainer(p, container, "minecraft:anvil", "Enter a name");
		renaming.add(player.getUniqueId());
		// Puts the held stack in the first input, so the result slot shows it with whatever name
		// the player types.
		container.setItem(0, p.inventory.getItemInHand());
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (!player.hasPermission("renameplus.rename")) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("no-permission")));
				return true;
			}
			if (player.getItemInHand() == null || player.getItemInHand().getType() == Material.AIR) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("air")));
				return true;
			}
			if (getConfig().getBoolean("cost-money") == true) {
				// A balance equal to the price passes, for example 100 against a prize of 100. The
				// anvil opens, the money is withdrawn and "(- $100.0)" is added to the message.
				if (econ.getBalance(player) >= getConfig().getDouble("prize")) {
					displayAnvil(player);
					econ.withdrawPlayer(player, getConfig().getDouble("prize"));
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("message"))
							+ "(- $" + getConfig().getDouble("prize") + ")");
				} else {
					player.sendMessage(
							ChatColor.translateAlternateColorCodes('&', getConfig().getString("not-enough-money")));
				}
			} else {
				displayAnvil(player);
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("message")));
			}
		} else {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("console")));
		}
		// Returning true on every path means Bukkit never prints the command's usage text.
		return true;
	}
}
