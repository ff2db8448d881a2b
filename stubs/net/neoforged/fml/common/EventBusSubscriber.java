// Stands in for NeoForge's @EventBusSubscriber (not served here).
package net.neoforged.fml.common;

public @interface EventBusSubscriber {
    String modid();

    Bus bus();

    enum Bus { MOD }
}
