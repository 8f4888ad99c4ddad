// Bukkit stand-in
package org.bukkit.event.inventory;

import lombok.Value;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;

@Value
public class InventoryCloseEvent {

	HumanEntity player;
	Inventory inventory;
}
