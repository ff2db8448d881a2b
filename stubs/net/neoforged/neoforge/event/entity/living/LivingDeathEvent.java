// Stands in for NeoForge's LivingDeathEvent (not served here).
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;

public class LivingDeathEvent extends Event {
    private final Entity entity;

    public LivingDeathEvent(Entity entity) { this.entity = entity; }

    public Entity getEntity() { return entity; }
}
