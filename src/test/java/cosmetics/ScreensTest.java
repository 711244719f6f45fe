/*
 * Drives the screens of the shared test client by clicking child widgets and rendering, then
 * checks the current screen, option values, recorded vertices and texture binds, GL scissor state
 * and private fields read by reflection. Every test uses the one client from TestGame, so tests
 * that change its screen, options or window scale put them back before returning. Widgets are
 * addressed by their index in a screen's children list, so the tests depend on that order.
 */
package cosmetics;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ThreadPoolExecutor;

import com.tterrag.blur.config.BlurConfig;
import dynamic_fps.impl.compat.ClothConfig;

import net.minecraft.*;

import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;
import org.thinkingstudio.ryoamiclights.gui.SettingsScreen;

class ScreensTest {
    private static final class_310 client = TestGame.client();

    /**
     * Presses mouse button 0 one pixel inside the top-left corner of the current screen's child at
     * this index. It returns the widget so a caller can still read its message after the click has
     * replaced the screen.
     */
    private static class_339 click(int index) {
        class_339 w = client.field_1755.method_25396().get(index);
        client.field_1755.method_25402(w.field_22760 + 1, w.field_22761 + 1, 0);
        return w;
    }

    /** Reached from the options screen; toggles written with the game options on leaving, loaded with them; its buttons. */
    @Test
    void cosmeticsScreen() {
        class_429 options = new class_429(null);
        client.method_1507(options);
        assertFalse(click(2).method_25369().getString().startsWith("options."));
        class_437 screen = client.field_1755;
        assertTrue(screen instanceof CosmeticsScreen);
        // The toggle's message must be a class_2588 whose first argument is the option's own text;
        // any other message type fails this cast.
        class_2561 toggle = (class_2561) ((class_2588) screen.method_25396().get(2).method_25369()).getArgs()[0];
        assertFalse(toggle.getString().startsWith("options."));
        CapeOptions cape = ((OptionsHolder) client.field_1690).getOptions();
        boolean was = cape.animatedCapes;
        click(2);
        assertEquals(!was, cape.animatedCapes);
        click(10);
        assertSame(options, client.field_1755);
        // Resetting only the value in memory and then loading shows that leaving the screen wrote
        // !was to disk.
        cape.animatedCapes = was;
        client.field_1690.load();
        assertEquals(!was, cape.animatedCapes);
        client.method_1507(screen);
        click(2);
        // After load the value is !was; button 2 sets it to was, and button 0 brings it back to
        // !was without leaving the screen.
        click(0);
        assertEquals(!was, cape.animatedCapes);
        assertSame(screen, client.field_1755);

        // Rendering updates button 1's active flag, which starts false while there are no titles.
        screen.method_25394(new class_4587(), 0, 0, 0);
        assertFalse(screen.method_25396().get(1).field_22763);
        ClientState.INSTANCE.titles.put(1, null);
        // The button is still inactive from the last render, so this click leaves the entry in
        // place; only after the next render does the click clear it.
        click(1);
        assertFalse(ClientState.INSTANCE.titles.isEmpty());
        screen.method_25394(new class_4587(), 0, 0, 0);
        click(1);
        assertTrue(ClientState.INSTANCE.titles.isEmpty());

        class_287 buffer = class_289.method_1348().method_1349();
        // The label's first vertex is expected at index 0 after this call.
        buffer.method_1328(7, null);
        class_339 label = screen.method_25396().get(7);
        label.method_25394(new class_4587(), 0, 0, 0);
        // The text is centred in a 310-wide row, for example a 100-wide text starts 105 pixels
        // from the label's left edge, 5 pixels below its top.
        assertEquals(label.field_22760 + (310 - client.field_1772.method_27525(label.method_25369())) / 2, buffer.vertices.get(0)[0]);
        assertEquals(label.field_22761 + 5, buffer.vertices.get(0)[1]);

        click(8);
        assertSame(screen, ((SettingsScreen) client.field_1755).parent);
        client.method_1507(screen);
        click(9);
        assertSame(screen, ((ClothConfig.ConfigScreen) client.field_1755).parent);
        client.method_1507(screen);
        click(10);
        assertSame(options, client.field_1755);
        cape.animatedCapes = was;
        // Saving after the restore leaves the options file holding the starting value for later
        // tests.
        client.field_1690.save();
        client.method_1507(null);
    }

    /** The options screen's textured button opens the Blur config with the options screen as parent. */
    @Test
    void blurButton() {
        class_429 options = new class_429(null);
        client.method_1507(options);
        // Only texture binds made while drawing button 1 are recorded from here on.
        class_286.textures.clear();
        options.method_25396().get(1).method_25394(new class_4587(), 0, 0, 0);
        class_2960 widgets = new class_2960("textures/gui/widgets.png");
        assertEquals(List.of(widgets, widgets), class_286.textures.subList(0, 2));
        assertNotEquals(widgets, class_286.textures.get(2));
        click(1);
        assertSame(options, ((BlurConfig.ConfigScreen) client.field_1755).parent);
        client.method_1507(null);
    }

