/*
 * Registers prefix + texture-pack. Its name-set and name-get subcommands write and read the pack
 * name in the config, and its download and tutorial subcommands send a styled link. name-set saves
 * the config and then calls FontCommand.loadFonts, which reads the name back from the config, so
 * the font paths follow the new pack at once. Every handler returns 1.
 */
package net.torriren.command.texture;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.torriren.config.ConfigManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_124;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;

public class PackCommand {
    private static final String DOWNLOAD_URL = "https://resourcepacks.example/download";
    /**
     * Public because FontCommand's help message links to it as well.
     */
    public static final String TUTORIAL_URL = "https://tutorials.example/font-video";

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String prefix) {
        dispatcher.register(ClientCommandManager.literal(prefix + "texture-pack")

                // name-set <name>
                .then(ClientCommandManager.literal("name-set")
                        .then(ClientCommandManager.argument("packName", StringArgumentType.word())
                                .executes(ctx -> {
                                    // StringArgumentType.word() limits the name to one unquoted
                                    // word, so a pack folder name containing spaces cannot be
                                    // entered here.
                                    String packName = StringArgumentType.getString(ctx, "packName");
                                    ConfigManager.get().client_command_texture_pack_name = packName;
                                    ConfigManager.save();
                                    // Must follow the config update, because loadFonts takes the
                                    // pack name from ConfigManager.get() and not from this local.
                                    FontCommand.loadFonts();
                                    ctx.getSource().sendFeedback(class_2561.method_43469("command.texture.pack.set", packName));
                                    // No folder check happens here; a pack without font_other
                                    // shows up only when the font commands answer with their help
                                    // message.
                                    ctx.getSource().sendFeedback(class_2561.method_43471("command.texture.pack.verify_hint"));
                                    return 1;
                                })))

                // name-get
                .then(ClientCommandManager.literal("name-get")
                        .executes(ctx -> {
                            ctx.getSource().sendFeedback(class_2561.method_43469("command.texture.pack.current", ConfigManager.get().client_command_texture_pack_name));
                            return 1;
                        }))

                // download
                .then(ClientCommandManager.literal("download")
                        .executes(ctx -> {
                            // The visible text is the URL itself, styled with class_124.field_1075
                            // and field_1073 like the tutorial link and FontCommand's help link.
                            // It carries a class_2558 event with the same URL and a class_2568
                            // event showing the download.hover text.
                            class_2561 link = class_2561.method_43470(DOWNLOAD_URL)
                                    .method_27695(class_124.field_1075, class_124.field_1073)
                                    .method_27694(s -> s.method_10958(new class_2558(class_2558.class_2559.field_11749, DOWNLOAD_URL))
                                            .method_10949(new class_2568(class_2568.class_5247.field_24342, class_2561.method_43471("command.texture.pack.download.hover"))));

                            ctx.getSource().sendFeedback(class_2561.method_43469("command.texture.pack.download.message", link));
                            return 1;
                        }))

                // tutorial
                .then(ClientCommandManager.literal("tutorial")
                        .executes(ctx -> {
                            class_2561 link = class_2561.method_43470(TUTORIAL_URL)
                                    .method_27695(class_124.field_1075, class_124.field_1073)
                                    .method_27694(s -> s.method_10958(new class_2558(class_2558.class_2559.field_11749, TUTORIAL_URL))
                                            .method_10949(new class_2568(class_2568.class_5247.field_24342, class_2561.method_43471("command.texture.pack.tutorial.hover"))));

                            // The link is passed as the argument of the tutorial.message
                            // translation, so it appears wherever that text places its parameter.
                            ctx.getSource().sendFeedback(class_2561.method_43469("command.texture.pack.tutorial.message", link));
                            return 1;
                        }))
        );
    }
}
