/*
 * Shows a list of senior ball styles as icons, marks the selected one, and reports taps to an
 * optional listener. The list comes from setList. A tap resets every style's selected flag, marks
 * only the tapped one and redraws all rows, so one style at most remains marked after a tap. The
 * listener receives the senior group constant together with the style's own index, not the row
 * position.
 */
package com.bribevex.jrzfxf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribevex.jrzfxf.R;
import com.bribevex.jrzfxf.listener.OnBallStyleSeniorListener;
import com.bribevex.jrzfxf.model.BallStyle;
import com.bribevex.jrzfxf.utils.BallSettingSPUtils;

import java.util.List;

public class BallStyleSeniorAdapter extends RecyclerView.Adapter<BallStyleSeniorAdapter.ViewHolder> {

    private Context context;
    /**
     * Null until setList, and getItemCount then reports zero rows. Selection flags are written
     * straight onto these objects, so any holder of the same list sees the change.
     */
    private List<BallStyle> list;
    private OnBallStyleSeniorListener onBallStyleSeniorListener;

    public BallStyleSeniorAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<BallStyle> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so its root layout attributes are not applied
        // against the RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_style_senior, null, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.style_iv.setImageDrawable(context.getResources().getDrawable(list.get(position).getIcon_id()));
        // INVISIBLE keeps the marker's space, so every row has the same size whether it is
        // selected or not.
        holder.select_iv.setVisibility(list.get(position).isSelected() ? View.VISIBLE : View.INVISIBLE);
        holder.style_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every flag is reset before one is set, which keeps the selection exclusive.
                for(BallStyle ballStyle : list) {
                    ballStyle.setSelected(false);
                }
                list.get(position).setSelected(true);
                // A full refresh is needed because the row that loses its marker can be anywhere
                // in the list.
                notifyDataSetChanged();
                // The first argument STYLE_SENIOR marks the senior group; the normal adapter sends
                // STYLE_NORMAL.
                if(onBallStyleSeniorListener != null)
                    onBallStyleSeniorListener.onBallStyleSeniorSelected(BallSettingSPUtils.STYLE_SENIOR,
                            list.get(position).getIndex());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnBallStyleSeniorListener(OnBallStyleSeniorListener onBallStyleSeniorListener) {
        this.onBallStyleSeniorListener = onBallStyleSeniorListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView style_iv, select_iv;
        public ViewHolder(View itemView) {
            super(itemView);
            style_iv = itemView.findViewById(R.id.style_iv);
            select_iv = itemView.findViewById(R.id.select_iv);
        }
    }
}
