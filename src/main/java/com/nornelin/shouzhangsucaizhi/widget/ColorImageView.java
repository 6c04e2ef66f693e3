/*
 * Image view that paints a colour swatch circle over its image, centred in the view. The look
 * depends on the selected flag and on whether the colour equals the near-white #FFFEFF. setColor
 * and setSelected store their value and call invalidate, so onDraw repaints with the new state. A
 * single Paint is reused for every shape, so each branch sets colour and style before drawing.
 */
package com.nornelin.shouzhangsucaizhi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ColorImageView extends AppCompatImageView {

/**
 * Mirrors the selected state for onDraw and is kept in step by setSelected.
 */
private boolean isSelect = false;
private final Paint paint = new Paint();
/**
 * Starts at 0, which is fully transparent, so nothing visible is filled until setColor is called.
 */
private int color = 0;

public ColorImageView(Context context) {
        super(context);
        }

public ColorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        }

public ColorImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        }

public void setColor(int color) {
        this.color = color;
        invalidate();
        }

@Override
public void setSelected(boolean selected) {
        isSelect = selected;
        super.setSelected(selected);
        invalidate();
        }

@Override
protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);
        // The near-white swatch is the only one drawn with a contrasting outline: a black 2-pixel
        // ring when selected, and a grey 1-pixel ring otherwise.
        if (color == Color.parseColor("#FFFEFF")) {
        if (isSelect) {
        paint.setStrokeWidth(2);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, 25, paint);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, 23, paint);
        } else {
        paint.setStrokeWidth(1);
        paint.setColor(Color.parseColor("#979797"));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, 25, paint);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, 24, paint);
        }
        } else {
        // Selected colours draw a coloured ring at radius 25, a white ring at 24 and a filled dot
        // at 22. With stroke width 2 the white ring spans radii 23 to 25, leaving a white gap
        // between the outer ring and the dot. In a 60 by 60 view all the circles centre at (30,
        // 30).
        if (isSelect) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, 25, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, 24, paint);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, 22, paint);
        } else {
        // Unselected colours draw a plain filled circle of radius 25; any stroke width left over
        // from an earlier draw has no effect on a fill.
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, 25, paint);
        }
        }
        }
        }
