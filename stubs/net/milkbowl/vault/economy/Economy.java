// Vault stand-in
package net.milkbowl.vault.economy;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class Economy extends HashMap<Player, Double> {

	public double getBalance(Player player) {
		return get(player);
	}

	/**
	 * Returns nothing, unlike Vault's, which returns an EconomyResponse.
	 */
	public void withdrawPlayer(Player player, double amount) {
		put(player, getBalance(player) - amount);
	}
}