    /** 16 ping threads, swaps touching entry 0 cancelled, the server edit screen's field focused. */
    @Test
    void serverList() throws Exception {
        Field pool = class_4267.class.getDeclaredField("pingPool");
        pool.setAccessible(true);
        // pingPool is private and static, so it is read by reflection with a null target.
        assertEquals(16, ((ThreadPoolExecutor) pool.get(null)).getCorePoolSize());

        class_4267 list = new class_4267(null);
        for (int i = 0; i < 3; i++) {
            // Entries are inner instances, created with the list as their outer object.
            list.entries.add(list.new class_4270());
        }
        List<class_4267.class_4270> before = new ArrayList<>(list.entries);
        Method swap = class_4267.class_4270.class.getDeclaredMethod("swap", int.class, int.class);
        swap.setAccessible(true);
        // swap is called on an entry but its indices address the list; both of these calls touch
        // index 0, so the order must stay unchanged. The swap of 1 and 2 then gives e0, e2, e1.
        swap.invoke(before.get(0), 0, 1);
        swap.invoke(before.get(0), 2, 0);
        assertEquals(before, list.entries);
        swap.invoke(before.get(1), 1, 2);
        assertEquals(List.of(before.get(0), before.get(2), before.get(1)), list.entries);

        class_422 edit = new class_422();
        client.method_1507(edit);
        assertSame(edit.method_25396().get(0), edit.method_25399());
        assertTrue(((class_342) edit.method_25399()).focused);
        client.method_1507(null);
    }

    /**
     * Initialises an options screen at 427 by 240 and draws a tooltip of the given line count and
     * length at the mouse position. It returns vertex 1's x and y and vertex 0's x, which the
     * tests read as the box's left, top and right.
     */
    private static float[] tooltip(int lines, int length, int mouseX, int mouseY) {
        class_437 screen = new class_429(null);
        screen.method_25423(client, 427, 240);
        screen.method_25417(new class_4587(), Collections.nCopies(lines,
                class_5481.of("x".repeat(length), class_2583.field_24360)), mouseX, mouseY);
        List<float[]> v = class_289.method_1348().method_1349().vertices;
        return new float[] {v.get(1)[0], v.get(1)[1], v.get(0)[0]};
    }

    /** The tooltip box flips left near the right edge, is clamped at the bottom, and scales down one step. */
    @Test
    void tooltips() {
        // Ten x's are 60 wide; placed right of the cursor at 400 they would pass 427, so the box
        // ends at 384 plus 3 padding, and its top is 100 - 12 - 4.
        assertArrayEquals(new float[] {412 - 28 - 60 - 3, 88 - 4, 412 - 28 + 3}, tooltip(1, 10, 400, 100));
        // Three lines at y 230 would run past 240, so the text top is clamped to 240 - 30 - 6,
        // while x stays at 100 + 12.
        assertArrayEquals(new float[] {112 - 3, 240 - 30 - 6 - 4, 112 + 63}, tooltip(3, 10, 100, 230));
        // 36 characters are 219 wide and do not fit, so the box is drawn at half scale and the
        // padding halves to 1.5.
        assertArrayEquals(new float[] {22 - 1.5f, 38 - 2, 22 + 219 * 0.5f}, tooltip(1, 36, 10, 50));
        int scale = client.field_1690.field_1868;
        client.field_1690.field_1868 = 1;
        float[] box = tooltip(1, 36, 10, 50);
        // field_1868 is restored before asserting, so a failure cannot leave it at 1.
        client.field_1690.field_1868 = scale;
        assertEquals(22 + 219, box[2]);
    }

    /** Each category takes a copy of the other's settings, open only where both were open. */
    @Test
    void recipeBookMerge() {
        class_5411 mine = new class_5411(), theirs = new class_5411();
        mine.setOpen(class_5421.CRAFTING, true);
        mine.setOpen(class_5421.FURNACE, true);
        theirs.setOpen(class_5421.CRAFTING, true);
        theirs.setFiltering(class_5421.CRAFTING, true);
        theirs.setOpen(class_5421.SMOKER, true);
        // CRAFTING is open in both, so it stays open; FURNACE is open only here and SMOKER only
        // there, so both end closed.
        mine.method_30179(theirs);
        assertTrue(mine.isOpen(class_5421.CRAFTING));
        assertFalse(mine.isOpen(class_5421.FURNACE));
        assertFalse(mine.isOpen(class_5421.SMOKER));
        assertTrue(mine.isFiltering(class_5421.CRAFTING));
        assertTrue(theirs.isOpen(class_5421.SMOKER));
        theirs.setFiltering(class_5421.CRAFTING, false);
        // A later change to theirs is not seen here, so the settings were copied, not shared.
        assertTrue(mine.isFiltering(class_5421.CRAFTING));
    }

    private static int[] scissor() {
        int[] box = new int[4];
        // Reads the current GL scissor box as x, y, width, height.
        GL11.glGetIntegerv(GL11.GL_SCISSOR_BOX, box);
        return box;
    }

    /** Nested pushes scissor to their intersection, scaled and flipped; disjoint ones to an empty box. */
    @Test
    void scissorStack() {
        class_1041 window = client.method_22683();
        double scale = window.method_4495();
        window.method_15997(3);
        ScissorStack.push(10, 10, 100, 100);
        ScissorStack.push(50, 20, 100, 50);
        assertTrue(GL11.glIsEnabled(GL11.GL_SCISSOR_TEST));
        // The intersection is x 50 to 110 and y 20 to 70, that is 60 by 50, tripled to 180 by 150.
        // The y is flipped from the top, with 160 as the window's scaled height.
        assertArrayEquals(new int[] {150, (160 - 20 - 50) * 3, 180, 150}, scissor());
        ScissorStack.push(200, 0, 10, 10);
        // The third box, x 200 to 210, misses the intersection, so the box is empty.
        assertArrayEquals(new int[4], scissor());
        for (int i = 0; i < 3; i++) {
            ScissorStack.pop();
        }
        // The scale is restored before the last asserts, so a failure there still leaves the
        // window as it was.
        window.method_15997(scale);
        assertFalse(GL11.glIsEnabled(GL11.GL_SCISSOR_TEST));
        // Three pops empty the stack; a fourth has nothing left to pop.
        assertThrows(NoSuchElementException.class, ScissorStack::pop);
    }
}
