// Stand-in for Minecraft's Style.
package net.minecraft.network.chat;

/**
 * Only colour, underline and click event are kept, unlike Minecraft's Style.
 */
public record Style(Integer color, Boolean underlined, ClickEvent clickEvent) {
    public static final Style f_131099_ = new Style(null, null, null);

    public Style m_178520_(int rgb) {
        return new Style(rgb, underlined, clickEvent);
    }

    public Style m_131162_(Boolean underlined) {
        return new Style(color, underlined, clickEvent);
    }

    public Style m_131142_(ClickEvent clickEvent) {
        return new Style(color, underlined, clickEvent);
    }
}
