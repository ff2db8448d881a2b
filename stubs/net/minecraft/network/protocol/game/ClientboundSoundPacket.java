// Stands in for Minecraft's ClientboundSoundPacket (not served here).
package net.minecraft.network.protocol.game;

import net.minecraft.core.Holder;
import net.minecraft.sounds.*;

public record ClientboundSoundPacket(Holder<SoundEvents> sound, SoundSource source, double x, double y, double z, float volume, float pitch, long seed) {}
