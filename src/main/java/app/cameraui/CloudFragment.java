package app.cameraui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.connect.Site;
import net.rendadex.mobile.R;

/**
 * The player's relay panel, slid up over the player: the location's relays (those of the visible
 * cameras last); a tap activates one. Back or the close button pops it.
 */
public final class CloudFragment extends Fragment {
    /**
     * Set by whoever adds the fragment. Nothing here saves them to a Bundle, so a recreated
     * fragment starts with them null.
     */
    public Site site;
    public ArrayList scopeEntries;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.relay_list_fragment, container, false);
        RecyclerView list = view.findViewById(R.id.relay_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Kind 0 of the factory builds the relay adapter for this fragment. The cast throws if it
        // returns another type.
        list.setAdapter((RelayListAdapter) new RelayAdapterFactory(this, 0).invoke());
        // ClickDispatcher case 11: pops the top back-stack entry of the fragment's manager.
        view.findViewById(R.id.relay_list_close_button).setOnClickListener(v -> getParentFragmentManager().popBackStack());
        return view;
    }
}
