/*
 * Clips a RelativeLayout and everything it draws to a rectangle whose rounded corners are chosen
 * by roundMode. draw builds the clip path from the current size, radius and mode, caches those
 * values, and reuses the path until any of them changes. Both constructors set a transparent
 * background, an even-odd path and a radius of 30 pixels, and roundMode starts as ALL.
 */
package ralridex.little.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundRectLayout extends RelativeLayout{

    /**
     * setRoundMode takes a raw int matching these values: 0 none, 1 all four corners, 2 left, 3
     * top, 4 right, 5 bottom.
     */
    private static final int NO_ROUND = 0;
    private static final int ALL = 1;
    // 左上、左下圆角
    private static final int ONLY_LEFT = 2;
    private static final int ONLY_TOP = 3;
    // 右上、右下圆角
    private static final int ONLY_RIGHT = 4;
    private static final int ONLY_BOTTOM = 5;

    public RoundRectLayout(Context context) {
        super(context);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        clipPath = new Path();
        clipPath.setFillType(Path.FillType.EVEN_ODD);
        setCornerRadius(30);
    }

    @Override
    public final void draw(Canvas canvas) {
        // NO_ROUND skips the save, the path and the clip, and draws as a plain layout.
        if (roundMode != NO_ROUND) {
            // 保存画布状态，绘制完成后恢复
            int save = canvas.save();
            // The path is rebuilt only when width, height, radius or mode differ from the cached values.
            if (getWidth() != cachedWidth ||
                    getHeight() != cachedHeight ||
                    cachedCornerRadius != cornerRadius ||
                    cachedRoundMode != roundMode) {
                // The cached fields start at 0 while roundMode starts at ALL, so the first draw
                // always builds the path.
                cachedWidth = getWidth();
                cachedHeight = getHeight();
                cachedCornerRadius = cornerRadius;
                cachedRoundMode = roundMode;

                // After the reset, a nonzero mode other than 1 to 5 leaves the path empty, since
                // no case below adds to it.
                clipPath.reset();
                switch (roundMode) {
                    case ALL:
                        // 创建圆角矩形剪切区域
                        clipPath.addRoundRect(
                                new RectF(0, 0, cachedWidth, cachedHeight),
                                cornerRadius,
                                cornerRadius,
                                Path.Direction.CW );
                        break;
                    case ONLY_TOP:
                        clipPath.addRoundRect(
                                new RectF(0, 0, cachedWidth, cachedHeight),
                                new float[] { cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                                        0, 0, 0, 0 },   // 依次为左上、右上、右下、左下
                                Path.Direction.CW);
                        break;
                    case ONLY_BOTTOM:
                        clipPath.addRoundRect(
                                new RectF(0, 0, cachedWidth, cachedHeight),
                                new float[] { 0, 0, 0, 0,
                                        cornerRadius, cornerRadius, cornerRadius, cornerRadius},
                                Path.Direction.CW);
                        break;
                    case ONLY_LEFT:
                        // The eight radii are x,y pairs per corner. Here pairs one and four are
                        // set, so the top-left and bottom-left corners get the radius, for example
                        // 30 by 30 pixels, while the right corners stay square.
                        clipPath.addRoundRect(
                                new RectF(0, 0, cachedWidth, cachedHeight),
                                new float[] { cornerRadius, cornerRadius, 0, 0,
                                        0, 0, cornerRadius, cornerRadius },
                                Path.Direction.CW);
                        break;
                    case ONLY_RIGHT:
                        clipPath.addRoundRect(
                                new RectF(0, 0, cachedWidth, cachedHeight),
                                new float[] { 0, 0, cornerRadius, cornerRadius,
                                        cornerRadius, cornerRadius, 0, 0 },
                                Path.Direction.CW);
                        break;
                }
            }
            // The clip lasts only until restoreToCount, so super.draw, including background and
            // children, is clipped, but later drawing on the same canvas is not.
            canvas.clipPath(clipPath);
            super.draw(canvas);
            // 恢复到保存前的画布状态
            canvas.restoreToCount(save);
        } else {
            super.draw(canvas);
        }
    }

    /**
     * The value is in pixels. It is compared with cachedCornerRadius on the next draw, which then
     * rebuilds the path.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setRoundMode(int roundMode) {
        this.roundMode = roundMode;
    }

    public int cachedWidth;
    public int cachedHeight;
    public int cachedCornerRadius;
    public int cachedRoundMode;
    /**
     * Reused across draws; only draw resets and refills it.
     */
    public Path clipPath;
    public int roundMode = ALL;
    public int cornerRadius;

    public RoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        clipPath = new Path();
        clipPath.setFillType(Path.FillType.EVEN_ODD);
        setCornerRadius(30);
    }
}
