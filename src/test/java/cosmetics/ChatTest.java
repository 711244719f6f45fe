/*
 * Exercises the chat changes through the test game client: timestamps on incoming chat lines, the
 * game's JSON component parser with embedded and animated components, a cooldown on a debug key,
 * Sodium label translation and the width of animated text. Each test first gets the shared client
 * from TestGame.client(), directly or through parse, so the game is set up before any component is
 * built. The client and its options are shared between tests, so a test that turns an option on
 * resets it in a finally block.
 */
package cosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonParseException;

import me.jellysquid.mods.sodium.client.gui.options.OptionImpact;
import me.jellysquid.mods.sodium.client.gui.widgets.AbstractWidget;

import net.minecraft.class_124;
import net.minecraft.class_156;
import net.minecraft.class_289;
import net.minecraft.class_309;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_338;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_2572;
import net.minecraft.class_2574;
import net.minecraft.class_2578;
import net.minecraft.class_2579;
import net.minecraft.class_2583;
import net.minecraft.class_2585;
import net.minecraft.class_2588;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5250;

import org.junit.jupiter.api.Test;

class ChatTest {
    /**
     * Open-URL click values that start with this data URL prefix carry a URL-encoded component
     * instead of a link; embeddedAndAnimatedComponents and badComponentJsonFails append their
     * encoded JSON to it.
     */
    private static final String PREFIX = "data:application/vnd.welvizo.chat-component+json,";

    /**
     * Gets the client first so the game is set up, then parses with the game's serializer; bad
     * input must surface as JsonParseException, which badComponentJsonFails relies on.
     */
    private static class_5250 parse(String json) {
        TestGame.client();
        return class_2561.class_2562.method_10877(json);
    }

    /**
     * Builds a component with the text abc, one extra d and an animation with a 2000 ms cycle
     * around the given frames; an empty string gives an empty frame list.
     */
    private static String animated(String frames) {
        return "{\"text\":\"abc\",\"extra\":[\"d\"],\"animation\":{\"cycleDuration\":2000,\"frames\":[" + frames + "]}}";
    }

    /** With the option on, a chat message comes back under a new root after a grey timestamp; off, unchanged. */
    @Test
    void chatTimestamps() {
        class_310 client = TestGame.client();
        class_338 chat = client.field_1705.method_1743();
        CapeOptions options = ((OptionsHolder) client.field_1690).getOptions();
        class_2585 message = new class_2585("hi");
        // The option is reset in finally so a failing add cannot leave timestamps on for other
        // tests; the message is added while it is set.
        try {
            options.chatMessageTimestamps = true;
            chat.method_1812(message);
        } finally {
            options.chatMessageTimestamps = false;
        }
        // The newest line is last in messages; its first sibling is the stamp, and the original
        // message instance follows it.
        class_2561 root = chat.messages.get(chat.messages.size() - 1);
        class_2561 stamp = root.method_10855().get(0);
        assertEquals(List.of(stamp, message), root.method_10855());
        assertEquals("", root.getContents());
        assertEquals(class_124.field_1080, stamp.method_10866().getColor());
        String hover = stamp.method_10866().getHoverEvent().getValue(class_2568.class_5247.field_24342).getString();
        // The stamp must hold hours and minutes, with seconds optional; the hover must start with
        // today's ISO date, contain that same time and end with the system zone id.
        Matcher time = Pattern.compile("\\d\\d:\\d\\d(:\\d\\d)?").matcher(stamp.getString());
        assertTrue(time.find());
        assertTrue(hover.startsWith(LocalDate.now().toString()) && hover.contains(time.group())
                && hover.endsWith(ZoneId.systemDefault().toString()));
        // With the option off the same instance is stored, not a wrapped copy.
        chat.method_1812(message);
        assertSame(message, chat.messages.get(chat.messages.size() - 1));
    }

