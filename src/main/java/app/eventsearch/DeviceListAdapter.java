/*
 * A RecyclerView adapter for a checkbox list of search sources, which can be cameras, sensors or
 * event types, held as DisplaySearchSource entries in groupList. With more than one entry, row 0
 * is a "select all" row and row n shows entry n-1. With one entry, row 0 shows that entry. With
 * none, a single row shows a message. setMode rebuilds the entries for an EventSearchMode and
 * redraws the list. DeviceViewHolder flips isSelected on the entries, and getSelectedEvents
 * flattens the search sources of the selected entries.
 */
package app.eventsearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.CameraDevice;
import app.camera.CameraSource;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.databinding.DeviceItemBinding;
import app.result.EventTypeLoader;
import app.sensor.SensorInfo;
import model.DisplaySearchSource;
import model.DisplaySearchSourceCollection;
import model.EventType;
import model.FilterState;
import model.Identifiable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.rendadex.mobile.R;

public final class DeviceListAdapter extends RecyclerView.Adapter {

	/**
	 * Used to look up row strings and to load the analytics queue types.
	 */
	public final Context context;

	/**
	 * Supplies the recorded cameras, the sensors and the access, intrusion and analytics event
	 * types.
	 */
	public final FilterState source;

	/**
	 * Cameras listed here start selected in camera mode. In sensor mode, sensors whose cameraId
	 * matches one of these cameras' ids start selected. The items must be CameraDevice instances.
	 */
	public final List<CameraSource> selectedItems;
	/**
	 * Camera and sensor modes replace this collection. The event-type modes replace the
	 * displaySources of the current collection in place.
	 */
	public DisplaySearchSourceCollection groupList;
	/**
	 * setMode does nothing when given the current mode. The constructor builds the same camera
	 * list that setMode builds for ordinal 0.
	 */
	public EventSearchMode mode;

	public DeviceListAdapter(Context context, FilterState source, List<CameraSource> selectedItems) {
		// The list depends only on the arguments. Cameras start selected when they appear in
		// selectedItems.
		final ArrayList<CameraSource> items = source.getCameras().getRecordedCameras();
		// The size is only a capacity hint; collectionSizeOrDefault falls back to 10 when the
		// iterable is not a collection.
		final ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
		for (CameraSource cameraSource : items) {
			final CameraDevice cameraDevice = (CameraDevice) cameraSource;
			Object display = cameraDevice.name;
			List searchSources = CollectionsKt.listOf(cameraSource);
			boolean selected = selectedItems.contains(cameraSource);
			list.add(new DisplaySearchSource((String) display, searchSources, selected));
		}
		final DisplaySearchSourceCollection displaySearchSourceCollection = new DisplaySearchSourceCollection(list);

		this.context = context;
		this.source = source;
		this.selectedItems = selectedItems;
		this.groupList = displaySearchSourceCollection;
		// A new adapter has no observers, so stable IDs can still be switched on here.
		if (hasObservers()) {
			throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
		}

		// IDs come from getItemId and stay the same for an entry across rebuilds, as long as its
		// search source ids do not change.
		setHasStableIds(true);
		mode = EventSearchMode.Motion;

	}

	@Override
	public final int getItemCount() {
		int count;
		// a single source needs no "select all" row
		if (groupList.displaySources.size() == 1) {
			count = 1;
		} else {
			// For example, 3 entries give 4 rows. An empty list gives 1 row, which holds the
			// message.
			count = groupList.displaySources.size() + 1;
		}

		return count;
	}

