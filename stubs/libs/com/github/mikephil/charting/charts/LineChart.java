// Stand-in for MPAndroidChart's LineChart (MPAndroidChart is not served by any repository here):
// keeps the data and settings the app sets, so a test can read them back, and draws each data set
// as a plain polyline. A tap highlights the nearest entry and shows the marker over it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private LineData data;
    private MarkerView marker;
    private float extraLeftOffset;
    private float extraRightOffset;
    private float extraBottomOffset;
    /**
     * This flag and scaleYEnabled are only stored, since this stub has no zoom at all, unlike
     * MPAndroidChart, where a chart zooms on double tap and on pinch while these are on.
     */
    private boolean doubleTapToZoomEnabled = true;
    private boolean scaleYEnabled = true;
    /** Width of the shown x range; 0 shows all entries. */
    private float visibleXRangeMaximum;
    /** Left end of the shown x range, once moveViewToX was called. */
    private Float lowestVisibleX;

    private Entry highlightedEntry;
    private Highlight highlight;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        linePaint.setStyle(Paint.Style.STROKE);
        setClickable(true);
    }

    public LineData getData() {
        return data;
    }

    /** Replaces the data and clears any highlight; call invalidate() to redraw. */
    public void setData(LineData data) {
        this.data = data;
        this.highlightedEntry = null;
        this.highlight = null;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public float getExtraLeftOffset() {
        return extraLeftOffset;
    }

    public void setExtraLeftOffset(float offset) {
        this.extraLeftOffset = offset;
    }

    public float getExtraRightOffset() {
        return extraRightOffset;
    }

    public void setExtraRightOffset(float offset) {
        this.extraRightOffset = offset;
    }

    public float getExtraBottomOffset() {
        return extraBottomOffset;
    }

    public void setExtraBottomOffset(float offset) {
        this.extraBottomOffset = offset;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoomEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        this.scaleYEnabled = enabled;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        this.visibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Scrolls so that x is the left end of the shown range. */
    public void moveViewToX(float xValue) {
        this.lowestVisibleX = xValue;
        invalidate();
    }

    /** The entry a tap highlighted, or null. */
    public Highlight getHighlight() {
        return highlight;
    }

    // ---- drawing ----

    /** {min, max} of all entries' x, or null without entries. */
    private float[] xRange() {
        float[] range = null;
        if (data == null) return null;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                float x = set.getEntryForIndex(i).getX();
                if (range == null) {
                    range = new float[]{x, x};
                } else {
                    range[0] = Math.min(range[0], x);
                    range[1] = Math.max(range[1], x);
                }
            }
        }
        return range;
    }

    /** {min, max} of the y range: the left axis's fixed ends where set, else the data's. */
    private float[] yRange() {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    float y = set.getEntryForIndex(i).getY();
                    min = Math.min(min, y);
                    max = Math.max(max, y);
                }
            }
        }
        // Only the left axis counts here, so the right axis's ends and each data set's axis
        // dependency are ignored in this stub, unlike MPAndroidChart, which scales sets bound to
        // the right axis by that axis.
        if (axisLeft.isAxisMinimumCustom()) min = axisLeft.getAxisMinimum();
        if (axisLeft.isAxisMaximumCustom()) max = axisLeft.getAxisMaximum();
        if (min > max) return null;
        if (min == max) {
            min -= 1f;
            max += 1f;
        }
        return new float[]{min, max};
    }

    /** {left, right} of the shown x window. */
    private float[] xWindow() {
        float[] range = xRange();
        if (range == null) return null;
        float left = lowestVisibleX != null ? lowestVisibleX : range[0];
        float right = visibleXRangeMaximum > 0f ? left + visibleXRangeMaximum : range[1];
        if (right <= left) right = left + 1f;
        return new float[]{left, right};
    }

    private float toPixelX(float x, float[] window) {
        float left = getPaddingLeft() + extraLeftOffset;
        float width = getWidth() - getPaddingRight() - extraRightOffset - left;
        return left + (x - window[0]) / (window[1] - window[0]) * width;
    }

    private float toPixelY(float y, float[] yRange) {
        float top = getPaddingTop();
        float height = getHeight() - getPaddingBottom() - extraBottomOffset - top;
        return top + (1f - (y - yRange[0]) / (yRange[1] - yRange[0])) * height;
    }

    /**
     * This stub draws only the lines and the marker, with no axes, grid lines, labels, legend or
     * description, unlike MPAndroidChart, which draws those from the settings kept above.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float[] window = xWindow();
        float[] yRange = yRange();
        if (window == null || yRange == null) return;

        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth());
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = toPixelX(e.getX(), window);
                float py = toPixelY(e.getY(), yRange);
                if (i == 0) path.moveTo(px, py); else path.lineTo(px, py);
            }
            canvas.save();
            canvas.clipRect(getPaddingLeft() + extraLeftOffset, 0f,
                    getWidth() - getPaddingRight() - extraRightOffset, getHeight());
            canvas.drawPath(path, linePaint);
            canvas.restore();
        }

        if (marker != null && highlightedEntry != null) {
            float px = toPixelX(highlightedEntry.getX(), window);
            float py = toPixelY(highlightedEntry.getY(), yRange);
            // Only the fixed offset is added, so a marker near an edge can be cut off;
            // MPAndroidChart's MarkerView instead shifts the marker to keep it inside the chart.
            MPPointF offset = marker.getOffset();
            canvas.save();
            canvas.translate(px + offset.x, py + offset.y);
            marker.draw(canvas);
            canvas.restore();
        }
    }

    // ---- touch: highlight the entry nearest to a tap ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every press is taken, and any release highlights, even after a drag; this stub has no
        // panning, unlike MPAndroidChart, where a drag moves the view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            highlightNearest(event.getX());
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * The nearest entry is picked by horizontal pixel distance alone, unlike MPAndroidChart, which
     * also weighs the vertical distance when several data sets have an entry near that x.
     */
    private void highlightNearest(float touchX) {
        float[] window = xWindow();
        if (window == null) return;
        Entry nearest = null;
        int nearestSet = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(toPixelX(e.getX(), window) - touchX);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    nearest = e;
                    nearestSet = s;
                }
            }
        }
        if (nearest == null) return;
        highlightedEntry = nearest;
        highlight = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
        if (marker != null) {
            marker.refreshContent(nearest, highlight);
        }
        invalidate();
    }
}
