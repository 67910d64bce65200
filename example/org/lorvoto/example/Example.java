/*
 * Drives the mod outside the game: load() boots it once per JVM into static registries and the
 * shared models map, and each Example then holds its own client and server levels. main reads
 * commands from standard input, one per line, hands the split words to run, and prints the
 * returned text, or an error line for too few words or a bad argument. run dispatches on the first
 * word to helpers that change the server level (place, break, use, spawn, tick), rebuild block
 * entities on both levels (reload), or report state read from the levels and registries (show,
 * tab, login). The tests call these same methods after calling load() themselves.
 */
package org.lorvoto.example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.github.alexthe666.alexsmobs.entity.EntitySeagull;
import com.google.gson.Gson;
import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

import org.lorvoto.lorvoto.UglyGlassMod;
import org.lorvoto.lorvoto.block.block_entity.NormalGlassBlockEntity;

/**
 * The start: loads the mod as Forge does on a client, over the stand-in host in stubs/, then plays one world from
 * commands on standard input, one a line, and prints what happened.
 */
public class Example {
    /**
     * Baked models keyed by each block's name with an empty variant. The map stays null until
     * load() finishes, and load() assigns it last, so it also serves as the loaded-once flag.
     */
    public static Map<ResourceLocation, BakedModel> models;

    /**
     * Each Example gets its own pair of levels, and the server level is constructed with this
     * client level. reload writes block entities into the client level, and show and quads read
     * from it to see what the renderer would.
     */
    public final ClientLevel client = new ClientLevel();
    public final ServerLevel server = new ServerLevel(client);
    /**
     * Spawned birds, in spawn order, with the kind word they were spawned as, so tick reports them
     * in that order.
     */
    private final Map<Mob, String> birds = new LinkedHashMap<>();

    public static void main(String[] args) throws Exception {
        load();
        Example example = new Example();
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Reads until end of input. Blank lines print nothing. Other lines are trimmed and split
        // on runs of whitespace, so "place  0 0 0 classic_glass" gives five words.
        for (String line; (line = in.readLine()) != null; ) {
            try {
                if (!line.isBlank()) {
                    out.println(example.run(line.trim().split("\\s+")));
                }
            } catch (IndexOutOfBoundsException e) {
                out.println("error: too few words: " + line);
            } catch (IllegalArgumentException e) {
                out.println("error: " + e.getMessage());
            }
        }
    }

