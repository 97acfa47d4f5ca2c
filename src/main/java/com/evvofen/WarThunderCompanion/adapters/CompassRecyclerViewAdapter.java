/*
 * Feeds a RecyclerView with compass scale labels. getItemCount reports Integer.MAX_VALUE, so the
 * list can scroll almost without end. onBindViewHolder turns each position into a degree label.
 */
package com.evvofen.WarThunderCompanion.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvofen.WarThunderCompanion.R;

public class CompassRecyclerViewAdapter extends RecyclerView.Adapter<CompassRecyclerViewAdapter.ViewHolder> {
    @NonNull
    @Override
    public CompassRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tacticalmap_compass_recyclerview_item, parent, false);
        return new CompassRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CompassRecyclerViewAdapter.ViewHolder holder, int position) {
        //one mark every 10 degrees, 36 marks per full circle
        int mark = position % 36;
        // Position 37 gives mark 1 and shows "10". Positions 0, 36 and 72 give mark 0 and show
        // "360" rather than "0".
        holder.degText.setText(mark == 0 ? "360" : String.valueOf(mark * 10));
    }

    @Override
    public int getItemCount() {
        // Using the largest int as the count lets the repeating 36-mark cycle stand in for an
        // endless dial.
        return Integer.MAX_VALUE;
    }

    class ViewHolder extends RecyclerView.ViewHolder  {
        private TextView degText;

        public ViewHolder(View itemView) {
            super(itemView);
            degText = itemView.findViewById(R.id.deg_text);
        }
    }
}
