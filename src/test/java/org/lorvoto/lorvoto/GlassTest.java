/*
 * Tests the four glass blocks through an Example world: registration, the creative tab, neighbour
 * connection and culling, item uses, save and load, the baked model and client setup. Blocks are
 * placed on the server level. server() reads the block entity at origin there, seen(pos) reads the
 * client-side one, and assertUse checks a use's result and the stack count left after it. load()
 * runs once for the class, and JUnit builds a new instance, and so a fresh world, for each test.
 */
package org.lorvoto.lorvoto;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.InteractionResult.PASS;
import static net.minecraft.world.InteractionResult.SUCCESS;
import static org.lorvoto.lorvoto.block.UglyGlassModBlocks.*;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lorvoto.example.Example;
import org.lorvoto.lorvoto.block.UglyGlassModBlockEntities;
import org.lorvoto.lorvoto.block.block_entity.NormalGlassBlockEntity;
import org.lorvoto.lorvoto.block.block_render.NormalBlockBakedModel;
import org.lorvoto.lorvoto.item.UglyGlassModCreativeTab;
import org.lorvoto.lorvoto.item.UglyGlassModItems;

class GlassTest {
    final Example world = new Example();
    final Block classic = classic_glass.get();
    /**
     * Holds the four blocks in the order used for the registration checks; the tab lists them in a
     * different order, which is checked separately.
     */
    final List<Block> glass = List.of(classic, transparent_glass.get(), dot_matrix_glass.get(), creeper_glass.get());
    /**
     * east is one step along +x, and north is one step along -z.
     */
    final BlockPos origin = new BlockPos(0, 0, 0), east = new BlockPos(1, 0, 0), north = new BlockPos(0, 0, -1);
    /**
     * Index of the UP face in connect, whose six entries follow Direction order.
     */
    final int up = Direction.UP.ordinal();

    @BeforeAll
    static void load() {
        Example.load();
    }

    void place(BlockPos pos, Block block) {
        world.server.setBlock(pos, block.defaultBlockState());
    }

    NormalGlassBlockEntity server() {
        return (NormalGlassBlockEntity) world.server.m_7702_(origin);
    }

    NormalGlassBlockEntity seen(BlockPos pos) {
        return (NormalGlassBlockEntity) world.client.m_7702_(pos);
    }

    void assertUse(Object result, int left, ItemStack stack) {
        assertEquals(result, world.use(origin, stack));
        assertEquals(left, stack.getCount());
    }

    @Test
    void loadRegistersTheGlassTheirItemsEntityTypeAndTab() {
        for (Block block : glass) {
            ResourceLocation name = ForgeRegistries.BLOCKS.getKey(block);
            assertEquals("lorvoto", name.m_135827_());
            // The item under each block's name must be a BlockItem for that very block instance.
            assertSame(block, ((BlockItem) ForgeRegistries.ITEMS.getValue(name)).getBlock());
            assertTrue(UglyGlassModBlockEntities.normal_glass.get().isValid(block.defaultBlockState()));
        }
        assertSame(UglyGlassModBlockEntities.normal_glass.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(new ResourceLocation("lorvoto", "normal_glass")));
        assertSame(UglyGlassModCreativeTab.MAIN_TAB.get(), Registries.f_279569_.getValue(new ResourceLocation("lorvoto", "main_tab")));
    }

    @Test
    void creativeTabHasItsTitleIconAndEntriesInOrder() {
        CreativeModeTab tab = UglyGlassModCreativeTab.MAIN_TAB.get();
        assertEquals("itemGroup.lorvoto.main_tab = Lorvoto Glass", Example.text(tab.getDisplayName()));
        assertSame(UglyGlassModItems.transparent_glass.get(), tab.getIconItem().getItem());
        // Entries must come in tab order: classic, transparent, creeper, then dot matrix.
        assertEquals(List.of(UglyGlassModItems.classic_glass.get(), UglyGlassModItems.transparent_glass.get(), UglyGlassModItems.creeper_glass.get(), UglyGlassModItems.dot_matrix_glass.get()), tab.getDisplayItems());
    }

