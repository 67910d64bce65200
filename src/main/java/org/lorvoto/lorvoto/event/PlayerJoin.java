/*
 * On each player login handled on the client side, sends the player a two-part chat message whose
 * second part opens a download link when clicked, but only on one fixed day of the year.
 */
package org.lorvoto.lorvoto.event;

import java.time.LocalDate;

import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lorvoto", bus = Mod.EventBusSubscriber.Bus.FORGE, value = {Dist.CLIENT})
public class PlayerJoin {
    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // 检查是否是愚人节（4月1日）
        LocalDate today = LocalDate.now();
        // Building the date from the current year makes the check recur every year without any
        // stored year.
        LocalDate aprilFools = LocalDate.of(today.getYear(), 4, 1);

        if (today.isEqual(aprilFools)) {
            // Both parts are literal components with the same colour style. The second is appended
            // to the first and carries an extra style flag plus an OPEN_URL click event.
            event.getEntity().m_213846_(Component.m_237113_("地球OL防撞鸟材质包：").m_6270_(Style.f_131099_.m_178520_(43775)).m_7220_(Component.m_237113_("点击下载").m_6270_(Style.f_131099_.m_178520_(43775).m_131162_(true).m_131142_(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://texturepack.example")))));
        }
    }
}
