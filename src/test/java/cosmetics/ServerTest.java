/*
 * Tests the client's network side. Custom payload packets carry titles, title removals and
 * shaders, and player info packets carry listed names; the tests also cover connecting, the
 * sidebar and the social interactions service. Payloads are written with a DataOutputStream into a
 * netty buffer, and every copy a packet hands out is recorded so each test can check that handlers
 * released it. Drawing is checked through V, the shared buffer's vertex list, which lines() reads
 * back as text. Packets handled off the client thread must throw class_2987 and take effect only
 * on the next runTick.
 */
package cosmetics;

import static cosmetics.TestGame.call;
import static net.minecraft.class_2703.class_2704.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.lang.reflect.*;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.exceptions.AuthenticationException;
import com.mojang.authlib.minecraft.OfflineSocialInteractions;
import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.Unpooled;

import net.minecraft.*;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.Test;

class ServerTest {
    static final class_310 C = TestGame.client();
    /**
     * This is the buffer's own list object, so draws land in it directly; sidebar swaps the list
     * out and puts this one back.
     */
    static final List<float[]> V = class_289.method_1348().method_1349().vertices;

    interface Body {
        void write(DataOutputStream out) throws IOException;
    }

    /** Every payload copy a packet handed out. */
    static final List<ByteBuf> COPIES = new ArrayList<>();

    /**
     * The anonymous subclass records each buffer returned by method_11458, so assertReleased can
     * check every copy a handler took.
     */
    static class_2658 packet(class_2960 channel, Body body) throws IOException {
        ByteBuf buf = Unpooled.buffer();
        body.write(new DataOutputStream(new ByteBufOutputStream(buf)));
        return new class_2658(channel, new class_2540(buf)) {
            @Override
            public class_2540 method_11458() {
                class_2540 copy = super.method_11458();
                COPIES.add(copy);
                return copy;
            }
        };
    }

    static void assertReleased() {
        // A count of 0 means the handler released each copy, even when handling threw. Clearing
        // keeps later tests from rechecking old buffers.
        COPIES.forEach(copy -> assertEquals(0, copy.refCnt()));
        COPIES.clear();
    }

    /** Handles the packet on a network thread, which hands it over to the client's next tick. */
    static void handOver(class_634 h, class_2658 p) {
        ExecutorService network = Executors.newSingleThreadExecutor();
        try {
            // The handler must throw class_2987 from the network thread; get wraps that in an
            // ExecutionException. The executor is shut down even when the assertion fails.
            assertInstanceOf(class_2987.class, assertThrows(ExecutionException.class, () -> network.submit(() -> h.handleCustomPayload(p)).get()).getCause());
        } finally {
            network.shutdown();
        }
    }

    /**
     * Fields are written in the order the handler reads them; hAlign 3 is the value
     * badTitlePayloads uses as a bad side.
     */
    static class_2658 title(int id, int hAlign) throws IOException {
        return packet(ChannelHolder.titleChannel, o -> {
            o.writeInt(id); o.writeInt(0x80FF0000); o.writeUTF("\"Hi\""); o.writeFloat(2); o.writeInt(3);
            o.writeByte(hAlign); o.writeByte(1); o.writeInt(10); o.writeInt(20); o.writeInt(10);
            o.writeByte(1); o.writeFloat(0.5F); o.writeByte(0); o.writeFloat(0.25F);
            o.writeBoolean(false); o.writeFloat(-1); o.writeBoolean(false); o.writeFloat(0.1F);
        });
    }

    static class_2658 shader(String id) throws IOException {
        return packet(ChannelHolder.SHADER_CHANNEL, o -> {
            // A presence flag comes first; null sends only false and no id.
            o.writeBoolean(id != null);
            if (id != null) o.writeUTF(id);
        });
    }

