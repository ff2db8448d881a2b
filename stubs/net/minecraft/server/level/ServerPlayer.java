// Stands in for Minecraft's ServerPlayer (not served here).
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final Connection connection = new Connection();

    public ServerPlayer(ServerLevel level, GameProfile profile) { super(level, profile); }

    public class Connection {
        public void send(ClientboundSoundPacket packet) { System.out.println(getGameProfile().name() + " hears " + packet); }

        /**
         * Drops the player from the list at once instead of closing a network connection as
         * Minecraft does.
         */
        public void disconnect(Component reason) {
            System.out.println(getGameProfile().name() + " disconnected: " + reason.getString());
            level.getServer().getPlayerList().getPlayers().remove(ServerPlayer.this);
        }
    }
}
