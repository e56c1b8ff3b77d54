/*
 * Supplies a ShapeDrawable with a vertical linear gradient that runs from startColor at the bottom
 * edge to endColor at the top, reaching midColor at 35% of the height. resize builds a new shader
 * for each size, and CLAMP extends the edge colors beyond the ends.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
    final int startColor, midColor, endColor;

    public GradientShaderFactory(int startColor, int midColor, int endColor) {
        this.startColor = startColor;
        this.midColor = midColor;
        this.endColor = endColor;
    }

    @Override
    public Shader resize(int width, int height) {
        int[] colors = {
                startColor,
                midColor,
                endColor
        };
        float[] positions = {0, 0.35f, 1};
        return new LinearGradient(0, height, 0, 0, colors, positions, Shader.TileMode.CLAMP);
    }
}
