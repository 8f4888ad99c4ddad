// Bukkit stand-in
package org.bukkit.event.inventory;

import lombok.Data;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

@Data
public class InventoryClickEvent {

	final Inventory inventory;
	final HumanEntity whoClicked;
	final int slot;
	boolean cancelled;

	/**
	 * Always the event's inventory, unlike Bukkit.
	 */
	public Inventory getClickedInventory() {
		return inventory;
	}

	public ItemStack getCurrentItem() {
		return inventory.getItem(slot);
	}
}
