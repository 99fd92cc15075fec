/*
 * Shows one story passed in through the navigation controller's arguments: its title, its HTML
 * content in a WebView with a stylesheet picked by screen size, a favorite toggle backed by the
 * fav table, and a share button. An interstitial ad starts loading on creation and is shown as
 * soon as it arrives. checkIfAlreadyLiked both queries the table and repaints the favorite icon,
 * so each call keeps the icon in step with the database. The click handler relies on its result to
 * choose between delete and insert.
 */
package sprint.running.techniques.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import kr.pe.burt.android.lib.fragmentnavigationcontroller.AndroidFragment;

import net.steamcrafted.materialiconlib.MaterialIconView;

import sprint.running.techniques.R;
import sprint.running.techniques.adapter.FavAdapter;
import sprint.running.techniques.model.AppDatabase;
import sprint.running.techniques.model.fav;
import sprint.running.techniques.model.fav_Table;

public class Single_Story extends AndroidFragment {
    /**
     * Holds the story id as the string received in the arguments.
     */
    public String number;
    View view;
    FavAdapter adapter;
    Context context;
    private InterstitialAd interstitialAd;
    int clickNumber = 0;

    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_single__story, container, false);

        final MaterialIconView favIcon = view.findViewById(R.id.fav);
        final TextView storyTitle = view.findViewById(R.id.storyTitleTV);
        final FloatingActionButton fab = view.findViewById(R.id.fab);
        final WebView webView = view.findViewById(R.id.webview);

        //database
        FlowManager.getDatabase(AppDatabase.class);

        //interstial Ads
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // The listener shows the ad the moment loading finishes, so it can appear over the story
        // right after the screen opens.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });

        // All three values come from the controller's shared arguments, set by whichever adapter
        // presented this fragment; the id is the row id as a string.
        final String id = getNavigationController().getArguments().getString("position");
        number = id;
        final String title = getNavigationController().getArguments().getString("title");
        final String content = getNavigationController().getArguments().getString("content");
        // Html.fromHtml strips the markup so the shared text is readable; null content gives null
        // share text instead of a parse.
        final String plainText = content == null ? null : Html.fromHtml(content).toString();
        // measure screen size..
        // determine if we have small screens. If we do, choose a different stylesheet..
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Pixels divided by dots per inch gives inches for each side. For example, 1080 by 1920
        // pixels at 420 dpi gives about 2.57 by 4.57 inches and a diagonal near 5.24, so the
        // smaller-screen branch and style.css are used.
        float yInches = metrics.heightPixels / metrics.ydpi;
        float xInches = metrics.widthPixels / metrics.xdpi;
        double diagonalInches = Math.sqrt(xInches * xInches + yInches * yInches);
        //font size
        if (diagonalInches >= 6.5) {
            // 6.5inch device or bigger
            if (content != null) {
                final Handler handler = new Handler();

                // The posted runnable runs on the main thread 300 ms later, after this method has
                // returned the view, and loads the page linked to the larger-screen stylesheet.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        String mime = "text/html";

                        String encoding = "utf-8";


                        String input =  "<HTML><HEAD><LINK href=\"style2.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>"+
                                content +
                                "</body></HTML>";

                        // The asset base URL makes the relative style2.css link resolve inside the
                        // app's assets folder.
                        webView.loadDataWithBaseURL("file:///android_asset/", input, mime,
                                encoding, null);
                    }
                }, 300);
            }
        } else {
            // smaller device
            if (content != null) {
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        String mime = "text/html";

                        String encoding = "utf-8";

                        // Same page wrapper as the larger-screen branch; the only difference is
                        // the link to style.css.
                        String input =  "<HTML><HEAD><LINK href=\"style.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><body>"+
                                content +
                                "</body></HTML>";

                        webView.loadDataWithBaseURL("file:///android_asset/", input, mime,
                                encoding, null);
                    }
                }, 300);
            }
        }
        storyTitle.setText(title);

        //checking favorites
        checkIfAlreadyLiked(Integer.parseInt(id));

        //favClick Event
        favIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                adapter = new FavAdapter();
                // The table is queried again on every tap, so delete or insert is chosen from its
                // current state. The check also repaints the icon before the branch sets its final
                // colour.
                if (checkIfAlreadyLiked(Integer.parseInt(id))) {
                    // Deletes by id, so every fav row with this id is removed.
                    SQLite.delete(fav.class).where(fav_Table.id.eq(Integer.parseInt(id))).execute();
                    favIcon.setColor(getActivity().getResources().getColor(R.color.bookmarkBlue));
                    Snackbar.make(getRootLayout(), "Removed From Favorites", Snackbar.LENGTH_LONG).show();

                } else {
                    // addToFavourites shows its own snackbar, so this branch does not show one.
                    addToFavourites(Integer.parseInt(id), title, content);
                    favIcon.setColor(getActivity().getResources().getColor(R.color.bookmark));
                }
            }
        });

        //FAB click event
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SEND with text/plain carries the title as the subject and the tag-free
                // text as the body; it is started directly, without a chooser.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                sendIntent.putExtra(Intent.EXTRA_TEXT, plainText);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });

        return view;
    }

    public void addToFavourites(int id, String title, String content) {
        fav toSave = new fav();
        toSave.setId(id);
        toSave.setTitle(title);
        toSave.setContent(content);
        // insert adds a new row. The click handler reaches this only after checkIfAlreadyLiked has
        // found no row with this id.
        FlowManager.getModelAdapter(fav.class).insert(toSave);
        Snackbar.make(getRootLayout(), "Added to Favorites", Snackbar.LENGTH_LONG).show();
    }

    /**
     * Returns true when at least one fav row has the id. As a side effect it colours the icon
     * bookmark when liked and bookmarkBlue when not. It reads view, so the layout must already be
     * inflated by onCreateContentView.
     */
    public boolean checkIfAlreadyLiked(int id) {
        MaterialIconView favIcon = view.findViewById(R.id.fav);
        List<fav> list = SQLite.select()
                .from(fav.class)
                .where(fav_Table.id.eq(id))
                .queryList();
        if (list.size() > 0) {
            favIcon.setColor(getActivity().getResources().getColor(R.color.bookmark));
            return true;
        } else {
            favIcon.setColor(getActivity().getResources().getColor(R.color.bookmarkBlue));
            return false;
        }
    }



}
