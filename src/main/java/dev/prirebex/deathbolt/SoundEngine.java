/*
 * Plays the lightning thunder sound for one player by sending a sound packet straight to that
 * player's connection, carrying the bolt's block coordinates.
 */
package dev.prirebex.deathbolt;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class SoundEngine {
    public static void playLightningSound(ServerLevel level, BlockPos pos, Player target){
        // Players in another level get nothing. The sound uses the WEATHER source at volume 10.0
        // and pitch 1.0, with a seed drawn from the level's random source.
        if (target.level().equals(level)){
            ((ServerPlayer) target).connection.send(new ClientboundSoundPacket(Holder.direct(SoundEvents.LIGHTNING_BOLT_THUNDER), SoundSource.WEATHER, pos.getX(), pos.getY(), pos.getZ(), 10.0F, 1.0F, level.random.nextLong()));
        }
    }
}
