/*
 * Looks up a relay row's thumbnail, label and icon views by id in bind and keeps them as fields.
 * The constructor is private, so bind is the only way to build one.
 */
package app.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.rendadex.mobile.R;

/** Binding for layout relay_list_item.xml, written by hand in the shape of a generated one. */
public final class RelayItemBinding {
    public final View root;
    public final ImageView thumbnailView;
    public final TextView labelView;
    public final ImageView iconView;

    private RelayItemBinding(View root, ImageView thumbnailView, TextView labelView, ImageView iconView) {
        this.root = root;
        this.thumbnailView = thumbnailView;
        this.labelView = labelView;
        this.iconView = iconView;
    }

    public static RelayItemBinding bind(View root) {
        // iconView is the view with id relay_progress_icon. Any id the layout lacks leaves that
        // field null.
        return new RelayItemBinding(root, root.findViewById(R.id.relay_thumbnail), root.findViewById(R.id.relay_label),
                root.findViewById(R.id.relay_progress_icon));
    }
}