    @Test
    void placedGlassConnectsOnlyToTheSameGlass() {
        place(origin, classic);
        place(east, classic);
        // North and west hold different glass, so only the classic neighbour to the east may
        // count.
        place(north, creeper_glass.get());
        place(new BlockPos(-1, 0, 0), dot_matrix_glass.get());
        // The asserted bits are 4 for EAST at origin and 8 for WEST at east. Together with the
        // other test's 128 for DOWN and 32 for NORTH, they fit 1 << (7 - ordinal).
        assertEquals(0b100, seen(origin).cull);
        assertEquals(0b1000, seen(east).cull);
        // The faces along the join (DOWN, UP, NORTH, SOUTH) get a connect value, 16 toward east
        // and 8 toward west, while the WEST and EAST faces stay 0.
        assertArrayEquals(new byte[]{16, 16, 16, 16, 0, 0}, seen(origin).connect);
        assertArrayEquals(new byte[]{8, 8, 8, 8, 0, 0}, seen(east).connect);
        BlockBehaviour.Properties properties = classic.properties;
        assertEquals(List.of(SoundType.f_56744_, 0.3f), List.of(properties.soundType, properties.destroyTime));
        // None of these may hold for the glass: it must not occlude, allow spawns, conduct
        // redstone, suffocate or block view.
        assertFalse(properties.canOcclude || properties.isValidSpawn.test(null, null, null, null) || properties.isRedstoneConductor.test(null, null, null)
                || properties.isSuffocating.test(null, null, null) || properties.isViewBlocking.test(null, null, null));
    }

    @Test
    void cullBitsFollowDirectionOrderAndCornersNeedBothEdges() {
        place(origin, classic);
        // A diagonal block on its own adds nothing to the UP face, because corners need both
        // edges.
        place(new BlockPos(1, 0, -1), classic);
        assertEquals(0, server().connect[up]);
        place(north, classic);
        // On the UP face, the north edge alone gives 1 and the east edge alone gives 16. With both
        // edges plus the corner block the value is 20, so the entries are not sums of per-edge
        // flags.
        assertEquals(1, server().connect[up]);
        world.server.setBlock(north, Level.AIR);
        place(east, classic);
        assertEquals(16, server().connect[up]);
        place(north, classic);
        assertEquals(20, server().connect[up]);
        place(new BlockPos(0, -1, 0), classic);
        // Cull has DOWN (128), NORTH (32) and EAST (4), and the diagonal block adds no bit. The
        // cast is needed because 164 does not fit in a signed byte.
        assertEquals((byte) (128 | 32 | 4), server().cull);
    }

    @Test
    void breakingRemovesTheEntityAndNeighboursStopConnecting() {
        place(origin, classic);
        place(east, classic);
        NormalGlassBlockEntity broken = (NormalGlassBlockEntity) world.server.m_7702_(east);
        world.server.setBlock(east, Level.AIR);
        // The broken entity is marked removed and is gone from the level. The client copy at
        // origin loses its cull bit and connect values.
        assertTrue(broken.isRemoved());
        assertNull(world.server.m_7702_(east));
        assertEquals(0, seen(origin).cull);
        assertArrayEquals(new byte[6], seen(origin).connect);
        int updates = seen(origin).getModelDataUpdates();
        // Placing a non-glass block next to origin still refreshes its model data exactly once,
        // even though it connects to nothing.
        place(north, new Block(BlockBehaviour.Properties.m_284310_()));
        assertEquals(updates + 1, seen(origin).getModelDataUpdates());
    }

    @Test
    void glowstoneRaisesTheLightByOneUpToFifteen() {
        place(origin, classic);
        // One use consumes the single item and raises light to 1. At 15 the use passes and leaves
        // the item, so the level stays capped.
        assertUse(SUCCESS, 0, new ItemStack(Items.f_42525_));
        assertEquals(1, classic.getLightEmission(classic.defaultBlockState(), world.server, origin));
        // Set directly on the server entity, without any use.
        server().light = 15;
        assertUse(PASS, 1, new ItemStack(Items.f_42525_));
        assertEquals(15, server().light);
    }

    @Test
    void redstoneRaisesTheSignalOnEverySideUpToFifteen() {
        place(origin, classic);
        // Follows the same rules as light: a use raises the signal by one, which is then read as 1
        // on every side, and the signal is capped at 15.
        assertUse(SUCCESS, 0, new ItemStack(Items.f_42451_));
        assertTrue(classic.m_7899_(classic.defaultBlockState()));
        for (Direction side : Direction.values()) {
            assertEquals(1, classic.m_6378_(classic.defaultBlockState(), world.server, origin, side));
        }
        server().red_stone = 15;
        assertUse(PASS, 1, new ItemStack(Items.f_42451_));
        assertEquals(15, server().red_stone);
    }

    @Test
    void honeycombLocksAndALockedBlockPassesUsingNothing() {
        place(origin, classic);
        // Once the block is locked, all three items pass and none is consumed, so neither light
        // nor signal moves from 0.
        assertUse(SUCCESS, 0, new ItemStack(Items.f_42784_));
        assertTrue(seen(origin).lock);
        for (var item : List.of(Items.f_42525_, Items.f_42451_, Items.f_42784_)) {
            assertUse(PASS, 1, new ItemStack(item));
        }
        assertEquals(0, server().light + server().red_stone);
    }

