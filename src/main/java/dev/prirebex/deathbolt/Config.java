/*
 * Defines the mod's server config with NeoForge's ModConfigSpec builder and copies the current
 * values into public static fields whenever the config loads or reloads, so the death handler
 * reads plain fields instead of calling get(). The two enum settings are stored as their constant
 * names, which the handler then matches with string switches.
 */
package dev.prirebex.deathbolt;

import java.util.List;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(modid = SIDeathBolt.MODID, bus = EventBusSubscriber.Bus.MOD)
public class Config
{
    /**
     * The builder records each define call in declaration order, and static initializers run top
     * to bottom.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * The death handler applies the death action only while this value is 1; any other value makes
     * it send every online player a configuration warning instead.
     */
    private static final ModConfigSpec.ConfigValue<Integer> CONFIG_VERSION = BUILDER.comment("Config Version. DO NOT TOUCH UNDER ANY CIRCUMSTANCES!")
            .define("configVersion", 1);

    private static final ModConfigSpec.BooleanValue BOLT_VISUAL = BUILDER.comment("Whether the Lightning Bolt should only be visual and therefore should not damage entities or burn Items.")
            .define("boltVisual", true);

    private static final ModConfigSpec.BooleanValue SOUND_GLOBAL = BUILDER.comment("Whether the Lightning Bolt should be heard from anywhere in the world or not.\n(Cannot be heard if a player is in a different dimension)")
            .define("globalSound", false);

    /**
     * Each entry is compared by exact string equality with the dimension id of the dying player's
     * level, such as "minecraft:the_nether".
     */
    private static final ModConfigSpec.ConfigValue<List<? extends String>> BLACKLISTED_WORLD_STRINGS = BUILDER.comment("Worlds in which a Lightning Bolt should NOT strike upon a player's death")
            .defineListAllowEmpty("blacklistedWorlds", List.of(""), world -> world instanceof String);

    /**
     * changeValues stores toString() of the chosen constant, and the handler switches on these
     * exact names, so renaming a constant changes which case runs.
     */
    protected enum DeathAction{
        NONE,
        MSG,
        KICK,
        BAN
    }
    private static final ModConfigSpec.EnumValue<DeathAction> DEATH_ACTION = BUILDER.comment("What action should be taken upon a player's death?")
            .defineEnum("deathAction", DeathAction.MSG, DeathAction.values());

    protected enum MessageType{
        MSG_PRIVATE,
        MSG_BROADCAST
    }
    private static final ModConfigSpec.EnumValue<MessageType> MESSAGE_TYPE = BUILDER.comment("What type of message should be sent upon a player's death?\nIMPORTANT: deathAction must be MSG")
            .defineEnum("msgType", MessageType.MSG_BROADCAST, MessageType.values());

    /**
     * Every "{player}" occurrence is replaced with the dying player's display name through plain
     * String.replace.
     */
    private static final ModConfigSpec.ConfigValue<String> PUNISH_MESSAGE = BUILDER.comment("Message to be sent upon a player's death.\nSupports Legacy Color Codes (§)\nAvailable Placeholders: {player}\nIMPORTANT: deathAction must either be KICK, BAN or MSG")
            .define("punishMessage", "§c{player} died!");

    /**
     * SPEC has to stay after every define, or the entries declared after it would not be part of
     * the built spec.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * These fields hold Java defaults (0, false, null) until the first Loading event calls
     * changeValues.
     */
    public static int configVersion;
    public static boolean boltVisual;
    public static String[] blacklistedWorlds;
    public static String deathAction;
    public static String msgType;
    public static String punishMessage;
    public static boolean soundGlobal;

    @SubscribeEvent
    static void onLoad(final ModConfigEvent.Loading event)
    {
        changeValues();
    }

    @SubscribeEvent
    static void onReload(final ModConfigEvent.Reloading event)
    {
        changeValues();
    }

    /**
     * Called on both load and reload, so edits to the config file reach the handler without a
     * restart; toArray copies the list into a new array each time.
     */
    private static void changeValues(){
        configVersion = CONFIG_VERSION.get();
        boltVisual = BOLT_VISUAL.get();
        blacklistedWorlds = BLACKLISTED_WORLD_STRINGS.get().toArray(new String[0]);
        deathAction = DEATH_ACTION.get().toString();
        msgType = MESSAGE_TYPE.get().toString();
        punishMessage = PUNISH_MESSAGE.get();
        soundGlobal = SOUND_GLOBAL.get();
    }
}
