// Stands in for NeoForge's ModConfigEvent (not served here).
package net.neoforged.fml.event.config;

import net.neoforged.bus.api.Event;

public abstract class ModConfigEvent extends Event {
    public static class Loading extends ModConfigEvent {}

    public static class Reloading extends ModConfigEvent {}
}
