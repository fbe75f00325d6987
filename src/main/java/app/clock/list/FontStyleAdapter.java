/*
 * Shows a list of font names as radio buttons with one selected row, whose position is kept in
 * selectedPosition. RadioClickListener writes the clicked position into that field, notifies its
 * listener and redraws the list. Each rebind then checks and colors only the row that matches.
 */
package app.clock.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotro.schue.R;

import app.clock.callback.FontSelectListener;

import java.util.ArrayList;

public final class FontStyleAdapter extends RecyclerView.Adapter<FontStyleAdapter.FontStyleViewHolder> {
    public final ArrayList<String> fontNames;
    /**
     * Left non-final because RadioClickListener changes it; a value that matches no row, such as
     * -1, leaves every button unchecked.
     */
    public  int selectedPosition;
    public final FontSelectListener listener;
    public final Context context;
    public final LayoutInflater inflater;

    public FontStyleAdapter(Context context, ArrayList<String> fontNames, int selectedPosition, FontSelectListener listener) {
        this.context = context;
        this.fontNames = fontNames;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final FontStyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.rowlayout_fontstylepicker, parent, false);
        return new FontStyleViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(FontStyleViewHolder holder, int position) {
        boolean checked;
        RadioButton radioButton;
        // Both branches set the color and the checked state, so a recycled button never keeps the
        // look of the row it showed before.
        if(this.selectedPosition == holder.getAdapterPosition()) {
            radioButton = holder.fontRadio;
            radioButton.setTextColor(this.context.getResources().getColor(R.color.dialog_selectedfont));
           checked = true;
            } else {
            radioButton = holder.fontRadio;
            radioButton.setTextColor(this.context.getResources().getColor(R.color.dialog_deselectedfont));
            checked = false;
        }

        radioButton.setChecked(checked);
        String fontName = this.fontNames.get(holder.getAdapterPosition());
        radioButton.setText(fontName);
        // A new listener per bind is tied to this holder, so it reads the holder's current
        // position at click time.
        radioButton.setOnClickListener(new RadioClickListener(this, holder));
    }

    @Override
    public final int getItemCount() {
        return this.fontNames.size();
    }

    public final class FontStyleViewHolder extends RecyclerView.ViewHolder {
        public final RadioButton fontRadio;

        public FontStyleViewHolder(View view) {
            super(view);
            this.fontRadio = view.findViewById(R.id.textview_font);
            CardView cardView = view.findViewById(R.id.cardview);
        }
    }
}
