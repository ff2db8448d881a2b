// Stands in for Minecraft's EntityType (not served here).
package net.minecraft.world.entity;

public enum EntityType { LIGHTNING_BOLT }
