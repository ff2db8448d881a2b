/*
 * Registers the mod, subscribes this instance to the game event bus and registers a server config.
 * When a server player dies outside a blacklisted dimension, it spawns a lightning bolt at the
 * player's block position and optionally sends the thunder sound to every other player. It then
 * applies the configured death action, which is a private or broadcast message, a kick, a ban or
 * nothing. Every decision reads the static fields that Config fills on load.
 */
package dev.prirebex.deathbolt;

import com.mojang.logging.LogUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.UserBanList;
import net.minecraft.server.players.UserBanListEntry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

import org.slf4j.Logger;

@Mod(SIDeathBolt.MODID)
public class SIDeathBolt{
    public static final String Version = "1.0.1-1.20.6-neoforge";
    public static final String MODID = "sideathbolt";
    private static final Logger LOGGER = LogUtils.getLogger();

    public SIDeathBolt(IEventBus modEventBus, ModContainer modContainer){
        modEventBus.addListener(this::commonSetup);
        NeoForge.EVENT_BUS.register(this);
        modContainer.registerConfig(ModConfig.Type.SERVER, Config.SPEC);
    }

    private void commonSetup(final FMLCommonSetupEvent event){
        LOGGER.info("Initializing Mod DeathBolt (Version: " + SIDeathBolt.Version + ") by Example Studio");
    }

    /**
     * LivingDeathEvent fires for every living entity; only ServerPlayer instances continue past
     * the first check.
     */
    @SubscribeEvent
    public void onPlayerDeath(final LivingDeathEvent deathEvent){
        if (deathEvent.getEntity() instanceof ServerPlayer player){
            // A ServerPlayer's level is a ServerLevel, which gives access to the MinecraftServer
            // used for player lists and tasks.
            final ServerLevel level = (ServerLevel) player.level();
            final MinecraftServer server = level.getServer();
            // Check if player world is listed as blacklisted in the config
            for (String world : Config.blacklistedWorlds){
                if (world.equals(level.dimension().location().toString())){
                    return;
                }
            }

            // blockPosition floors each coordinate, so a player at (10.7, 64.0, -3.2) gives block
            // (10, 64, -4), and the bolt is placed at (10.0, 64.0, -4.0).
            final BlockPos pos = player.blockPosition();
            final LightningBolt bolt = new LightningBolt(EntityType.LIGHTNING_BOLT, level);
            bolt.moveTo(pos.getX(), pos.getY(), pos.getZ());
            if (Config.boltVisual){
                bolt.setVisualOnly(true);
            }
            else{
                bolt.setVisualOnly(false);
            }
            level.addFreshEntity(bolt);

            // The dying player is skipped here, and SoundEngine also skips players in a different
            // level.
            if (Config.soundGlobal){
                for (Player p : server.getPlayerList().getPlayers()){
                    if (p == player){
                        continue;
                    }
                    SoundEngine.playLightningSound(level, pos, p);
                }
            }

            // The action runs only for config version 1; otherwise the else branch warns everyone
            // and no action is taken.
            if (Config.configVersion == 1){
                switch (Config.deathAction) {
                    case "MSG" -> {
                        switch (Config.msgType) {
                            case "MSG_PRIVATE" -> {
                                // The private message goes only to the dying player and runs
                                // through server.execute, which hands it to the server's executor.
                                server.execute(() -> {
                                    player.sendSystemMessage(Component.literal(Config.punishMessage.replace("{player}", player.getDisplayName().getString())));
                                });
                            }
                            // The broadcast loop also includes the dying player and sends
                            // directly, without server.execute.
                            case "MSG_BROADCAST" -> {
                                for (Player p : server.getPlayerList().getPlayers()) {
                                    p.sendSystemMessage(Component.literal(Config.punishMessage.replace("{player}", player.getDisplayName().getString())));
                                }
                            }
                            // This case runs only when msgType matches neither name, for example
                            // if a MessageType constant is renamed without updating these cases.
                            default -> {
                                server.sendSystemMessage(Component.literal("§cThere is an issue with your DeathBolt configuration. Please check the msgType Value."));
                            }
                        }
                    }
                    case "KICK" -> {
                        server.execute(() -> {
                            player.connection.disconnect(Component.literal(Config.punishMessage.replace("{player}", player.getDisplayName().getString())));
                        });
                    }
                    // The ban entry takes the formatted message as its reason, and its null expiry
                    // makes the ban permanent. The entry is added before the disconnect, so a
                    // reconnect attempt already meets the ban.
                    case "BAN" -> {
                        server.execute(() -> {
                            final UserBanList banList = server.getPlayerList().getBans();
                            final UserBanListEntry entry = new UserBanListEntry(player.getGameProfile(), null, null, null, Config.punishMessage.replace("{player}", player.getDisplayName().getString()));
                            banList.add(entry);
                            player.connection.disconnect(Component.literal(Config.punishMessage.replace("{player}", player.getDisplayName().getString())));
                        });
                    }
                    // Because nothing follows the switch, returning here has the same effect as
                    // doing nothing.
                    case "NONE" -> {
                        return;
                    }
                    default -> {
                        server.sendSystemMessage(Component.literal("§cThere is an issue with your DeathBolt configuration. Please check the deathAction Value."));
                    }
                }
            }
            else{
                // The warning goes to every online player, including the one who died.
                for (Player p : server.getPlayerList().getPlayers()){
                    p.sendSystemMessage(Component.literal("§cThere is an issue with your DeathBolt configuration. Please make sure that the configVersion hasn't been changed."));
                }
            }
        }
    }
}
