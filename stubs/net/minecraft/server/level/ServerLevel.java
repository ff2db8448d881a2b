// Stands in for Minecraft's ServerLevel (not served here).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;

public record ServerLevel(MinecraftServer getServer, Dimension dimension) {
    public record Dimension(String location) {}

    public ServerLevel(MinecraftServer server, String dimension) { this(server, new Dimension(dimension)); }

    public void addFreshEntity(LightningBolt bolt) {
        System.out.println("bolt at " + bolt.blockPosition() + " in " + dimension.location() + (bolt.visualOnly ? ", visual only" : ", real"));
    }

    public void playSound(Player target, BlockPos pos, SoundEvents sound, SoundSource source, float volume, float pitch) {
        if (target.level().equals(this)) {
            System.out.println(target.getGameProfile().name() + " hears " + sound + " (" + source + ", " + volume + ", " + pitch + ") at " + pos);
        }
    }
}