    /** Each content kind, "with" arguments, "extra" and style through the game's serializer. */
    @Test
    void componentJson() {
        // One translatable root carries every content kind in extra, in order: selector, keybind,
        // score, then nbt with block, entity and storage sources.
        class_2588 text = (class_2588) parse("{\"translate\":\"k\",\"with\":[\"a\",{\"text\":\"b\",\"bold\":true}],\"color\":\"red\","
                + "\"italic\":true,\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/x\"},\"hoverEvent\":{\"action\":\"show_text\","
                + "\"contents\":\"h\"},\"extra\":[{\"selector\":\"@p\"},{\"keybind\":\"key.jump\"},{\"score\":{\"name\":\"n\","
                + "\"objective\":\"o\"}},{\"nbt\":\"p\",\"block\":\"1 2 3\"},{\"nbt\":\"p\",\"entity\":\"@s\",\"interpret\":true},"
                + "{\"nbt\":\"p\",\"storage\":\"m:s\"}]}");
        assertEquals("k", text.method_11022());
        assertEquals("a", text.getArgs()[0]);
        assertTrue(((class_2561) text.getArgs()[1]).method_10866().method_10984());
        class_2583 style = text.method_10866();
        assertEquals(class_124.field_1061, style.getColor());
        assertTrue(style.isItalic());
        assertEquals(class_2558.class_2559.field_11750, style.method_10970().method_10845());
        assertEquals("/x", style.method_10970().method_10844());
        assertEquals("h", style.getHoverEvent().getValue(class_2568.class_5247.field_24342).getString());
        List<class_2561> extra = text.method_10855();
        assertEquals("@p", ((class_2579) extra.get(0)).pattern);
        assertEquals("key.jump", ((class_2572) extra.get(1)).key);
        assertEquals("n o", ((class_2578) extra.get(2)).name + " " + ((class_2578) extra.get(2)).objective);
        class_2574.class_2575 block = (class_2574.class_2575) extra.get(3);
        assertTrue(block.pos.equals("1 2 3") && block.path.equals("p") && !block.interpret);
        class_2574.class_2576 entity = (class_2574.class_2576) extra.get(4);
        assertTrue(entity.selector.equals("@s") && entity.interpret);
        // The storage m:s is split into namespace m and path s.
        assertEquals(new class_2960("m", "s"), ((class_2574.class_4616) extra.get(5)).id);
        // A top-level array becomes its first element with the rest as extras, so one sibling and
        // the text ab.
        class_5250 array = parse("[\"a\",{\"text\":\"b\"}]");
        assertEquals(1, array.method_10855().size());
        assertEquals("ab", array.getString());
    }

    /** A component embedded in an open-URL click event replaces the outer one; an animated style gives the placeholder. */
    @Test
    void embeddedAndAnimatedComponents() {
        // The inner component is URL-encoded because it travels in the click event's value after
        // PREFIX.
        String inner = URLEncoder.encode("{\"text\":\"in\",\"italic\":true,\"extra\":[\"!\"]}", StandardCharsets.UTF_8);
        class_5250 text = parse("{\"text\":\"out\",\"color\":\"red\",\"extra\":[\"x\"],\"clickEvent\":{\"action\":\"open_url\","
                + "\"value\":\"" + PREFIX + inner + "\"}}");
        // Nothing of the outer component survives: not its text, red colour, extra x or click
        // event.
        assertEquals("in!", text.getString());
        assertTrue(text.method_10866().isItalic());
        assertNull(text.method_10866().getColor());
        assertNull(text.method_10866().method_10970());
        // An ordinary link keeps both the click event and the outer text.
        text = parse("{\"text\":\"out\",\"clickEvent\":{\"action\":\"open_url\",\"value\":\"https://a.invalid\"}}");
        assertEquals("https://a.invalid", text.method_10866().method_10970().method_10844());
        assertEquals("out", text.getString());

        // An animated component parses to a plain text component whose string is the placeholder
        // x; neither abc nor the extra d appears in it.
        text = parse(animated("{\"duration\":1000,\"codePoint\":65,\"style\":{\"bold\":true}},{\"duration\":500,\"codePoint\":0}"));
        assertEquals(class_2585.class, text.getClass());
        assertEquals("x", text.getString());
        AnimatedStyle style = (AnimatedStyle) text.method_10866();
        // The style keeps the cycle and the frames in order, durations as longs, code points as
        // ints, and the first frame's bold style.
        assertEquals(2000, style.getCycleDuration());
        assertEquals(List.of(1000L, 500L), style.getFrames().stream().map(AnimationFrame::getDuration).toList());
        assertEquals(List.of(65, 0), style.getFrames().stream().map(AnimationFrame::getCodePoint).toList());
        assertTrue(style.getFrames().get(0).getStyle().method_10984());
    }

    /**
     * Unknown content, a score without objective, nbt without source, an empty "extra", a bad embedded component,
     * an animation frame without duration or with a non-numeric code point, a cycle duration of 0.
     */
    @Test
    void badComponentJsonFails() {
        // %ZZ is not a valid percent escape and %7B decodes to a lone opening brace; the last case
        // takes an empty frame list and replaces 2000 with 0 to get a cycle duration of 0.
        for (String json : List.of("{\"foo\":1}", "{\"score\":{\"name\":\"n\"}}", "{\"nbt\":\"p\"}", "{\"text\":\"a\",\"extra\":[]}",
                "{\"text\":\"a\",\"clickEvent\":{\"action\":\"open_url\",\"value\":\"" + PREFIX + "%ZZ\"}}",
                "{\"text\":\"a\",\"clickEvent\":{\"action\":\"open_url\",\"value\":\"" + PREFIX + "%7B\"}}",
                animated("{\"codePoint\":65}"), animated("{\"duration\":1,\"codePoint\":\"q\"}"),
                animated("").replace("2000", "0"))) {
            // The json is passed as the failure message so a case that does not throw can be
            // identified.
            assertThrows(JsonParseException.class, () -> parse(json), json);
        }
    }

