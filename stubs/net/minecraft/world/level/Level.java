// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements BlockGetter {
    public static final BlockState AIR = new Block(BlockBehaviour.Properties.m_284310_()).defaultBlockState();

    public final boolean f_46443_;
    protected final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();

    protected Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        // Any unset position reads as AIR here, with no build-height limit.
        return states.getOrDefault(pos, AIR);
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public List<BlockEntity> getBlockEntities() {
        return List.copyOf(blockEntities.values());
    }

    /** Sets the state, with a fresh block entity for an entity block; the server level runs the blocks' hooks too. */
    public void setBlock(BlockPos pos, BlockState state) {
        states.put(pos, state);
        removeBlockEntity(pos);
        addNewBlockEntity(pos, state);
    }

    protected void addNewBlockEntity(BlockPos pos, BlockState state) {
        BlockEntity blockEntity = state.m_60734_() instanceof EntityBlock block ? block.m_142194_(pos, state) : null;
        if (blockEntity != null) {
            setBlockEntity(blockEntity);
        }
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntity.f_58857_ = this;
        blockEntities.put(blockEntity.m_58899_(), blockEntity);
    }

    public void removeBlockEntity(BlockPos pos) {
        // The removed entity is not marked removed here, unlike Minecraft, which calls setRemoved
        // on it.
        blockEntities.remove(pos);
    }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }
}
