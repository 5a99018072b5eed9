/*
 * Shows each relay scope entry as a row with its name and a thumbnail in a RecyclerView. Each bind
 * resets the thumbnail to a placeholder and then decodes the bytes stored in the thumbnails map
 * for the entry's camera id, if there are any. A disabled flag dims every row to half opacity and
 * removes its click listener; otherwise clicks go to a MenuClickListener built with this adapter,
 * the holder and the entry.
 */
package app.cameraui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import app.connect.Site;
import app.layout.RelayItemBinding;
import app.toolbar.actions.MenuClickListener;
import app.relay.ScopeEntry;
import kotlin.jvm.internal.Intrinsics;
import net.rendadex.mobile.R;

public final class RelayListAdapter extends RecyclerView.Adapter {
    /**
     * Read on every bind, so a change shows only on rows that are bound again.
     */
    public boolean disabled;
    public final Site cloudLocation;
    public final List relays;
    public final RelayAdapterFactory itemListener;
    public final LayoutInflater inflater;
    public final Handler mainHandler;
    /**
     * Maps a camera id to raw image bytes, which are decoded on every bind; it starts empty, so
     * every row first shows the placeholder.
     */
    public Map thumbnails;

    public RelayListAdapter(Context context, Site cloudLocation, List list, RelayAdapterFactory relayAdapterFactory) {
        Intrinsics.checkNotNullParameter(cloudLocation, "cloudLocation");
        this.cloudLocation = cloudLocation;
        this.relays = list;
        this.itemListener = relayAdapterFactory;
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        this.inflater = from;
        // A handler for the main looper, created once per adapter.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.thumbnails = kotlin.collections.MapsKt.emptyMap();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.relays.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        View view = viewHolder.itemView;
        CameraItemViewHolder cameraItemViewHolder = (CameraItemViewHolder) viewHolder;
        ScopeEntry scopeEntry = (ScopeEntry) this.relays.get(i);
        cameraItemViewHolder.label.setText(scopeEntry.name);
        ImageView imageView = cameraItemViewHolder.thumbnail;
        // Resetting to the placeholder first stops a recycled row from keeping the previous
        // entry's bitmap when this entry has none.
        imageView.setImageResource(R.drawable.browse_camera_no_thumbnail);
        String str = scopeEntry.cameraId;
        if (str != null) {
            byte[] bArr = (byte[]) this.thumbnails.get(str);
            // decodeByteArray returns null for bytes it cannot decode, and the placeholder then
            // stays.
            Bitmap decodeByteArray = bArr != null ? BitmapFactory.decodeByteArray(bArr, 0, bArr.length) : null;
            if (decodeByteArray != null) {
                imageView.setImageBitmap(decodeByteArray);
            }
        }
        view.setEnabled(!this.disabled);
        view.setAlpha(this.disabled ? 0.5f : 1.0f);
        // Cleared first so a recycled row that is now disabled keeps no click handler from its
        // earlier binding.
        view.setOnClickListener(null);
        if (!this.disabled) {
            view.setOnClickListener(new MenuClickListener(this, cameraItemViewHolder, scopeEntry, 1));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent for layout parameters but not attached, since RecyclerView
        // adds the item itself.
        View inflate = this.inflater.inflate(R.layout.relay_list_item, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        CameraItemViewHolder cameraItemViewHolder = new CameraItemViewHolder(inflate);
        cameraItemViewHolder.thumbnail = (ImageView) RelayItemBinding.bind(inflate).thumbnailView;
        cameraItemViewHolder.label = (TextView) RelayItemBinding.bind(inflate).labelView;
        cameraItemViewHolder.icon = (ImageView) RelayItemBinding.bind(inflate).iconView;
        return cameraItemViewHolder;
    }
}
