/*
 * Declares a single creative-mode tab in the lorvoto namespace. Its title comes from a translation
 * key, its icon is the transparent_glass item, and it lists the mod's four glass items.
 */
package org.lorvoto.lorvoto.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class UglyGlassModCreativeTab {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "lorvoto");

    /**
     * Every item lookup sits inside a nested lambda, so it resolves only when the icon or the
     * contents are requested, not when the tab is built. The four m_246326_ calls set the listing
     * order, which differs from the declaration order in UglyGlassModItems.
     */
    public static final RegistryObject<CreativeModeTab> MAIN_TAB = CREATIVE_MODE_TABS.register("main_tab",
            () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.lorvoto.main_tab"))
                    .m_257737_(() -> new ItemStack(UglyGlassModItems.transparent_glass.get()))
                    .m_257501_((parameters, tabData) -> {
                        tabData.m_246326_(UglyGlassModItems.classic_glass.get());
                        tabData.m_246326_(UglyGlassModItems.transparent_glass.get());
                        tabData.m_246326_(UglyGlassModItems.creeper_glass.get());
                        tabData.m_246326_(UglyGlassModItems.dot_matrix_glass.get());
                    }).m_257652_());

    /**
     * Attaches the deferred register to the given bus, and until this runs MAIN_TAB holds no tab.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
