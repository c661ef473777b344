/*
 * Client entry point that loads the stored settings and other data once at startup, then hooks
 * client command registration. Each time the registration callback runs, two helpers read the
 * current command prefix from ConfigManager. They pass it with the dispatcher to every command
 * class's register method, player commands first and then the test commands. The prefix is
 * captured at that moment, so commands are added under whatever prefix the config holds when the
 * callback fires.
 */
package net.torriren.init;

import com.mojang.brigadier.CommandDispatcher;

import net.torriren.command.discord.WebhookCommand;
import net.torriren.command.item.ItemGlowCommand;
import net.torriren.command.item.ItemNbtCommand;
import net.torriren.command.item.ItemScaleCommand;
import net.torriren.command.other.DebugCommand;
import net.torriren.command.other.PrefixCommand;
import net.torriren.command.setting.AutoJumpCommand;
import net.torriren.command.setting.BobbingCommand;
import net.torriren.command.setting.ChatCommand;
import net.torriren.command.setting.CloudsCommand;
import net.torriren.command.setting.EntityShadowsCommand;
import net.torriren.command.setting.FovCommand;
import net.torriren.command.setting.FovEffectCommand;
import net.torriren.command.setting.FpsCommand;
import net.torriren.command.setting.FullscreenCommand;
import net.torriren.command.setting.GraphicsCommand;
import net.torriren.command.setting.GuiScaleCommand;
import net.torriren.command.setting.NarratorCommand;
import net.torriren.command.setting.ParticlesCommand;
import net.torriren.command.setting.RenderDistanceCommand;
import net.torriren.command.setting.ShowSubtitlesCommand;
import net.torriren.command.setting.SimulationDistanceCommand;
import net.torriren.command.setting.SmoothLightingCommand;
import net.torriren.command.setting.SneakCommand;
import net.torriren.command.setting.SoundCommand;
import net.torriren.command.setting.SprintCommand;
import net.torriren.command.setting.VsyncCommand;
import net.torriren.command.test.TestColorCommand;
import net.torriren.command.test.TestItemCommand;
import net.torriren.command.test.TestPlayerNameCommand;
import net.torriren.command.test.TestSoundCommand;
import net.torriren.command.texture.FontCommand;
import net.torriren.command.texture.PackCommand;
import net.torriren.command.world.CoordinateCommand;
import net.torriren.command.world.TimeCommand;
import net.torriren.config.ConfigManager;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;

public class CommandRegister implements ClientModInitializer {

	private static final boolean DEV_MOD = false;

	@Override
	public void onInitializeClient() {

		final String LOG_PREFIX = "[Bib.Command] ";

		System.out.println(LOG_PREFIX + "Initializing Fabric Client");

		// Loading here reads the file once during startup. Without this call the first get() would
		// still load it lazily, but only later, at registration time.
		ConfigManager.load();
		TimeCommand.loadWorldTime();
		FontCommand.loadFonts();

		// The lambda runs only when the Fabric event fires, not during onInitializeClient. The
		// order below is therefore the registration order within each firing, and the access
		// argument is not used.
		ClientCommandRegistrationCallback.EVENT.register((dispatcher, access) -> {

			// Player Commands
			registerPlayerCommands(dispatcher);

			// Dev Commands
			registerDevCommands(dispatcher);

		});
	}

	/* -------------------------------------------------------------- */
	/* Register commands for players                                  */
	/* -------------------------------------------------------------- */
	private void registerPlayerCommands(CommandDispatcher<FabricClientCommandSource> dispatcher) {
		// Read once and shared by every register call below, so all player commands in one firing
		// use the same prefix.
		String prefix = ConfigManager.get().command_prefix;

		// Config
		FovCommand.register(dispatcher, prefix);
		RenderDistanceCommand.register(dispatcher, prefix);
		SimulationDistanceCommand.register(dispatcher, prefix);
		GraphicsCommand.register(dispatcher, prefix);
		FpsCommand.register(dispatcher, prefix);
		VsyncCommand.register(dispatcher, prefix);
		WebhookCommand.register(dispatcher, prefix);
		PrefixCommand.register(dispatcher, prefix);
		AutoJumpCommand.register(dispatcher, prefix);
		GuiScaleCommand.register(dispatcher, prefix);
		FullscreenCommand.register(dispatcher, prefix);
		BobbingCommand.register(dispatcher, prefix);
		ParticlesCommand.register(dispatcher, prefix);
		CloudsCommand.register(dispatcher, prefix);
		EntityShadowsCommand.register(dispatcher, prefix);
		FovEffectCommand.register(dispatcher, prefix);
		SmoothLightingCommand.register(dispatcher, prefix);
		SneakCommand.register(dispatcher, prefix);
		SprintCommand.register(dispatcher, prefix);
		NarratorCommand.register(dispatcher, prefix);
		ShowSubtitlesCommand.register(dispatcher, prefix);
		SoundCommand.register(dispatcher, prefix);
		ChatCommand.register(dispatcher, prefix);

		// World
		TimeCommand.register(dispatcher, prefix);
		CoordinateCommand.register(dispatcher, prefix);

		// Texture
		FontCommand.register(dispatcher, prefix);
		PackCommand.register(dispatcher, prefix);

		// Item
		ItemGlowCommand.register(dispatcher, prefix);
		ItemScaleCommand.register(dispatcher, prefix);
		ItemNbtCommand.register(dispatcher, prefix);

		// Other
		DebugCommand.register(dispatcher, prefix);
	}

	/* -------------------------------------------------------------- */
	/* Register commands for Developers Only                          */
	/* -------------------------------------------------------------- */
	private void registerDevCommands(CommandDispatcher<FabricClientCommandSource> dispatcher) {
		// Read again rather than passed in. Within one firing this gives the same value as
		// registerPlayerCommands unless the config changes between the two calls.
		String prefix = ConfigManager.get().command_prefix;

		TestColorCommand.register(dispatcher, prefix);
		TestItemCommand.register(dispatcher, prefix);
		TestSoundCommand.register(dispatcher, prefix);
		TestPlayerNameCommand.register(dispatcher, prefix);
	}
}
