// Stands in for Minecraft's Entity (not served here).
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public class Entity {
    public ServerLevel level;
    private BlockPos position;

    public Entity(ServerLevel level) { this.level = level; }

    public ServerLevel level() { return level; }

    public void moveTo(double x, double y, double z) { position = new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    /**
     * Gives null until moveTo runs; Minecraft's entity starts at the origin.
     */
    public BlockPos blockPosition() { return position; }
}
