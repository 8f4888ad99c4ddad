// Bukkit stand-in
package org.bukkit.event.inventory;

import lombok.Data;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

@Data
public class InventoryClickEvent {

	final InventoryView view;
	final HumanEntity whoClicked;
	final int slot;
	boolean cancelled;

	public Inventory getClickedInventory() {
		return view;
	}

	public Inventory getInventory() {
		return view;
	}

	public ItemStack getCurrentItem() {
		return view.getItem(slot);
	}
}
