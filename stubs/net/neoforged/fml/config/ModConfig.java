// Stands in for NeoForge's ModConfig (not served here).
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type { SERVER }
}