    /** The first press of A reaches the game; F within 5 s is blocked with one red chat line; other keys pass. */
    @Test
    void debugKeyCooldown() {
        class_310 client = TestGame.client();
        List<class_2561> messages = client.field_1705.method_1743().messages;
        // A fresh keyboard handler on the shared client; messages is the live chat list, so its
        // size before the presses is the baseline.
        class_309 keyboard = new class_309(client);
        int before = messages.size();
        // Only two lines may appear: the reload message for 65 and the red blocked line for 70,
        // sent less than 5 s after it; the two 66 presses add nothing.
        for (int key : new int[] {292, 65, 70, 66, 66}) {
            keyboard.method_1466(0, key, 0, 1, 0);
        }
        assertEquals(before + 2, messages.size());
        assertEquals("debug.reload_chunks.message", ((class_2588) messages.get(before)).method_11022());
        class_2588 blocked = (class_2588) messages.get(before + 1);
        assertEquals(class_124.field_1061, blocked.method_10866().getColor());
        // The blocked line's second argument is the seconds left as formatted text; a decimal
        // comma is turned into a point before parsing, and right after the first press the value
        // must be above 4 and at most 5.
        double left = Double.parseDouble(((String) blocked.getArgs()[1]).replace(',', '.'));
        assertTrue(left > 4 && left <= 5);
    }

    /** Sodium's drawString draws the translation keeping its right edge, '%' strings unchanged; impact text translated. */
    @Test
    void sodiumLabels() {
        TestGame.client();
        // This local Widget shadows the package's Widget interface inside the method and only
        // exposes AbstractWidget's protected drawString, drawing at x 100.
        class Widget extends AbstractWidget {
            void draw(String string) {
                drawString(new class_4587(), string, 100, 0, -1);
            }
        }
        Widget widget = new Widget();
        // The test tessellator keeps every vertex; the lambda reads element 0 of the first vertex
        // as the start x and element 7 of each fourth vertex as a glyph's code point.
        List<float[]> vertices = class_289.method_1348().method_1349().vertices;
        Function<String, String> drawn = string -> {
            vertices.clear();
            widget.draw(string);
            StringBuilder builder = new StringBuilder((int) vertices.get(0)[0] + ":");
            for (int i = 0; i < vertices.size(); i += 4) {
                builder.appendCodePoint((int) vertices.get(i)[7]);
            }
            return builder.toString();
        };
        // At 6 units a character Fancy ends at 130; Very fancy is 10 characters, 60 units, so it
        // starts at 70 to keep that edge. A string containing % is drawn as given.
        assertEquals("70:Very fancy", drawn.apply("Fancy"));
        assertEquals("100:Fancy%", drawn.apply("Fancy%"));
        assertEquals(class_124.field_1054 + "Moderate", OptionImpact.MEDIUM.toDisplayString());
    }

    /** After a client tick an animated character measures as its frame at the client time; an empty frame as 0. */
    @Test
    void animatedTextWidth() {
        class_310 client = TestGame.client();
        // runTick sets the client time read back below, which must not be earlier than the clock
        // taken before the tick.
        long start = class_156.method_658();
        client.runTick(false);
        long time = ClientState.INSTANCE.getTimeMillis();
        assertTrue(time >= start);
        // The half of the 2000 ms cycle the tick fell in picks the frame: in the first the bold A
        // measures 7, in the second the code point 0 frame measures 0.
        boolean firstHalf = time % 2000 < 1000;
        class_327 font = client.field_1772;
        assertEquals(firstHalf ? 7 : 0, font.method_27525(
                parse(animated("{\"duration\":1000,\"codePoint\":65,\"style\":{\"bold\":true}},{\"duration\":1000,\"codePoint\":0}"))));
        // A single 1000 ms frame covers only the first half; there the empty frame measures 0, and
        // in the second half the result is 6.
        assertEquals(firstHalf ? 0 : 6, font.method_27525(parse(animated("{\"duration\":1000,\"codePoint\":0}"))));
        // Two bold characters measure 14, matching the 7 of the bold A above.
        assertEquals(14, font.method_27525(parse("{\"text\":\"ab\",\"bold\":true}")));
    }
}
