/*
 * Adds a factory to the game's render type class that builds one render type per texture, whose
 * texturing state scrolls the bound texture over time and projects it in eye space. The hook on
 * the static initializer publishes the factory through CapeTextures.parallaxRenderType, so callers
 * reach it through that field. Each built type carries a texturing state with a setup step and a
 * clear step. Setup pushes a texture matrix and enables eye-linear generation for three
 * coordinates. Clear pops that matrix and disables the same three, so the two steps must always
 * run as a pair.
 */
package app.mixin;

import cosmetics.CapeTextures;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1041;
import net.minecraft.class_156;
import net.minecraft.class_1921;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4493;
import net.minecraft.class_4668;

import org.lwjgl.opengl.GL11;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1921.class)
public abstract class CapeRenderTypeMixin extends class_4668 {

	/**
	 * Mixin constructors are never run; this one exists only so the class compiles against the
	 * superclass constructor, and it throws if reached.
	 */
	public CapeRenderTypeMixin(String string, Runnable runnable, Runnable runnable2) {
		super(string, runnable, runnable2);
		throw new AbstractMethodError();
	}

	/**
	 * The body is a placeholder: the shadow binds to the target's real static factory, which
	 * buildCapeRenderType calls.
	 */
	@Shadow
	public static class_1921.class_4687 method_24049(String string, class_293 vertexFormat, int i, int j, boolean bl, boolean bl2, class_1921.class_4688 arg) {
		return null;
	}

	/**
	 * Runs at the tail of the target's static initializer, after the target's own statics are
	 * assigned.
	 */
	@Inject(method = "<clinit>", at = @At("TAIL"))
	private static void initRenderTypeSupplier(CallbackInfo cbi) {
		CapeTextures.parallaxRenderType = CapeRenderTypeMixin::buildCapeRenderType;
	}

	// Scrolls the texture over time and maps it with eye-linear texture coordinate generation
	@Unique
	private static void setupCapeTexturing() {
		// The x scale includes the framebuffer aspect ratio so the pattern keeps its proportions;
		// for 1920 by 1080, r is about 1.78, giving an x scale of about 1.19 against a y scale of
		// 2.
		class_1041 window = class_310.method_1551().method_22683();
		int w = window.method_4489(), h = window.method_4506();
		float r = (float) w / h;
		RenderSystem.matrixMode(GL11.GL_TEXTURE);
		RenderSystem.pushMatrix();
		RenderSystem.loadIdentity();
		// The offset repeats every 800,000 units of the time value: the remainder divided by
		// 800,000 is a fraction in [0,1), so halfway through the cycle x is 5 and y is -2.5.
		RenderSystem.translatef(class_156.method_658() % 800_000L / 800_000F * 10, class_156.method_658() % 800_000L / 800_000F * -5, 0);
		RenderSystem.rotatef(180, 0, 0, 1);
		RenderSystem.scalef(2F / 3F * r, 2, 1F);
		RenderSystem.mulTextureByProjModelView();
		RenderSystem.matrixMode(GL11.GL_MODELVIEW);
		// Eye-linear generation with unit planes makes each generated coordinate equal one
		// eye-space axis of the vertex, so the vertices' own UVs are ignored and the texture
		// matrix set above is applied to these.
		class_4493.method_21969(class_4493.class_1036.field_5154, GL11.GL_EYE_LINEAR);
		class_4493.method_21969(class_4493.class_1036.field_5155, GL11.GL_EYE_LINEAR);
		class_4493.method_21969(class_4493.class_1036.field_5156, GL11.GL_EYE_LINEAR);
		class_4493.method_21970(class_4493.class_1036.field_5154, GL11.GL_EYE_PLANE, class_4493.method_22613(1F, 0F, 0F, 0F));
		class_4493.method_21970(class_4493.class_1036.field_5155, GL11.GL_EYE_PLANE, class_4493.method_22613(0F, 1F, 0F, 0F));
		class_4493.method_21970(class_4493.class_1036.field_5156, GL11.GL_EYE_PLANE, class_4493.method_22613(0F, 0F, 1F, 0F));
		class_4493.method_21968(class_4493.class_1036.field_5154);
		class_4493.method_21968(class_4493.class_1036.field_5155);
		class_4493.method_21968(class_4493.class_1036.field_5156);
	}

	@Unique
	private static void clearCapeTexturing() {
		// This pops the matrix pushed in setupCapeTexturing, and the matrix mode is switched back
		// to model-view so later drawing is unaffected.
		RenderSystem.matrixMode(GL11.GL_TEXTURE);
		RenderSystem.popMatrix();
		RenderSystem.matrixMode(GL11.GL_MODELVIEW);
		class_4493.method_21995(class_4493.class_1036.field_5154);
		class_4493.method_21995(class_4493.class_1036.field_5155);
		class_4493.method_21995(class_4493.class_1036.field_5156);
	}

	private static class_1921 buildCapeRenderType(class_2960 texture) {
		// The texture path is part of the name, so each texture gets a distinctly named texturing
		// state.
		String name = "parallax_background_" + texture.method_12832();
		class_1921.class_4688 state = class_1921.class_4688.method_23598()
				.method_23613(new class_4668.class_4683(texture, false, false))
				.method_23615(class_4668.class_4685.field_21364)
				.method_23605(class_4668.field_21387)
				.method_23608(class_4668.field_21383)
				.method_23611(class_4668.field_21385)
				.method_23602(field_21371)
				.method_23614(new class_4668.class_4684(name + "_texturing", CapeRenderTypeMixin::setupCapeTexturing, CapeRenderTypeMixin::clearCapeTexturing))
				.method_23617(true);
		// Every texture shares the type name "cape_parallax"; the state built above, with quads
		// and a buffer size of 256, goes to the shadowed factory.
		return method_24049("cape_parallax", class_290.field_1580, GL11.GL_QUADS, 256, false, true, state);
	}

}
