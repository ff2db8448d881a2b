// Stands in for Minecraft's ServerLevel (not served here).
package net.minecraft.server.level;

import java.util.Random;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.LightningBolt;

public record ServerLevel(MinecraftServer getServer, Dimension dimension) {
    public record Dimension(String location) {}

    public ServerLevel(MinecraftServer server, String dimension) { this(server, new Dimension(dimension)); }

    /**
     * Only prints the bolt; Minecraft's version spawns the entity and returns a boolean.
     */
    public void addFreshEntity(LightningBolt bolt) {
        System.out.println("bolt at " + bolt.blockPosition() + " in " + dimension.location() + (bolt.visualOnly ? ", visual only" : ", real"));
    }

    public static final Random random = new Random();
}
