// Stands in for Minecraft's LightningBolt (not served here).
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;

public class LightningBolt extends Entity {
    public boolean visualOnly;

    public LightningBolt(EntityType type, ServerLevel level) { super(level); }

    public void setVisualOnly(boolean visualOnly) { this.visualOnly = visualOnly; }
}
