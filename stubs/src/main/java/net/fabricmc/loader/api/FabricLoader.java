// Stand-in for Fabric Loader: the config folder is <gameDir>/config.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.minecraft.class_310;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return () -> class_310.method_1551().field_1697.toPath().resolve("config");
    }

    Path getConfigDir();
}
