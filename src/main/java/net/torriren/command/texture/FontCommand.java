/*
 * Swaps the font image of a resource pack named in the config. loadFonts turns the pack name into
 * three static paths, and the list, load and suggestion code all read the font_other folder under
 * them. Loading copies font_other/<name>.png over ascii.png in the font folder and then calls
 * method_1521 on class_310.method_1551(). The paths start null, so loadFonts must run before any
 * of these commands or suggestions, and again whenever the pack name changes, as PackCommand's
 * name-set does.
 */
package net.torriren.command.texture;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.StreamSupport;

import net.torriren.config.ConfigManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_124;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_310;

public class FontCommand {
    /**
     * Font folder of the pack, for example resourcepacks/MyPack/assets/minecraft/textures/font
     * when the pack name is MyPack, under the directory taken from field_1697; null until
     * loadFonts runs.
     */
    private static Path FONT_DIR;
    private static Path FONT_OTHER_DIR; // Directory chứa các font khác (font_other)
    private static Path ACTIVE_FONT;    // File font đang được sử dụng (ascii.png)
    /**
     * Looked up inside font_other, not in the font folder itself, when a requested name has no
     * file.
     */
    private static final String FALLBACK_FONT = "default.png"; // Font mặc định nếu không tìm thấy

    public static void loadFonts() {
        String packName = ConfigManager.get().client_command_texture_pack_name;
        FONT_DIR = class_310.method_1551().field_1697.toPath()
                .resolve("resourcepacks")
                .resolve(packName)
                .resolve("assets/minecraft/textures/font");
        FONT_OTHER_DIR = FONT_DIR.resolve("font_other");
        ACTIVE_FONT = FONT_DIR.resolve("ascii.png");
    }

    /**
     * Rebuilt on every suggestion request: each *.png in font_other loses its last four
     * characters, so pixel.png is offered as pixel, and the names are sorted ignoring case. A
     * missing folder, or an IOException from opening it, gives no suggestions rather than an
     * error.
     */
    private static final SuggestionProvider<FabricClientCommandSource> FONT_SUGGESTIONS = (context, builder) -> {
        if (!Files.exists(FONT_OTHER_DIR)) {
            return builder.buildFuture();
        }
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(FONT_OTHER_DIR, "*.png")) {
            StreamSupport.stream(stream.spliterator(), false)
                    .map(path -> path.getFileName().toString())
                    .map(name -> name.substring(0, name.length() - 4)) // Bỏ .png
                    .sorted(String.CASE_INSENSITIVE_ORDER)
                    .forEach(builder::suggest);
        } catch (IOException e) {
            // Không làm gì cả nếu có lỗi
        }
        return builder.buildFuture();
    };

    /**
     * Registers prefix + texture-font with list, reload and load <fontName>; list and load return
     * 1 on success and 0 after the help error, while reload always returns 1.
     */
    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, String prefix) {
        dispatcher.register(ClientCommandManager.literal(prefix + "texture-font")

                .then(ClientCommandManager.literal("list")
                        .executes(ctx -> listFonts(ctx.getSource())))

                .then(ClientCommandManager.literal("reload")
                        .executes(ctx -> {
                            // Reload only calls method_1521 and reports success; it does not touch
                            // any font file.
                            class_310.method_1551().method_1521();
                            ctx.getSource().sendFeedback(class_2561.method_43471("command.texture.font.reload.success"));
                            return 1;
                        }))

                .then(ClientCommandManager.literal("load")
                        .then(ClientCommandManager.argument("fontName", StringArgumentType.word())
                                .suggests(FONT_SUGGESTIONS)
                                .executes(ctx -> loadFont(ctx.getSource(), StringArgumentType.getString(ctx, "fontName")))))
        );
    }

    /**
     * Sends the header before walking the folder, then one white line per file in directory order,
     * unlike the sorted suggestions; if nothing matched, the empty message follows the header.
     */
    private static int listFonts(FabricClientCommandSource source) {
        if (!Files.exists(FONT_OTHER_DIR)) {
            sendHelpMessage(source);
            return 0;
        }
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(FONT_OTHER_DIR, "*.png")) {
            boolean found = false;
            source.sendFeedback(class_2561.method_43471("command.texture.font.list.header"));
            for (Path path : stream) {
                // Cuts only the final ".png", as the suggestions do, so "a.png.png" lists as "a.png".
                String name = path.getFileName().toString().replaceFirst("\\.png$", "");
                source.sendFeedback(class_2561.method_43470(" §f- " + name)); // Màu trắng
                found = true;
            }
            if (!found) {
                source.sendFeedback(class_2561.method_43471("command.texture.font.list.empty"));
            }
            return 1;
        } catch (Exception e) {
            sendHelpMessage(source);
            return 0;
        }
    }

    /**
     * An unknown name falls back to default.png in font_other, and the success message reports
     * the font actually loaded.
     */
    private static int loadFont(FabricClientCommandSource source, String name) {
        if (!Files.exists(FONT_OTHER_DIR)) {
            sendHelpMessage(source);
            return 0;
        }

        // For name pixel this resolves font_other/pixel.png; the .png is added here because the
        // suggestions strip it.
        Path chosenFont = FONT_OTHER_DIR.resolve(name + ".png");
        if (!Files.exists(chosenFont)) {
            source.sendFeedback(class_2561.method_43469("command.texture.font.load.not_found", name));
            // The fallback's existence is not checked here; if default.png is missing too, the
            // copy throws and the catch sends the help message.
            chosenFont = FONT_OTHER_DIR.resolve(FALLBACK_FONT);
            // Overwrites the argument so the success message reports default instead of the name
            // that was not found.
            name = "default";
        }

        try {
            // The font is copied beside ascii.png first and then moved over it, so a failed copy
            // leaves the old ascii.png in place.
            Path copied = Files.copy(chosenFont, ACTIVE_FONT.resolveSibling("ascii.png.tmp"), StandardCopyOption.REPLACE_EXISTING);
            Files.move(copied, ACTIVE_FONT, StandardCopyOption.REPLACE_EXISTING);
            // Called only after the move, so method_1521 runs with the new ascii.png already in
            // place.
            class_310.method_1551().method_1521();
            source.sendFeedback(class_2561.method_43469("command.texture.font.load.success", name));
            return 1;
        } catch (Exception e) {
            sendHelpMessage(source);
            return 0;
        }
    }

    /**
     * Builds a Tutorial Video text styled with class_124.field_1075 and field_1073, carrying a
     * class_2558 event with PackCommand.TUTORIAL_URL and a class_2568 event with the help.hover
     * text, and embeds it in the help message sent through sendError.
     */
    private static void sendHelpMessage(FabricClientCommandSource source) {
        class_2561 videoLink = class_2561.method_43470("Tutorial Video")
                .method_27695(class_124.field_1075, class_124.field_1073)
                .method_27694(s -> s
                        .method_10958(new class_2558(
                                class_2558.class_2559.field_11749,
                                PackCommand.TUTORIAL_URL
                        ))
                        .method_10949(new class_2568(
                                class_2568.class_5247.field_24342,
                                class_2561.method_43471("command.texture.font.help.hover")
                        ))
                );

        source.sendError(class_2561.method_43469("command.texture.font.help.message", videoLink));
    }
}
