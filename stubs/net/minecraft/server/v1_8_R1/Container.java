// NMS v1_8_R1 stand-in
package net.minecraft.server.v1_8_R1;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public abstract class Container implements Inventory {

	public int windowId;
	public boolean checkReachable;
	private ItemStack[] items = new ItemStack[3];
	private EntityPlayer listener;

	public void addSlotListener(EntityPlayer player) {
		listener = player;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	/**
	 * Also reports each set to the listener, unlike NMS.
	 */
	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
		listener.sendMessage("slot " + slot + ": " + item);
	}
}
