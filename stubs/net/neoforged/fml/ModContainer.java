// Stands in for NeoForge's ModContainer (not served here).
package net.neoforged.fml;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    public ModConfigSpec config;

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { config = spec; }
}
