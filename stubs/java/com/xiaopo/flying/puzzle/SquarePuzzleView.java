/*
 * Measures as a square with the smaller allowed side. It draws strokes only: the outer frame when
 * asked, and inner lines along each piece's left or top edge when that edge is not at zero. The
 * two setNeedDraw setters do not invalidate the view.
 */
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the puzzle library's square preview, which no registry serves: draws the layout's
 * outer and inner lines in the line colour.
 */
public class SquarePuzzleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PuzzleLayout puzzleLayout;
    private boolean needDrawLine;
    private boolean needDrawOuterLine;
    private boolean touchEnable = true;

    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
    }

    public void setPuzzleLayout(PuzzleLayout puzzleLayout) {
        this.puzzleLayout = puzzleLayout;
        invalidate();
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setLineColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.min(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (puzzleLayout == null) return;
        float w = getWidth(), h = getHeight(), inset = paint.getStrokeWidth() / 2;
        if (needDrawOuterLine) canvas.drawRect(inset, inset, w - inset, h - inset, paint);
        if (!needDrawLine) return;
        for (RectF piece : puzzleLayout.getPieces()) {
            if (piece.left > 0) canvas.drawLine(piece.left * w, piece.top * h, piece.left * w, piece.bottom * h, paint);
            if (piece.top > 0) canvas.drawLine(piece.left * w, piece.top * h, piece.right * w, piece.top * h, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnable && super.onTouchEvent(event);
    }
}
