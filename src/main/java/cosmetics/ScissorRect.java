/*
 * Widget that holds a fixed rectangle in final fields, so ScissorStack can accept plain
 * coordinates; method_25368 returns width and method_25364 returns height.
 */
package cosmetics;

public class ScissorRect implements Widget {
	public final int x;
	public final int y;
	public final int width;
	public final int height;

	public ScissorRect(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	@Override
	public int getX() {
		return x;
	}

	@Override
	public int getY() {
		return y;
	}

	@Override
	public int method_25368() {
		return width;
	}

	@Override
	public int method_25364() {
		return height;
	}
}