    static Field field(String name) throws Exception {
        Field f = class_412.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** Joins the latest connect thread; returns the screen's connection. */
    static class_2535 join(class_412 screen) throws Exception {
        // Builds the newest connect thread's name from decodeThreadName's string and the current
        // counter value, then joins it. Reading field_2411 afterwards gives the screen's
        // connection, or null when none was made.
        String name = (String) call(class_412.class, null, "decodeThreadName") + ((AtomicInteger) field("field_2408").get(null)).get();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals(name)) t.join();
        }
        return (class_2535) field("field_2411").get(screen);
    }

    // A client resource reload, its apply step run on the client's next tick.
    static void reload() {
        CompletableFuture<Void> reload = C.method_1521();
        C.runTick(false);
        // reload() joins only after the tick has run.
        reload.join();
    }

    static void render(float tickDelta) {
        C.field_1705.render(new class_4587(), tickDelta);
    }

    static class_634 handler() {
        // Each call makes a new handler with a fresh connection; playerNames relies on a new
        // handler starting with no names.
        return new class_634(C, null, new class_2535(), null);
    }

    /** Drawn glyphs, one string per line, top first. */
    static List<String> lines(List<float[]> v) {
        TreeMap<Float, StringBuilder> rows = new TreeMap<>();
        // Quads take four vertices each, and only those with element 8 of their second vertex
        // equal to 1 count as glyphs. Element 7 of the first vertex is the character and element 1
        // the row's y. The TreeMap sorts rows by y, top first.
        for (int i = 0; i < v.size(); i += 4) {
            if (v.get(i + 1)[8] == 1) rows.computeIfAbsent(v.get(i)[1], y -> new StringBuilder()).append((char) v.get(i)[7]);
        }
        return rows.values().stream().map(String::valueOf).toList();
    }

    /** Handshake then hello, or only the wrapped login text; unknown host, refused: disconnected screen; aborted: nothing. */
    @Test
    void connect() throws Exception {
        class_437 before = C.field_1755;
        // Port 0 picks a free port; the client connects through the listen backlog without any
        // accept call.
        try (ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName("localhost"))) {
            int port = server.getLocalPort();
            class_2535 c = join(new class_412(null, C, "localhost", port));
            // An empty task is run to completion on field_15664 before the sent packets are read.
            class_3521.field_15664.submit(() -> {}).get();
            // A normal connect sends the handshake for this host and port, then the hello with the
            // session's profile.
            assertEquals(List.of(new class_2889("localhost", port, class_2539.field_20593), new class_2915(C.method_1548().method_1677())), c.sent);

            var latch = new CountDownLatch(1);
            // Blocks that executor for up to ten seconds so the text can be set before the
            // connection's queued work runs.
            class_3521.field_15664.submit(() -> latch.await(10, TimeUnit.SECONDS));
            c = join(new class_412(null, C, "localhost", port));
            class_2561 text = new class_2585("No");
            ((TextSupplier) c.listener).setText(text);
            latch.countDown();
            class_3521.field_15664.submit(() -> {}).get();
            // With a text set, nothing is sent and the connection is closed with the wrapped text
            // as its reason.
            assertEquals(List.of(), c.sent);
            assertEquals(ClientState.INSTANCE.wrapMessage(text).getString(), c.disconnectReason.getString());

            class_412 screen = new class_412(before, C, "nohost.invalid", 25565);
            assertNull(join(screen));
            // The failure is not shown at once; the disconnected screen appears only on the next
            // tick.
            assertSame(before, C.field_1755);
            C.runTick(false);
            assertSame(before, ((class_419) C.field_1755).parent);

            server.close();
            assertNull(join(new class_412(before, C, "localhost", port)));
            C.runTick(false);
            String message = (String) ((class_2588) ((class_419) C.field_1755).reason).getArgs()[0];
            // The refusal text must not contain the port.
            assertTrue(message.contains("refused") && !message.contains(String.valueOf(port)), message);

            C.method_1507(before);
            // Sets field_2409 and then calls method_2130 directly on the screen, which makes no
            // connection and leaves the screen unchanged.
            field("field_2409").set(screen, true);
            call(class_412.class, screen, "method_2130", "localhost", 25565);
            assertNull(join(screen));
            C.runTick(false);
            assertSame(before, C.field_1755);
        } finally {
            C.method_1507(before);
        }
    }

    /** Titles added, replaced, removed; drawn with fade, layout, scale, background; expired dropped; disconnect clears. */
    @Test
    void titles() throws Exception {
        var titles = ClientState.INSTANCE.titles;
        titles.clear();
        class_634 h = handler();
        handOver(h, title(7, 2));
        // Deferred by handOver, the title only appears after the next tick.
        assertTrue(titles.isEmpty());
        C.runTick(false);
        assertReleased();
        var first = titles.get(7);
        h.handleCustomPayload(title(7, 2));
        // The same id replaces the stored title with a new object rather than adding a second one.
        assertNotSame(first, titles.get(7));
        assertEquals(Set.of(7), titles.keySet());

        int w = C.method_22683().method_4486(), ht = C.method_22683().method_4502();
        // Box position and height follow the payload's 0.5 and 0.25 and its 0.1 height; for hAlign
        // 2 the 30-wide box is placed at half width minus 15.
        int x = (int) (w * 0.5F - 15), y = (int) (ht * 0.25F), boxH = (int) (0.1F * ht);
        render(5);
        // After 5 of the first 10 ticks the box alpha is 0x40, half of the colour's 0x80. The text
        // below is at 127/255 with a glyph advance of 12.
        assertArrayEquals(new float[] {x, y, x + 30, y + boxH, 0x40 / 255F}, new float[] {V.get(1)[0], V.get(1)[1], V.get(3)[0], V.get(3)[1], V.get(0)[6]});
        assertArrayEquals(new float[] {x + 3, y + (boxH - 18) / 2, 'H', 12, 127 / 255F}, new float[] {V.get(4)[0], V.get(4)[1], V.get(4)[7], V.get(8)[0] - V.get(4)[0], V.get(4)[6]});
        render(20);
        assertEquals(1, V.get(4)[6]);
        // At tick 36 the text has faded to 0.4, that is 102/255; the next 5 ticks reach 41, past
        // 10 + 20 + 10, and the title is dropped.
        render(11);
        assertEquals(102 / 255F, V.get(4)[6]);
        render(5);
        assertTrue(titles.isEmpty());

        h.handleCustomPayload(title(7, 0));
        h.handleCustomPayload(title(8, 0));
        h.handleCustomPayload(packet(ChannelHolder.removeChannel, o -> o.writeInt(7)));
        // A payload on another channel with the same id is ignored.
        h.handleCustomPayload(packet(new class_2960("t:other"), o -> o.writeInt(7)));
        assertReleased();
        assertEquals(Set.of(8), titles.keySet());
        C.field_1705.onDisconnected();
        assertTrue(titles.isEmpty());
    }

    /** Bad title payloads: a bad side drops the title, short ones throw; all release the buffer. */
    @Test
    void badTitlePayloads() throws Exception {
        class_634 h = handler();
        class_2658 side = title(9, 3), shortTitle = packet(ChannelHolder.titleChannel, o -> o.writeInt(9)),
                shortRemove = packet(ChannelHolder.removeChannel, o -> o.writeShort(9));
        h.handleCustomPayload(side);
        assertFalse(ClientState.INSTANCE.titles.containsKey(9));
        // A title with only its id runs out of bytes; the EOFException comes wrapped.
        assertInstanceOf(EOFException.class, assertThrows(UncheckedIOException.class, () -> h.handleCustomPayload(shortTitle)).getCause());
        // A 2-byte removal payload is too short for the 4-byte id the remove handler expects.
        assertThrows(IndexOutOfBoundsException.class, () -> h.handleCustomPayload(shortRemove));
        assertReleased();
    }

    /** Shaders at priorities 30 down to 11, lowest wins, removed; camera entities at 50; disable, client resource reload. */
    @Test
    void shaders() throws Exception {
        class_757 r = C.field_1773;
        class_1297 camera = C.field_1719;
        // Starts with no shader.
        r.method_3207();
        class_634 h = handler();
        try {
            for (int i = 0; i <= 20; i++) {
                String id = "t:" + i;
                class_279 old = r.method_3183();
                if (i < 20) {
                    h.handleCustomPayload(shader(id));
                } else {
                    handOver(h, shader(id));
                    // Before the tick the deferred t:20 has not taken effect, and t:19 is still
                    // active.
                    assertEquals("t:19", r.method_3183().method_1260());
                    C.runTick(false);
                }
                assertEquals(id, r.method_3183().method_1260());
                // Each new shader closes the one it replaces.
                assertTrue(old == null || old.closed);
            }
            ((ShaderHost) r).removeShader(new class_2960("t:20"));
            // Removing t:20 falls back to t:18, not t:19.
            assertEquals("t:18", r.method_3183().method_1260());
            C.method_1504(new class_1548(null, null));
            // The camera entity's shader does not replace the server's.
            assertEquals("t:18", r.method_3183().method_1260());
            h.handleCustomPayload(shader("t:0"));
            h.handleCustomPayload(shader(null));
            // After the null payload the camera entity's shader becomes active.
            assertTrue(r.method_3183().method_1260().contains("creeper"));
            C.method_1504(new class_1628(null, null));
            assertTrue(r.method_3183().method_1260().contains("spider"));
            C.method_1504(new class_1560(null, null));
            var enderman = r.method_3183();
            C.method_1504(new class_1642(null, null));
            // Switching to class_1642 closes the previous entity shader and leaves none.
            assertTrue(enderman.closed);
            assertNull(r.method_3183());

            h.handleCustomPayload(shader("t:x"));
            class_279 old = r.method_3183();
            reload();
            // A reload closes the active shader and rebuilds one with the same id.
            assertTrue(old.closed);
            assertEquals("t:x", r.method_3183().method_1260());
            old = r.method_3183();
            r.method_3207();
            assertTrue(old.closed);
            reload();
            // After method_3207 closed the shader, a reload does not bring one back.
            assertNull(r.method_3183());
        } finally {
            C.method_1504(camera);
            r.method_3207();
        }
    }

    /** Names added, removed, cleared by a new handler; listed name tags filtered, score line when near. */
    @Test
    void playerNames() throws Exception {
        var names = ClientState.INSTANCE.names;
        ChatFilter.add("Old");
        class_634 h = handler();
        try {
            assertTrue(names.isEmpty());
            GameProfile bob = new GameProfile(UUID.randomUUID(), "Bob"), ann = new GameProfile(UUID.randomUUID(), "Ann");
            h.handlePlayerInfo(new class_2703(field_12372, bob, ann));
            assertEquals(Set.of("Bob", "Ann"), names);
            // Removal goes by UUID; the profile's name is null here.
            h.handlePlayerInfo(new class_2703(field_12376, new GameProfile(ann.getId(), null)));
            assertEquals(Set.of("Bob"), names);

            var world = new class_1937(true);
            var objective = new class_266(world.getScoreboard(), new class_2585("pts"));
            world.getScoreboard().displaySlots[2] = objective;
            world.getScoreboard().method_1180("Bob", objective).setScore(7);
            var player = new class_742(world, bob);
            var renderer = new class_898().player;
            player.x = 9;
            V.clear();
            // At x 9 Bob is listed and has a score in display slot 2, so the score line is drawn
            // above the name. The separator string comes from decodeSeparator.
            renderer.method_4213(player, new class_2585("§cBob"), new class_4587(), class_4597.method_22991(class_289.method_1348().method_1349()), 0);
            assertEquals(List.of("7" + call(class_1007.class, null, "decodeSeparator") + "pts", "Bob"), lines(V));
            assertEquals(1, V.get(V.size() - 1)[4]);
            player.x = 10;
            h.handlePlayerInfo(new class_2703(field_12376, bob));
            V.clear();
            renderer.method_4213(player, new class_2585("§cBob"), new class_4587(), class_4597.method_22991(class_289.method_1348().method_1349()), 0);
            // With Bob unlisted and at x 10 only the name remains, and element 4 of the last
            // vertex drops from 1 to 0x55/255.
            assertEquals(List.of("Bob"), lines(V));
            assertEquals(0x55 / 255F, V.get(V.size() - 1)[4]);
        } finally {
            ChatFilter.clear();
        }
    }

    /** Sidebar keeps the last entries to the clamped limit, skips nameless/hidden ones, hides scores; disconnect resets. */
    @Test
    void sidebar() throws Exception {
        var world = new class_1937(true);
        var objective = new class_266(world.getScoreboard(), new class_2585("Top"));
        world.getScoreboard().displaySlots[1] = objective;
        String hidden = call(class_329.class, null, "decodeHiddenPrefix") + "h";
        int score = 0;
        // Scores run 1 to 5 in this order; the null name and the hidden-prefix name must not
        // appear below.
        for (String name : new String[] {"a", "b", "c", null, hidden}) {
            world.getScoreboard().method_1180(name, objective).setScore(++score);
        }
        Field f = class_287.class.getField("vertices");
        f.setAccessible(true);
        var buffer = class_289.method_1348().method_1349();
        var hud = (ClientStateAccess) C.field_1705;
        C.field_1687 = world;
        try {
            // Rendering clears the vertex list itself; this replacement ignores clear(), so draw
            // empties it through subList instead.
            f.set(buffer, new ArrayList<float[]>() {
                public void clear() {
                }
            });
            var drawn = buffer.vertices;
            Supplier<List<String>> draw = () -> {
                drawn.subList(0, drawn.size()).clear();
                render(0);
                return lines(drawn);
            };
            hud.setSidebarMaxLines(2);
            assertEquals(List.of("Top", "c3", "b2"), draw.get());
            hud.setSidebarMaxLines(0);
            // A limit of 0 is clamped up to one entry.
            assertEquals(List.of("Top", "c3"), draw.get());
            hud.setSidebarMaxLines(5000);
            hud.setShowScores(false);
            // A limit of 5000 shows all three named entries, and without scores only the names are
            // drawn.
            assertEquals(List.of("Top", "c", "b", "a"), draw.get());
            C.field_1705.onDisconnected();
            // Disconnecting restores the line limit and score display.
            assertEquals(List.of("Top", "c3", "b2", "a1"), draw.get());
        } finally {
            // The shared V list is put back so other tests keep drawing into it.
            f.set(buffer, V);
            C.field_1687 = null;
            C.field_1705.onDisconnected();
        }
    }

    /** Offline service without the property, the auth service's with it, offline and logged on failure. */
    @Test
    void socialInteractions() throws Exception {
        assertInstanceOf(OfflineSocialInteractions.class, C.socialInteractionsService);
        String key = (String) call(class_310.class, null, "getSocialProperty");
        var auth = new YggdrasilAuthenticationService();
        List<Throwable> logged = new ArrayList<>();
        // Collects the throwable of every event the class_310 logger writes while the appender is
        // attached.
        var appender = new AbstractAppender("test", null, null, true, Property.EMPTY_ARRAY) {
            public void append(LogEvent event) {
                logged.add(event.getThrown());
            }
        };
        appender.start();
        var logger = (Logger) LogManager.getLogger(class_310.class);
        logger.addAppender(appender);
        try {
            System.setProperty(key, "token");
            // With a non-empty value the authentication service's interactions are used and
            // nothing is logged.
            assertFalse(call(class_310.class, C, "method_31382", auth, null) instanceof OfflineSocialInteractions);
            assertEquals(List.of(), logged);
            System.setProperty(key, "");
            // With an empty value authentication fails, the exception is logged and the offline
            // service is returned.
            assertInstanceOf(OfflineSocialInteractions.class, call(class_310.class, C, "method_31382", auth, null));
            assertInstanceOf(AuthenticationException.class, logged.get(0));
        } finally {
            // The property and appender are removed even when an assertion fails.
            System.clearProperty(key);
            logger.removeAppender(appender);
        }
    }
}