    /** Once per JVM, as Forge does on a client: the mod, its subscribers, registration, setup, model baking. */
    public static synchronized void load() {
        // A second call returns at once, and synchronized keeps two threads from booting the mod
        // twice.
        if (models != null) {
            return;
        }
        IEventBus modBus = new EventBus();
        // The mod is constructed against the mod bus before any event is posted, so any listener
        // it attaches there sees the events posted below.
        new UglyGlassMod(new FMLJavaModLoadingContext(modBus));
        // Finds the @Mod.EventBusSubscriber classes in the mod's package. Only those naming this
        // mod id and listing Dist.CLIENT are registered: on the mod bus for Bus.MOD, and on the
        // Forge bus otherwise, as a client would load them.
        try (ScanResult scan = new ClassGraph().enableAnnotationInfo().acceptPackages(UglyGlassMod.class.getPackageName()).scan()) {
            for (Class<?> type : scan.getClassesWithAnnotation(Mod.EventBusSubscriber.class).loadClasses()) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber.modid().equals(UglyGlassMod.MODID) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
        }
        // Posts one RegisterEvent per registry, in this fixed order: blocks, items, block entity
        // types, then the registry that the creative tab is later looked up from.
        for (ForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES, Registries.f_279569_)) {
            modBus.post(new RegisterEvent(registry));
        }
        // Setup comes after all registration, and common setup comes before client setup, so
        // client setup can use the registered blocks, for example to give their render layers and
        // tints.
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        // Every registered block, the mod's or any other, gets an empty placeholder model under
        // its name with an empty variant, the same key quads() looks up. The ModifyBakingResult
        // subscribers may then replace entries in this map.
        Map<ResourceLocation, BakedModel> baked = new HashMap<>();
        for (ResourceLocation block : ForgeRegistries.BLOCKS.getKeys()) {
            baked.put(new ModelResourceLocation(block.m_135827_(), block.m_135815_(), ""), new BakedModel() {
            });
        }
        modBus.post(new ModelEvent.ModifyBakingResult(baked));
        models = baked;
    }

    /**
     * Runs one command whose words are already split. A missing word throws
     * IndexOutOfBoundsException, and an unknown command, name or bird throws
     * IllegalArgumentException; main reports both.
     */
    public String run(String... words) {
        switch (words[0]) {
            case "place" -> {
                // Block names are taken in the mod's namespace only, so "place 0 0 0
                // classic_glass" places lorvoto:classic_glass.
                server.setBlock(pos(words), lookUp(ForgeRegistries.BLOCKS, new ResourceLocation(UglyGlassMod.MODID, words[4])).defaultBlockState());
                return "placed " + words[4];
            }
            case "break" -> {
                server.setBlock(pos(words), Level.AIR);
                return "broken";
            }
            case "use" -> {
                // Unlike place, the item name is parsed as written, with no namespace added. The
                // count is read after use, so a consumed single item shows "0 left".
                ItemStack stack = new ItemStack(lookUp(ForgeRegistries.ITEMS, new ResourceLocation(words[4])));
                return use(pos(words), stack) + ", " + stack.getCount() + " left";
            }
            case "show" -> {
                return show(pos(words));
            }
            case "tab" -> {
                // The tab is looked up as lorvoto:main_tab. Its title goes through text(), so a
                // translation key prints together with its English value.
                CreativeModeTab tab = lookUp(Registries.f_279569_, new ResourceLocation(UglyGlassMod.MODID, "main_tab"));
                return "title " + text(tab.getDisplayName()) + "\nicon " + ForgeRegistries.ITEMS.getKey(tab.getIconItem().getItem())
                        + "\nentries " + tab.getDisplayItems().stream().map(ForgeRegistries.ITEMS::getKey).toList();
            }
            case "login" -> {
                StringBuilder chat = new StringBuilder();
                for (Component line : login()) {
                    chat.append("chat: ").append(line.getString());
                    // Each sibling's click event, if it has one, is appended as a link after the
                    // line. The casts assume every line and part is a MutableComponent.
                    for (Component part : ((MutableComponent) line).getSiblings()) {
                        ClickEvent click = ((MutableComponent) part).getStyle().clickEvent();
                        chat.append(click == null ? "" : " (link " + click.value() + ")");
                    }
                }
                // Lines are appended with no separator between them, and an empty message list
                // gives "no chat".
                return chat.isEmpty() ? "no chat" : chat.toString();
            }
            case "reload" -> {
                reload();
                return "reloaded " + server.getBlockEntities().size() + " block entities";
            }
            case "spawn" -> {
                Mob bird = switch (words[1]) {
                    case "parrot" -> new Parrot(server);
                    case "seagull" -> new EntitySeagull(server);
                    default -> throw new IllegalArgumentException("unknown bird " + words[1]);
                };
                // Seagulls are set flying at spawn; the tests show that a grounded seagull keeps
                // clear of transparent glass.
                if (bird instanceof EntitySeagull seagull) {
                    seagull.setFlying(true);
                }
                bird.setPos(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                server.addFreshEntity(bird);
                // The bird is recorded only after it is added, so a bad coordinate, which throws
                // earlier, leaves no entry.
                birds.put(bird, words[1]);
                return "spawned " + words[1];
            }
            case "tick" -> {
                // Ticks the server n times. A count of zero or less ticks nothing but still
                // reports the birds.
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    server.tick();
                }
                StringBuilder out = new StringBuilder("ticked");
                // Birds stay listed after they die and are reported as dead.
                birds.forEach((bird, name) -> out.append(String.format("%n%s at %s %s", name, bird.m_20183_(), bird.isAlive() ? "alive" : "dead")));
                return out.toString();
            }
            default -> throw new IllegalArgumentException("unknown command " + words[0]);
        }
    }

    /**
     * Each call creates a new Player holding the stack in the main hand, and the block at pos
     * handles the use through m_6227_ with null as the last argument. The stack belongs to the
     * caller, so its count afterwards shows what the use consumed.
     */
    public InteractionResult use(BlockPos pos, ItemStack stack) {
        Player player = new Player(server);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        BlockState state = server.m_8055_(pos);
        return state.m_60734_().m_6227_(state, server, pos, player, InteractionHand.MAIN_HAND, null);
    }

    /**
     * Each call creates a fresh player, so a login returns only the messages sent in reply to that
     * login's event on the Forge bus.
     */
    public List<Component> login() {
        Player player = new Player(server);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player.getMessages();
    }

    /** Saves each block entity and loads it into a fresh one, as reopening the world does. */
    public void reload() {
        // For each server block entity, this saves it to a tag, builds a new one of the same type
        // at the same position and state, loads the tag into it and puts it on the server. The
        // client copy is then loaded from a copy of the new entity's m_5995_() tag, so the two
        // entities do not share one tag.
        for (BlockEntity saved : server.getBlockEntities()) {
            CompoundTag tag = new CompoundTag();
            saved.m_183515_(tag);
            BlockEntity loaded = saved.getType().create(saved.m_58899_(), saved.m_58900_());
            loaded.m_142466_(tag);
            server.setBlockEntity(loaded);
            BlockEntity seen = saved.getType().create(saved.m_58899_(), saved.m_58900_());
            seen.m_142466_(loaded.m_5995_().copy());
            client.setBlockEntity(seen);
        }
    }

    /** What the chunk renderer draws: the quads asked for each side, then for no side. */
    public List<BakedQuad> quads(BlockPos pos) {
        BlockState state = client.m_8055_(pos);
        ResourceLocation name = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        // Looks up the same empty-variant key that load() built for each registered block.
        BakedModel model = models.get(new ModelResourceLocation(name.m_135827_(), name.m_135815_(), ""));
        List<BakedQuad> quads = new ArrayList<>();
        // Direction.values() has six entries, so copying it to length seven leaves null in the
        // last slot. The model is therefore asked for its quads on each side and then on no side.
        for (Direction side : Arrays.copyOf(Direction.values(), 7)) {
            // Model data is read from the client block entity at pos, which must exist. Quads are
            // requested for RenderType.m_110466_(), the layer the tests expect for the glass.
            quads.addAll(model.getQuads(state, side, null, client.m_7702_(pos).getModelData(), RenderType.m_110466_()));
        }
        return quads;
    }

    private String show(BlockPos pos) {
        BlockState state = server.m_8055_(pos);
        Block block = state.m_60734_();
        // Both levels must hold a NormalGlassBlockEntity at pos; otherwise nothing else is read.
        if (!(server.m_7702_(pos) instanceof NormalGlassBlockEntity entity && client.m_7702_(pos) instanceof NormalGlassBlockEntity seen)) {
            return "no glass there";
        }
        // The signal is read from UP only, and only when m_7899_ holds. Tint index 0 is asked of
        // the client colours and printed in hex, so 0xffffff prints as ffffff and -1 prints as
        // ffffffff.
        StringBuilder out = new StringBuilder(ForgeRegistries.BLOCKS.getKey(block).toString())
                .append(" light ").append(block.getLightEmission(state, server, pos))
                .append(" signal ").append(block.m_7899_(state) ? block.m_6378_(state, server, pos, Direction.UP) : "none")
                .append(" lock ").append(entity.lock)
                .append(" tint ").append(Integer.toHexString(Minecraft.m_91087_().m_91298_().getColor(state, client, pos, 0)))
                .append(" layer ").append(ItemBlockRenderTypes.getRenderLayer(block).name())
                .append("\ncull ").append(String.format("%8s", Integer.toBinaryString(seen.cull & 0xff)).replace(' ', '0'))
                .append(" connect ").append(Arrays.toString(seen.connect));
        for (BakedQuad quad : quads(pos)) {
            out.append("\nquad ").append(quad.direction()).append(' ').append(quad.sprite().name()).append(' ').append(Arrays.toString(quad.uv()));
        }
        return out.toString();
    }

    /** The text, translated by the mod's en_us language file where it is a translation key. */
    public static String text(Component component) {
        // A plain component returns its text. A translatable one prints its key, " = " and the
        // English value, read from the language file on each call, for example
        // "itemGroup.lorvoto.main_tab = Lorvoto Glass". A key missing from the file prints as
        // null.
        if (!((MutableComponent) component).translatable) {
            return component.getString();
        }
        Map<?, ?> lang = new Gson().fromJson(new InputStreamReader(Example.class.getResourceAsStream("/assets/lorvoto/lang/en_us.json"), StandardCharsets.UTF_8), Map.class);
        return component.getString() + " = " + lang.get(component.getString());
    }

    /**
     * Turns an unregistered name into IllegalArgumentException, so main prints "error: unknown
     * name ..." rather than failing later on a null.
     */
    private static <T> T lookUp(ForgeRegistry<T> registry, ResourceLocation name) {
        T value = registry.getValue(name);
        if (value == null) {
            throw new IllegalArgumentException("unknown name " + name);
        }
        return value;
    }

    /**
     * Takes the coordinates from words 1 to 3 and parses them as integers.
     */
    private static BlockPos pos(String[] words) {
        return new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }
}
