/*
 * Builds a dialog from dialog_selection, sets its title, and shows the search box only for the
 * time-zone list. The caller keeps the adapter, reads searchEdit to filter it, and the list starts
 * scrolled near the given row.
 */
package selection;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotro.schue.R;

/**
 * A dialog listing the adapter's rows, scrolled to the selected one. The time-zone list also shows
 * a search box, which the caller filters on.
 */
public class SelectionDialog extends Dialog {
    public final EditText searchEdit;

    public SelectionDialog(Context context, RecyclerView.Adapter adapter, int selected, boolean isFontList) {
        super(context);
        setContentView(R.layout.dialog_selection);
        ((TextView) findViewById(R.id.selection_title)).setText(isFontList ? "Select font" : "Select time zone");
        searchEdit = findViewById(R.id.selection_search);
        searchEdit.setVisibility(isFontList ? View.GONE : View.VISIBLE);
        RecyclerView list = findViewById(R.id.selection_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // The clamp keeps the scroll target in range. With 5 rows, a selected value of 9 becomes 4
        // and -1 becomes 0. With an empty adapter, min gives -1 and max lifts it back to 0.
        list.scrollToPosition(Math.max(0, Math.min(selected, adapter.getItemCount() - 1)));
    }
}
