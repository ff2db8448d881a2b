// Stands in for Minecraft's SoundSource (not served here).
package net.minecraft.sounds;

public enum SoundSource { WEATHER }