	@Override
	public final long getItemId(int position) {
		// Returns 0 for row 0, for an empty list and for a position outside the entries. Otherwise
		// the ID is a hash of the entry's content.
		long itemId = 0L;
		if (!groupList.displaySources.isEmpty()) {
			if (position == 0) {
				return itemId;
			} else {
				DisplaySearchSourceCollection groups = groupList;
				int index = position - 1;
				DisplaySearchSource group = null;
				if (index < 0) {
					groups.getClass();

				} else if (index < groups.displaySources.size()) {
					group = (DisplaySearchSource) groups.displaySources.get(index);
				}

				if (group != null) {
					final List sensors = group.searchSources;
					switch (sensors.size()) {
						// An entry with no search sources falls back to hashing its display name.
						case 0: itemId = group.displayName.hashCode(); return itemId;
						case 1: itemId = ((Identifiable) sensors.get(0)).getId().hashCode(); return itemId;
						// Several sources are hashed as their ids joined with "#", such as "a#b".
						// The limit of -1 means the joined string is never truncated.
						default: String joined = CollectionsKt.joinToString((Iterable) sensors, "#", "", "", -1, "...", (Function1<Object, CharSequence>) item -> ((Identifiable) item).getId()); itemId = joined.hashCode(); return itemId;
					}
				}
			}
		}
		return itemId;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {

		final DeviceViewHolder holder = (DeviceViewHolder)viewHolder;

		TextView nameView = holder.nameView;

		// The checkbox is looked up again from the item view on every bind.
		final CheckBox checkBox = DeviceItemBinding.bind(holder.itemView).checkBox;

		if (groupList.displaySources.isEmpty()) {
			// Ordinal 0 shows the "no cameras" text and ordinal 1 the "no sensors" text. Any other
			// mode leaves the label blank.
			switch (mode.ordinal()) {
				default: {
					nameView.setText("");
					break;
				}
				case 1:
					nameView.setText(context.getString(R.string.event_search_no_sensors));
					break;
				case 0:
					nameView.setText(context.getString(R.string.no_cameras_found));
					break;
			}
		}

		else {
			if (index == 0) {
				// With a single entry there is no "select all" row, so row 0 shows that entry and
				// its own state.
				if (groupList.displaySources.size() == 1) {
					final DisplaySearchSource firstOrNull = (DisplaySearchSource) CollectionsKt.firstOrNull(groupList.displaySources);
					nameView.setText(firstOrNull != null ? firstOrNull.displayName : null);
					checkBox.setChecked(firstOrNull != null && firstOrNull.isSelected);
				} else {
					nameView.setText(context.getString(R.string.event_search_select_all));
					checkBox.setChecked(groupList.allSelected());
				}
			} else {
				final DisplaySearchSourceCollection collection = groupList;
				// Row n maps to entry n-1. A position outside the entries gives a null label and
				// an unchecked box.
				final int sourceIndex = index - 1;
				DisplaySearchSource displaySource2 = null;
				if (sourceIndex < 0) {
					collection.getClass();
				} else if (sourceIndex < collection.displaySources.size()) {
					displaySource2 = (DisplaySearchSource) collection.displaySources.get(sourceIndex);
				}

				final DisplaySearchSource displaySource3 = displaySource2;
				int checked;
				if (displaySource2 != null) {
					checked = displaySource2.isSelected ? 1 : 0;
				} else {
					checked = 0;
				}

				nameView.setText(displaySource3 != null ? displaySource3.displayName : null);
				checkBox.setChecked(checked != 0);
			}
		}

		// The checkbox is hidden only on the message row shown for an empty list.
		if (!groupList.displaySources.isEmpty())
			checkBox.setVisibility(View.VISIBLE);
		else
			checkBox.setVisibility(View.GONE);


		}

		@Override
		public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// attachToRoot is false because RecyclerView adds the item view to the parent itself.
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.device_item, parent, false);
			Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");

