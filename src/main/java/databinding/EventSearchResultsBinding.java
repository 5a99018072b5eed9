/*
 * Holds the views of the event search results layout, each looked up once by id so callers can
 * reach them as fields. inflate builds the event_search_results layout, adds it to the parent only
 * when asked, and then hands the root to bind. bind casts the root to a ConstraintLayout and finds
 * each child view by id. The final fields are set only by the private constructor, so each binding
 * stays tied to one view tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import net.rendadex.mobile.R;

/** Binding for layout event_search_results.xml, written by hand in the shape of a generated one. */
public final class EventSearchResultsBinding {
    /**
     * bind casts the inflated root, so the layout's top element must be a ConstraintLayout or bind
     * throws ClassCastException.
     */
    public final ConstraintLayout root;
    public final RecyclerView eventSearchResultsList;
    public final RecyclerView eventSearchThumbnailTimelapse;
    public final View eventSearchThumbnailFrame;
    /**
     * The three Guideline fields draw nothing; they are constraint anchors that other views in the
     * layout are placed against.
     */
    public final Guideline thumbnailGuideline;
    public final Guideline eventSearchResultsFragmentStartGuideline;
    public final Guideline eventSearchResultsFragmentEndGuideline;
    public final View eventSearchSelectionHighlight;
    public final ProgressBar eventSearchThumbnailSpinner;

    private EventSearchResultsBinding(ConstraintLayout root, RecyclerView eventSearchResultsList, RecyclerView eventSearchThumbnailTimelapse, View eventSearchThumbnailFrame, Guideline thumbnailGuideline, Guideline eventSearchResultsFragmentStartGuideline, Guideline eventSearchResultsFragmentEndGuideline, View eventSearchSelectionHighlight, ProgressBar eventSearchThumbnailSpinner) {
        this.root = root;
        this.eventSearchResultsList = eventSearchResultsList;
        this.eventSearchThumbnailTimelapse = eventSearchThumbnailTimelapse;
        this.eventSearchThumbnailFrame = eventSearchThumbnailFrame;
        this.thumbnailGuideline = thumbnailGuideline;
        this.eventSearchResultsFragmentStartGuideline = eventSearchResultsFragmentStartGuideline;
        this.eventSearchResultsFragmentEndGuideline = eventSearchResultsFragmentEndGuideline;
        this.eventSearchSelectionHighlight = eventSearchSelectionHighlight;
        this.eventSearchThumbnailSpinner = eventSearchThumbnailSpinner;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The inflater is given false, so the view is attached only by the addView below; with
     * attachToParent true the parent must not be null.
     */
    public static EventSearchResultsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.event_search_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With no parent, the root is neither attached nor given a parent's layout params.
     */
    public static EventSearchResultsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A child id that is missing from the tree makes findViewById give null, so that field is null
     * instead of bind failing.
     */
    public static EventSearchResultsBinding bind(View root) {
        return new EventSearchResultsBinding((ConstraintLayout) root, (RecyclerView) root.findViewById(R.id.event_search_results_list), (RecyclerView) root.findViewById(R.id.event_search_thumbnail_timelapse), (View) root.findViewById(R.id.event_search_thumbnail_frame), (Guideline) root.findViewById(R.id.thumbnail_guideline), (Guideline) root.findViewById(R.id.event_search_results_fragment_start_guideline), (Guideline) root.findViewById(R.id.event_search_results_fragment_end_guideline), (View) root.findViewById(R.id.event_search_selection_highlight), (ProgressBar) root.findViewById(R.id.event_search_thumbnail_spinner));
    }
}
