// Replaces the FragmentNavigationController library's AndroidFragment (not served here): a
// fragment that a FragmentNavigationController presents. Present style 0 shows it at once;
// any other style fades it in.
package kr.pe.burt.android.lib.fragmentnavigationcontroller;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

public abstract class AndroidFragment extends Fragment {
    private FragmentNavigationController navigationController;
    private int presentStyle;
    private Interpolator interpolator;
    private View rootLayout;

    protected abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void present(FragmentNavigationController navigationController, int presentStyle, Interpolator interpolator) {
        this.navigationController = navigationController;
        this.presentStyle = presentStyle;
        this.interpolator = interpolator;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootLayout = onCreateContentView(inflater, container, savedInstanceState);
        return rootLayout;
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        if (!enter || presentStyle == 0) {
            return null;
        }
        // Every non-zero style gets the same fade and no exit animation here, whereas the library
        // animates each present style in its own way.
        Animator animator = ObjectAnimator.ofFloat(null, View.ALPHA, 0f, 1f);
        animator.setInterpolator(interpolator);
        return animator;
    }

    public FragmentNavigationController getNavigationController() {
        return navigationController;
    }

    public View getRootLayout() {
        return rootLayout;
    }
}
