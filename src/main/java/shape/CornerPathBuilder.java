package shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.BitSet;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapeAppearancePathProvider.PathListener;
import com.google.android.material.shape.ShapePath;

/**
 * Построитель путей фигуры: собирает угловые секции и прямые сегменты рёбер
 * и сшивает их в итоговый замкнутый {@link Path}.
 *
 * <p>Ключевые особенности:
 * <ul>
 *   <li><b>Обрезка краёв</b> ({@link #clipEnabled}) — если ребро пересекается со смежной
 *       угловой секцией, оно рисуется в отдельный внутренний путь, который затем
 *       объединяется с основным контуром.</li>
 *   <li><b>ShapeCallback</b> — для каждого угла и ребра сохраняются операции тени
 *       вместе с копией матрицы преобразования.</li>
 * </ul>
 */
public final class CornerPathBuilder {

    /**
     * Slots 0..3 hold the top-right, bottom-right, bottom-left and top-left corners, matching
     * getCoordinatesOfCorner. Each buildPath call overwrites every one of these scratch fields.
     */
    public final ShapePath[] cornerPaths = new ShapePath[4];
    public final Matrix[] cornerTransforms = new Matrix[4];
    public final Matrix[] edgeTransforms = new Matrix[4];
    public final PointF tempPoint = new PointF();
    public final Path interiorPath = new Path();
    public final Path boundsPath = new Path(); // прямоугольник границ, вычитается из обрезаемого ребра
    public final ShapePath edgeShape = new ShapePath();

    public final float[] pointsA = new float[2];
    public final float[] pointsB = new float[2];
    public final Path edgeClip = new Path();
    public final Path intersectPath = new Path();

    public final boolean clipEnabled = true;

    public CornerPathBuilder() {
        for (int i = 0; i < 4; i++) {
            cornerPaths[i] = new ShapePath();
            cornerTransforms[i] = new Matrix();
            edgeTransforms[i] = new Matrix();
        }
    }

    /**
     * Собирает путь фигуры в виде замкнутого {@link Path} и заполняет данные для тени.
     *
     * @param shape         модель фигуры (углы и их размеры)
     * @param interpolation доля перехода между фигурами, передаётся в построение углов
     * @param bounds        границы фигуры
     * @param shapeCallback получатель операций тени (может быть null)
     * @param path          результирующий контур
     */
    public final void buildPath(ShapeAppearanceModel shape, float interpolation,
                                RectF bounds, PathListener shapeCallback, Path path) {
        // Rewinding drops the previous call's contours. boundsPath is rebuilt from the current
        // bounds.
        path.rewind();
        interiorPath.rewind();
        boundsPath.rewind();
        boundsPath.addRect(bounds, Path.Direction.CW);

        //// Шаг 1: угловые секции и матрицы рёбер
        for (int i = 0; i < 4; i++) {
            // Обработка угла: 0 — верхний правый, 1 — нижний правый,
            // 2 — нижний левый, 3 — верхний левый.
            CornerTreatment treatment = getCornerTreatment(shape, i);
            // Размер угла
            CornerSize corner = getCornerSize(shape, i);
            // Строит путь закругления
            treatment.getCornerPath(cornerPaths[i], 90f, interpolation, corner.getCornerSize(bounds));

            //// Шаг 2: поворот и перенос в вершину угла.
            float edgeAngle = 90 * (i + 1);
            // Angles are 90, 180, 270 and 360 for corners 0..3, so each corner's local frame is
            // turned a quarter turn further than the one before.
            cornerTransforms[i].reset();
            getCoordinatesOfCorner(i, bounds, tempPoint);
            // setTranslate then preRotate means local points are rotated first and then moved to
            // the corner vertex.
            cornerTransforms[i].setTranslate(tempPoint.x, tempPoint.y);
            cornerTransforms[i].preRotate(edgeAngle);

            //// Шаг 3: edgeTransforms начинаются в конце угловой секции.
            pointsA[0] = cornerPaths[i].endX;
            pointsA[1] = cornerPaths[i].endY;
            // The corner's end, mapped into shape coordinates, is where this side's straight edge
            // starts.
            cornerTransforms[i].mapPoints(pointsA);
            // Смещение края фигуры
            edgeTransforms[i].reset();
            edgeTransforms[i].setTranslate(pointsA[0], pointsA[1]);
            // The edge uses the same angle as its corner, so its local +x runs along the side
            // toward the next corner.
            edgeTransforms[i].preRotate(edgeAngle);
        }

        //// Шаг 4: итоговый путь
        for (int edgeIndex = 0; edgeIndex < 4; edgeIndex++) {
            ShapePath cornerPath = cornerPaths[edgeIndex];
            pointsA[0] = cornerPath.startX;
            pointsA[1] = cornerPath.startY;
            // The first corner opens the contour with moveTo. Later corners are joined to the
            // previous edge's end by a straight line.
            cornerTransforms[edgeIndex].mapPoints(pointsA);

            // Соединение с началом угла и сам угол
            if (edgeIndex == 0) {
                path.moveTo(pointsA[0], pointsA[1]);
            } else {
                path.lineTo(pointsA[0], pointsA[1]);
            }

            cornerPaths[edgeIndex].applyToPath(cornerTransforms[edgeIndex], path);

            if (shapeCallback != null) {
                Matrix cornerTransform = cornerTransforms[edgeIndex];
                shapeCallback.onCornerPathCreated(cornerPath, cornerTransform, edgeIndex);
            }

            // Следующий угол.
            int nextEdgeIndex = (edgeIndex + 1) % 4;

            pointsA[0] = cornerPaths[edgeIndex].endX;
            pointsA[1] = cornerPaths[edgeIndex].endY;
            cornerTransforms[edgeIndex].mapPoints(pointsA);

            pointsB[0] = cornerPaths[nextEdgeIndex].startX;
            pointsB[1] = cornerPaths[nextEdgeIndex].startY;
            cornerTransforms[nextEdgeIndex].mapPoints(pointsB);
            // This is the gap between this corner's end and the next corner's start, reduced by
            // 0.001 and floored at 0. Example: ends 100 apart give 99.999, and touching or
            // overlapping corners give 0.
            float edgeDistance = Math.max((float) Math.hypot(
                    pointsA[0] - pointsB[0], pointsA[1] - pointsB[1]) - 0.001f, 0);
            pointsA[0] = cornerPaths[edgeIndex].endX;
            pointsA[1] = cornerPaths[edgeIndex].endY;
            cornerTransforms[edgeIndex].mapPoints(pointsA);
            float edgeCenterDistance = 0f;
            // Расстояние от конца угла до центра границ; дальше не используется.
            if ((edgeIndex == 1) || (edgeIndex == 3)) {
                edgeCenterDistance = Math.abs(bounds.centerX() - pointsA[0]);
            } else {
                edgeCenterDistance = Math.abs(bounds.centerY() - pointsA[1]);
            }

            // Прямое ребро длиной edgeDistance
            edgeShape.reset(0f, 0f, 270f, 0f);
            // The edge is drawn from the local origin along +x; edgeTransforms places it at the
            // corner end.
            edgeShape.lineTo(edgeDistance, 0f);

            // Ребро, пересекающееся со смежными углами, уходит во внутренний путь.
            edgeClip.reset();
            edgeShape.applyToPath(edgeTransforms[edgeIndex], edgeClip);
            // Because of ||, the next corner is tested only when this one does not overlap. Each
            // test replaces edgeClip, which is rebuilt above for every edge.
            if (clipEnabled && (pathOverlapsCorner(edgeClip, edgeIndex)
                    || pathOverlapsCorner(edgeClip, nextEdgeIndex))) {
                edgeClip.op(edgeClip, boundsPath, Path.Op.DIFFERENCE);
                pointsA[0] = edgeShape.startX;
                pointsA[1] = edgeShape.startY;
                edgeTransforms[edgeIndex].mapPoints(pointsA);
                // A clipped edge starts its own subpath in interiorPath instead of continuing the
                // main contour.
                interiorPath.moveTo(pointsA[0], pointsA[1]);
                edgeShape.applyToPath(edgeTransforms[edgeIndex], interiorPath);
            } else {
                // An edge that overlaps neither corner continues the main contour straight from
                // the corner end.
                edgeShape.applyToPath(edgeTransforms[edgeIndex], path);
            }

            if (shapeCallback != null) {
                Matrix edgeTransform = edgeTransforms[edgeIndex];
                shapeCallback.onEdgePathCreated(edgeShape, edgeTransform, edgeIndex);
            }
        }

        // Closing joins the last edge back to the point set by moveTo for corner 0. The union is
        // skipped when no edge was clipped.
        path.close();
        interiorPath.close();
        if (!interiorPath.isEmpty()) {
            path.op(interiorPath, Path.Op.UNION);
        }
    }

