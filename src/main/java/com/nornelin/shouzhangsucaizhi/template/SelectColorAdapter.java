/*
 * Shows a list of color strings as swatches and keeps one selected color in the adapter. Each bind
 * paints the swatch from the parsed string and marks it selected when it equals the current
 * choice. It also installs a click handler that records a new choice and rebinds every row, so the
 * previously selected swatch is cleared.
 */
package com.nornelin.shouzhangsucaizhi.template;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nornelin.shouzhangsucaizhi.R;
import com.nornelin.shouzhangsucaizhi.widget.ColorImageView;

import java.util.List;

public class SelectColorAdapter extends RecyclerView.Adapter<SelectColorAdapter.SelectColorAdapterViewHolder> {

    private final Context context;

    private final List<String> colorList;

    /**
     * An empty string means there is no choice yet. No swatch matches it, so none starts selected,
     * and getSelectColor returns the empty string until a click.
     */
    private String selectColor = "";

    public SelectColorAdapter(Context context, List<String> colorList) {
        this.context = context;
        this.colorList = colorList;
    }

    @Override
    public SelectColorAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectColorAdapterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_color, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectColorAdapterViewHolder holder, int position) {
        String color = colorList.get(position);
        // Color.parseColor throws IllegalArgumentException for a string in a format it does not
        // accept, so every entry in colorList must be parseable.
        holder.colorImageView.setColor(Color.parseColor(color));

        boolean select = TextUtils.equals(color, selectColor);
        holder.colorImageView.setSelected(select);
        holder.colorImageView.setOnClickListener(v -> {
            // Clicking the swatch that is already selected changes nothing and skips the full
            // rebind.
            if (!TextUtils.equals(color, selectColor)) {
                selectColor = color;
                notifyDataSetChanged();
            }
        });
    }

    public String getSelectColor() {
        return selectColor;
    }

    @Override
    public int getItemCount() {
        return colorList.size();
    }

    public static final class SelectColorAdapterViewHolder extends RecyclerView.ViewHolder {

        public ColorImageView colorImageView;

        public SelectColorAdapterViewHolder(View view) {
            super(view);
            colorImageView = view.findViewById(R.id.color_image);
        }
    }
}
