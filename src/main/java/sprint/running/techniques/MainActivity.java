/*
 * Sets up a full-screen activity that shows a banner ad, opens the DBFlow database and hosts a
 * fragment navigation stack whose first screen is the dashboard. Back presses go to that stack
 * first, and the activity's default back action runs when nothing is dismissed.
 */
package sprint.running.techniques;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.raizlabs.android.dbflow.config.FlowManager;

import kr.pe.burt.android.lib.fragmentnavigationcontroller.FragmentNavigationController;

import sprint.running.techniques.fragments.DashboardFragment;
import sprint.running.techniques.model.AppDatabase;

public class MainActivity extends AppCompatActivity {
    private AdView mAdView;
     FragmentNavigationController navigationController;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so the title removal and
        // full-screen flags come first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().getDecorView().getBackground().setDither(true);
        this.getWindow().setFormat(PixelFormat.RGBA_8888);
        setContentView(R.layout.activity_main);

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        mAdView = findViewById(R.id.publisherAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //database
        FlowManager.init(this);
        // FlowManager.init has to run before any query in the fragments, and getDatabase then
        // opens AppDatabase so later screens find it ready.
        FlowManager.getDatabase(AppDatabase.class);

        // Fragments are swapped inside the Container1 view, and the dashboard presented below
        // becomes the root of the stack.
        navigationController = FragmentNavigationController.navigationController(getFragmentManager(), R.id.Container1);
        navigationController.setPresentStyle(13);
        navigationController.setInterpolator(new AccelerateDecelerateInterpolator());
        navigationController.presentFragment(new DashboardFragment());
    }

    public void onBackPressed() {
        if (navigationController == null) {
            super.onBackPressed();
        }

        // When dismissFragment returns false, the activity's default back handling runs instead.
        if (!navigationController.dismissFragment()) {
            super.onBackPressed();
        }
    }

}
