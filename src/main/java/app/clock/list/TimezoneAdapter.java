/*
 * Shows a list of zone names as radio rows with at most one checked. The row whose position equals
 * selectedIndex is checked and drawn in the selected colour, and every other row is unchecked and
 * drawn in the deselected colour. Each bind gives the row a TimezoneClickListener, which moves
 * selectedIndex, reports the pick to pickListener and redraws the whole list so the earlier choice
 * is cleared.
 */
package app.clock.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.clock.callback.CityClickListener;

import com.brivotro.schue.R;

import java.util.ArrayList;

public final class TimezoneAdapter extends RecyclerView.Adapter
{
    public final Context context;
    public ArrayList<String> timezones;
    /**
     * Index into timezones of the checked row; any value outside the list leaves no row checked.
     */
    public int selectedIndex;
    public final LayoutInflater inflater;
    public final CityClickListener pickListener;
    
    @Override
    public final int getItemCount() {
        return this.timezones.size();
    }
    
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final TimezoneViewHolder timezoneViewHolder = (TimezoneViewHolder)viewHolder;
        // The holder's adapter position, not the position argument, is compared with selectedIndex
        // and used to fetch the label.
        final int selectedIndex = this.selectedIndex;
        final int holderPosition = timezoneViewHolder.getAdapterPosition();
        boolean checked = false;
        if (selectedIndex == holderPosition) {
            timezoneViewHolder.radioButton.setTextColor(this.context.getResources().getColor(R.color.dialog_selectedfont));
            checked = true;
        }
        else {
            timezoneViewHolder.radioButton.setTextColor(this.context.getResources().getColor(R.color.dialog_deselectedfont));
        }
        // Checked state is set on every bind, in both cases, so a recycled row never keeps an old
        // check mark.
        timezoneViewHolder.radioButton.setChecked(checked);
        timezoneViewHolder.radioButton.setText(this.timezones.get(timezoneViewHolder.getAdapterPosition()));
        timezoneViewHolder.radioButton.setOnClickListener(new TimezoneClickListener(this, timezoneViewHolder));
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup recyclerView, final int viewType) {
        return new TimezoneViewHolder(this.inflater.inflate(R.layout.rowlayout_timezonepicker, recyclerView, false));
    }
    
    public TimezoneAdapter(final Context context, final ArrayList<String> timezones, final int selectedIndex, final CityClickListener pickListener) {
        this.context = context;
        this.timezones = timezones;
        this.selectedIndex = selectedIndex;
        this.inflater = LayoutInflater.from(context);
        this.pickListener = pickListener;
    }
    
    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public final class TimezoneViewHolder extends RecyclerView.ViewHolder
    {
        public final RadioButton radioButton;
        
        public TimezoneViewHolder(final View view) {
            super(view);
            this.radioButton = view.findViewById(R.id.textview_timezone);
            final CardView cardView = view.findViewById(R.id.cardview);
        }
    }
}
