package garrozo.tapsoft.com.packopenerforfut18.SquadBuilder;

import android.support.v4.app.Fragment;

// Bare screen so that the app builds and starts; its own issue completes it.
public class SearchPositionSb_Fragment extends Fragment {
}
