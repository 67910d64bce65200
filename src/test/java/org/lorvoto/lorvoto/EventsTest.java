/*
 * Checks two event paths of the mod on an Example world: the login chat line, which is tied to one
 * day of the year, and the goal that sends flying birds into transparent glass. load() boots the
 * mod once for the class, while JUnit makes a new test instance, and so a new world, for each test
 * method. Birds are spawned 30 blocks east of a single glass block, and the server is ticked until
 * a condition holds or a tick cap is reached.
 */
package org.lorvoto.lorvoto;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mockStatic;

import java.time.LocalDate;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.github.alexthe666.alexsmobs.entity.EntitySeagull;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lorvoto.example.Example;
import org.lorvoto.lorvoto.block.UglyGlassModBlocks;
import org.mockito.MockedStatic;

class EventsTest {
    final Example world = new Example();

    @BeforeAll
    static void load() {
        Example.load();
    }

    /**
     * Mocks only LocalDate.now(): CALLS_REAL_METHODS keeps LocalDate.of and the rest real. Closing
     * the mock at the end of the try restores the real clock before the next call.
     */
    List<Component> loginOn(LocalDate day) {
        try (MockedStatic<LocalDate> clock = mockStatic(LocalDate.class, CALLS_REAL_METHODS)) {
            clock.when(LocalDate::now).thenReturn(day);
            return world.login();
        }
    }

    @Test
    void aprilFoolsLineOnAprilFirstOfAnyYear() {
        // Only the month and day of the mocked day should matter, so any year would do here.
        List<Component> chat = loginOn(LocalDate.of(2031, 4, 1));
        assertEquals(1, chat.size());
        MutableComponent line = (MutableComponent) chat.get(0);
        assertEquals("地球OL防撞鸟材质包：点击下载", line.getString());
        assertEquals(43775, line.getStyle().color());
        Style link = ((MutableComponent) line.getSiblings().get(0)).getStyle();
        // The link is on the first sibling, not on the line itself, which is where run's login
        // command looks for click events.
        assertEquals(new Style(43775, true, new ClickEvent(ClickEvent.Action.OPEN_URL, "https://texturepack.example")), link);
    }

    @Test
    void noLineOnAnyOtherDay() {
        // The next day and the same day of another month both give an empty list, so month and day
        // are each checked.
        assertEquals(List.of(), loginOn(LocalDate.of(2031, 4, 2)));
        assertEquals(List.of(), loginOn(LocalDate.of(2031, 3, 1)));
    }

    /**
     * Places glass at x = glassX and the bird 30.5 blocks east of it, centred in its block. A bird
     * that has not moved therefore still has x exactly glassX + 30.5.
     */
    Mob spawn(Mob bird, int glassX, Block glass) {
        world.server.setBlock(new BlockPos(glassX, 0, 0), glass.defaultBlockState());
        bird.setPos(glassX + 30.5, 0.5, 0.5);
        world.server.addFreshEntity(bird);
        return bird;
    }

    /**
     * Checks done before every tick and stops after most ticks. When done is always false, it runs
     * the full count.
     */
    void tickUntil(int most, BooleanSupplier done) {
        for (int i = 0; i < most && !done.getAsBoolean(); i++) {
            world.server.tick();
        }
    }

    EntitySeagull seagull(boolean flying) {
        EntitySeagull seagull = new EntitySeagull(world.server);
        seagull.setFlying(flying);
        return seagull;
    }

    @Test
    void flyingBirdsFlyIntoTransparentGlassAndDie() {
        // The two birds use one world in turn. The second spawns at the same spot after the first
        // has died, with the glass still there.
        for (Mob bird : List.of(new Parrot(world.server), seagull(true))) {
            spawn(bird, 0, UglyGlassModBlocks.transparent_glass.get());
            tickUntil(1_000_000, () -> !bird.isAlive());
            assertFalse(bird.isAlive());
            assertTrue(bird.m_20183_().m_123314_(new BlockPos(0, 0, 0), 1.5));
        }
    }

    @Test
    void birdsStayAwayFromOtherGlassAndWhenNotFlying() {
        Mob parrot = spawn(new Parrot(world.server), 0, UglyGlassModBlocks.classic_glass.get());
        // The grounded seagull is 1000 blocks from the parrot's glass and has transparent glass of
        // its own, so each bird has only its own glass nearby.
        Mob grounded = spawn(seagull(false), 1000, UglyGlassModBlocks.transparent_glass.get());
        tickUntil(100_000, () -> false);
        assertTrue(parrot.isAlive() && grounded.isAlive());
        // An x still exactly at its spawn value means neither bird moved east or west at all over
        // the 100,000 ticks.
        assertEquals(List.of(30.5, 1030.5), List.of(parrot.position().f_82479_, grounded.position().f_82479_));
    }

    @Test
    void aTargetThatIsNoLongerTransparentGlassIsDropped() {
        for (Mob bird : List.of(new Parrot(world.server), seagull(true))) {
            spawn(bird, 0, UglyGlassModBlocks.transparent_glass.get());
            // Waits until the bird leaves x = 30.5, taken as the sign that it has started toward
            // the glass, then swaps the glass for classic glass. The next 100 ticks must not kill
            // the bird.
            tickUntil(1_000_000, () -> bird.position().f_82479_ != 30.5);
            world.server.setBlock(new BlockPos(0, 0, 0), UglyGlassModBlocks.classic_glass.get().defaultBlockState());
            tickUntil(100, () -> !bird.isAlive());
            assertTrue(bird.isAlive());
        }
    }
}
