/*
 * Shows each entry of options as a card and colours the card whose index equals selectedPosition.
 * Clicks are not handled here: they go to the caller's OnCardClickListener with the card's current
 * position, and the caller decides what becomes selected. setSelectedPosition only stores the
 * index, so the colours change only after the caller notifies the adapter.
 */
package com.quasarix.otoreport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.otoreport.raihancellreload.R;

import java.util.ArrayList;

/**
 * The frequency cards of the schedule dialog; the selected card is marked.
 */
public class FrequencyAdapter extends RecyclerView.Adapter<FrequencyAdapter.Holder> {

    public interface OnCardClickListener {
        void onCardClick(int position, CardView card, View view);
    }

    private final ArrayList options;
    private final OnCardClickListener listener;
    /**
     * -1 matches no index, so every card starts unmarked.
     */
    private int selectedPosition = -1;

    public FrequencyAdapter(ArrayList options, OnCardClickListener listener) {
        this.options = options;
        this.listener = listener;
    }

    /**
     * Marks the card at position; an index with no card leaves every card unmarked.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frekuensi, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Entries are cast to String, so options has to hold strings.
        holder.text.setText((String) options.get(position));
        // Both colours are set on every bind, so a recycled card does not keep the selected colour
        // from an earlier position.
        holder.card.setCardBackgroundColor(ContextCompat.getColor(holder.card.getContext(),
                position == selectedPosition ? R.color.cardselected : R.color.cardnormal));
        // The position is read when the click happens rather than when the card was bound, so it
        // stays right after items move. It is RecyclerView.NO_POSITION (-1) while a layout change
        // is pending.
        holder.card.setOnClickListener(view -> listener.onCardClick(holder.getAdapterPosition(), holder.card, view));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CardView card;
        final TextView text;

        Holder(View view) {
            super(view);
            card = view.findViewById(R.id.cardfrekuensi);
            text = view.findViewById(R.id.txtfrekuensi);
        }
    }
}
