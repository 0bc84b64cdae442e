/*
 * Bottom navigation bar with two tabs. Clicking a tab posts a HomeBottomMenuEvent with its index,
 * 0 or 1, and menuChange repaints the icons and label colours to highlight one tab. The clicks do
 * not change the highlight themselves.
 */
package com.bribevex.jrzfxf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bribevex.jrzfxf.R;
import com.bribevex.jrzfxf.event.HomeBottomMenuEvent;

import org.greenrobot.eventbus.EventBus;

public class HomeBottomMenu extends LinearLayout {
    public HomeBottomMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.widget_home_bottom_view,this);
        // ButterKnife fills the fields below and wires the click methods from the inflated layout,
        // so they can be used only after this call.
        ButterKnife.bind(this,view);
    }

    /**
     * Bound fields must not be private, since the binding class assigns them directly.
     */
    @BindView(R.id.index_iv)
    ImageView index_iv;
    @BindView(R.id.index_tv)
    TextView index_tv;

    @BindView(R.id.about_iv)
    ImageView about_iv;
    @BindView(R.id.about_tv)
    TextView about_tv;

    @OnClick(R.id.index_layout)
    public void indexClick(){
        EventBus.getDefault().post(new HomeBottomMenuEvent(0));
    }

    @OnClick(R.id.about_layout)
    public void aboutClick(){
        EventBus.getDefault().post(new HomeBottomMenuEvent(1));
    }

    public void menuChange(int position){
        index_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.home_index_normal));
        index_tv.setTextColor(getContext().getResources().getColor(R.color.color_919191));

        about_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.home_about_normal));
        about_tv.setTextColor(getContext().getResources().getColor(R.color.color_919191));

        // Both tabs are reset to the normal look first so only one stays highlighted; any position
        // other than 0 or 1 leaves both normal.
        switch (position){
            case 0:
                index_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.home_index_selected));
                index_tv.setTextColor(getContext().getResources().getColor(R.color.color_2782ff));
                break;
            case 1:
                about_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.home_about_selected));
                about_tv.setTextColor(getContext().getResources().getColor(R.color.color_2782ff));
                break;
        }
    }
}
