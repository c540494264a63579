// Stand-in for Fabric Loader: the config folder is <game dir>/config, the game dir being the working
// directory unless the system property standin.gameDir names another.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return () -> Path.of(System.getProperty("standin.gameDir", ".")).resolve("config");
    }

    Path getConfigDir();
}
