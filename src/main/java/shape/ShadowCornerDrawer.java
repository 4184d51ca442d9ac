package shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import shadow.ShadowRenderState;

/**
 * Рисует угловую часть тени.
 *
 * <p>Рисует в канвас радиальный градиент по сектору дуги.
 *
 * <ul>
 *   <li>При отрицательном угле раскрытия тень рисуется внутри границ, цвета градиента
 *   идут в обратном порядке, клипирование не выполняется.</li>
 *   <li>Иначе строится путь сектора, границы расширяются на высоту тени, а сектор
 *   вырезается из канваса и зачищается перед заливкой.</li>
 * </ul>
 */
public final class ShadowCornerDrawer extends ShadowOperation {

    /**
     * Параметры дуги: границы прямоугольника, угол начала и угловое расстояние.
     */
    public final ArcOperation shadowParams;

    public ShadowCornerDrawer(ArcOperation shadowParams) {
        this.shadowParams = shadowParams;
    }

    /**
     * Рисует «угол» тени.
     *
     * @param matrix преобразование тени
     * @param shadowRenderState состояние отрисовки тени (цвета, кисти, путь)
     * @param shadowElevation высота тени
     * @param canvas канвас для рисования
     */
    @Override
    public final void draw(Matrix matrix, ShadowRenderState shadowRenderState, int shadowElevation, Canvas canvas) {
        float shadowParamStart        =  shadowParams.start;

        float shadowParamArcLength    =  shadowParams.arcLength;

        // A new RectF is used so the inset below leaves shadowParams untouched.
        RectF bounds = new RectF(shadowParams.left, shadowParams.top, shadowParams.right, shadowParams.bottom);

        // при отрицательном угле раскрытия тень рисуется внутри границ
        boolean drawInsideUp     = (shadowParamArcLength < 0);
        Path circlePath          = shadowRenderState.arcPath;

        if (drawInsideUp) {
            // обратный порядок цветов в радиальном градиенте
            int[] colors = ShadowRenderState.SHADOW_CIRCLE_COLORS;
            // SHADOW_CIRCLE_COLORS is a shared static array rewritten on every draw, so it must be
            // filled before the gradient below is built. Slot 0 stays transparent at the centre.
            colors[0]    = 0;
            colors[1]    = shadowRenderState.endColor;
            colors[2]    = shadowRenderState.middleColor;
            colors[3]    = shadowRenderState.startColor;
        }
        else {
            // путь сектора для клипирования
            circlePath.rewind();
            // Centre, then arc, then close gives a pie wedge that matches the arc drawn later.
            circlePath.moveTo(bounds.centerX(), bounds.centerY());
            circlePath.arcTo(bounds, shadowParamStart, shadowParamArcLength);
            circlePath.close();

            // границы расширяются на высоту тени
            float inset = -shadowElevation;
            // A negative inset grows every side by shadowElevation. Example: 20x20 bounds with
            // elevation 4 become 28x28, with radius 14.
            bounds.inset(inset, inset);

            // цвета в радиальном градиенте по порядку: центр, начало, середина, конец
            int[] colors = ShadowRenderState.SHADOW_CIRCLE_COLORS;
            colors[0] = 0;
            colors[1] = shadowRenderState.startColor;
            colors[2] = shadowRenderState.middleColor;
            colors[3] = shadowRenderState.endColor;
        }

        // Only the outward case enlarges the bounds, so only there is the radius at least
        // shadowElevation.
        float radius = bounds.width() / 2f;
        if (radius <= 0f) {
            // пустой сектор не рисуется
            return;
        }

        // позиции цветов радиального градиента
        float length   = 1f - ((float) shadowElevation / radius);
        float middle   = length + ((1f - length) / 2f);

        // сам градиент
        float[] positions = ShadowRenderState.SHADOW_CIRCLE_POSITIONS;
        positions[1] = length;
        positions[2] = middle;
        Shader circlePathShader = new RadialGradient(bounds.centerX(), bounds.centerY(),
            radius, ShadowRenderState.SHADOW_CIRCLE_COLORS, positions, Shader.TileMode.CLAMP);
        Paint cornerFillPaint = shadowRenderState.cornerFillPaint;
        cornerFillPaint.setShader(circlePathShader);

        // преобразуем канвас и сжимаем круг в эллипс по высоте границ
        canvas.save();
        canvas.concat(matrix);
        // The scale is applied after the matrix, so the circle is stretched to the bounds' aspect
        // ratio in the shadow's local space.
        canvas.scale(1.0f, bounds.height() / bounds.width());

        if (!drawInsideUp) {
            // Clipping out the wedge keeps the fill off the shape's own corner area.
            canvas.clipPath(circlePath, Region.Op.DIFFERENCE);
            canvas.drawPath(circlePath, shadowRenderState.clearPaint);
        }

        // радиальная заливка.
        canvas.drawArc(bounds, shadowParamStart, shadowParamArcLength, true, cornerFillPaint);

        // This undoes the matrix, scale and clip so they do not affect later drawing.
        canvas.restore();

    }

}