    // Проверяет пересечение ребра с угловой секцией; clipEdge заменяется пересечением.
    public final boolean pathOverlapsCorner(Path clipEdge, int edgeIndex) {
        // Only the bounds computed after the intersection decide the result. An empty
        // intersection, or one with zero width or height such as a shared line, returns false.
        intersectPath.reset();
        cornerPaths[edgeIndex].applyToPath(cornerTransforms[edgeIndex], intersectPath);
        RectF bounds = new RectF();
        clipEdge.computeBounds(bounds, true);
        intersectPath.computeBounds(bounds, true);
        clipEdge.op(intersectPath, Path.Op.INTERSECT);
        clipEdge.computeBounds(bounds, true);
        return !bounds.isEmpty() || (bounds.width() > 1f && bounds.height() > 1f);
    }

    // Вычисляет координаты вершины угла.
    private void getCoordinatesOfCorner(int cornerIndex, RectF bounds, PointF output) {
        // Any index outside 1..3 falls back to corner 0, the top-right vertex.
        switch (cornerIndex) {
            case 1:
                output.set(bounds.right, bounds.bottom);
                break;
            case 2:
                output.set(bounds.left, bounds.bottom);
                break;
            case 3:
                output.set(bounds.left, bounds.top);
                break;
            case 0:
            default:
                output.set(bounds.right, bounds.top);
                break;
        }
    }

    // Получаем размер угла.
    private CornerSize getCornerSize(ShapeAppearanceModel shape, int index) {
        // Any index outside 1..3 falls back to the top-right size.
        switch (index) {
            case 1:
                return shape.getBottomRightCornerSize();
            case 2:
                return shape.getBottomLeftCornerSize();
            case 3:
                return shape.getTopLeftCornerSize();
            case 0:
            default:
                return shape.getTopRightCornerSize();
        }
    }

    // Получаем обработку угла.
    private CornerTreatment getCornerTreatment(ShapeAppearanceModel shape, int index) {
        // Any index outside 1..3 falls back to the top-right treatment.
        switch (index) {
            case 1:
                return shape.getBottomRightCorner();
            case 2:
                return shape.getBottomLeftCorner();
            case 3:
                return shape.getTopLeftCorner();
            case 0:
            default:
                return shape.getTopRightCorner();
        }
    }

}
