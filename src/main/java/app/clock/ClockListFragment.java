/*
 * Shows the user's world clocks in a list backed by ClockViewModel's live data. onCreateView
 * inflates the layout and keeps its context. onViewCreated binds the views, shows a one-time
 * tutorial, seeds a clock for the device zone on first launch and registers WidgetUpdateCallback,
 * which stores each delivered list in the static clockList and calls setupRecyclerView. New clocks
 * come back from the add screen through onActivityResult and are inserted on a background
 * executor. Left swipes delete a clock after a confirmation dialog, and the analog button switches
 * every clock between digital and analog.
 */
package app.clock;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.brivotro.analogdigital.Activity.AddClockActivity;
import com.brivotro.analogdigital.Activity.EditClockActivity;
import com.brivotro.schue.R;

import app.clock.dao.ClockRepository;
import app.clock.dao.NoOpInsertCallback;
import app.clock.list.MainClockAdapter;
import app.clockwidget.AsyncTaskJob;
import app.clockwidget.AsyncTaskRunner;
import app.clock.callback.CityClickListener;
import app.clock.model.ClockItem;
import util.TimeUtils;
import viewmodel.ClockViewModel;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class ClockListFragment extends Fragment implements View.OnClickListener, CityClickListener {

	/**
	 * Static so that WidgetUpdateCallback can replace it with each list the view model delivers;
	 * item clicks, swipe deletes and the mode toggle all read from whichever list is current.
	 */
	public static List<ClockItem> clockList;
	public MainClockAdapter adapter;
	public Context context;
	public int[] gradientBackgrounds;

	/**
	 * Holds every id from TimeZone.getAvailableIDs; onActivityResult accepts a returned zone only
	 * if it appears here.
	 */
	public ArrayList timeZoneIds;
	public ImageView addButton, analogButton;
	public TextView titleView;
	public SharedPreferences prefs;
	/**
	 * Time of the last accepted add-button tap, on the elapsedRealtime clock, used for the
	 * one-second debounce in onClick.
	 */
	public long lastClickTime = 0;
	public ClockViewModel viewModel;

	/**
	 * The observer resets this from the first clock, and the analog button flips it after
	 * converting all clocks.
	 */
	public boolean isDigitalMode = true;
	public LinearLayout emptyLayout, clockContainer;
	public RecyclerView recyclerView;
	public Drawable deleteIcon;
	public Drawable swipeBackground;

	public View rootView;

	/**
	 * Result of the add-clock screen, started with request code 111 from onClick.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Cancelled results and other request codes are ignored.
		if (requestCode == 111) {
			if (resultCode == Activity.RESULT_OK) {
				String stringExtra = intent.getStringExtra("INTENT_ADDCLOCK_SEARCHSTRING");
				StringBuilder sb = new StringBuilder();
				sb.append("onActivityResult: ");
				sb.append(stringExtra);
				sb.append("----");
				sb.append(this.timeZoneIds.size());
				Log.e("TAGDIALOG", sb.toString());
				// A returned string that is not a known zone id is dropped silently, so no clock
				// is built from it.
				if (this.timeZoneIds.contains(stringExtra)) {
					TimeZone timeZone = TimeZone.getTimeZone(stringExtra);
					String formatGmtOffset = formatGmtOffset(timeZone);
					// The zone's current hour and minute are read as two-digit text and parsed, so
					// "09" and "05" become 9 and 5, which TimeUtils then turns into millis.
					int hour = Integer.parseInt(TimeUtils.formatCurrentTime(stringExtra, "HH"));
					int minute = Integer.parseInt(TimeUtils.formatCurrentTime(stringExtra, "mm"));

					long timeInMillis = TimeUtils.timeInMillis(hour, minute);
					// The zone id fills all three leading string fields, and the new clock takes
					// the fragment's current display mode.
					ClockItem clockItem = new ClockItem(stringExtra, stringExtra, stringExtra, timeInMillis, formatGmtOffset, true, isDigitalMode);
					clockList.add(clockItem);
					// Insert the clock in the background
					AsyncTaskRunner runner = new AsyncTaskRunner();
					ClockRepository.InsertTask insertTask = new ClockRepository.InsertTask(viewModel.repository.clockDao, clockItem);
					AsyncTaskJob job = new AsyncTaskJob(runner, insertTask, NoOpInsertCallback.INSTANCE);
					// The insert runs on the runner's executor with a callback that does nothing;
					// the local list is updated and the adapter notified without waiting for it.
					runner.executor.execute(job);
					adapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void onItemClick(int adapterPosition, String action) {
		Log.e("eqeqe", "onTimezoneClick: inmaindrawer " + action);
		Intent intent = new Intent(requireActivity(), EditClockActivity.class);
		// The whole ClockItem at the tapped position is sent to the edit screen as an extra.
		intent.putExtra("INTENT_CLOCK_MODEL", clockList.get(adapterPosition));
		startActivity(intent);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		Log.e("TAGDIALOG", "onCreate: ");

		// The list stays empty until the first observer callback replaces it.
		clockList = new ArrayList<>();

		List<String> asList = Arrays.asList(TimeZone.getAvailableIDs());
		timeZoneIds = new ArrayList<>(asList);

		// Scoped to the activity, so the swipe handler, which also fetches ClockViewModel from the
		// activity, gets the same instance.
		viewModel = new ViewModelProvider(requireActivity()).get(ClockViewModel.class);
		addButton = view.findViewById(R.id.tool_menu_addclock);
		addButton.setOnClickListener(this);

		analogButton = view.findViewById(R.id.tool_menu_analogclock);
		analogButton.setOnClickListener(this);

		clockContainer = view.findViewById(R.id.ll_rv);
		emptyLayout = view.findViewById(R.id.nohistory_ll);

		recyclerView = view.findViewById(R.id.rv_clock);
		titleView = view.findViewById(R.id.mainclocktitle);
		LottieAnimationView lottieAnimationView = view.findViewById(R.id.lottieview);

		prefs = requireActivity().getSharedPreferences("prefs_listview", Context.MODE_PRIVATE);

		// The prompt shows only while the flag is absent or true; the flag is written false right
		// after, so later visits skip it.
		if (prefs.getBoolean("firstrun_listview", true)) {
			View target = this.addButton;
			String title = getResources().getString(R.string.hinttutorial_addclock_title);
			String subtitle = getResources().getString(R.string.hinttutorial_addclock_subtitle);

			FragmentActivity activity = requireActivity();
			MaterialTapTargetPrompt.Builder showcaseBuilder = new MaterialTapTargetPrompt.Builder(activity);
			showcaseBuilder.setTarget(target);
			showcaseBuilder.setFocalPadding(10.0f);
			showcaseBuilder.setBackgroundColour(getResources().getColor(R.color.colorPrimary));
			showcaseBuilder.setFocalColour(getResources().getColor(R.color.colorAccent));
			showcaseBuilder.setPrimaryText(title);
			showcaseBuilder.setSecondaryText(subtitle);
			showcaseBuilder.setPromptStateChangeListener(new TutorialDismissListener());
			showcaseBuilder.show();
		}
		prefs.edit().putBoolean("firstrun_listview", false).commit();

		titleView.setAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
		playScaleIn(addButton);
		playScaleIn(analogButton);

		SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("SHARED_FIRST", Context.MODE_PRIVATE);
		// Only on first launch is a clock for the default zone inserted; the flag is cleared
		// afterwards whether or not this branch ran.
		if (sharedPreferences.getBoolean("FIRSTKEY", true)) {
			TimeZone defaultTimeZone = TimeZone.getDefault();
			String formatGmtOffset = formatGmtOffset(defaultTimeZone);

			int hour = Integer.parseInt(TimeUtils.formatCurrentTime(TimeZone.getDefault().getID(), "HH"));
			int minute = Integer.parseInt(TimeUtils.formatCurrentTime(TimeZone.getDefault().getID(), "mm"));

			long timeInMillis = TimeUtils.timeInMillis(hour, minute);
			ClockItem clockItem = new ClockItem(TimeZone.getDefault().getID(), TimeZone.getDefault().getID(), TimeZone.getDefault().getID(), timeInMillis, formatGmtOffset, true, isDigitalMode);
			// Insert the clock in the background
			AsyncTaskRunner runner = new AsyncTaskRunner();
			// Needs viewModel, fetched above, for the repository's DAO.
			ClockRepository.InsertTask insertTask = new ClockRepository.InsertTask(viewModel.repository.clockDao, clockItem);
			AsyncTaskJob job = new AsyncTaskJob(runner, insertTask, NoOpInsertCallback.INSTANCE);
			runner.executor.execute(job);
		}
		sharedPreferences.edit().putBoolean("FIRSTKEY", false).commit();
		// Rebuilds the list and updates the widget each time allClocks delivers data, scoped to
		// this fragment's view.
		this.viewModel.allClocks.observe(getViewLifecycleOwner(), new WidgetUpdateCallback(this));
	}

	public final String formatGmtOffset(TimeZone timeZone) {
		Calendar calendar = Calendar.getInstance(timeZone);
		int offset = timeZone.getOffset(calendar.getTimeInMillis());
		// Division truncates toward zero, so abs makes both parts positive. For example, -12600000
		// gives hours 3 and minutes |-210 % 60| = 30, written GMT-03:30, while 19800000 gives
		// GMT+05:30.
		int hours = Math.abs(offset / 3600000);
		int minutes = Math.abs((offset / 60000) % 60);
		String sign = offset >= 0 ? "+" : "-";
		String result = "GMT";
		result = new StringBuilder(result).append(sign).append(String.format("%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes))).toString();
		return result;
	}

	/**
	 * Runs on every delivered list and after each mode toggle, building a new adapter over the
	 * current clockList each time and then refreshing the empty view.
	 */
	public final void setupRecyclerView() {
		TypedArray res = getResources().obtainTypedArray(R.array.gradient_bgs);
		gradientBackgrounds = new int[res.length()];

		// Each residue of i % 4 fills one of the first four slots from the matching resource
		// entry, so gradient_bgs needs at least four entries. With two clocks only slots 3 and 0
		// are set and the rest stay 0.
		for (int i = 0; i < clockList.size(); ++i) {
			switch (i % 4) {
				case 0:
					gradientBackgrounds[3] = res.getResourceId(3, 0);
					break;

				case 1:
					gradientBackgrounds[0] = res.getResourceId(0, 0);
					break;

				case 2:
					gradientBackgrounds[1] = res.getResourceId(1, 0);
					break;

				case 3:
					gradientBackgrounds[2] = res.getResourceId(2, 0);
					break;

				default:
					gradientBackgrounds[i] = res.getResourceId(i, 0);
					break;
			}
		}
		// Recycled once the ids are read; only the plain int array is used from here on.
		res.recycle();

		LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
		adapter = new MainClockAdapter(this.requireActivity(), clockList, gradientBackgrounds, this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		// Create a new touch helper and attach it to the RecyclerView
		new ItemTouchHelper(this.swipeCallback).attachToRecyclerView(this.recyclerView);

		updateEmptyState();
	}

	/**
	 * Dragging is off because onMove returns false; only left swipes are handled.
	 */
	public final ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

		@Override
		public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
			return false;
		}

		@Override
		public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
			// Captured at swipe time; both dialog buttons use it later.
			int position = viewHolder.getAdapterPosition();
			// Only a left swipe asks for confirmation.
			if (direction == ItemTouchHelper.LEFT) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setMessage("Want to remove this clock?");
				ClockViewModel viewModel = new ViewModelProvider(ClockListFragment.this.requireActivity()).get(ClockViewModel.class);

				DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The clock is deleted by its id, read from clockList at the swiped
						// position when Yes is pressed.
						int clockId = clockList.get(position).id;
						viewModel.delete(clockId);
						// Update the empty state of the layout

						updateEmptyState();
						dialog.dismiss();

					}
				};
				builder.setPositiveButton("Yes", positiveListener);
				builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// The swiped row is still drawn off to the side, and rebinding its
						// position puts it back in place.
						adapter.notifyItemChanged(position);
					}
				});
				AlertDialog alert = builder.create();

				alert.show();
			}
		}

		@Override
		public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
			View itemView = viewHolder.itemView;

			// Both drawables are reloaded on every draw call and stored in the fragment's fields.
			deleteIcon = ContextCompat.getDrawable(ClockListFragment.this.requireActivity(), R.drawable.ic_deleteswipe);
			swipeBackground = ClockListFragment.this.requireActivity().getResources().getDrawable(R.drawable.bg_swipe);

			float deciTranslationX = 0;
			/*
			 * Draw the background and the icon only while swiping.
			 */
			if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
				// The margin centers the icon vertically and leaves the same gap from the right
				// edge. A 120 px row with a 48 px icon gives a margin of 36, so the icon top sits
				// 36 below the row top.
				int iconMargin = (itemView.getHeight() - deleteIcon.getIntrinsicHeight()) / 2;
				int iconTop = itemView.getTop() + (itemView.getHeight() - deleteIcon.getIntrinsicHeight()) / 2;
				int iconBottom = iconTop + deleteIcon.getIntrinsicHeight();

				// As an example, a 900 px row dragged to dX -500 is drawn at max(-500, -300) =
				// -300, while the background bounds use the raw dX and start 10 px to its left.
				if (dX < 0) { //Swipe from right to left
					//The swipe is limited to a third of the item width
					deciTranslationX = Math.max(dX, -1 * viewHolder.itemView.getWidth() / 3);

					//Set the bounds of the delete icon. The delete icon is centered on the right inside the swipe background.
					deleteIcon.setBounds(itemView.getRight() - iconMargin - deleteIcon.getIntrinsicWidth(), iconTop, itemView.getRight() - iconMargin, iconBottom);

					//Set the bounds of the swipe background.
					swipeBackground.setBounds(itemView.getRight() + (int) dX - 10, itemView.getTop(), itemView.getRight(), itemView.getBottom());
				} else { //Not swiped to the left

					//Nothing should be drawn
					swipeBackground.setBounds(0, 0, 0, 0);
				}

				//The background and icon are drawn if the swipe is started.
				swipeBackground.draw(c);
				deleteIcon.draw(c);
			}
			// The clamped value replaces dX, so the row itself moves at most a third of its width;
			// outside the swipe state it is drawn at translation 0.
			super.onChildDraw(c, recyclerView, viewHolder, deciTranslationX, dY, actionState, isCurrentlyActive);
		}

	};

	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tool_menu_addclock:

				// Taps within 1000 ms of the last accepted one are dropped, so a tap at elapsed
				// 5400 after one at 5000 is ignored; only accepted taps update lastClickTime.
				if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
					return;
				}
				lastClickTime = SystemClock.elapsedRealtime();

				Intent intent = new Intent(requireActivity(), AddClockActivity.class);
				// Request code 111 is the one onActivityResult checks for.
				startActivityForResult(intent, 111);
				return;

			case R.id.tool_menu_analogclock:
				// Each branch sets every clock to the opposite of the current mode, saves it
				// through the view model, rebuilds the list and only then flips isDigitalMode.
				// With no clocks nothing changes and the mode stays as it was.
				if (!isDigitalMode) {
					if (clockList != null && clockList.size() > 0) {
						for (int i = 0; i < clockList.size(); i++) {
							ClockItem clockModel = clockList.get(i);
							clockModel.isDigital = true;

							viewModel.update(clockModel);

						}
						setupRecyclerView();
						isDigitalMode = true;
					}

				} else {
					if (clockList != null && clockList.size() > 0) {
						for (int i = 0; i < clockList.size(); i++) {
							ClockItem clockModel = clockList.get(i);
							clockModel.isDigital = false;
							viewModel.update(clockModel);
						}
						setupRecyclerView();
						isDigitalMode = false;
					}

				}

				return;
			default:
				return;
		}
	}


	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}


	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		rootView = layoutInflater.inflate(R.layout.fragment_clock, viewGroup, false);
		// Kept for loading animations and building the swipe dialog.
		context = rootView.getContext();
		return rootView;
	}

	public final void playScaleIn(View view) {
		view.setAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_in));
	}

	public final void updateEmptyState() {
		// An empty or not yet loaded list shows the empty layout and hides the analog toggle,
		// which then has nothing to switch.
		if (clockList == null || clockList.isEmpty()) {
			clockContainer.setVisibility(View.GONE);
			analogButton.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
			playScaleIn(emptyLayout);
		} else {
			clockContainer.setVisibility(View.VISIBLE);
			analogButton.setVisibility(View.VISIBLE);
			playScaleIn(analogButton);
			emptyLayout.setVisibility(View.GONE);
		}
	}
}
