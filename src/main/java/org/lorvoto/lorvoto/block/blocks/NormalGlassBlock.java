/*
 * Adds a glass block whose per-position NormalGlassBlockEntity holds light, red_stone, lock, color
 * and face-connection data. Placement and removal recompute the border data of every such entity
 * in the 3x3x3 cube around the position, while a neighbour change recomputes only the block
 * itself. updateBorder writes cull bits and a per-face atlas tile index, then calls sendToClient.
 * Using held items raises light or red_stone one step up to 15, sets the lock, or resets all
 * fields. getLightEmission and the direction-taking int override report the stored values back.
 */
package org.lorvoto.lorvoto.block.blocks;

import java.util.Arrays;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Vector3f;
import org.lorvoto.lorvoto.block.UglyGlassModBlocks;
import org.lorvoto.lorvoto.block.block_entity.NormalGlassBlockEntity;

public class NormalGlassBlock extends GlassBlock implements EntityBlock {
    public NormalGlassBlock() {
        super(
                BlockBehaviour.Properties.m_284310_()
                        .m_280658_(NoteBlockInstrument.HAT)
                        .m_60978_(0.3f)
                        .m_60918_(SoundType.f_56744_)
                        .m_60955_()
                        .m_60922_((state, level, pos, entityType) -> UglyGlassModBlocks.never(state, level, pos, entityType))
                        .m_60924_(UglyGlassModBlocks::never)
                        .m_60960_(UglyGlassModBlocks::never)
                        .m_60971_(UglyGlassModBlocks::never));
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Every block gets its own entity, and all state that the handlers below read or change
        // lives there. When no entity is present, each handler falls back to a neutral result.
        return new NormalGlassBlockEntity(pos, state);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        // The triple loop visits 27 positions, this block included, because each neighbour's cull
        // bits and connection tiles depend on whether this block matches its type.
        if (level.m_7702_(pos) instanceof NormalGlassBlockEntity normalGlassBlockEntity) {
            for (int x = -1; x <= 1; x++) {
                for (int y = -1; y <= 1; y++) {
                    for (int z = -1; z <= 1; z++) {
                        if (level.m_7702_(pos.m_7918_(x, y, z)) instanceof NormalGlassBlockEntity entityInCube) {
                            updateBorder(entityInCube, level);
                        }
                    }
                }
            }
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack itemStack = player.m_21120_(hand);
        if (level.m_7702_(pos) instanceof NormalGlassBlockEntity normalGlassBlockEntity) {
            // The first item branch consumes one item and raises light by one while light is below
            // 15 and the entity is unlocked. At 15, or when locked, it falls through to PASS
            // without trying the other branches; for example, light 14 becomes 15 and the next
            // click passes.
            if (itemStack.m_150930_(Items.f_42525_)) {
                if (normalGlassBlockEntity.light < 15 && !normalGlassBlockEntity.lock) {
                    itemStack.m_41774_(1);
                    normalGlassBlockEntity.light += 1;
                    normalGlassBlockEntity.sendToClient();
                    return InteractionResult.SUCCESS;
                }
            } else if (itemStack.m_150930_(Items.f_42451_)) {
                // Mirrors the light branch for red_stone, the value the direction-taking override
                // returns, so it stays within 0 to 15.
                if (normalGlassBlockEntity.red_stone < 15 && !normalGlassBlockEntity.lock) {
                    itemStack.m_41774_(1);
                    normalGlassBlockEntity.red_stone += 1;
                    normalGlassBlockEntity.sendToClient();
                    return InteractionResult.SUCCESS;
                }
            } else if (itemStack.m_150930_(Items.f_42784_)) {
                // Locking consumes one item and then blocks both increment branches, and another
                // lock, until a reset.
                if (!normalGlassBlockEntity.lock) {
                    itemStack.m_41774_(1);
                    normalGlassBlockEntity.lock = true;
                    normalGlassBlockEntity.sendToClient();
                    return InteractionResult.SUCCESS;
                }
            } else if (itemStack.m_204117_(ItemTags.f_271207_)) {
                // The tag branch works even while locked and consumes nothing. color goes back to
                // 0xffffff, the same white the client tint lambdas fall back to.
                normalGlassBlockEntity.lock = false;
                normalGlassBlockEntity.light = 0;
                normalGlassBlockEntity.red_stone = 0;
                normalGlassBlockEntity.color = 0xffffff;
                normalGlassBlockEntity.sendToClient();
                return InteractionResult.SUCCESS;
            }
        }
        // Reached when there is no entity, the item matches no branch, or the value is at its
        // limit or locked.
        return InteractionResult.PASS;
    }


    @Override
    public void m_6810_(BlockState state, Level level, BlockPos blockPos, BlockState newState, boolean isMoving) {
        // Neighbour recomputation here runs only on a ServerLevel; updates reach clients through
        // sendToClient inside updateBorder.
        if (level instanceof ServerLevel) {
            if (level.m_7702_(blockPos) instanceof NormalGlassBlockEntity normalGlassBlockEntity) {
                normalGlassBlockEntity.m_7651_();
                // The cube includes the removed position itself, and super runs only after every
                // entity in the cube has been recomputed.
                for (int x = -1; x <= 1; x++) {
                    for (int y = -1; y <= 1; y++) {
                        for (int z = -1; z <= 1; z++) {
                            if (level.m_7702_(blockPos.m_7918_(x, y, z)) instanceof NormalGlassBlockEntity entityInCube) {
                                updateBorder(entityInCube, level);
                            }
                        }
                    }
                }
            }
        }
        super.m_6810_(state, level, blockPos, newState, isMoving);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block blockIn, BlockPos fromPos, boolean isMoving) {
        super.m_6861_(state, level, pos, blockIn, fromPos, isMoving);
        // Unlike placement and removal, a neighbour change refreshes only this block's own entity.
        if (level.m_7702_(pos) instanceof NormalGlassBlockEntity normalGlassBlockEntity) {
                updateBorder(normalGlassBlockEntity, level);
        }
    }

    @Override
    public boolean m_7899_(BlockState state) {
        return true;
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        if (level.m_7702_(pos) instanceof NormalGlassBlockEntity normalGlassBlockEntity) {
            // The same red_stone value is returned for every direction.
            return normalGlassBlockEntity.red_stone;
        }
        return 0;
    }

    @Override
    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
        if (level.m_7702_(pos) instanceof NormalGlassBlockEntity normalGlassBlockEntity) {
            // Light emission follows the stored light value, which the use handler keeps within 0
            // to 15.
            return normalGlassBlockEntity.light;
        }
        return 0;
    }

