package cosmetics;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class PlayerRenderTest {
    static {
        TestGame.client();
    }

    /** Keeps each vertex (x, y, z, r, g, b, a, u, v, nx, ny, nz) and each layer asked for. */
    static class Rec implements class_4597, class_4588 {
        final List<float[]> v = new ArrayList<>();
        final List<class_1921> layers = new ArrayList<>();

        public class_4588 getBuffer(class_1921 layer) {
            layers.add(layer);
            return this;
        }

        public void method_23919(float x, float y, float z, float r, float g, float b, float a, float u, float w, int o, int l, float nx, float ny, float nz) {
            v.add(new float[]{x, y, z, r, g, b, a, u, w, nx, ny, nz});
        }
    }

    static List<float[]> draw(class_630 part) {
        Rec r = new Rec();
        part.method_22699(new class_4587(), r, 0, 0, 1, 1, 1, 1);
        return r.v;
    }

    // Yaw 180: setupRotations turns by nothing, so the world is the model scaled by (-1, -1, 1) and lifted by 1.501.
    static Rec render(class_1007 renderer, class_742 p) {
        Rec r = new Rec();
        renderer.method_3936(p, 180, 0, new class_4587(), r, 0);
        return r;
    }

    static class_4587 turn(double x, double y, double z, float rz, float ry, float rx, double back) {
        class_4587 s = new class_4587();
        s.method_22904(x, y, z);
        s.method_22907(new class_1158(class_1160.field_20707, rz, false));
        s.method_22907(new class_1158(class_1160.field_20705, ry, false));
        s.method_22907(new class_1158(class_1160.field_20703, rx, false));
        s.method_22904(0, -back, 0);
        return s;
    }

    // The world turn of the body (centre 6 px) by roll and pitch.
    static class_4587 body(float roll, float pitch) {
        return turn(0, 1.126, 0, 0, -roll, -pitch, 1.126);
    }

    static void moved(class_4587 s, List<float[]> from, List<float[]> to) {
        assertEquals(from.size(), to.size());
        for (int i = 0; i < from.size(); i++) {
            float[] p = from.get(i);
            assertArrayEquals(s.method_23760().method_23761().transform(p[0], p[1], p[2]), Arrays.copyOf(to.get(i), 3), 1e-4f);
        }
    }

    static boolean near(float[] v, float x, float y, float z) {
        return Math.abs(v[0] - x) + Math.abs(v[1] - y) + Math.abs(v[2] - z) < 1e-5;
    }

    static List<float[]> tail(List<float[]> l, int n) {
        return l.subList(l.size() - n, l.size());
    }

    static class_1921 layer(class_2960 texture) {
        return class_1921.method_25448(texture);
    }

    static class_742 player() {
        class_742 p = new class_742(null, new GameProfile(UUID.randomUUID(), "p"));
        p.x = 100; // too far for a name tag
        return p;
    }

    /** Bend 0 draws as the game's compile; a bend draws a fixed half, a bent half turned about the centre and a joint on its cut; bendUpward swaps; copyFrom copies. */
    @Test
    void bendableModelPart() {
        class_630 part = new class_630(64, 64, 0, 0).method_2849(0, 0, 0, 4, 12, 4, 0);
        List<float[]> v = draw(part);
        assertEquals(24, v.size());
        int i = 0;
        for (class_630.class_593 q : CubeStore.of(part).getCuboids().get(0).field_3649) {
            for (class_630.class_618 c : q.field_3502) {
                class_1160 p = c.field_3605, n = q.field_21618;
                assertArrayEquals(new float[]{p.method_4943() / 16, p.method_4945() / 16, p.method_4947() / 16, 1, 1, 1, 1,
                        c.field_3604, c.field_3603, n.method_4943(), n.method_4945(), n.method_4947()}, v.get(i++));
            }
        }
        BodyState b = BodyState.of(part);
        b.setBendAngle((float) Math.PI / 2);
        for (boolean up : new boolean[]{false, true}) {
            b.setBendUpward(up);
            List<float[]> w = draw(part), bent = w.subList(20, 40);
            assertEquals(56, w.size());
            // fixed half: its cut pulled to the centre height (6 px); bent half: the far corner turned a quarter
            assertTrue(w.subList(0, 20).stream().allMatch(x -> up ? x[1] >= .375f : x[1] <= .375f));
            assertTrue(bent.stream().anyMatch(x -> near(x, 0, .5f, up ? -.25f : .5f)));
            // joint: four side faces, each with two cut vertices taken from the bent half
            assertEquals(8, w.subList(40, 56).stream().filter(x -> bent.stream().anyMatch(y -> Arrays.equals(x, 0, 9, y, 0, 9))).count());
        }
        class_630 copy = new class_630(64, 64, 0, 0).method_2849(0, 0, 0, 4, 12, 4, 0);
        copy.method_17138(part);
        assertEquals(Arrays.deepToString(draw(part).toArray()), Arrays.deepToString(draw(copy).toArray()));
    }

    /** Body state enabled; a body bend turns head, hat, arms and sleeves, not body, jacket and legs; field_3448 draws as the game; setupAnim registers, poses by the elytra state, then copies the second layer; setupRotations moves by the elytra state. */
    @Test
    void playerModelPose() {
        class_1007 r = new class_898().player;
        class_591<class_742> m = r.method_4038();
        BodyState b = BodyState.of(m.field_3391);
        assertTrue(b.isEnabled());
        class_742 p = player();
        List<float[]> a = render(r, p).v;
        assertTrue(ModelRegistry.models.contains(m));
        b.setBendAngle(.5f);
        b.setPitchOffset(.3f);
        List<float[]> v = render(r, p).v;
        // 6 parts inside, then body and jacket (bent: 56 vertices each), legs and pants
        moved(body(.3f, .5f), a.subList(0, 144), v.subList(0, 144));
        moved(new class_4587(), a.subList(192, 288), v.subList(256, 352));
        m.field_3448 = true;
        moved(new class_4587(), a.subList(0, 48), render(r, p).v.subList(0, 48));
        m.field_3448 = false;
        b.setBendAngle(0);
        Consumer<class_591<?>> pose = mm -> mm.field_3401.field_3654 = 1;
        CapeHolder h = (CapeHolder) p;
        h.setElytraState(new ElytraState(new class_1160(0, 0, 0), new class_1160(0, 0, 0), pose));
        a = render(r, p).v;
        assertEquals(1, m.field_3486.field_3654);
        h.setElytraState(new ElytraState(new class_1160(1, 2, 3), new class_1160(.1f, .2f, .3f), pose));
        moved(turn(1, 2.7, 3, .3f, .2f, .1f, .7), a, render(r, p).v);
    }

    /** The renderer's layers, no game cape or elytra layer left; CapeLayer's textures and kinds; CapeLayer2 on the back; arrows, elytra, held item and cape turn with the body. */
    @Test
    void playerLayersAndCapes() throws Exception {
        class_1007 r = new class_898().player;
        Field f = class_922.class.getDeclaredField("field_4738");
        f.setAccessible(true);
        assertEquals(List.of(ArrowLayer.class, CapeLayer.class, HeldItemLayer.class, CapeLayer2.class),
                ((List<?>) f.get(r)).stream().map(Object::getClass).toList());
        Field d = CapeLayer.class.getDeclaredField("defaultSkin");
        d.setAccessible(true);
        class_742 p = player();
        CapeHolder h = (CapeHolder) p;
        BodyState b = BodyState.of(r.method_4038().field_3391);
        class_2960 el = new class_2960("el"), ca = new class_2960("ca"), own = new class_2960("own");
        // the game's cape only, no elytra worn: CapeLayer draws nothing, CapeLayer2 the cape on the back, turning with the body
        p.capeTexture = ca;
        Rec x = render(r, p);
        assertEquals(List.of(layer(r.method_3931(p)), layer(ca)), x.layers);
        assertEquals(312, x.v.size());
        assertTrue(tail(x.v, 24).stream().allMatch(y -> y[2] > .1f));
        b.setBendAngle(1);
        moved(body(0, 1), tail(x.v, 24), tail(render(r, p).v, 24));
        b.setBendAngle(0);
        // a texture cape takes the place of the game's, also with no game cape, on the back and on a worn elytra
        h.setCape(new Cape(own, CapeType.TEXTURE));
        assertEquals(layer(own), render(r, p).layers.get(1));
        p.capeTexture = null;
        assertEquals(layer(own), render(r, p).layers.get(1));
        p.equipment.put(class_1304.field_6174, new class_1799(class_1802.field_8833));
        assertEquals(List.of(layer(r.method_3931(p)), layer(own)), render(r, p).layers);
        p.elytraTexture = el;
        assertEquals(layer(el), render(r, p).layers.get(1));
        p.elytraTexture = null;
        p.shownParts.clear();
        assertEquals(layer((class_2960) d.get(null)), render(r, p).layers.get(1));
        CapeOptions o = ((OptionsHolder) TestGame.client().field_1690).getOptions();
        boolean was = o.parallaxCapes;
        try {
            h.setCape(new Cape(own, CapeType.PARALLAX));
            o.parallaxCapes = false;
            assertEquals(layer(own), render(r, p).layers.get(1));
            o.parallaxCapes = true;
            class_1921.class_4687 t = (class_1921.class_4687) render(r, p).layers.get(1);
            assertEquals("cape_parallax", t.name);
            assertEquals(own, ((class_4668.class_4683) t.phases.list.get(0)).texture);
            h.setCape(new Cape(own, CapeType.END_PORTAL));
            render(r, p);
            x = render(r, p);
            assertEquals(class_840.field_21732.subList(0, 15), x.layers.subList(1, 16));
            Random rnd = new Random(31100);
            for (int i = 0; i < 15; i++) {
                float k = i == 0 ? .15f : 2f / (18 - i);
                assertArrayEquals(new float[]{(rnd.nextFloat() * .5f + .1f) * k, (rnd.nextFloat() * .5f + .4f) * k, (rnd.nextFloat() * .5f + .5f) * k},
                        Arrays.copyOfRange(x.v.get(288 + 48 * i), 3, 6));
            }
        } finally {
            o.parallaxCapes = was;
        }
        h.setCape(null);
        p.stuckArrows = 1;
        p.equipment.put(class_1304.field_6173, new class_1799(new class_1792()));
        List<float[]> a = render(r, p).v;
        b.setBendAngle(1);
        // an arrow quad, the elytra and the held item quad
        moved(body(0, 1), tail(a, 56), tail(render(r, p).v, 56));
    }
}
