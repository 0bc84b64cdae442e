// Small replacement for the MagicIndicator tab strip, written for this project: a text title, coloured, sized and bold by selection.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SimplePagerTitleView extends TextView implements IPagerTitleView {

    private final int selectedSize;
    private final int normalSize;
    private final boolean selectedBold;
    private int selectedColor;
    private int normalColor;

    /**
     * @param selectedSize 选中时字号（sp）
     * @param normalSize   未选中字号（sp）
     * @param selectedBold 选中时是否加粗
     */
    public SimplePagerTitleView(Context context, int selectedSize, int normalSize, boolean selectedBold) {
        super(context);
        this.selectedSize = selectedSize;
        this.normalSize = normalSize;
        this.selectedBold = selectedBold;
        setGravity(Gravity.CENTER);
        setSingleLine();
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSize);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        setTextColor(normalColor);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Besides the text colour, which is all the MagicIndicator SimplePagerTitleView changes on
        // selection, this stub also switches the text size and boldness, and onDeselected undoes
        // all three.
        setTextColor(selectedColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedSize);
        setTypeface(null, selectedBold ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSize);
        setTypeface(null, Typeface.NORMAL);
    }
}
