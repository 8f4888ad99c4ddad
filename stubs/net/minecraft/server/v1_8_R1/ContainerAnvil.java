// NMS v1_8_R1 stand-in
package net.minecraft.server.v1_8_R1;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.AnvilInventory;

public class ContainerAnvil extends Container implements AnvilInventory {

	/**
	 * Ignores all of its arguments, where the server's constructor builds its slots from them.
	 */
	public ContainerAnvil(EntityPlayer inventory, Object world, BlockPosition position, EntityPlayer player) {
	}

	public InventoryType getType() {
		return InventoryType.ANVIL;
	}
}
