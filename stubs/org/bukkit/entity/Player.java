// Bukkit stand-in
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public interface Player extends HumanEntity, CommandSender {

	boolean hasPermission(String permission);

	ItemStack getItemInHand();

	void closeInventory();
}
