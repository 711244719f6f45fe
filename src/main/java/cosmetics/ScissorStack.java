/*
 * Keeps a static stack of Widget rectangles and, after every push or pop, sets the OpenGL scissor
 * box to their intersection. Each pop removes the most recently pushed entry, so calls must be
 * paired. An empty stack turns scissor testing off.
 */
package cosmetics;

import java.util.LinkedList;

import net.minecraft.class_310;

import org.lwjgl.opengl.GL11;

public final class ScissorStack {
	private static final LinkedList<Widget> widgetStack = new LinkedList<Widget>();

	public static void push(int x, int y, int width, int height) {
		push(new ScissorRect(x, y, width, height));
	}

	public static void push(Widget widget) {
		widgetStack.push(widget);
		applyScissor();
	}

	public static void pop() {
		// On an empty stack, LinkedList.pop throws NoSuchElementException.
		widgetStack.pop();
		applyScissor();
	}

	private static void applyScissor() {
		if (widgetStack.isEmpty()) {
			GL11.glDisable(GL11.GL_SCISSOR_TEST);
			return;
		} else {
			GL11.glEnable(GL11.GL_SCISSOR_TEST);
		}

		// Scissor to the intersection of all pushed rectangles
		int maxLeft = Integer.MIN_VALUE;
		int maxTop = Integer.MIN_VALUE;
		int minRight = Integer.MAX_VALUE;
		int minBottom = Integer.MAX_VALUE;

		for (Widget widget : widgetStack) {
			int x0 = widget.getX();
			int y0 = widget.getY();
			// Right and bottom edges are inclusive, hence the -1: a rectangle 10 wide at x = 5
			// spans 5 to 14.
			int x1 = widget.getX() + widget.method_25368() - 1;
			int y1 = widget.getY() + widget.method_25364() - 1;

			maxLeft = Math.max(maxLeft, x0);
			maxTop = Math.max(maxTop, y0);
			minRight = Math.min(minRight, x1);
			minBottom = Math.min(minBottom, y1);
		}

		int width = minRight - maxLeft + 1;
		int height = minBottom - maxTop + 1;

		// Disjoint rectangles leave the test enabled with a zero-size box, so nothing passes.
		if (width < 1 || height < 1) {
			GL11.glScissor(0, 0, 0, 0);
			return;
		}

		int scale = (int) class_310.method_1551().method_22683().method_4495();
		// Multiplies by the truncated scale and flips y, since glScissor measures from the bottom.
		// For example, method_4502() = 240, maxTop = 10 and height = 20 give a bottom edge of 210
		// * scale.
		GL11.glScissor(maxLeft * scale,
				(class_310.method_1551().method_22683().method_4502() - maxTop - height) * scale, width * scale,
				height * scale);
	}

}
