/*
 * Runs the plugin named in plugin.yml end to end on a simulated server: check writes or removes
 * its config file, feeds a scripted session through System.in, captures System.out while
 * Bukkit.main plays the script, then requires the whole output to match a regular expression.
 */
package me.gardaro.renameplus;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {

	/**
	 * The output pattern must match all of the captured text, with (?s) letting a dot cross
	 * newlines; a null config leaves no config file in place.
	 */
	static void check(String output, String config, String input, String... args) throws Exception {
		File file = new File("plugins/RenamePlus/config.yml");
		file.delete();
		if (config != null) {
			file.getParentFile().mkdirs();
			new FileWriter(file).append(config).close();
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(out));
		Bukkit.main(args);
		file.delete();
		assertTrue(out.toString().matches("(?s)" + output));
	}

	@Test
	public void withoutVaultItDisablesItself() throws Exception {
		check("[^!]*vault\n[^!S]*disabled!\n", null, "/rename\n");
	}

	@Test
	public void withVaultItRefusesOrRenamesForThePrice() throws Exception {
		// The "300" argument registers an Economy and gives Steve a starting balance of 300.
		check("(?!.*1: \\S+AIR)[^S]*enabled!\n[^S]*only.*permission.*item.*0: .*null.*100.0\\).*Now §6Blade.*0: .*=§6Blade.*Banned.*AIR.*=§6Blade.*poor.[^S]*§c.*disabled!\n", null, "rename\n/rename\nop\n/rename\nhold STONE\n/rename\nshift STONE\nanvil &6Blade\nclick 2\n/rename\nanvil admin\nclick 2\nclose\n/rename\n/rename\n", "300");
	}

	@Test
	public void costMoneyOffChargesNothing() throws Exception {
		check(".*null\\)\n.*Free\n[^S]*", "cost-money: false\nmessage: Free\n", "op\nhold STONE\n/rename\n", "0");
	}
}