    @Test
    void axeResetsEverythingAndUsesNothing() {
        place(origin, classic);
        // The fields are set directly on the server entity, yet the reset must still show on the
        // client copy read through seen.
        server().lock = true;
        server().light = server().red_stone = 7;
        server().color = 0x123456;
        // The axe use succeeds without being consumed, and the colour resets to 0xffffff.
        assertUse(SUCCESS, 1, new ItemStack(Items.IRON_AXE));
        assertEquals(List.of(false, 0, 0, 0xffffff), List.of(seen(origin).lock, seen(origin).light, seen(origin).red_stone, seen(origin).color));
        // A glass block item used on the glass passes.
        assertUse(PASS, 1, new ItemStack(UglyGlassModItems.classic_glass.get()));
    }

    @Test
    void savedFieldsLoadBackAndUpdatesReachTheClient() {
        place(origin, classic);
        place(east, classic);
        int updates = seen(origin).getModelDataUpdates();
        // One use both reaches the client entity and adds exactly one model data update.
        world.use(origin, new ItemStack(Items.f_42525_));
        assertEquals(1, seen(origin).light);
        assertEquals(updates + 1, seen(origin).getModelDataUpdates());
        NormalGlassBlockEntity before = server();
        // These are set only on the server entity, so only reload, which saves and loads, can
        // bring them to the new client copy.
        before.lock = true;
        before.red_stone = 4;
        before.color = 0x123456;
        world.reload();
        for (NormalGlassBlockEntity after : List.of(server(), seen(origin))) {
            assertNotSame(before, after);
            assertArrayEquals(before.connect, after.connect);
            // Light is still 1 from the earlier use, and cull and connect must come through the
            // round trip unchanged.
            assertEquals(List.of(before.cull, true, 1, 4, 0x123456), List.of(after.cull, after.lock, after.light, after.red_stone, after.color));
        }
    }

    @Test
    void modelDrawsOneQuadAFaceNotCulledFromTheConnectCell() {
        place(origin, classic);
        place(east, classic);
        // This is the same setup as placedGlassConnects, so EAST is culled. Five quads come back,
        // one per remaining face in Direction order, and none for the null side.
        List<BakedQuad> quads = world.quads(origin);
        assertEquals(List.of(Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH, Direction.WEST), quads.stream().map(BakedQuad::direction).toList());
        // The DOWN face's connect value is 16 and gives uv 0, 4, 2, 6; the WEST face's value is 0
        // and gives 0, 0, 2, 2.
        assertArrayEquals(new float[]{0, 4, 2, 6}, quads.get(0).uv());
        assertArrayEquals(new float[]{0, 0, 2, 2}, quads.get(4).uv());
        for (Block block : glass) {
            place(north, block);
            // Each glass draws its own sprite, named after the block's registry path under block/.
            assertEquals("lorvoto:block/" + ForgeRegistries.BLOCKS.getKey(block).m_135815_(), world.quads(north).get(0).sprite().name().toString());
        }
        // A model asked with ModelData.EMPTY has no connect data and returns no quads, while its
        // particle sprite is still the classic glass texture.
        NormalBlockBakedModel model = new NormalBlockBakedModel();
        assertEquals("lorvoto:block/classic_glass_block", model.m_6160_().name().toString());
        assertEquals(List.of(), model.getQuads(classic.defaultBlockState(), null, null, ModelData.EMPTY, null));
        assertEquals(List.of(), model.m_213637_(classic.defaultBlockState(), null, null));
    }

    @Test
    void clientSetupGivesTheTranslucentLayerAndTheEntitysTint() {
        for (Block block : glass) {
            // Client setup must give every glass the RenderType.m_110466_() layer.
            assertEquals(RenderType.m_110466_(), ItemBlockRenderTypes.getRenderLayer(block));
        }
        place(origin, classic);
        seen(origin).color = 0x123456;
        BlockColors colors = Minecraft.m_91087_().m_91298_();
        // The tint is the client entity's colour. A null level, or a position with no glass
        // entity, gives 0xffffff.
        assertEquals(0x123456, colors.getColor(classic.defaultBlockState(), world.client, origin, 0));
        assertEquals(0xffffff, colors.getColor(classic.defaultBlockState(), null, origin, 0));
        assertEquals(0xffffff, colors.getColor(classic.defaultBlockState(), world.client, east, 0));
    }
}
