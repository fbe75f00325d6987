// Stand-in for the colour picker library's renderer factory (not served; see README).
package wheel;

public final class ColorRendererFactory {
    private ColorRendererFactory() {
    }

    /** The picker's drawing style; this stand-in draws every type as a grid of swatches. */
    public static final class Renderer {
        public final int type;

        Renderer(int type) {
            this.type = type;
        }
    }

    public static Renderer getRenderer(int type) {
        return new Renderer(type);
    }
}
