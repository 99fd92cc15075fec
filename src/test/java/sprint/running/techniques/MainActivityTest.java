/*
 * Robolectric tests that drive MainActivity end to end through clicks, back presses and searches,
 * then check the fragment on top of the container, the list rows, a story's web page and share
 * intent, and the favourite toggle. Each test starts from a freshly set-up activity on the home
 * screen. The helpers click or go back and then run the main looper, so fragment transactions and
 * posted work finish before anything is asserted. Rows come from the database seeded by the
 * migration script: six stories, with Hill Sprints first, which the assertions rely on.
 */
package sprint.running.techniques;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import sprint.running.techniques.fragments.DashboardFragment;
import sprint.running.techniques.fragments.Fav_Fragment;
import sprint.running.techniques.fragments.Single_Story;
import sprint.running.techniques.fragments.stories_list;
import sprint.running.techniques.model.data;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        // setup runs create, start, resume and visible, so the dashboard is already presented when
        // a test begins.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startsFullScreenWithABannerOnTheHomeScreen() {
        // FLAG_FULLSCREEN is one bit of the window flags, hence the mask test.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(activity.findViewById(R.id.publisherAdView) instanceof AdView);
        assertTrue(top() instanceof DashboardFragment);
    }

    @Test
    public void homeOpensEachListAndBackReturnsThenLeaves() {
        click(R.id.storiesButton);
        assertTrue(top() instanceof stories_list);
        back();
        click(R.id.favouritesButton);
        assertTrue(top() instanceof Fav_Fragment);
        back();
        assertTrue(top() instanceof DashboardFragment);
        // Two presents and two backs leave only the dashboard, which was added without a back
        // stack entry.
        assertFalse(activity.isFinishing());
        // With nothing left to dismiss, back on the home screen finishes the activity.
        back();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listShowsEveryStoryAndSearchFiltersTitles() {
        click(R.id.storiesButton);
        RecyclerView.Adapter<?> adapter = rows(R.id.titleRec).getAdapter();
        assertEquals(6, adapter.getItemCount());
        // Filtering runs on a worker thread on a device: only publishing may change the rows.
        ReflectionHelpers.callInstanceMethod(((Filterable) adapter).getFilter(), "performFiltering",
                ClassParameter.from(CharSequence.class, "sprint"));
        assertEquals(6, adapter.getItemCount());
        assertEquals("Hill Sprints", rowText(R.id.titleRec, R.id.titleTV));
        // The upper-case query still matches one title, so the filter ignores case.
        search("SPRINT", 1);
        assertEquals("Hill Sprints", rowText(R.id.titleRec, R.id.titleTV));
        search("no such story", 0);
        // An empty query brings back every story.
        search("", 6);
    }

    @Test
    public void storyShowsItsHtmlWithThePhoneStyleAndSharesPlainText() {
        openFirstStory();
        assertEquals("Hill Sprints", ((TextView) activity.findViewById(R.id.storyTitleTV)).getText().toString());
        // The default phone configuration must link style.css; the large-screen test expects
        // style2.css instead.
        assertWebPage("style.css");
        click(R.id.fab);
        // The fab starts the SEND intent directly, not wrapped in a chooser, since its action is
        // checked as ACTION_SEND.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Hill Sprints", share.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is the story content with its HTML removed: it starts with the first
        // words and contains no tag.
        assertTrue(text.startsWith("A short hill") && !text.contains("<"));
        back();
        // Back from a story returns to the list it was opened from.
        assertTrue(top() instanceof stories_list);
    }

    @Test
    public void storyWithNoContentOpensWithABlankPage() {
        data story = new data();
        // id is the primary key, so 7 must not be one of the seeded ids.
        story.setId(7);
        story.setTitle("Rest Day");
        // Content is never set, so the row stores null content; the insert happens before the list
        // opens, which then reads it.
        FlowManager.getModelAdapter(data.class).insert(story);
        click(R.id.storiesButton);
        // "rest" must match only the new story, so the first row is the one to open.
        search("rest", 1);
        rows(R.id.titleRec).getChildAt(0).findViewById(R.id.listLL).performClick();
        // Advances the main looper's clock by 300 ms so work posted with a delay up to that runs,
        // as in assertWebPage.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("Rest Day", ((TextView) activity.findViewById(R.id.storyTitleTV)).getText().toString());
        // With no content the story never calls loadDataWithBaseURL, so the last call recorded is
        // null.
        assertNull(shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadDataWithBaseURL());
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp-mdpi")
    public void storyOnALargeScreenUsesTheLargeStyle() {
        openFirstStory();
        assertWebPage("style2.css");
    }

    @Test
    public void favouriteToggleAddsToAndRemovesFromTheFavourites() {
        openFirstStory();
        // Not yet a favourite, so the icon is tinted bookmarkBlue; adding switches it to bookmark.
        assertIconColour(R.color.bookmarkBlue);
        click(R.id.fav);
        assertSnackbar("Added to Favorites");
        assertIconColour(R.color.bookmark);
        back();
        // Two backs: story to list, then list to home.
        back();
        click(R.id.favouritesButton);
        // noFav is hidden once a favourite exists and shown again when none is left.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.noFav).getVisibility());
        assertEquals("Hill Sprints", rowText(R.id.favTitleRec, R.id.titleText));
        // Favourite rows take the click on the row view itself, while story rows take it on
        // listLL.
        rows(R.id.favTitleRec).getChildAt(0).performClick();
        idle();
        assertTrue(top() instanceof Single_Story);
        click(R.id.fav);
        assertSnackbar("Removed From Favorites");
        assertIconColour(R.color.bookmarkBlue);
        back();
        // Going back after the removal must leave the favourites list empty.
        assertEquals(0, rows(R.id.favTitleRec).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noFav).getVisibility());
    }

    private Fragment top() {
        // Whatever fragment the activity's FragmentManager holds in Container1 at this moment.
        return activity.getFragmentManager().findFragmentById(R.id.Container1);
    }

    private void idle() {
        // Runs every task that is due on the main looper, so commits and posted work settle before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void back() {
        // Uses the activity's own back handling, so the navigation stack decides whether to pop or
        // to finish.
        activity.onBackPressed();
        idle();
    }

    private RecyclerView rows(int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    private String rowText(int listId, int textId) {
        // Reads the first laid-out child, so the list must already show at least one row.
        return ((TextView) rows(listId).getChildAt(0).findViewById(textId)).getText().toString();
    }

    private void openFirstStory() {
        click(R.id.storiesButton);
        rows(R.id.titleRec).getChildAt(0).findViewById(R.id.listLL).performClick();
        idle();
    }

    /** Under Robolectric the filter runs at once, on this thread. */
    private void search(String query, int expected) {
        ((SearchView) activity.findViewById(R.id.searchList)).setQuery(query, false);
        idle();
        assertEquals(expected, rows(R.id.titleRec).getAdapter().getItemCount());
    }

    private void assertWebPage(String styleSheet) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // data is the HTML passed to loadDataWithBaseURL; if the story made no such call, this
        // dereference fails the test.
        String page = shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        // The page must link the style sheet by relative href and contain the story's list markup.
        assertTrue(page.contains("href=\"" + styleSheet + "\"") && page.contains("<li>Lean from the ankles"));
    }

    private void assertIconColour(int colour) {
        // Compares the resolved colour resource with the icon's tint, which
        // MaterialIconView.setColor sets.
        assertEquals(activity.getResources().getColor(colour),
                ((ImageView) activity.findViewById(R.id.fav)).getImageTintList().getDefaultColor());
    }

    private void assertSnackbar(String text) {
        // The snackbar is shown through posted work, so the looper runs first.
        idle();
        // The snackbar's text view id comes from the design support library.
        TextView snackbar = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(text, snackbar.getText().toString());
    }
}
