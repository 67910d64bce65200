/*
 * Holds per-block state for the glass blocks: a cull bitmask, six connection bytes, a colour and
 * three more values, all saved to and loaded from a tag. On the server, sendToClient flags the
 * entity and notifies the level. The client gets the packet from getUpdatePacket, and onDataPacket
 * reloads the fields from it, requests new model data and triggers a re-render. getModelData then
 * passes cull, connect and color to NormalBlockBakedModel.
 */
package org.lorvoto.lorvoto.block.block_entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;
import net.minecraftforge.client.model.data.ModelProperty;

import org.jetbrains.annotations.NotNull;
import org.lorvoto.lorvoto.block.UglyGlassModBlockEntities;

public class NormalGlassBlockEntity extends BlockEntity {
    /**
     * NormalBlockBakedModel reads these bits from the high bit down. Bit 7 maps to direction index
     * 0 and bit 2 to index 5, a set bit hides that face, and bits 1 and 0 are never read.
     */
    public byte cull = 0;
    /**
     * Holds one entry per Direction.values() index, and each entry picks a cell of the sprite's
     * 8x8 grid as column value % 8 and row value / 8. For example, 10 selects column 2, row 1.
     */
    public byte[] connect = new byte[6];
    /**
     * 16777215 equals 0xFFFFFF, with all of the low 24 bits set.
     */
    public int color = 16777215;
    /**
     * lock, light and red_stone are saved and loaded with the rest but are never put into model
     * data.
     */
    public boolean lock = false;
    public int light = 0;
    public int red_stone = 0;

    /**
     * getModelData stores the fields under these keys, and the baked model reads them back with
     * the same static instances.
     */
    public static final ModelProperty<Byte> cull_property = new ModelProperty<>();
    public static final ModelProperty<byte[]> connect_property = new ModelProperty<>();
    public static final ModelProperty<Integer> color_property = new ModelProperty<>();

    public NormalGlassBlockEntity(BlockPos t_blockPos, BlockState t_blockState) {
        super(UglyGlassModBlockEntities.normal_glass.get(), t_blockPos, t_blockState);
    }

    /**
     * Writes each field under its own key after the superclass data, so the load method below must
     * use the same key strings.
     */
    @Override
    public void m_183515_(CompoundTag t_compoundTag) {
        super.m_183515_(t_compoundTag);
        t_compoundTag.m_128344_("cull", this.cull);
        t_compoundTag.m_128382_("connect", this.connect);
        t_compoundTag.m_128405_("color", this.color);
        t_compoundTag.m_128379_("lock", this.lock);
        t_compoundTag.m_128405_("light", this.light);
        t_compoundTag.m_128405_("red_stone", this.red_stone);
    }

    /**
     * Reads back with the same keys as the save method; connect is reassigned to the array taken
     * from the tag.
     */
    @Override
    public void m_142466_(CompoundTag t_compound) {
        super.m_142466_(t_compound);
        this.cull = t_compound.m_128445_("cull");
        this.connect = t_compound.m_128463_("connect");
        this.color = t_compound.m_128451_("color");
        this.lock = t_compound.m_128471_("lock");
        this.light = t_compound.m_128451_("light");
        this.red_stone = t_compound.m_128451_("red_stone");
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // 创建包含此 BlockEntity 的数据包
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }


    /**
     * The tag is loaded before requestModelDataUpdate, so the refreshed model data carries the
     * cull, connect and color just received.
     */
    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt) {
        // 更新当前 BlockEntity 的数据
        m_142466_(pkt.m_131708_());
        // 标记需要更新渲染状态
        this.requestModelDataUpdate();
        // 通知世界此方块已更新，以便重新渲染
        f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
    }

    /**
     * Returns a fresh tag filled by the save method, so it carries every field, including lock,
     * light and red_stone.
     */
    @Override
    public CompoundTag m_5995_() {
        // 保存 BlockEntity 的数据到 NBT 中
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }
    /**
     * The first call always runs. The level notification runs only when f_58857_ is non-null and
     * its f_46443_ flag is false, and it passes the same state as both old and new, with flag 3.
     */
    public void sendToClient() {
        this.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            BlockPos pos = this.m_58899_();
            BlockState state = this.m_58900_();
            this.f_58857_.m_7260_(pos, state, state, 3);
        }
    }
    /**
     * Packs only cull, connect and color; if either of the first two is missing, the baked model
     * returns no quads.
     */
    public @NotNull ModelData getModelData(){
        // 创建一个新的ModelData对象
        return ModelData.builder()
                .with(cull_property,this.cull)
                .with(connect_property,this.connect)
                .with(color_property,this.color)
                .build();
    }
    /**
     * Returns the same packet as getUpdatePacket.
     */
    public Packet m_58483_(){
        return this.getUpdatePacket();
    }
}
