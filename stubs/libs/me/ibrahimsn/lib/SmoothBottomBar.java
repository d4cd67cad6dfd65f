// Stand-in for SmoothBottomBar (not served by any repository here): a bottom bar that shows the
// items of the menu named by app:menu in its layout, highlights the active one, reports taps,
// and can be tied to a NavController. It ships no resources, so app:menu is read from the
// AttributeSet by name instead of through a declare-styleable.
package me.ibrahimsn.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.ui.NavigationUI;

import java.util.ArrayList;
import java.util.List;

public class SmoothBottomBar extends View {

    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    /** Called when a tap picks an item other than the active one. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final List<MenuItem> items = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();

    private int itemActiveIndex;
    private OnItemSelectedListener onItemSelectedListener;

    public SmoothBottomBar(Context context) {
        this(context, null);
    }

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        indicatorPaint.setColor(0x1F000000);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12f * density);
        setClickable(true);

        int menuRes = menuResource(attrs);
        if (menuRes != 0) {
            PopupMenu popupMenu = new PopupMenu(context, this);
            popupMenu.getMenuInflater().inflate(menuRes, popupMenu.getMenu());
            setItems(popupMenu.getMenu());
        }
    }

    /** The app:menu resource id, looked up by namespace first and then by attribute name alone. */
    private static int menuResource(AttributeSet attrs) {
        if (attrs == null) return 0;
        int res = attrs.getAttributeResourceValue(RES_AUTO, "menu", 0);
        if (res != 0) return res;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    private void setItems(Menu menu) {
        items.clear();
        // Every item is kept, so index i here is item i of the menu given to setupWithNavController.
        for (int i = 0; i < menu.size(); i++) {
            items.add(menu.getItem(i));
        }
        invalidate();
    }

    /** Moves the highlight to index without calling any listener. */
    public void setItemActiveIndex(int index) {
        if (index < 0 || index >= items.size()) return;
        itemActiveIndex = index;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * Ties the bar to navController: a tap on item i navigates to the destination whose id is the
     * id of menu item i, and each destination change moves the highlight to the item whose id is
     * that destination or one of its parents. If the layout named no menu, the bar shows menu.
     */
    public void setupWithNavController(final Menu menu, final NavController navController) {
        if (items.isEmpty()) setItems(menu);

        setOnItemSelectedListener(index -> {
            if (index < menu.size()) {
                NavigationUI.onNavDestinationSelected(menu.getItem(index), navController);
            }
        });

        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            for (int i = 0; i < menu.size(); i++) {
                if (matches(destination, menu.getItem(i).getItemId())) {
                    setItemActiveIndex(i);
                    return;
                }
            }
        });
    }

    private static boolean matches(NavDestination destination, int id) {
        for (NavDestination d = destination; d != null; d = d.getParent()) {
            if (d.getId() == id) return true;
        }
        return false;
    }

    private void select(int index) {
        if (index < 0 || index >= items.size()) return;
        if (index == itemActiveIndex) return;
        itemActiveIndex = index;
        invalidate();
        if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(index);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty() || getWidth() == 0) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float itemWidth = getWidth() / (float) items.size();
            select((int) Math.min(items.size() - 1, Math.max(0, event.getX() / itemWidth)));
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Each item gets an equal share of the width: its icon, and its title when it is active. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) return;
        float density = getResources().getDisplayMetrics().density;
        float itemWidth = getWidth() / (float) items.size();
        float centerY = getHeight() / 2f;
        int iconSize = (int) (24 * density);
        float padding = 8 * density;

        for (int i = 0; i < items.size(); i++) {
            MenuItem item = items.get(i);
            float left = i * itemWidth;
            boolean active = i == itemActiveIndex;
            CharSequence title = item.getTitle();
            Drawable icon = item.getIcon();

            if (active) {
                indicatorRect.set(left + padding, padding, left + itemWidth - padding, getHeight() - padding);
                canvas.drawRoundRect(indicatorRect, 16 * density, 16 * density, indicatorPaint);
            }

            float textWidth = active && title != null ? textPaint.measureText(title.toString()) : 0f;
            float contentWidth = (icon != null ? iconSize : 0) + (textWidth > 0 ? padding + textWidth : 0);
            float x = left + (itemWidth - contentWidth) / 2f;

            if (icon != null) {
                int top = (int) (centerY - iconSize / 2f);
                icon.setBounds((int) x, top, (int) x + iconSize, top + iconSize);
                icon.draw(canvas);
                x += iconSize + padding;
            }
            if (textWidth > 0) {
                float baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2f;
                canvas.drawText(title.toString(), x + textWidth / 2f, baseline, textPaint);
            }
        }
    }
}
