// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

public class BlockEntity {
    public Level f_58857_;
    protected final BlockPos f_58858_;
    private final BlockEntityType<?> type;
    /**
     * Fixed at construction, unlike Minecraft, where it is updated as the block changes.
     */
    private final BlockState blockState;
    private boolean removed;
    private int modelDataUpdates;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> getType() {
        return type;
    }

    public BlockState m_58900_() {
        return blockState;
    }

    public BlockPos m_58899_() {
        return f_58858_;
    }

    public void m_183515_(CompoundTag tag) {
    }

    public void m_142466_(CompoundTag tag) {
    }

    public CompoundTag m_5995_() {
        return new CompoundTag();
    }

    public Packet<?> m_58483_() {
        return null;
    }

    /**
     * Does nothing here, unlike Minecraft, which marks the chunk for saving and updates
     * comparators.
     */
    public void m_6596_() {
    }

    public void m_7651_() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
        m_142466_(packet.m_131708_());
    }

    /** Asks the client to rebuild this block's model data; the host counts the requests. */
    public void requestModelDataUpdate() {
        modelDataUpdates++;
    }

    public int getModelDataUpdates() {
        return modelDataUpdates;
    }

    public ModelData getModelData() {
        return ModelData.EMPTY;
    }
}
