/*
 * Holds the views of one event search result row. The inflate overloads create the row and hand it
 * to bind, which finds the date-time, info, play-image and source name and type views. bind can
 * also wrap a row that was inflated elsewhere.
 */
package net.rendadex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import net.rendadex.mobile.R;

/** Binding for layout event_search_result_item.xml, written by hand in the shape of a generated one. */
public final class EventSearchResultItemBinding {
    public final android.widget.LinearLayout root;
    public final TextView eventDatetimeLabel;
    public final TextView eventInfoLabel;
    public final ImageView eventPlayImage;
    public final TextView eventSourceNameLabel;
    public final TextView eventSourceTypeLabel;

    private EventSearchResultItemBinding(android.widget.LinearLayout root, TextView eventDatetimeLabel, TextView eventInfoLabel, ImageView eventPlayImage, TextView eventSourceNameLabel, TextView eventSourceTypeLabel) {
        this.root = root;
        this.eventDatetimeLabel = eventDatetimeLabel;
        this.eventInfoLabel = eventInfoLabel;
        this.eventPlayImage = eventPlayImage;
        this.eventSourceNameLabel = eventSourceNameLabel;
        this.eventSourceTypeLabel = eventSourceTypeLabel;
    }

    public android.widget.LinearLayout getRoot() {
        return root;
    }

    public static EventSearchResultItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the row itself and not the parent. A parent is still
        // passed so the row gets that parent's layout params.
        View root = inflater.inflate(R.layout.event_search_result_item, parent, false);
        if (attachToParent) {
            // Done by hand after inflating. When attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static EventSearchResultItemBinding inflate(LayoutInflater inflater) {
        // Takes no parent, so the row gets no layout params from a container until something adds
        // it to one.
        return inflate(inflater, null, false);
    }

    public static EventSearchResultItemBinding bind(View root) {
        // The root must be a LinearLayout. Each child is cast to its field type, and an id not
        // found leaves that field null.
        return new EventSearchResultItemBinding((android.widget.LinearLayout) root, (TextView) root.findViewById(R.id.event_datetime_label), (TextView) root.findViewById(R.id.event_info_label), (ImageView) root.findViewById(R.id.event_play_image), (TextView) root.findViewById(R.id.event_source_name_label), (TextView) root.findViewById(R.id.event_source_type_label));
    }
}
