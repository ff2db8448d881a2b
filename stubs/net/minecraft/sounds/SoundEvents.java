// Stands in for Minecraft's SoundEvents (not served here).
package net.minecraft.sounds;

public enum SoundEvents { LIGHTNING_BOLT_THUNDER }
