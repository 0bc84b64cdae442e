/*
 * Shows the panel style color swatches and keeps exactly one marked as selected. Tapping a swatch
 * clears every flag, sets the tapped one, redraws all rows and reports that color's index to an
 * optional listener.
 */
package com.bribevex.jrzfxf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribevex.jrzfxf.R;
import com.bribevex.jrzfxf.listener.OnPanelColorListener;
import com.bribevex.jrzfxf.model.PanelStyleColor;

import java.util.List;

public class PanelColorAdapter extends RecyclerView.Adapter<PanelColorAdapter.ViewHolder> {
    private List<PanelStyleColor> list;
    private Context context;
    /**
     * Optional; taps still change the selection when it is not set.
     */
    private OnPanelColorListener onPanelColorListener;

    public PanelColorAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<PanelStyleColor> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View colorView = LayoutInflater.from(context).inflate(R.layout.item_panel_style_color, null, false);
        return new ViewHolder(colorView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.color_view.setBackground(context.getResources().getDrawable(list.get(position).getIcon_id()));
        // INVISIBLE rather than GONE, so the mark keeps its space and swatches stay aligned
        // whether selected or not.
        holder.select_iv.setVisibility(list.get(position).isSelected() ? View.VISIBLE : View.INVISIBLE);

        holder.color_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first keeps a single selection, whichever row was marked
                // before.
                for (PanelStyleColor color : list) {
                    color.setSelected(false);
                }
                list.get(position).setSelected(true);
                // Redraws all rows, since the row that lost its mark is not tracked.
                notifyDataSetChanged();
                if (onPanelColorListener != null) {
                    // Reports the color's own index field, not the adapter position, so list order
                    // does not change what is sent.
                    onPanelColorListener.onPanelColorIndex(list.get(position).getIndex());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnPanelColorListener(OnPanelColorListener onPanelColorListener) {
        this.onPanelColorListener = onPanelColorListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View color_view;
        ImageView select_iv;

        public ViewHolder(View itemView) {
            super(itemView);
            color_view = itemView.findViewById(R.id.color_view);
            select_iv = itemView.findViewById(R.id.select_iv);
        }
    }

}
