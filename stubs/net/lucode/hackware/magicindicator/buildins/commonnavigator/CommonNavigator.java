// Small replacement for the MagicIndicator tab strip, written for this project: a row of titles with an indicator over it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {

    private boolean adjustMode;
    private final LinearLayout titleLayout;
    private IPagerIndicator indicator;
    private int count;

    public CommonNavigator(Context context) {
        super(context);
        titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(titleLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // true: 标题平分宽度
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        titleLayout.removeAllViews();
        if (indicator != null)
            removeView((View) indicator);
        count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleLayout.addView(title, lp);
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator != null)
            addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator == null)
            return;
        List<Rect> bounds = new ArrayList<>();
        for (int i = 0; i < titleLayout.getChildCount(); i++) {
            View title = titleLayout.getChildAt(i);
            bounds.add(new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom()));
        }
        // The library gives indicators PositionData objects through onPositionDataProvide; this
        // stub passes plain title Rects to setTitleBounds.
        indicator.setTitleBounds(bounds);
    }

    /**
     * Only the indicator hears scrolling here; the library's navigator also tells title views as
     * they enter and leave.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null)
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void onPageSelected(int position) {
        for (int i = 0; i < titleLayout.getChildCount(); i++) {
            IPagerTitleView title = (IPagerTitleView) titleLayout.getChildAt(i);
            if (i == position)
                title.onSelected(i, count);
            else
                title.onDeselected(i, count);
        }
        // The library calls the indicator's own onPageSelected; this stub reuses onPageScrolled
        // with a zero offset.
        if (indicator != null)
            indicator.onPageScrolled(position, 0, 0);
    }
}
