package lib.view.util;

import android.view.View;

import androidx.fragment.app.Fragment;

public class FragmentUtils {

    /**
     * The height of the fragment's view, or 0 before it has one.
     */
    public static int getHeight(Fragment fragment) {
        View view = fragment.getView();
        return view == null ? 0 : view.getHeight();
    }
}