			return new DeviceViewHolder(this, view);
		}

	/**
	 * Keeps the entries that are selected, in list order, and concatenates their search sources.
	 * For example, cam1 selected, cam2 not, and a selected Queue entry holding t1 and t2 give
	 * [cam1, t1, t2]. With nothing selected the result is empty.
	 */
	public final ArrayList getSelectedEvents() {
		final ArrayList displaySources = groupList.displaySources;
		final ArrayList list = new ArrayList();
		for (Object next : displaySources) {
			if (((DisplaySearchSource) next).isSelected) {
				list.add(next);
			}
		}
		final ArrayList list2 = new ArrayList();
		for (DisplaySearchSource displaySource : (ArrayList<DisplaySearchSource>) list) {
			list2.addAll(displaySource.searchSources);
		}
		return list2;
	}

	public final void setMode(EventSearchMode value) {
		Intrinsics.checkNotNullParameter(value, "value");
		if (mode == value) {
			return;
		}
		DisplaySearchSourceCollection sc;
		sc = groupList;

		// Clears the selection on every current entry before the list is replaced.
		for (Object displaySearchSource : sc.displaySources) {
			((DisplaySearchSource) displaySearchSource).isSelected = false;
		}

		switch (value.ordinal()) {
			case 0: {
				// This rebuilds the same list the constructor makes, so selection returns to
				// whatever selectedItems holds.
				final ArrayList<CameraSource> items = source.getCameras().getRecordedCameras();
				final ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
				for (CameraSource cameraSource : items) {
					String name = ((CameraDevice) cameraSource).name;
					List searchSources = CollectionsKt.listOf(cameraSource);
					boolean contains = selectedItems.contains(cameraSource);
					list.add(new DisplaySearchSource(name, searchSources, contains));
				}
				groupList = new DisplaySearchSourceCollection(list);
				break;
			}

			case 1: {
				// The ids of all recorded cameras, used to keep only the sensors that belong to
				// them.
				final ArrayList<CameraSource> items2 = source.getCameras().getRecordedCameras();
				final ArrayList items3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(items2, 10));

				for (CameraSource next : items2) {
					items3.add(((CameraDevice) next).id);
				}

				final Set set = CollectionsKt.toSet(items3);
				// The ids of the selected cameras, used to set each sensor's starting selection.
				final List li = selectedItems;
				final ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(li, 10));
				for (Object next2 : li) {
					list.add(((CameraDevice) next2).id);
				}
				final Set set2 = CollectionsKt.toSet(list);
				final List sensors = CollectionsKt.toList(source.getSensors().sensors);
				final ArrayList items4 = new ArrayList();
				// sensors of the listed cameras and sensors bound to no camera
				for (Object next3 : sensors) {
					final SensorInfo sensorInfo = (SensorInfo) next3;
					// For example, with cameras c1 and c2, sensor s1 on c1 and s2 on c3 and s3
					// with an empty cameraId, only s1 and s3 are kept.
					if (CollectionsKt.contains((Iterable) set, sensorInfo.cameraId) || sensorInfo.cameraId == null || sensorInfo.cameraId.length() == 0) {
						items4.add(next3);
					}
				}
				final ArrayList items5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(items4, 10));
				for (Object next4 : items4) {
					final SensorInfo sensorInfo2 = (SensorInfo) next4;
					// A sensor starts selected when its camera is in selectedItems. In the
					// example, s1 is selected if c1 is.
					items5.add(new DisplaySearchSource(sensorInfo2.name, CollectionsKt.listOf(sensorInfo2), CollectionsKt.contains((Iterable) set2, sensorInfo2.cameraId)));
				}
				groupList = new DisplaySearchSourceCollection(items5);
				break;
			}

			case 3: {
				// Each access event type becomes one unselected entry.
				final Iterable sensorTypes = source.getAccessEventTypes();
				final ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(sensorTypes, 10));
				for (Object next : sensorTypes) {
					final EventType eventType = (EventType) next;
					list.add(new DisplaySearchSource(eventType.friendlyName, CollectionsKt.listOf(eventType), false));
				}
				sc.displaySources = list;
				break;
			}

			case 2: {
				// Each intrusion event type becomes one unselected entry.
				final Iterable deviceTypes = source.getIntrusionEventTypes();
				final ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(deviceTypes, 10));
				for (Object next : deviceTypes) {
					final EventType eventType = (EventType) next;
					list.add(new DisplaySearchSource(eventType.friendlyName, CollectionsKt.listOf(eventType), false));
				}
				sc.displaySources = list;
				break;
			}

			case 4: {
				// Every type whose eventType contains "queue", ignoring case, folds into one
				// "Queue" entry placed where the first such type appears. For example, [motion,
				// queueLength, queueWait, zone] becomes [motion, Queue, zone].
				Iterable eventTypes = source.getAnalyticsEventTypes();
				boolean queueAdded = false;
				ArrayList list = new ArrayList();
				Iterator iterator = eventTypes.iterator();

				while(iterator.hasNext()) {
					EventType eventType = (EventType) iterator.next();
					String queue = eventType.eventType;
					DisplaySearchSource displaySource = null;

					// all queue event types are grouped into a single entry
					if (StringsKt.contains(queue, "queue", true)) {
						if (!queueAdded) {
							Context rawContext = context;
							Intrinsics.checkNotNullParameter(rawContext, "context");
							// The Queue entry's sources come from the loaded Analytics types, not
							// from the source's analytics list.
							ArrayList rawTypes = EventTypeLoader.loadEventTypes(rawContext, EventSearchMode.Analytics);
							ArrayList queueTypes = new ArrayList();

							for (Object element : rawTypes) {
								if (StringsKt.contains(((EventType) element).eventType, "queue", true)) {
									queueTypes.add(element);
								}
							}
							displaySource = new DisplaySearchSource("Queue", queueTypes, false);
							queueAdded = true;
						}
					} else {
						String displayName = eventType.friendlyName;
						List searchSources = CollectionsKt.listOf(eventType);
						displaySource = new DisplaySearchSource(displayName, searchSources, false);
					}

					if (displaySource != null) {
						list.add(displaySource);
					}
				}

				sc.displaySources = list;
				break;
			}

			default:
				// Modes with an ordinal outside 0 to 4 throw, and mode and the list stay
				// unchanged.
				throw new NoWhenBranchMatchedException();
		}

		// The mode is recorded only after the rebuild succeeds, and every row is then rebound.
		mode = value;
		notifyDataSetChanged();
	}
}