    // Recomputes face culling and connected-texture indices from the surrounding blocks of the same type.
    private static void updateBorder(NormalGlassBlockEntity normalGlassBlockEntity, Level level) {
        // A neighbour counts as matching only when its registry key equals this block's key, so
        // different glass blocks never join each other's borders.
        var id = ForgeRegistries.BLOCKS.getKey(normalGlassBlockEntity.m_58900_().m_60734_());
        // With no key, the entity keeps its old cull and connect data and nothing is sent.
        if (id == null) return;
        var blockPos = normalGlassBlockEntity.m_58899_();

        // Only the first six of the eight slots are filled, one per Direction.values() entry, so
        // slots 6 and 7 stay false.
        boolean[] cull = new boolean[8];
        var directions = Direction.values();
        for (int i = 0; i < 6; i++) {
            cull[i] = Objects.equals(ForgeRegistries.BLOCKS.getKey(level.m_8055_(blockPos.m_121945_(directions[i])).m_60734_()), id);
        }
        int value = 0;
        // Bits are packed in reverse, with cull[7 - i] going to bit i: directions[0] lands in bit
        // 7, directions[5] in bit 2, and bits 0 and 1 stay clear. A match on directions[0] alone
        // gives 128, which the byte cast stores as -128.
        for (int i = 0; i < 8; i++) {
            if (cull[7 - i]) value |= 1 << i;
        }
        normalGlassBlockEntity.cull = (byte) value;
        // The weight at index k is 1 << (7 - k).
        final int[] uv_move = {128, 64, 32, 16, 8, 4, 2, 1};
        // The eight neighbours around a face, as offsets rotated onto each face direction
        final Direction[][] y_directions = {
                new Direction[]{Direction.NORTH, Direction.WEST},
                new Direction[]{Direction.NORTH, null},
                new Direction[]{Direction.NORTH, Direction.EAST},
                new Direction[]{null, Direction.EAST},
                new Direction[]{Direction.SOUTH, Direction.EAST},
                new Direction[]{Direction.SOUTH, null},
                new Direction[]{Direction.SOUTH, Direction.WEST},
                new Direction[]{null, Direction.WEST}
        };
        for (int i = 0; i < 6; i++) {
            int uv_pos = 0;
            // Slots 1 to 8 hold the ring in the order of y_directions, so odd slots are corners
            // and even slots are edges; slots 0 and 9 are wrap-around copies.
            boolean[] is_same_block = new boolean[10];
            var direction = directions[i];
            for (int j = 0; j < 8; j++) {
                var north_south = y_directions[j][0];
                var east_west = y_directions[j][1];
                var move = (north_south == null ? new Vector3f() : north_south.m_253071_())
                        .add(east_west == null ? new Vector3f() : east_west.m_253071_());
                // Rotates the flat ring onto face i, so each face samples neighbours in its own
                // plane. The rotated floats can miss whole numbers slightly, so they are rounded.
                move.rotate(direction.m_253075_());
                var ringPos = blockPos.m_7918_(Math.round(move.x()), Math.round(move.y()), Math.round(move.z()));
                is_same_block[j + 1] = Objects.equals(ForgeRegistries.BLOCKS.getKey(level.m_8055_(ringPos).m_60734_()), id);
            }

            // Wrap around so corner checks can look at both adjacent edges
            is_same_block[0] = is_same_block[8];
            is_same_block[9] = is_same_block[1];
            // The N, E, S and W edges (slots 2, 4, 6 and 8) add 64, 16, 4 and 1.
            for (int j = 2; j < 9; j += 2) {
                uv_pos += is_same_block[j] ? uv_move[j - 1] : 0;
            }
            // A corner adds its weight (NW 128, NE 32, SE 8, SW 2) only when it and both edges
            // beside it match. For example, N, E and NE matching give 64 + 16 + 32 = 112, which
            // uv_map turns into tile 20.
            for (int j = 1; j < 8; j += 2) {
                if (is_same_block[j - 1] && is_same_block[j + 1] && is_same_block[j]) {
                    uv_pos += uv_move[j - 1];
                }
            }
            // uv_pos is at most 255, inside the 256-entry table, and stored tiles are at most 58,
            // so the byte cast keeps them unchanged.
            normalGlassBlockEntity.connect[i] = (byte) uv_map[uv_pos];
        }
        // Sends once per call, after both cull and connect are written, so the placement and
        // removal loops send once per entity in the cube.
        normalGlassBlockEntity.sendToClient();
    }

