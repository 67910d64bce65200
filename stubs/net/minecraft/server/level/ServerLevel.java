// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class ServerLevel extends Level {
    private final ClientLevel client;
    private final List<Entity> entities = new ArrayList<>();

    public ServerLevel(ClientLevel client) {
        super(false);
        this.client = client;
    }

    /**
     * As a player places or breaks a block: the client gets the new state first; then the state is set here, the old
     * block's onRemove runs while its entity is still there, a fresh entity is made, onPlace runs and the six
     * neighbours are told.
     */
    @Override
    public void setBlock(BlockPos pos, BlockState state) {
        client.setBlock(pos, state);
        BlockState old = m_8055_(pos);
        states.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        addNewBlockEntity(pos, state);
        state.m_60734_().m_6807_(state, this, pos, old, false);
        for (Direction direction : Direction.values()) {
            BlockPos neighbour = pos.m_121945_(direction);
            m_8055_(neighbour).m_60734_().m_6861_(m_8055_(neighbour), this, neighbour, state.m_60734_(), pos, false);
        }
    }

    @Override
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity entity = m_7702_(pos), clientEntity = client.m_7702_(pos);
        if (entity != null && clientEntity != null && entity.m_58483_() instanceof ClientboundBlockEntityDataPacket packet) {
            clientEntity.onDataPacket(null, packet);
        }
    }

    public void addFreshEntity(Entity entity) {
        entities.add(entity);
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity));
    }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (entity.isAlive()) {
                entity.tick();
            }
        }
    }
}
