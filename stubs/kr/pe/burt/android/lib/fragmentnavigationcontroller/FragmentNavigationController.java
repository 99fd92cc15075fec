// Replaces the FragmentNavigationController library (not served here): a stack of
// AndroidFragments in one container, the first at the bottom.
package kr.pe.burt.android.lib.fragmentnavigationcontroller;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.animation.Interpolator;

public class FragmentNavigationController {
    private final FragmentManager fragmentManager;
    private final int containerId;
    private int presentStyle;
    private Interpolator interpolator;
    private Bundle arguments;

    private FragmentNavigationController(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public static FragmentNavigationController navigationController(FragmentManager fragmentManager, int containerId) {
        return new FragmentNavigationController(fragmentManager, containerId);
    }

    /** Puts the fragment on top, coming in as the present style and interpolator last set say. */
    public void presentFragment(AndroidFragment fragment) {
        fragment.present(this, presentStyle, interpolator);
        if (fragmentManager.findFragmentById(containerId) == null) {
            fragmentManager.beginTransaction().add(containerId, fragment).commit();
        } else {
            fragmentManager.beginTransaction().replace(containerId, fragment).addToBackStack(null).commit();
        }
    }

    /** Removes the top fragment; false when only the first one is left. */
    public boolean dismissFragment() {
        if (fragmentManager.getBackStackEntryCount() == 0) {
            return false;
        }
        fragmentManager.popBackStack();
        return true;
    }

    public void setPresentStyle(int presentStyle) {
        this.presentStyle = presentStyle;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }
}
