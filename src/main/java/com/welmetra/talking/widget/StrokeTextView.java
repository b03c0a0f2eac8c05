/*
 * Draws text twice. A helper TextView built from the same attributes paints a filled and stroked
 * copy with a drop shadow, then this view paints its own text. The helper has no parent in this
 * class, so this view forwards layout params, measure and layout to it and copies its text across
 * in onMeasure.
 */
package com.welmetra.talking.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.welmetra.talking.R;

import util.DensityUtils;

public class StrokeTextView extends AppCompatTextView {
    /**
     * Copy used only to draw the outline; it is created in the three-argument constructor.
     */
    public TextView fillView = null;
    public float strokeWidth;
    public float shadowRadius;
    public int strokeColor;
    public int shadowColor;

    /**
     * this(...) runs first, so fillView already exists here. Attributes are read from the
     * StrokeTextView styleable, and the default colors and dp sizes apply when an attribute is absent.
     */
    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        strokeWidth = typedArray.getDimension(R.styleable.StrokeTextView_strokeWidth, DensityUtils.dp2px(2f));
        shadowRadius = typedArray.getDimension(R.styleable.StrokeTextView_shadowRadius, DensityUtils.dp2px(1.67f));
        strokeColor = typedArray.getColor(R.styleable.StrokeTextView_strokeColor, getResources().getColor(R.color.stroke_default));
        shadowColor = typedArray.getColor(R.styleable.StrokeTextView_shadowColor, getResources().getColor(R.color.shadow_default));
        typedArray.recycle();
    }

    /**
     * defStyleAttr is ignored and 0 is passed on. Called directly, stroke width, shadow radius and
     * both colors stay 0, so the outline has no width and transparent colors.
     */
    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        fillView = new TextView(context, attrs, 0);
    }

    /**
     * Overrides TextView's getter to return this outline shadow color, not the text shadow layer
     * color.
     */
    @Override
    public int getShadowColor() {
        return shadowColor;
    }

    /**
     * postInvalidate allows the call from any thread and repaints with the new color.
     */
    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        postInvalidate();
    }


    @Override
    public final void onDraw(Canvas canvas) {
        //描边宽度
        Paint paint = fillView.getPaint();
        paint.setStrokeWidth(strokeWidth);
        //画笔style
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        //画笔颜色
        fillView.setTextColor(strokeColor);
        //对齐方式与自身一致
        fillView.setGravity(getGravity());
        // The shadow offset is fixed at 0 horizontally and 2.67dp down; only its blur radius and
        // color come from attributes.
        float radius = DensityUtils.dp2px(2.67f);
        int color = shadowColor;
        paint.setShadowLayer(shadowRadius, 0, radius, color);
        //绘制父view之前先绘制描边效果
        fillView.draw(canvas);
        //放在最后即可，这样可以绘制在最上层
        super.onDraw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Gives the helper the same size, so its gravity places text where this view places its
        // own.
        fillView.layout(left, top, right, bottom);
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper gets this view's text only here, so the outline shows new text once a measure
        // pass runs.
        CharSequence firstText = fillView.getText();
        CharSequence secondText = getText();
        if (firstText == null || !firstText.equals(secondText)) {
            fillView.setText(getText());
            postInvalidate();
        }
        // 先测量描边效果
        fillView.measure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        fillView.setLayoutParams(params);
        super.setLayoutParams(params);
    }
}
