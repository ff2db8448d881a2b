package dev.prirebex.deathbolt;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class SoundEngine {
    public static void playLightningSound(ServerLevel level, BlockPos pos, Player target){
        // Played in the WEATHER category at volume 10.0F and pitch 1.0F.
        level.playSound(target, pos, SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.WEATHER, 10.0F, 1.0F);
    }
}
