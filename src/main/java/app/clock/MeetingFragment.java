/*
 * Shows the meeting page's clock list with a select-and-delete mode. onViewCreated binds the
 * views, writes the local time once and subscribes to the activity's ClockViewModel; the observer
 * and the key and click listeners are each handed this fragment. Selection state, the delete bar
 * and the select button are static, so they are shared across instances, and code such as
 * MeetingItemTouchCallback reaches allClocks without a fragment reference. onDetach resets those
 * statics, but only when select mode is on.
 */
package app.clock;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotro.schue.R;

import app.clock.list.MeetingAdapter;
import app.clock.callback.CityClickListener;
import app.clock.callback.DragHelper;
import app.clock.callback.MeetingHost;
import app.clock.callback.SeekChangeHost;
import app.clock.model.ClockItem;
import viewmodel.ClockViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

// Fragment com a lista de relógios (Meeting)
public class MeetingFragment extends Fragment implements View.OnClickListener, CityClickListener, MeetingHost, DragHelper, SeekChangeHost {

    /**
     * Bound in onViewCreated and null until it runs, so updateVisibility must not be called
     * earlier.
     */
    public TextView header;
    public TextView localTimeText;
    public LinearLayout listContainer;
    public LinearLayout emptyView;
    public RecyclerView recyclerView;


    /**
     * Taken from the inflated root in onCreateView, before onViewCreated uses it to load the
     * fade-in animation.
     */
    public Context context;
    public ItemTouchHelper itemTouchHelper;

    public MeetingAdapter adapter;
    public View rootView;
    /**
     * Static, so selection state is shared by every instance of this fragment and outlives its
     * view; allClocks is the emitted list and selectedClocks holds its copies in the same order.
     */
    public static List<ClockItem> allClocks;
    public static ArrayList<ClockItem> selectedClocks;
    public SharedPreferences prefs;
    /**
     * Rebound to the newest view on every onViewCreated, so it points at the last page created.
     */
    public static LinearLayout deleteBar;
    /**
     * Boxed Booleans, unboxed by the if tests; they start false, and onDetach puts both back to
     * false.
     */
    public static Boolean selectMode = false;
    public static Boolean allSelected = false;
    /**
     * Set back to 0 with the flags when onDetach leaves select mode.
     */
    public static int selectedCount = 0;
    public static TextView selectButton;
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Key events only reach a view that holds focus, so focus is requested before the key
        // listener is attached.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        Log.e("ff", "onActivityCreated: onActivityCreated");
        getView().setOnKeyListener(new BackKeyListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here would give the view a parent twice.
        rootView = inflater.inflate(R.layout.fragment_meeting, container, false);
        context = rootView.getContext();
        return rootView;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        Log.e("ff", "onDetach: onActivityCreated");
        // Leaving while in select mode clears every flag and counter, so the list is unselected
        // the next time it is shown.
        if (selectMode) {
            Log.e("dhdf", "setBackExit: if ");
            // Walks every item in selectedClocks, not only the marked ones, so no stale mark
            // survives; selectedClocks must be non-null here.
            for (int i = 0; i < selectedClocks.size(); i++) {
                selectedClocks.get(i).selected = false;
            }
            selectedCount = 0;
            allSelected = false;
            selectButton.setText(getResources().getString(R.string.select));
            deleteBar.setVisibility(View.GONE);
            selectMode = false;

            // A full refresh, since any number of rows may have changed.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        header = view.findViewById(R.id.header);
        localTimeText = view.findViewById(R.id.localtimetxt);
        listContainer = view.findViewById(R.id.ll_rv);
        emptyView = view.findViewById(R.id.nohistory_ll);
        recyclerView = view.findViewById(R.id.rv_clock);
        deleteBar = view.findViewById(R.id.ll_delete);
        selectButton = view.findViewById(R.id.select_txt);
        Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        // setAnimation does not start the animation at once; the fade-in runs when the header is
        // next drawn.
        header.setAnimation(animation);

        String localTime = null;

        // 0 gives 12-hour time such as "02:30 PM", and 1 gives 24-hour time such as "14:30". Any
        // other value leaves the text as "Local time : null". The time is read only once, when the
        // view is created.
        int hourFormat = requireActivity().getSharedPreferences("PREF_SETTINGS", Context.MODE_PRIVATE).getInt("SETTING_SCREEN_HOURFORMAT", 0);
        if (hourFormat == 0) {
            // Locale.getDefault() supplies the AM/PM marker, so its text follows the device
            // language.
            SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            Date now = new Date();
            localTime = format.format(now);
        } else if (hourFormat == 1) {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Date now = new Date();
            localTime = format.format(now);
        }
        localTimeText.setText("Local time : " + localTime);
        // Scoped to the activity, so this fragment shares one ClockViewModel and its clock list
        // with every other user in that activity.
        ClockViewModel clockViewModel = new ViewModelProvider(requireActivity()).get(ClockViewModel.class);
        // The observer is tied to the page's view lifecycle and fires again on every change of the
        // clock list.
        clockViewModel.allClocks.observe(getViewLifecycleOwner(), new ClockListObserver(this));
        // Both listeners get this fragment, so they can act on the views bound above.
        deleteBar.setOnClickListener(new DeleteClickListener(this));
        selectButton.setOnClickListener(new SelectAllClickListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * A null or empty list shows the empty view instead of the list; the delete bar is hidden in
     * both cases.
     */
    public final void updateVisibility() {
        // The select button hides with the list, so select mode cannot begin on an empty page.
        if (selectedClocks != null && !selectedClocks.isEmpty()) {
            listContainer.setVisibility(View.VISIBLE);
            localTimeText.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            selectButton.setVisibility(View.VISIBLE);
        } else {
            listContainer.setVisibility(View.GONE);
            localTimeText.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            selectButton.setVisibility(View.GONE);
        }
        // Hidden after either branch, so every update of the list ends with the delete bar gone.
        deleteBar.setVisibility(View.GONE);
    }

    @Override
    public final void onItemClick(int position, String value) {
    }

    @Override
    public final void onPause() {
        super.onPause();

    }

    /**
     * Running this task only posts DeleteConfirmRunnable to the UI thread; the pre and post steps
     * add nothing to the base class.
     */
    public final class DeleteTask extends AsyncTask<Void, Void, Void> {
        // Fragment que criou a tarefa
        final MeetingFragment fragment = MeetingFragment.this;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Does no background work; the dialog is posted to the UI thread because views may only be
         * touched there.
         */
        @Override
        public final Void doInBackground(Void[] voids) {
            // The runnable is given the task, whose fragment field leads back to this page.
            requireActivity().runOnUiThread(new DeleteConfirmRunnable(this));
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }
}
