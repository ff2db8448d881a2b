// Stands in for Minecraft's Player (not served here).
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class Player extends Entity {
    private final GameProfile profile;

    public Player(ServerLevel level, GameProfile profile) {
        super(level);
        this.profile = profile;
    }

    public GameProfile getGameProfile() { return profile; }

    /**
     * Gives only the plain name, whereas Minecraft adds team formatting and hover text.
     */
    public Component getDisplayName() { return Component.literal(profile.name()); }

    public void sendSystemMessage(Component message) { System.out.println("to " + profile.name() + ": " + message.getString()); }
}