    // Maps the neighbour bit mask of a face to its tile index in the texture atlas
    private static final int[] uv_map = new int[256];

    static {
        // Masks with no entry below keep tile 0, the tile also used for a face with no matching
        // neighbours.
        Arrays.fill(uv_map, 0);
        uv_map[0] = 0;
        uv_map[64] = 1;
        uv_map[4] = 2;
        uv_map[68] = 3;

        uv_map[1] = 8;
        uv_map[65] = 9;
        uv_map[5] = 10;
        uv_map[69] = 11;

        // Every listed mask uses the same weights; for example, 193 is 128 (NW corner) + 64 (N) +
        // 1 (W).
        uv_map[193] = 12;

        uv_map[7] = 13;

        uv_map[16] = 16;
        uv_map[80] = 17;
        uv_map[20] = 18;
        uv_map[84] = 19;
        uv_map[112] = 20;

        uv_map[28] = 21;

        uv_map[17] = 24;
        uv_map[81] = 25;
        uv_map[21] = 26;
        uv_map[85] = 27;
        uv_map[117] = 28;
        uv_map[213] = 29;
        uv_map[245] = 30;

        uv_map[71] = 32;
        uv_map[197] = 33;
        uv_map[199] = 34;
        uv_map[87] = 35;
        uv_map[119] = 36;
        uv_map[215] = 37;
        uv_map[247] = 38;

        uv_map[92] = 40;
        uv_map[116] = 41;
        uv_map[124] = 42;
        uv_map[93] = 43;
        uv_map[125] = 44;
        uv_map[221] = 45;
        uv_map[253] = 46;

        uv_map[209] = 48;
        uv_map[113] = 49;
        uv_map[241] = 50;
        uv_map[95] = 51;
        uv_map[127] = 52;
        uv_map[223] = 53;
        // All eight ring neighbours matching gives the full mask 255.
        uv_map[255] = 54;

        uv_map[23] = 56;
        uv_map[29] = 57;
        uv_map[31] = 58;
    }
}
